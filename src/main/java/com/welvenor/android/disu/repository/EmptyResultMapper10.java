/*
 * Maps an emitted Retrofit Response through DataRepositoryFactory.getEmptyResult; the one static
 * instance keeps no fields, so lambdaFactory$ can share it freely.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper10 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper10();

  private EmptyResultMapper10() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
