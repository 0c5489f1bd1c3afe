/*
 * Casts the Func1 input to a JSONAPIDocument and returns
 * DataRepositoryFactory.getNotificationsData for it; lambdaFactory$ always returns the same
 * stateless singleton.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class NotificationsDataMapper implements Func1 {
  private static final Func1 instance = new NotificationsDataMapper();

  private NotificationsDataMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getNotificationsData((JSONAPIDocument) obj);
  }
}
