/*
 * Passes each incoming JSONAPIDocument to DataRepositoryFactory.getContentListData and emits its
 * return value; the single static instance is shared through lambdaFactory$ and holds no state.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class ContentListDataMapper3 implements Func1 {
  private static final Func1 instance = new ContentListDataMapper3();

  private ContentListDataMapper3() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getContentListData((JSONAPIDocument) obj);
  }
}
