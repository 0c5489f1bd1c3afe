/*
 * Maps each JSONAPIDocument through DataRepositoryFactory.getStaticPages and returns that value;
 * lambdaFactory$ hands out the single instance built at class load.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class StaticPagesMapper implements Func1 {
  private static final Func1 instance = new StaticPagesMapper();

  private StaticPagesMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getStaticPages((JSONAPIDocument) obj);
  }
}
