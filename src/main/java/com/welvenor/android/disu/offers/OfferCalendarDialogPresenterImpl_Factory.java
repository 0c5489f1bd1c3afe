/*
 * Dagger factory for the calendar dialog presenter. Each get() builds a new
 * OfferCalendarDialogPresenterImpl from the boolean preference its provider supplies at that
 * moment.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.prefs.BooleanPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferCalendarDialogPresenterImpl_Factory
    implements Factory<OfferCalendarDialogPresenterImpl> {
  private final Provider<BooleanPreference> shouldPromptForCalendarConfirmationPrefProvider;

  public OfferCalendarDialogPresenterImpl_Factory(
      Provider<BooleanPreference> shouldPromptForCalendarConfirmationPrefProvider) {
    assert shouldPromptForCalendarConfirmationPrefProvider != null;
    this.shouldPromptForCalendarConfirmationPrefProvider =
        shouldPromptForCalendarConfirmationPrefProvider;
  }

  /**
   * Does no caching of its own, so any single presenter per scope comes from the component's
   * scoping, not from this factory.
   */
  @Override
  public OfferCalendarDialogPresenterImpl get() {
    return new OfferCalendarDialogPresenterImpl(
        shouldPromptForCalendarConfirmationPrefProvider.get());
  }

  public static Factory<OfferCalendarDialogPresenterImpl> create(
      Provider<BooleanPreference> shouldPromptForCalendarConfirmationPrefProvider) {
    return new OfferCalendarDialogPresenterImpl_Factory(
        shouldPromptForCalendarConfirmationPrefProvider);
  }

  /**
   * Builds a presenter straight from a preference value, bypassing the provider.
   */
  public static OfferCalendarDialogPresenterImpl newOfferCalendarDialogPresenterImpl(
      BooleanPreference shouldPromptForCalendarConfirmationPref) {
    return new OfferCalendarDialogPresenterImpl(shouldPromptForCalendarConfirmationPref);
  }
}
