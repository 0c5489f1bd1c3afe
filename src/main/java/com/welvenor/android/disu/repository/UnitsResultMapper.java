/*
 * Feeds each emitted Retrofit Response to DataRepositoryFactory.getUnitsResult and returns its
 * value; one stateless instance is shared through lambdaFactory$.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class UnitsResultMapper implements Func1 {
  private static final Func1 instance = new UnitsResultMapper();

  private UnitsResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getUnitsResult((Response) obj);
  }
}
