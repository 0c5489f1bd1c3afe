/*
 * Decides what the promo-code dialog shows. init attaches the view, and text edits toggle the OK
 * button. Confirm sends the code to the repository and turns the reply into either a close with
 * updated loyalty data or an error message. Skip cancels any pending request before closing. Every
 * other method reads view, so init must run first.
 */
package com.welvenor.android.disu.loyalty.promo;

import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.LoyaltyMeta;
import com.welvenor.android.disu.repository.scheme.EmptyResultWithMeta;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PromoCodePresenterImpl implements PromoCodePresenter {
  private final DataRepository dataRepository;
  private final UserController userController;
  private final LoyaltyPointsController loyaltyPointsController;

  private PromoCodeView view;
  /**
   * Holds only the latest redemption: pressing confirm again replaces the reference, and skip
   * cancels only that latest one.
   */
  private Subscription redeemSubscription;

  @Inject
  PromoCodePresenterImpl(final DataRepository dataRepository,
      final UserController userController,
      final LoyaltyPointsController loyaltyPointsController) {
    this.userController = userController;
    this.dataRepository = dataRepository;
    this.loyaltyPointsController = loyaltyPointsController;
  }

  @Override
  public void init(PromoCodeView view) {
    this.view = view;
    this.view.showKeyboard();
    // Clears the prompt flag as soon as the dialog opens, whether the user later redeems or skips.
    userController.setShouldPromptForPromoCode(false);
  }

  @Override
  public void onPromoCodeConfirmPressed(String promoCode) {
    // The request runs on the io scheduler, and results are delivered on the main thread because
    // the callbacks touch views.
    redeemSubscription = dataRepository.redeemPromoCode(promoCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<EmptyResultWithMeta<LoyaltyMeta>>() {
          @Override public void onCompleted() {
          }

          @Override
          @DebugLog
          public void onError(Throwable e) {
            // Failures of the request itself show a generic message; a reply that reports no
            // success goes through onNext instead.
            view.showGeneralApiErrorMessage();
          }

          @Override public void onNext(EmptyResultWithMeta<LoyaltyMeta> result) {
           // Example: a successful reply stores its meta as the loyalty message, copies the meta's
           // points onto the cached user info, then closes the dialog. An unsuccessful reply
           // leaves the dialog open with the reply's error text.
           if (result.isSuccess()) {
             loyaltyPointsController.setLoyaltyMessage(result.getMeta());
             // Keep the cached user info's points in sync with the redeemed result.
             userController.getUserInfo().setLoyaltyPoints(result.getMeta().getPoints());
             view.close();
           } else {
            view.showErrorMessage(result.getErrorMessage());
           }
          }
        });
  }

  @Override
  public void onPromoCodeChanged(final String promoCode) {
    // The OK button is enabled exactly when Strings.isBlank reports the text as not blank,
    // re-checked on every edit.
    view.setOkBtnEnabled(!Strings.isBlank(promoCode));
  }

  @Override
  public void onSkipPressed() {
    // Unsubscribing stops a late reply from calling into a dismissed view; null means confirm was
    // never pressed.
    if (redeemSubscription != null) {
      redeemSubscription.unsubscribe();
    }
    view.close();
  }
}
