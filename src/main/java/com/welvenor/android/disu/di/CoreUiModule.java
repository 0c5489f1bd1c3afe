/*
 * Supplies the DeviceType, which DeviceType.from derives from the application Context.
 * @PerApplication scopes that binding, so one instance is reused within the scoped component.
 */
package com.welvenor.android.disu.di;

import android.content.Context;

import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

@dagger.Module
final class CoreUiModule {

  @PerApplication
  @Provides
  DeviceType provideDeviceType(@ApplicationContext Context applicationContext) {
    return DeviceType.from(applicationContext);
  }
}
