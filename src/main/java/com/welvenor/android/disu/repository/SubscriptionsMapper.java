/*
 * Casts each Retrofit Response and returns DataRepositoryFactory.getSubscriptions for it;
 * lambdaFactory$ always returns one shared instance that keeps no state.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class SubscriptionsMapper implements Func1 {
  private static final Func1 instance = new SubscriptionsMapper();

  private SubscriptionsMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getSubscriptions((Response) obj);
  }
}
