/*
 * Casts each Retrofit Response and returns DataRepositoryFactory.getUserLocationResult for it;
 * lambdaFactory$ always returns the single instance held in a static field.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class UserLocationResultMapper implements Func1 {
  private static final Func1 instance = new UserLocationResultMapper();

  private UserLocationResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getUserLocationResult((Response) obj);
  }
}
