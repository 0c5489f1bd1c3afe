/*
 * Turns each Retrofit Response into DataRepositoryFactory.getEmptyResult's value; lambdaFactory$
 * always returns the same stateless instance, never a new one.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper4 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper4();

  private EmptyResultMapper4() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
