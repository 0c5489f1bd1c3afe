/*
 * Turns each emitted value, cast to a JSONAPIDocument, into the result of
 * DataRepositoryFactory.getContentListData; lambdaFactory$ hands out the one shared, stateless
 * instance.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class ContentListDataMapper implements Func1 {
  private static final Func1 instance = new ContentListDataMapper();

  private ContentListDataMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getContentListData((JSONAPIDocument) obj);
  }
}
