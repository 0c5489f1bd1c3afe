/*
 * Casts each emitted value to a JSONAPIDocument and returns DataRepositoryFactory.getStaticPage
 * for it; lambdaFactory$ always returns one shared stateless instance.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class StaticPageMapper implements Func1 {
  private static final Func1 instance = new StaticPageMapper();

  private StaticPageMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getStaticPage((JSONAPIDocument) obj);
  }
}
