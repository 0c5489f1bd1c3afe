/*
 * Passes each emitted Retrofit Response to DataRepositoryFactory.getShoppingListResult and returns
 * its value; the stateless instance is created once and shared.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class ShoppingListResultMapper2 implements Func1 {
  private static final Func1 instance = new ShoppingListResultMapper2();

  private ShoppingListResultMapper2() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getShoppingListResult((Response) obj);
  }
}
