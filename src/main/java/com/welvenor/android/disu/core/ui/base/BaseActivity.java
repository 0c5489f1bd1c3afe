/*
 * Shared base for the app's screens: it wires injected controllers into the activity lifecycle and
 * offers helpers for navigation, toolbar setup, progress dialogs, info messages and permission
 * requests. A subclass's injectDependencies fills the injected fields inside onCreate, which then
 * builds the content container and starts the initial sync. On each resume the order is: rebind
 * the container, check the API version, renew an expired tracking session, enforce login state,
 * then forward the resume to the presenter and bound observers and run the loyalty, promo-code and
 * local-data-sync prompts. Pause, stop and destroy forward to the same presenter and observers and
 * reset the prompt flags or release dialogs.
 */
package com.welvenor.android.disu.core.ui.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.lifecycle.LifecycleObserver;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.InfoMessage;
import com.welvenor.android.disu.core.ui.InfoMessageUtils;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.qualifiers.LastSeenDeprecatedApiDialogTimestampPref;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.loyalty.promo.PromoCodeDialogFragment;
import com.welvenor.android.disu.repository.model.LoyaltyMeta;
import com.welvenor.android.disu.search.SearchActivity;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.UpdateTutorialActivity;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registers itself as the loyalty gain listener on each resume, so points gained while the screen
 * is visible arrive through onLoyaltyPointsGained.
 */
public abstract class BaseActivity extends AppCompatActivity
    implements LoyaltyPointsController.LoyaltyPointsGainListener {

  /**
   * Passed as the display duration of the info message built by showPermissionDeniedInfo.
   */
  public static final int PERMISSION_DENIED_INFO_DURATION = 4000; //4 seconds
  @Inject LoyaltyPointsController loyaltyPointsController;
  @LastSeenDeprecatedApiDialogTimestampPref @Inject LongPreference lastSeenDeprecatedApiDialogTimestampPref;
  @Inject GeofenceController geofenceController;
  @Inject PaidTracker paidTracker;
  @Inject SyncController syncController;
  @Inject ApiVersionController apiVersionController;
  @Inject UserController userController;
  @Inject TrackingSessionController trackingSessionController;
  @Inject DeviceType deviceType;
  @Inject AppContainer appContainer;
  @Inject UpdateTutorialController updateTutorialController;
  @Inject TutorialController tutorialController;
  /**
   * Root view group handed back by the app container in onCreate; all setLayout overloads add into
   * it, so they only work after super.onCreate has run.
   */
  protected ViewGroup contentContainer;
  protected LifecyclePresenter presenter;
  /**
   * The three show flags gate the loyalty, local-sync and promo prompts; subclasses may clear
   * them, and onPause sets them all back to true for the next resume.
   */
  protected boolean showLoyaltyMessages = true;
  protected boolean showLocalDataSyncDialog = true;
  protected boolean showPromoCodeDialog = true;
  private final List<LifecycleObserver> lifecycleObservers = new ArrayList<>();
  /**
   * Guards against running the resume work twice before the next onPause clears it.
   */
  private boolean hasResumed = false;
  /**
   * Defaults to the content container in onCreate; setInfoMessageContainer can redirect where
   * every info, success and error message is shown.
   */
  private ViewGroup infoMessageContainer;
  private ProgressDialog progressDialog;
  private AlertDialog apiDeprecatedDialog;
  private AlertDialog apiUnsupportedDialog;
  /**
   * Runs the delayed local-sync prompt after the promo dialog closes; onDestroy clears its queue
   * so the prompt never fires for a destroyed screen.
   */
  private final Handler promptHandler = new Handler();

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before anything else here, because getAppContainer and performInitialSync read
    // injected fields that are null until the subclass injects them.
    injectDependencies();
    contentContainer = getAppContainer().initForActivity(this, App.from(this));
    infoMessageContainer = contentContainer;

    performInitialSync();
  }

  @Override protected void onStart() {
    super.onStart();
    if (presenter != null) {
      presenter.onStart();
    }
  }

  @Override protected void onResume() {
    super.onResume();

    synchronized (this) {
      // A second onResume without an intervening onPause logs and returns, so prompts and
      // presenter callbacks are not doubled.
      if (hasResumed) {
        Timber.d("onResume already called for this lifecycle!");
        return;
      }

      hasResumed = true;
    }

    getAppContainer().rebind(this);

    checkApiVersion();

    // An expired session is replaced first; unless the subclass opts out, the user is sent home
    // and the rest of the resume work, including presenter and observer callbacks, is skipped.
    if (trackingSessionController.isSessionExpired()) {
      trackingSessionController.generateAndStoreNewSession();
      if (shouldNavigateHomeOnTrackingSessionExpired()) {
        navigateHomeScreen();
        return;
      }
    }

    // A screen whose login requirement does not match the user's state is abandoned for the home
    // screen, again skipping presenter, observers and prompts.
    if (!hasCorrectLoggedInState()) {
      navigateHomeScreen();
      return;
    }

    loyaltyPointsController.setLoyaltyPointsGainListener(this);

    if (presenter != null) {
      presenter.onResume();
    }

    for (LifecycleObserver listener : lifecycleObservers) {
      listener.onResume();
    }

    geofenceController.syncGeofencesIfNeeded();

    // Loyalty message goes first; handleUserPrompt then either shows the promo dialog, which
    // chains into the sync prompt after it closes, or shows the sync prompt directly.
    handleLoyaltyMessage();
    handleUserPrompt();
  }

  @Override protected void onPause() {
    super.onPause();

    // Cleared so the next onResume is allowed to do its full work again.
    hasResumed = false;

    if (presenter != null) {
      presenter.onPause();
    }

    for (LifecycleObserver listener : lifecycleObservers) {
      listener.onPause();
    }

    // Records the moment of leaving so the next resume can judge whether the tracking session has
    // expired.
    trackingSessionController.setLastActiveTimestamp();

    showLoyaltyMessages = true;
    showLocalDataSyncDialog = true;
    showPromoCodeDialog = true;
  }

  @Override protected void onStop() {
    // Presenter and observers stop before super.onStop, the mirror image of onStart where super
    // runs first.
    if (presenter != null) {
      presenter.onStop();
    }
    for (LifecycleObserver listener : lifecycleObservers) {
      listener.onStop();
    }
    super.onStop();
  }

  @Override protected void onDestroy() {
    tutorialController.onDestroy();

    // Dialogs are dismissed here rather than left showing, since a dialog still attached to a
    // destroyed activity would leak its window.
    if (progressDialog != null) progressDialog.dismiss();
    if (apiDeprecatedDialog != null) apiDeprecatedDialog.dismiss();
    if (apiUnsupportedDialog != null) apiUnsupportedDialog.dismiss();
    promptHandler.removeCallbacksAndMessages(null);
    for (LifecycleObserver listener : lifecycleObservers) {
      listener.onDestroy();
    }

    // Observers are cleared after their onDestroy, and the presenter reference is dropped, so
    // neither outlives the activity.
    lifecycleObservers.clear();

    if (presenter != null) {
      presenter.onDestroy();
      presenter = null;
    }
    super.onDestroy();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only if every result
    // is granted; for results {0, -1} the sum is -1 and the denied branch runs.
    int permissionCheck = 0;
    for (int permission : grantResults) {
      permissionCheck = permissionCheck + permission;
    }

    // An empty result array, which occurs when the request is interrupted, also counts as denied
    // even though its sum is 0.
    if ((grantResults.length > 0) && permissionCheck == PackageManager.PERMISSION_GRANTED) {
      onPermissionGranted(requestCode);
    } else {
      onPermissionDenied(requestCode);
    }
  }

  /**
   * Asks for one permission at a time; if it is already held, onPermissionGranted is called at
   * once with the same request code, so subclasses handle both paths in one place.
   */
  public void requestAppPermission(String requestedPermission, int requestCode) {
    int permissionCheck = ActivityCompat.checkSelfPermission(this, requestedPermission);
    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] { requestedPermission }, requestCode);
    } else {
      onPermissionGranted(requestCode);
    }
  }

  protected void onPermissionGranted(int requestCode) {
    //default do nothing
  }

  protected void onPermissionDenied(int requestCode) {
    //default do nothing
  }

  protected AppContainer getAppContainer() {
    return appContainer;
  }

  protected DeviceType getDeviceType() {
    return deviceType;
  }

  /**
   * Returns false in two cases, a logged-in user on a logged-out-only screen or a logged-out user
   * on a screen needing login; onResume sends either case home.
   */
  private boolean hasCorrectLoggedInState() {
    boolean loggedInStateCorrect = false;
    if (nonLoggedOnly() && userController.isLoggedIn()) {
      Timber.d("Logged and on screen for non logged state only.");
    } else if (authenticationRequired() && !userController.isLoggedIn()) {
      Timber.d("Login required but user is not logged in.");
    } else {
      loggedInStateCorrect = true;
    }
    return loggedInStateCorrect;
  }

  /**
   * Override if this screen requires a logged user to display the content.
   *
   * @return true if user needs to be logged to view the content of this activity.
   */
  protected boolean authenticationRequired() {
    return false;
  }

  /**
   * Override if this screen should be closed if user is logged in.
   *
   * @return true if user should navigate out of this screen if he is logged in.
   */
  protected boolean nonLoggedOnly() {
    return false;
  }

  /**
   * Blank messages are dropped, so no points message is shown when the server gave no text.
   */
  @Override public void onLoyaltyPointsGained(int points, String successMessage) {
    if (!Strings.isBlank(successMessage)) {
      showLoyaltyPointsGainMessage(points, successMessage);
    }
  }

  /**
   * Subclasses must inject this instance here; onCreate calls it right after super.onCreate.
   */
  protected abstract void injectDependencies();

  /**
   * Return false to stay on this screen when the tracking session has expired; the new session is
   * created either way.
   */
  protected boolean shouldNavigateHomeOnTrackingSessionExpired() {
    return true;
  }

  protected final void bindLifecycle(LifecycleObserver observer) {
    lifecycleObservers.add(observer);
  }

  protected final void unbindLifecycle(LifecycleObserver observer) {
    lifecycleObservers.remove(observer);
  }

  protected void bindPresenter(LifecyclePresenter presenter) {
    bindPresenter(presenter, false);
  }

  /**
   * With create set, the presenter's onCreate runs right away; otherwise only the later start,
   * resume, pause, stop and destroy calls reach it.
   */
  protected void bindPresenter(LifecyclePresenter presenter, boolean create) {
    this.presenter = presenter;
    if (create) {
      presenter.onCreate();
    }
  }

  private void unbindPresenter() {
    presenter = null;
  }

  /**
   * The overloads fill in defaults: the NEARBY tab, inner tab id -1 and no message.
   */
  protected void navigateHomeScreen() {
    navigateHomeScreen(HomeTab.NEARBY);
  }

  public void navigateHomeScreen(HomeTab openTab) {
    navigateHomeScreen(openTab, -1, null);
  }

  protected void navigateHomeScreen(HomeTab openTab, int innerTabId) {
    navigateHomeScreen(openTab, innerTabId, null);
  }

  protected void navigateHomeScreen(HomeTab openTab, int innerTabId, String message) {
    Intent intent = HomeActivity.getIntent(this, openTab, innerTabId, message);
    startActivity(intent);
  }

  protected void navigateSearchScreen() {
    Intent intent = new Intent(this, SearchActivity.class);
    startActivity(intent);
  }

  protected void navigateToShoppingListTab(long shoppingListItemId) {
    Intent intent = HomeActivity.getIntentForShoppingList(this, shoppingListItemId);
    startActivity(intent);
  }

  protected void navigateToNotificationSettingsScreen() {
    Intent intent = HomeActivity.getIntentForNotificationSettings(this);
    startActivity(intent);
  }

  @SuppressWarnings("UnusedDeclaration") public void setLayout(@LayoutRes int layoutResID) {
    getLayoutInflater().inflate(layoutResID, contentContainer);
  }

  @SuppressWarnings("UnusedDeclaration") public void setLayout(View view) {
    contentContainer.addView(view);
  }

  @SuppressWarnings("UnusedDeclaration") public void setLayout(View view,
      ViewGroup.LayoutParams params) {
    contentContainer.addView(view, params);
  }

  protected void setCustomActionbarView(Toolbar toolbar) {
    setupCustomActionbarView(toolbar, null, null, false, false);
  }

  protected void setCustomActionbarView(Toolbar toolbar, @Nullable @StringRes Integer titleResId,
      boolean showCustomNavigationIcon, boolean showBackButton) {
    setupCustomActionbarView(toolbar, titleResId, null, showCustomNavigationIcon, showBackButton);
  }

  protected void setCustomActionbarView(Toolbar toolbar, @Nullable @StringRes Integer titleResId,
      @Nullable View.OnClickListener listener, boolean showCustomNavigationIcon,
      boolean showBackButton) {
    setupCustomActionbarView(toolbar, titleResId, listener, showCustomNavigationIcon,
        showBackButton);
  }

  private void setupCustomActionbarView(Toolbar toolbar, @Nullable @StringRes Integer titleResId,
      @Nullable View.OnClickListener listener, boolean showCustomNavigationIcon,
      boolean showBackButton) {
    // Never changed; it only supplies the home-as-up value when neither navigation option is
    // requested.
    boolean defaultHomeAsUp = false;
    // A custom navigation icon wins over the back arrow when both flags are true; the back arrow
    // is tinted with the toolbar's dark content color before being set.
    if (showCustomNavigationIcon) {
      toolbar.setNavigationIcon(R.drawable.ic_navigation_icon);
    } else if (showBackButton) {
      Drawable navigationIcon =
          ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white);
      ColorUtils.setDrawableTint(navigationIcon,
          ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
      toolbar.setNavigationIcon(navigationIcon);
    }

    if (titleResId != null) {
      // The toolbar layout must contain a view with id toolbar_title, since the built-in title is
      // turned off below and this text view shows the title instead.
      TextView toolbarTitle = ButterKnife.findById(toolbar, R.id.toolbar_title);
      toolbarTitle.setText(getString(titleResId));
    }

    // The toolbar must be installed as the support action bar before getSupportActionBar returns
    // it for the display options that follow.
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar()
        .setDisplayHomeAsUpEnabled(showBackButton || showCustomNavigationIcon ? true
            : defaultHomeAsUp);

    if (listener != null) {
      // The listener is set on the whole toolbar, not only on its navigation icon.
      toolbar.setOnClickListener(listener);
    }
  }

  public void showProgressDialog() {
    showProgressDialog(true);
  }

  protected void showProgressDialog(boolean cancelable) {
    showProgressDialog(getString(R.string.default_loading_message), cancelable);
  }

  public void showProgressDialog(String message) {
    showProgressDialog(message, true);
  }

  /**
   * One dialog is reused across calls; each call resets message and cancelability, and outside
   * touches never close it.
   */
  protected void showProgressDialog(String message, boolean cancelable) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
    }
    progressDialog.setMessage(message);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(cancelable);
    progressDialog.show();
  }

  public void hideProgressDialog() {
    if (progressDialog != null) {
      // Hides rather than dismisses, so the same dialog can be shown again; onDestroy dismisses it
      // for good.
      progressDialog.hide();
    }
  }

  protected void setInfoMessageContainer(ViewGroup container) {
    infoMessageContainer = container;
  }

  protected void showSuccessMessage(String message, ViewGroup container) {
    InfoMessageUtils.showSuccessMessage(this, message, container);
  }

  public void showSuccessMessage(String message) {
    InfoMessageUtils.showSuccessMessage(this, message, this.infoMessageContainer);
  }

  public void showErrorMessage(String message) {
    InfoMessageUtils.showErrorMessage(this, message, this.infoMessageContainer);
  }

  protected void showMessage(InfoMessage infoMessage) {
    InfoMessageUtils.showMessage(this, infoMessage, this.infoMessageContainer);
  }

  protected void showInfoMessage(String message) {
    InfoMessageUtils.showInfoMessage(this, message, this.infoMessageContainer);
  }

  private void showLoyaltyPointsGainMessage(int points, String message) {
    InfoMessageUtils.showPointsGainMessage(this, this.infoMessageContainer, points, message);
  }

  public void showPermissionDeniedInfo(@StringRes int messageResId) {
    Intent intent = AndroidUtils.createApplicationSettingsIntent(this);
    // The action button opens the app's system settings page so the user can grant the permission
    // that was refused.
    InfoMessage message = new InfoMessage.Builder(getString(messageResId)).setActionText(
        getString(R.string.permission_settings_info_action_button))
        .setActionClickListener(view -> startActivity(intent))
        .setDuration(BaseActivity.PERMISSION_DENIED_INFO_DURATION)
        .build();
    InfoMessageUtils.showMessage(this, message, this.infoMessageContainer);
  }

  private void handleLoyaltyMessage() {
    // Reuses onLoyaltyPointsGained so the blank-message check applies, then clears the stored
    // message so it is shown only once.
    if (loyaltyPointsController.hasLoyaltyMessage() && showLoyaltyMessages) {
      LoyaltyMeta loyaltyMeta = loyaltyPointsController.getLoyaltyMeta();
      onLoyaltyPointsGained(loyaltyMeta.getPointsAwarded(), loyaltyMeta.getSuccessMessage());
      loyaltyPointsController.clearLoyaltyMessage();
    }
  }

  private void handleUserPrompt() {
    if (userController.shouldPromptForPromoCode() && showPromoCodeDialog) {
      PromoCodeDialogFragment dialogFragment = PromoCodeDialogFragment.getInstance();
      // After the promo dialog closes, any pending loyalty message is shown, then the sync prompt
      // waits for it: with a success message lasting 3000 ms the prompt appears 3250 ms later, and
      // with no message 250 ms later.
      dialogFragment.setDismissListener(() -> {
        int delay = loyaltyPointsController.hasLoyaltyMessage() ? InfoMessageUtils
            .getSuccessMessageDuration(loyaltyPointsController.getSuccessMessage()) : 0;
        BaseActivity.this.handleLoyaltyMessage();
        promptHandler.postDelayed(() -> BaseActivity.this.handleLocalDataSyncPrompt(), delay + 250);
      });
      dialogFragment.show(getSupportFragmentManager(), "tag");
    } else {
      handleLocalDataSyncPrompt();
    }
  }

  final void handleLocalDataSyncPrompt() {
    // Shown only when the sync controller asks for it and the screen has not cleared its flag;
    // each button reports the choice back to the sync controller before closing.
    if (syncController.shouldPromptForLocalDataSync() && showLocalDataSyncDialog) {
      new AlertDialog.Builder(this).setMessage(R.string.push_local_data_dialog_message)
          .setPositiveButton(R.string.push_local_data_dialog_confirm, (dialog, which) -> {
            syncController.onPushLocalDataConfirmed();
            dialog.dismiss();
          })
          .setNegativeButton(R.string.push_local_data_dialog_reject, (dialog, which) -> {
            syncController.onPushLocalDataRejected();
            dialog.dismiss();
          })
          .create()
          .show();
    }
  }

  private void checkApiVersion() {
    // The controller reports either state through the listener; each state maps to its own dialog.
    apiVersionController.checkStatus(
        new ApiVersionController.Listener() {
          @Override public void onShowApiDeprecated(String message) {
            showApiDeprecatedDialog(message);
          }

          @Override public void onShowApiUnsupported(String message) {
            showApiUnsupportedDialog(message);
          }
        });
  }

  private void showApiDeprecatedDialog(String message) {
    // The dialog is built once and reused while it exists; both buttons null it, so the next check
    // builds a fresh dialog with the current message.
    if (apiDeprecatedDialog == null) {
      apiDeprecatedDialog = new AlertDialog.Builder(this).setMessage(message)
          .setCancelable(false)
          .setPositiveButton(getString(R.string.deprecated_api_dialog_btn_positive),
              (dialog, which) -> {
                startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id" +
                        "=com.welvenor.android.wgw")));
                apiDeprecatedDialog.dismiss();
                apiDeprecatedDialog = null;
              })
          .setNegativeButton(R.string.deprecated_api_dialog_btn_negative, (dialog, which) -> {
            apiDeprecatedDialog.dismiss();
            apiDeprecatedDialog = null;
          })
          .create();
    }

    // Avoids stacking a second show call when the status check runs again while the dialog is
    // still open.
    if (!apiDeprecatedDialog.isShowing()) {
      apiDeprecatedDialog.show();
    }
  }

  private void showApiUnsupportedDialog(String message) {
    // Same reuse rule as the deprecated dialog, but the negative button also finishes this
    // activity, since the app cannot work with an unsupported API.
    if (apiUnsupportedDialog == null) {
      apiUnsupportedDialog = new AlertDialog.Builder(this).setMessage(message)
          .setCancelable(false)
          .setPositiveButton(getString(R.string.unsupported_api_dialog_btn_positive),
              (dialog, which) -> {
                startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id" +
                        "=com.welvenor.android.wgw")));
                apiUnsupportedDialog.dismiss();
                apiUnsupportedDialog = null;
              })
          .setNegativeButton(getString(R.string.unsupported_api_dialog_btn_negative),
              (dialog, which) -> {
                apiUnsupportedDialog.dismiss();
                apiUnsupportedDialog = null;
                finish();
              })
          .create();
    }

    if (!apiUnsupportedDialog.isShowing()) {
      apiUnsupportedDialog.show();
    }
  }

  private void performInitialSync() {
    // User info, local data push and general sync each decide internally whether any work is
    // needed, so calling them on every creation is expected.
    userController.syncUserInfoIfNeeded();
    syncController.pushLocalDataIfNeeded();
    syncController.syncIfNeeded();

    if (updateTutorialController.shouldFetchUpdateTutorial()) {
      updateTutorialController.getUpdateTutorial(updateTutorial -> {
        // The tutorial is marked seen before it opens, so later screens do not launch it again.
        if (updateTutorialController.shouldShowTutorial(updateTutorial.getId())) {
          updateTutorialController.onTutorialSeen(updateTutorial.getId());
          startActivity(UpdateTutorialActivity.getIntent(this, updateTutorial));
        }
      });
    }
  }

  /**
   * Returns the application-wide dependency component, which subclasses can use for injection.
   */
  public AppComponent component() {
    return App.from(this).component();
  }
}
