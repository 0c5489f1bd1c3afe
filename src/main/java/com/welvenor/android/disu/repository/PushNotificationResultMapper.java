/*
 * Casts each emitted value to a Retrofit Response and returns
 * DataRepositoryFactory.getPushNotificationResult for it; one shared stateless instance serves
 * every subscriber.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class PushNotificationResultMapper implements Func1 {
  private static final Func1 instance = new PushNotificationResultMapper();

  private PushNotificationResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getPushNotificationResult((Response) obj);
  }
}
