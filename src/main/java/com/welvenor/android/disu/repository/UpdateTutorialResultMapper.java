/*
 * Casts each emitted value to a Retrofit Response and returns
 * DataRepositoryFactory.getUpdateTutorialResult for it; lambdaFactory$ reuses one stateless
 * instance.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class UpdateTutorialResultMapper implements Func1 {
  private static final Func1 instance = new UpdateTutorialResultMapper();

  private UpdateTutorialResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getUpdateTutorialResult((Response) obj);
  }
}
