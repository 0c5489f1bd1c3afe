/*
 * Casts each emitted value to a JSONAPIDocument and returns
 * DataRepositoryFactory.getShoppingListData for it; lambdaFactory$ shares the single instance,
 * which holds no state.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class ShoppingListDataMapper implements Func1 {
  private static final Func1 instance = new ShoppingListDataMapper();

  private ShoppingListDataMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getShoppingListData((JSONAPIDocument) obj);
  }
}
