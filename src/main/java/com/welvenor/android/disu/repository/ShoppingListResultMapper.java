/*
 * Casts each Retrofit Response and returns DataRepositoryFactory.getShoppingListResult for it;
 * lambdaFactory$ always returns one shared instance without per-call state.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class ShoppingListResultMapper implements Func1 {
  private static final Func1 instance = new ShoppingListResultMapper();

  private ShoppingListResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getShoppingListResult((Response) obj);
  }
}
