/*
 * Casts each Retrofit Response and returns DataRepositoryFactory.getEmptyResult for it;
 * lambdaFactory$ always hands out one shared, stateless instance.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper implements Func1 {
  private static final Func1 instance = new EmptyResultMapper();

  private EmptyResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
