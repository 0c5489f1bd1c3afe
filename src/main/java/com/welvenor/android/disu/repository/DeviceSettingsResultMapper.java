/*
 * Feeds each Retrofit Response into DataRepositoryFactory.getDeviceSettingsResult and emits that
 * value; lambdaFactory$ returns the single stateless instance held in a static field.
 */
package com.welvenor.android.disu.repository;

import retrofit2.Response;

import rx.functions.Func1;

final class DeviceSettingsResultMapper implements Func1 {
  private static final Func1 instance = new DeviceSettingsResultMapper();

  private DeviceSettingsResultMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getDeviceSettingsResult((Response) obj);
  }
}
