/*
 * Builds the XitiProvider type that TrackerModule_ProvideXitiTrackerFactory passes on, through
 * TrackerModule.xitiProvider, using a Context, a DeviceType, a UserController and an EventBus.
 * Unlike the other module methods here, this one carries no provide prefix, so both get() and the
 * proxy call xitiProvider. All four dependencies are resolved again on every get().
 */
package com.welvenor.android.disu.tracking;

import android.content.Context;

import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.tracking.xiti.XitiProvider;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackerModule_XitiProviderFactory implements Factory<XitiProvider> {
  private final TrackerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  public TrackerModule_XitiProviderFactory(
      TrackerModule module,
      Provider<Context> contextProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails later inside
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public XitiProvider get() {
    // Providers resolve in the module's parameter order. A null result is rejected with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.xitiProvider(
            contextProvider.get(),
            deviceTypeProvider.get(),
            userControllerProvider.get(),
            eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XitiProvider> create(
      TrackerModule module,
      Provider<Context> contextProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<UserController> userControllerProvider,
      Provider<EventBus> eventBusProvider) {
    return new TrackerModule_XitiProviderFactory(
        module, contextProvider, deviceTypeProvider, userControllerProvider, eventBusProvider);
  }

  /** Proxies {@link TrackerModule#xitiProvider()}. */
  public static XitiProvider proxyXitiProvider(
      TrackerModule instance,
      Context context,
      DeviceType deviceType,
      UserController userController,
      EventBus eventBus) {
    // Returns the module's result as is, with no null check.
    return instance.xitiProvider(context, deviceType, userController, eventBus);
  }
}
