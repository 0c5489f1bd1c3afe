/*
 * Maps each emitted Retrofit Response through DataRepositoryFactory.getLoyaltyRewardOrderResult
 * and returns that value; lambdaFactory$ shares one instance that holds no state.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class LoyaltyRewardOrderResultMapper implements Func1 {
  private static final Func1 instance = new LoyaltyRewardOrderResultMapper();

  private LoyaltyRewardOrderResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getLoyaltyRewardOrderResult((Response) obj);
  }
}
