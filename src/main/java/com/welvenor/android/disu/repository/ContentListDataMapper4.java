/*
 * Maps a JSONAPIDocument to DataRepositoryFactory.getContentListData's result; any other input
 * type fails the cast with ClassCastException, and lambdaFactory$ returns one shared instance.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class ContentListDataMapper4 implements Func1 {
  private static final Func1 instance = new ContentListDataMapper4();

  private ContentListDataMapper4() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getContentListData((JSONAPIDocument) obj);
  }
}
