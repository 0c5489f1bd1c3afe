/*
 * Casts each emitted value to a JSONAPIDocument and returns DataRepositoryFactory.getUserInfo for
 * it; lambdaFactory$ always hands out one shared, stateless instance.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class UserInfoMapper implements Func1 {
  private static final Func1 instance = new UserInfoMapper();

  private UserInfoMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getUserInfo((JSONAPIDocument) obj);
  }
}
