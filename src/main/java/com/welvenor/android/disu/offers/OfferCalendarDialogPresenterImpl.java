/*
 * Presenter for the calendar dialog. Both actions close the view, and adding also saves an
 * inverted "don't show again" flag into a boolean preference. init must be called before either
 * action, because both use the stored view.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.di.qualifiers.ShouldPromptForCalendarConfirmationPref;

import javax.inject.Inject;

class OfferCalendarDialogPresenterImpl implements OfferCalendarDialogPresenter {

  private final BooleanPreference shouldPromptForCalendarConfirmationPref;

  /**
   * Null until init runs, and both action methods use it without a null check.
   */
  private OfferCalendarDialogView view;

  @Inject
  OfferCalendarDialogPresenterImpl(
          @ShouldPromptForCalendarConfirmationPref BooleanPreference shouldPromptForCalendarConfirmationPref) {
    this.shouldPromptForCalendarConfirmationPref = shouldPromptForCalendarConfirmationPref;
  }

  @Override
  public void init(OfferCalendarDialogView view) {
    this.view = view;
  }

  @Override
  public void onClosePressed() {
    this.view.close();
  }

  @Override
  public void onAddToCalendarPressed(boolean dontShowAgain) {
    // Stored inverted because the preference means "should prompt". A checked box (true) saves
    // false, so the prompt is off; an unchecked box saves true.
    shouldPromptForCalendarConfirmationPref.set(!dontShowAgain);
    this.view.close();
  }
}
