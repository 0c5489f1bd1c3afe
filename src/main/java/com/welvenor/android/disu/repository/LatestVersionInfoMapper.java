/*
 * Casts each emitted value to a JSONAPIDocument and returns
 * DataRepositoryFactory.getLatestVersionInfo for it; lambdaFactory$ hands out one shared,
 * stateless instance.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class LatestVersionInfoMapper implements Func1 {
  private static final Func1 instance = new LatestVersionInfoMapper();

  private LatestVersionInfoMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getLatestVersionInfo((JSONAPIDocument) obj);
  }
}
