/*
 * Casts each emitted value to a JSONAPIDocument and returns
 * DataRepositoryFactory.getGeofenceResult for it; lambdaFactory$ always returns one shared
 * instance that keeps no state.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class GeofenceResultMapper implements Func1 {
  private static final Func1 instance = new GeofenceResultMapper();

  private GeofenceResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getGeofenceResult((JSONAPIDocument) obj);
  }
}
