/*
 * Actions the calendar dialog forwards to its presenter: a close and a checkbox-aware add.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.mvp.BasePresenter;

interface OfferCalendarDialogPresenter extends BasePresenter<OfferCalendarDialogView> {
  void onClosePressed();

  void onAddToCalendarPressed(boolean dontShowAgain);
}
