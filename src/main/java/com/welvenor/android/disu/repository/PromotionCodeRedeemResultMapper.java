/*
 * Maps each Retrofit Response to DataRepositoryFactory.getPromotionCodeRedeemResult's value;
 * lambdaFactory$ returns the single instance built at class load, which keeps no fields.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class PromotionCodeRedeemResultMapper implements Func1 {
  private static final Func1 instance = new PromotionCodeRedeemResultMapper();

  private PromotionCodeRedeemResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getPromotionCodeRedeemResult((Response) obj);
  }
}
