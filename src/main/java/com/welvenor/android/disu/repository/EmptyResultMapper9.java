/*
 * Casts the Func1 input to a Retrofit Response and returns DataRepositoryFactory.getEmptyResult
 * for it; a single stateless instance is reused.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper9 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper9();

  private EmptyResultMapper9() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
