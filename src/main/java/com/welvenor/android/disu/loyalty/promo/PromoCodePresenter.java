/*
 * Contract for the promo-code screen's logic: the view reports skips, confirmations and edits, and
 * init from BasePresenter attaches the view.
 */
package com.welvenor.android.disu.loyalty.promo;

import com.welvenor.android.disu.core.mvp.BasePresenter;

interface PromoCodePresenter extends BasePresenter<PromoCodeView> {
  void onSkipPressed();

  void onPromoCodeConfirmPressed(String promoCode);

  void onPromoCodeChanged(String promoCode);
}
