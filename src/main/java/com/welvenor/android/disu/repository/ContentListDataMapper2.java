/*
 * Casts the RxJava Func1 input to a JSONAPIDocument and returns
 * DataRepositoryFactory.getContentListData for it; lambdaFactory$ always returns the same
 * stateless singleton.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class ContentListDataMapper2 implements Func1 {
  private static final Func1 instance = new ContentListDataMapper2();

  private ContentListDataMapper2() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getContentListData((JSONAPIDocument) obj);
  }
}
