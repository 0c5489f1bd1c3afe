/*
 * Drives the promotion detail screen. It either receives a Promotion directly or loads one by id
 * from DataRepository on resume, renders it, and turns the action button into navigation chosen by
 * content type. When login is required, the intended destination is kept in loginGoal and the
 * login screen opens with REQUEST_CODE_LOGIN; onActivityResult then replays that destination.
 * Loads run on the io scheduler, results arrive on the Android main thread, and both Subscriptions
 * are released in onDestroy. A two-argument init must be called first, since the handlers
 * dereference view.
 */
package com.welvenor.android.disu.promotions;

import android.view.View;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.mvp.BaseLifecyclePresenterImpl;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.enums.PageView;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class PromotionPresenterImpl extends BaseLifecyclePresenterImpl<PromotionView>
    implements PromotionPresenter {

  /**
   * Destination to resume after login. Each goal maps to one case in onActivityResult, while
   * UNSPECIFIED (-1) falls into the default branch there.
   */
  private static final int LOGIN_GOAL_OPEN_OFFER = 1;

  private static final int LOGIN_GOAL_OPEN_CLOSEST_STORE = 2;

  private static final int LOGIN_GOAL_OPEN_CATALOGUE = 3;

  private static final int LOGIN_GOAL_OPEN_EXTERNAL_URL = 4;

  private static final int LOGIN_GOAL_RETURN_TO_HOME_SCREEN = 5;

  private static final int LOGIN_GOAL_UNSPECIFIED = -1;

  /**
   * Only results carrying this code are handled in onActivityResult; any other code is ignored.
   */
  private static final int REQUEST_CODE_LOGIN = 1;

  private final DataRepository dataRepository;

  private final UserController userController;

  private final LocaleController localeController;

  private PromotionView view;

  private Promotion promotion;

  private long promotionId;

  /**
   * Set just before login opens, and reset to UNSPECIFIED after every REQUEST_CODE_LOGIN result,
   * whether it succeeded or not.
   */
  private int loginGoal;

  private Subscription promotionSubscription;

  private Subscription closestStoreSubscription;

  private final Tracker tracker;

  @Inject PromotionPresenterImpl(DataRepository dataRepository, UserController userController,
      Tracker tracker, LocaleController localeController) {
    this.dataRepository = dataRepository;
    this.userController = userController;
    this.localeController = localeController;
    this.tracker = tracker;
    this.loginGoal = LOGIN_GOAL_UNSPECIFIED;
  }

  /**
   * The single-argument init does nothing; view and id are set only by the two-argument overloads.
   */
  @Override public void init(PromotionView view) {

  }

  /**
   * Stores only view and id and leaves promotion null, so the next onResume fetches the promotion.
   */
  @Override public void init(PromotionView view, long promotionId) {
    this.view = view;
    this.promotionId = promotionId;
  }

  /**
   * The promotion must be non-null, because getId is called on it. Keeping it lets onResume skip
   * the fetch and just track the screen view.
   */
  @Override public void init(PromotionView view, Promotion promotion) {
    init(view, promotion.getId());
    this.promotion = promotion;
    initializePromotionView();
  }

  /**
   * Example: after init(view, 42L), promotion is null, so the first resume loads promotion 42.
   * After init(view, promotion), it only records the screen view.
   */
  @Override public void onResume() {
    if (promotion != null) {
      tracker.onPromotionScreenShown(promotion);
    } else {
      fetchPromotionPage();
    }
  }

  @Override public void onRetryButtonPressed() {
    fetchPromotionPage();
  }

  /**
   * Opens the gallery at position 0. Requires a loaded promotion, since promotion is dereferenced.
   */
  @Override public void onGalleryPressed() {
    tracker.onPromotionScreenGalleryPressed(promotion);

    view.navigateToGalleryScreen(promotion.getGallery(), 0, promotion.getId(),
        PageView.GALLERY_PROMOTION);
  }

  /**
   * The start position comes from the gallery's own lookup of the tapped media item.
   */
  @Override public void onGalleryItemPressed(Media media) {
    view.navigateToGalleryScreen(promotion.getGallery(),
        promotion.getGallery().getMediaPosition(media), promotion.getId(), PageView.GALLERY_PROMOTION);
  }

  /**
   * Every case except LOGIN checks shouldRequestLogin first; LOGIN always opens login with the
   * RETURN_TO_HOME_SCREEN goal. A content type without a case does nothing. Example: an OFFER
   * needing login with a logged-out user sets loginGoal to 1 and opens login. A successful result
   * then opens that offer.
   */
  @Override public void onActionButtonPressed() {
    tracker.onPromotionScreenActionButtonPressed(promotion);
    switch (promotion.getContentType()) {
      case OFFER:
        if (shouldRequestLogin()) {
          loginGoal = LOGIN_GOAL_OPEN_OFFER;
          navigateToLoginWithRequestCode();
        } else {
          view.navigateToOfferScreen(promotion.getContentId());
        }
        break;
      case COMPANY:
        if (shouldRequestLogin()) {
          loginGoal = LOGIN_GOAL_OPEN_CLOSEST_STORE;
          navigateToLoginWithRequestCode();
        } else {
          fetchClosestStore(promotion.getContentId());
        }
        break;
      case CATALOGUE:
        if (shouldRequestLogin()) {
          loginGoal = LOGIN_GOAL_OPEN_CATALOGUE;
          navigateToLoginWithRequestCode();
        } else {
          view.navigateToCatalogueScreen(promotion.getContentId());
        }
        break;
      case EXTERNAL_URL:
        if (shouldRequestLogin()) {
          loginGoal = LOGIN_GOAL_OPEN_EXTERNAL_URL;
          navigateToLoginWithRequestCode();
        } else {
          view.navigateToExternalBrowser(promotion.getContent());
        }
        break;
      case LOGIN:
        loginGoal = LOGIN_GOAL_RETURN_TO_HOME_SCREEN;
        navigateToLoginWithRequestCode();
        break;
    }
  }

  /**
   * On success the three dialogs are switched off before navigating away. They are switched back
   * on only in the default branch, when no known goal was recorded.
   */
  @Override public void onActivityResult(int requestCode, boolean success) {
    if (requestCode == REQUEST_CODE_LOGIN) {
      if (success) {
        view.setShowLoyaltyMessages(false);
        view.setShowLocalDataSyncDialog(false);
        view.setShowPromoCodeDialog(false);

        switch (loginGoal) {
          case LOGIN_GOAL_OPEN_OFFER:
            view.navigateToOfferScreen(promotion.getContentId());
            break;
          case LOGIN_GOAL_OPEN_CLOSEST_STORE:
            fetchClosestStore(promotion.getContentId());
            break;
          case LOGIN_GOAL_OPEN_CATALOGUE:
            view.navigateToCatalogueScreen(promotion.getContentId());
            break;
          case LOGIN_GOAL_OPEN_EXTERNAL_URL:
            view.navigateToExternalBrowser(promotion.getContent());
            break;
          case LOGIN_GOAL_RETURN_TO_HOME_SCREEN:
            view.navigateToHomeScreen();
            break;
          default:
            view.setShowLoyaltyMessages(true);
            view.setShowLocalDataSyncDialog(true);
            view.setShowPromoCodeDialog(true);
            Timber.w("Unrecognized login goal: " + loginGoal);
        }
      }
      // The reset also runs on failure, so a later login result cannot replay a stale goal.
      loginGoal = LOGIN_GOAL_UNSPECIFIED;
    }
  }

  @Override public void onSearchPressed() {
    view.navigateToSearchScreen();
  }

  @Override public void onHomePressed() {
    view.navigateToHomeScreen();
  }

  /**
   * Unsubscribing stops the observers from receiving any late result after the screen is
   * destroyed.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (promotionSubscription != null) {
      promotionSubscription.unsubscribe();
    }
    if (closestStoreSubscription != null) {
      closestStoreSubscription.unsubscribe();
    }
  }

  private void navigateToLoginWithRequestCode() {
    view.navigateToLoginScreen(REQUEST_CODE_LOGIN);
  }

  /**
   * Login is needed only when the promotion demands it and the user is not already logged in.
   */
  private boolean shouldRequestLogin() {
    return promotion.isLoginRequired() && !userController.isLoggedIn();
  }

  /**
   * Shows the full-screen progress view, then loads the promotion. On success it replaces
   * promotion, renders it and tracks the screen view; on error it shows the error view, whose
   * retry button calls this method again.
   */
  private void fetchPromotionPage() {
    view.showProgressView();

    promotionSubscription = dataRepository.getPromotionDetails(promotionId).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new Observer<Promotion>() {
          @Override public void onCompleted() {

          }

          @DebugLog @Override public void onError(Throwable e) {
            view.showErrorView();
          }

          @Override public void onNext(Promotion data) {
            promotion = data;

            initializePromotionView();

            tracker.onPromotionScreenShown(promotion);
          }
        });
  }

  /**
   * The valid-to date is shown only when the promotion carries one and is otherwise hidden with
   * View.GONE. A LOGIN promotion seen by a logged-in user gets its action button disabled with a
   * note.
   */
  private void initializePromotionView() {
    if (promotion.hasValidToDateInfo()) {
      view.setValidToDate(promotion.getValidToTs(), localeController.getLocale());
    } else {
      view.setValidToDateVisibility(View.GONE);
    }
    view.showPromotionView(promotion.getImageUrl(), promotion.getGallery(), promotion.getTitle(),
        promotion.getLabel(), promotion.getDescription(), promotion.getButtonText());

    if (promotion.getContentType().equals(Promotion.ContentType.LOGIN)) {
      if (userController.isLoggedIn()) {
        view.disableActionButtonAndShowNote();
      }
    }
  }

  /**
   * Every outcome hides the overlay: an error, a null store, or a found store. Only a non-null
   * store leads to navigation.
   */
  private void fetchClosestStore(long companyId) {
    view.showProgressOverlay();

    closestStoreSubscription = dataRepository.getClosestStore(companyId).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new Observer<Store>() {
          @Override public void onCompleted() {

          }

          @DebugLog @Override public void onError(Throwable e) {
            view.hideProgressOverlay();
            view.showGeneralErrorMessage();
          }

          @Override public void onNext(Store store) {
            if (store != null) {
              view.hideProgressOverlay();
              view.navigateToStoreScreen(store.getId());
            } else {
              view.hideProgressOverlay();
              view.showGeneralErrorMessage();
            }
          }
        });
  }
}
