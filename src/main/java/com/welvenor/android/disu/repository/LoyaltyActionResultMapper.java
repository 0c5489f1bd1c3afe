/*
 * Casts each Retrofit Response and returns DataRepositoryFactory.getLoyaltyActionResult for it;
 * lambdaFactory$ always returns the single instance stored statically.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class LoyaltyActionResultMapper implements Func1 {
  private static final Func1 instance = new LoyaltyActionResultMapper();

  private LoyaltyActionResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getLoyaltyActionResult((Response) obj);
  }
}
