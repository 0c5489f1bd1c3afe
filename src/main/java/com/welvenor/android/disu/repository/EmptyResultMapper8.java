/*
 * Feeds each emitted Retrofit Response to DataRepositoryFactory.getEmptyResult; lambdaFactory$
 * returns the one instance created when the class loads.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class EmptyResultMapper8 implements Func1 {
  private static final Func1 instance = new EmptyResultMapper8();

  private EmptyResultMapper8() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getEmptyResult((Response) obj);
  }
}
