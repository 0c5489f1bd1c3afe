/*
 * Casts each emitted value to a JSONAPIDocument and returns DataRepositoryFactory.getUserLocations
 * for it; lambdaFactory$ always returns the same instance, which keeps no state.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class UserLocationsMapper implements Func1 {
  private static final Func1 instance = new UserLocationsMapper();

  private UserLocationsMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getUserLocations((JSONAPIDocument) obj);
  }
}
