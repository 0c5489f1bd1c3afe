/*
 * Creates LocationUtils objects. A single shared factory instance is used, and each call to get
 * constructs a new LocationUtils.
 */
package com.welvenor.android.disu.location;

import dagger.internal.Factory;

public final class LocationUtils_Factory implements Factory<LocationUtils> {
  private static final LocationUtils_Factory INSTANCE = new LocationUtils_Factory();

  @Override
  public LocationUtils get() {  
    return new LocationUtils();
  }

  public static Factory<LocationUtils> create() {
    return INSTANCE;
  }
}
