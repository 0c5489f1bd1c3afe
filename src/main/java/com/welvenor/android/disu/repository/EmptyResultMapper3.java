/*
 * Casts the Func1 input to a Retrofit Response and delegates to
 * DataRepositoryFactory.getEmptyResult; other input types fail with ClassCastException.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper3 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper3();

  private EmptyResultMapper3() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
