/*
 * Passes each Retrofit Response to DataRepositoryFactory.getEmptyResult and emits its result;
 * lambdaFactory$ returns the single instance built at class load.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper2 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper2();

  private EmptyResultMapper2() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
