/*
 * Delegates each Retrofit Response to DataRepositoryFactory.getEmptyResult, returning its value
 * unchanged; the instance holds no fields, so sharing it is harmless.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper7 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper7();

  private EmptyResultMapper7() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
