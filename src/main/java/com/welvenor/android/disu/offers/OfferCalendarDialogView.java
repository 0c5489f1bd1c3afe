/*
 * Lets the calendar presenter close the dialog.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.core.mvp.BaseView;

interface OfferCalendarDialogView extends BaseView {
  void close();
}
