/*
 * Fills an OfferHeaderWidget's two @Inject fields from providers. injectMembers rejects a null
 * widget with NullPointerException and sets both deviceType and formattingHelper; the static
 * helpers set one field each.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferHeaderWidget_MembersInjector
    implements MembersInjector<OfferHeaderWidget> {
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<FormattingHelper> formattingHelperProvider;

  public OfferHeaderWidget_MembersInjector(
      Provider<DeviceType> deviceTypeProvider,
      Provider<FormattingHelper> formattingHelperProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later at
    // get().
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  public static MembersInjector<OfferHeaderWidget> create(
      Provider<DeviceType> deviceTypeProvider,
      Provider<FormattingHelper> formattingHelperProvider) {
    return new OfferHeaderWidget_MembersInjector(deviceTypeProvider, formattingHelperProvider);
  }

  @Override
  public void injectMembers(OfferHeaderWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether widgets share instances depends on the
    // provider.
    instance.deviceType = deviceTypeProvider.get();
    instance.formattingHelper = formattingHelperProvider.get();
  }

  public static void injectDeviceType(
      OfferHeaderWidget instance, Provider<DeviceType> deviceTypeProvider) {
    instance.deviceType = deviceTypeProvider.get();
  }

  public static void injectFormattingHelper(
      OfferHeaderWidget instance, Provider<FormattingHelper> formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
