/*
 * Maps an emitted Retrofit Response through DataRepositoryFactory.getUserLocationResult; other
 * input types throw ClassCastException, and one stateless instance is shared.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class UserLocationResultMapper2 implements Func1 {
  private static final Func1 instance = new UserLocationResultMapper2();

  private UserLocationResultMapper2() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getUserLocationResult((Response) obj);
  }
}
