/*
 * Casts the Func1 input to a Retrofit Response and returns
 * DataRepositoryFactory.getDeviceSettingsResult for it; a non-Response input throws
 * ClassCastException, and the instance is shared.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class DeviceSettingsResultMapper2 implements Func1 {
  private static final Func1 instance = new DeviceSettingsResultMapper2();

  private DeviceSettingsResultMapper2() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getDeviceSettingsResult((Response) obj);
  }
}
