/*
 * Drives the loyalty screen. It shows the user's formatted points and expiration info, loads the
 * reward list from DataRepository off the main thread, and turns link taps into authenticated web
 * URLs. init must run before the methods that touch the view it stores. The presenter registers
 * with the EventBus in init and again when the screen reappears, and unregisters on leaving, so
 * LoyaltyPointsUpdatedEvent refreshes the points only while the screen is active. The reward list
 * is cached and fetched again only when none is held, on retry, or when the detail screen returns
 * RESULT_OK.
 */
package com.welvenor.android.disu.loyalty;

import android.app.Activity;
import android.content.Intent;

import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.di.qualifiers.WebAuthRedirectPath;
import com.welvenor.android.disu.di.qualifiers.WebBaseUrl;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.xiti.XITIChapter;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class LoyaltyPresenterImpl implements LoyaltyPresenter {
  private static final String LOYALTY_HOW_TO_URL_PATH = "punktesammeln";
  private static final String LOYALTY_FAQ_LINK = "inhalte/treueprogramm-faq";
  /**
   * Same page as the how-to link with an anchor fragment appended, so the page opens at that
   * anchor.
   */
  private static final String LOYALTY_EXPIRATION_INFO_LINK = LOYALTY_HOW_TO_URL_PATH + "#verfallen";

  private final DataRepository dataRepository;
  private final UserController userController;

  private final Tracker tracker;
  private final EventBus eventBus;
  private final String webAuthRedirectPath;
  private final String webBaseUrl;

  private final AuthSessionController authSessionController;
  private final FormattingHelper formattingHelper;

  /**
   * Last list received from the repository; it stays null until the first successful fetch, and
   * onShowingScreen uses that to decide whether to load.
   */
  private List<LoyaltyReward> loyaltyRewards;

  private LoyaltyView view;

  @Inject
  LoyaltyPresenterImpl(
    DataRepository dataRepository,
    UserController userController,
    Tracker tracker,
    AuthSessionController authSessionController,
    EventBus eventBus,
    @WebBaseUrl String webBaseUrl,
    @WebAuthRedirectPath String webAuthRedirectPath,
    FormattingHelper formattingHelper) {
    this.dataRepository = dataRepository;
    this.userController = userController;
    this.tracker = tracker;
    this.eventBus = eventBus;
    this.webBaseUrl = webBaseUrl;
    this.webAuthRedirectPath = webAuthRedirectPath;
    this.authSessionController = authSessionController;
    this.formattingHelper = formattingHelper;
  }

  @Override
  public void init(LoyaltyView view) {
    this.view = view;

    // Points and expiration come from UserController's current data and show at once, while the
    // reward list waits for onShowingScreen.
    refreshLoyaltyPoints();
    setupExpirationSection();

    // The progress state stays until a fetch ends in showLoyaltyRewardsList or showError.
    view.showProgress();
    eventBus.register(this);
  }

  @Override
  public void onLeavingScreen() {
    eventBus.unregister(this);
  }

  @Override
  public void onShowingScreen() {
    if (loyaltyRewards == null) {
      fetchLoyaltyRewards();
    }
    // True only after onLeavingScreen has unregistered. Events posted in that gap were not
    // delivered, so the points are read again here.
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
      refreshLoyaltyPoints();
    }
    tracker.onLoyaltyScreenShown();
  }

  @Override
  public void onRetryPressed() {
    fetchLoyaltyRewards();
  }

  @Override
  public void onLoyaltyRewardItemPressed(LoyaltyReward loyaltyReward) {
    // Request code 31 must match the check in onActivityResult, or a detail screen that returns
    // will not trigger a reload.
    view.openLoyaltyRewardDetailScreen(loyaltyReward, 31);
  }

  @Override
  public void onLoyaltyHowToPressed() {
    String url = buildLoyaltyUrl(LOYALTY_HOW_TO_URL_PATH);
    view.navigateToWebViewWithTracking(url, XITIChapter.LOYALTY, "info");
  }

  @Override
  public void onLoyaltyFAQPressed() {
    view.openLinkInBrowser(buildLoyaltyUrl(LOYALTY_FAQ_LINK));
  }

  @Override
  public void onLoyaltyExpirationPressed() {
    view.openLinkInBrowser(buildLoyaltyUrl(LOYALTY_EXPIRATION_INFO_LINK));
  }

  @Override
  public void onScrollToTopRequested() {
    view.scrollToTop();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Example: the detail screen finishes with RESULT_OK for request 31, so the list is reloaded;
    // RESULT_CANCELED or any other code keeps the cached list.
    if (resultCode == Activity.RESULT_OK && requestCode == 31) {
      fetchLoyaltyRewards();
    }
  }

  /**
   * ThreadMode.MAIN delivers the event on the main thread, so the view can be updated directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @SuppressWarnings("unused")
  public void onEventMainThread(LoyaltyPointsUpdatedEvent event) {
    refreshLoyaltyPoints();
  }

  private void refreshLoyaltyPoints() {
    view.refreshLoyaltyPoints(userController.getUserInfo().getFormattedLoyaltyPoints(formattingHelper));
  }

  private void setupExpirationSection() {
    // With no expiration info the row is hidden, so values shown earlier do not remain on screen.
    if (userController.hasLoyaltyPointsExpirationInfo()) {
      UserInfo userInfo = userController.getUserInfo();
      view.showExpirationInfo(userInfo.getExpiryPointsDate(), userInfo.getExpiryPointsSum());
    } else {
      view.hideExpirationInfo();
    }
  }

  private void fetchLoyaltyRewards() {
    // Progress is shown first, and one of the subscriber callbacks replaces it.
    view.showProgress();
    // The repository call runs on the io scheduler, and results are delivered on the main thread,
    // so the callbacks may touch the view.
    dataRepository
      .getLoyaltyRewards()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Subscriber<List<LoyaltyReward>>() {
        @Override
        public void onCompleted() {
          // Nop
        }

        @DebugLog
        @Override
        public void onError(Throwable e) {
          // loyaltyRewards keeps its previous value; if it is still null, the next onShowingScreen
          // tries again.
          view.showError();
        }

        @Override
        public void onNext(List<LoyaltyReward> loyaltyRewards) {
          // Qualified with the outer class because the parameter shadows the field.
          LoyaltyPresenterImpl.this.loyaltyRewards = loyaltyRewards;
          view.showLoyaltyRewardsList(LoyaltyPresenterImpl.this.loyaltyRewards);
        }
      });
  }

  /**
   * The target URL, webBaseUrl plus the path, is percent-encoded as a whole; for example "/"
   * becomes "%2F" and "#" becomes "%23". webBaseUrl plus webAuthRedirectPath then serves as a
   * format string, and its placeholders receive the access token first and the encoded URL second.
   */
  private String buildLoyaltyUrl(String loyaltyPath) {
    try {
      String urlEncoded = URLEncoder.encode(webBaseUrl + loyaltyPath, "utf-8");
      return String.format(
        webBaseUrl + webAuthRedirectPath,
        authSessionController.getToken().getAccessToken(),
        urlEncoded);
    } catch (UnsupportedEncodingException ex) {
      // On this path the method only logs and returns null, and the callers pass that null to the
      // view unchanged.
      Timber.d(ex, "Error when building loyalty url.");
    }

    return null;
  }
}
