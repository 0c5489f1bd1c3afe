/*
 * Casts each input to a Retrofit Response and returns DataRepositoryFactory.getEmptyResult for it;
 * lambdaFactory$ gives back the single static instance.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper6 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper6();

  private EmptyResultMapper6() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
