/*
 * Casts each emitted Retrofit Response and returns DataRepositoryFactory.getCountriesResult for
 * it; lambdaFactory$ always returns one shared instance that keeps no state.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class CountriesResultMapper implements Func1 {
  private static final Func1 instance = new CountriesResultMapper();

  private CountriesResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getCountriesResult((Response) obj);
  }
}
