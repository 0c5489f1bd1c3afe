/*
 * Builds DataRepository instances for Dagger by holding one Provider for each DataRepository
 * constructor argument and drawing a value from each when asked. The five providers are stored
 * once, in the constructor. get() asks each provider in turn and passes the results, in
 * constructor order, to a new DataRepository. The static create() method wraps the same
 * constructor.
 */
package com.welvenor.android.disu.repository;

import com.welvenor.android.disu.fcm.PushNotificationsController;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.services.resource.ResourceApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<ResourceApiService> resourceApiServiceProvider;

  private final Provider<PushNotificationsController> pushNotificationsControllerProvider;

  private final Provider<CacheController> cacheControllerProvider;

  private final Provider<LocationController> locationControllerProvider;

  /**
   * Supplies the API version string, which is passed to DataRepository as its last argument.
   */
  private final Provider<String> apiVersionProvider;

  public DataRepository_Factory(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<PushNotificationsController> pushNotificationsControllerProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<String> apiVersionProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // anyway and causes a NullPointerException on the first get().
    assert resourceApiServiceProvider != null;
    this.resourceApiServiceProvider = resourceApiServiceProvider;
    assert pushNotificationsControllerProvider != null;
    this.pushNotificationsControllerProvider = pushNotificationsControllerProvider;
    assert cacheControllerProvider != null;
    this.cacheControllerProvider = cacheControllerProvider;
    assert locationControllerProvider != null;
    this.locationControllerProvider = locationControllerProvider;
    assert apiVersionProvider != null;
    this.apiVersionProvider = apiVersionProvider;
  }

  @Override
  public DataRepository get() {
    // Each call asks every provider again and constructs a new DataRepository. This method never
    // reuses an instance; any sharing comes from what the providers return.
    return new DataRepository(
        resourceApiServiceProvider.get(),
        pushNotificationsControllerProvider.get(),
        cacheControllerProvider.get(),
        locationControllerProvider.get(),
        apiVersionProvider.get());
  }

  /**
   * Returns the instance typed as the Factory interface. The arguments reach the constructor
   * unchanged, so each one must also be non-null.
   */
  public static Factory<DataRepository> create(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<PushNotificationsController> pushNotificationsControllerProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<String> apiVersionProvider) {
    return new DataRepository_Factory(
        resourceApiServiceProvider,
        pushNotificationsControllerProvider,
        cacheControllerProvider,
        locationControllerProvider,
        apiVersionProvider);
  }
}
