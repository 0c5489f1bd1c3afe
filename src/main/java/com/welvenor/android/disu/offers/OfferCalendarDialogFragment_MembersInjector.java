/*
 * Fills OfferCalendarDialogFragment's presenter field from a Dagger provider. The injector holds
 * only that provider, and each injectMembers call fetches a presenter with get().
 */
package com.welvenor.android.disu.offers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferCalendarDialogFragment_MembersInjector
    implements MembersInjector<OfferCalendarDialogFragment> {
  private final Provider<OfferCalendarDialogPresenter> presenterProvider;

  public OfferCalendarDialogFragment_MembersInjector(
      Provider<OfferCalendarDialogPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfferCalendarDialogFragment> create(
      Provider<OfferCalendarDialogPresenter> presenterProvider) {
    return new OfferCalendarDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfferCalendarDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment keeps the presenter object it gets here, not the provider, so a presenter that
    // is not scoped is created per injection.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but without the null check on instance.
   */
  public static void injectPresenter(
      OfferCalendarDialogFragment instance,
      Provider<OfferCalendarDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
