/*
 * Maps an emitted Retrofit Response through DataRepositoryFactory.getEmptyResult and returns that;
 * one shared instance, no per-call state, is handed out.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper5 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper5();

  private EmptyResultMapper5() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
