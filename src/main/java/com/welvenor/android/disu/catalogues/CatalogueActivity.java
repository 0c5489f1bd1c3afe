/*
 * Shows one catalogue as a swipeable pager, with one fragment per page and a final slot listing
 * similar catalogues. The activity acts as a passive view for the presenter. onCreate resolves the
 * catalogue id from an intent extra or a deep link query parameter, calls presenter.init and binds
 * the presenter. The presenter then calls back into initializeView, the overlay methods and the
 * navigation methods. Clicks, page changes and swipes past the end are forwarded to the presenter.
 * Overlays switch instantly or with a 300 ms fade through toggleView. pagerAdapter exists only
 * after initializeView, so isLastPage and the next and close handlers depend on that call having
 * run.
 */
package com.welvenor.android.disu.catalogues;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.banners.SmartAdWidget;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.CataloguePage;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.HackyViewPager;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.core.utils.ShareUtils;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.notifications.NotificationSettingsActivity;
import com.welvenor.android.disu.notifications.SubscriptionSection;
import com.welvenor.android.disu.notifications.UnsubscribeInfoDialog;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.tutorial.Anchor;
import com.welvenor.android.disu.tutorial.Position;
import com.welvenor.android.disu.tutorial.Tutorial;
import com.welvenor.android.disu.tutorial.TutorialInfoView;
import com.welvenor.android.disu.tutorial.TutorialView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Listens for out-of-bounds swipes so that swiping past the last slot can ask the presenter for
 * the next catalogue.
 */
public class CatalogueActivity extends BaseActivity implements CatalogueView, HackyViewPager
    .OnSwipeOutOfBoundsListener {

  /**
   * Key for the id when the screen is started through getIntent(Context, long), as opposed to the
   * deep link query parameter below.
   */
  private static final String EXTRA_CATALOGUE_ID = "extra_catalogue_id";
  public static final String QUERY_PARAM_CATALOGUE_ID = "catalogue_id";

  /**
   * This static overload differs from the activity's own no-argument getIntent(), which returns
   * the launch intent. Inside this class, getIntent() reads how the screen was started, while
   * getIntent(this, id) builds a new launch intent.
   */
  public static Intent getIntent(Context activity, long catalogueId) {
    Intent intent = new Intent(activity, CatalogueActivity.class);
    intent.putExtra(EXTRA_CATALOGUE_ID, catalogueId);
    return intent;
  }

  @BindView(R.id.vp_catalogue) HackyViewPager cataloguePager;
  @BindView(R.id.tv_header_top_lbl) TextView tvHeaderTitle;
  @BindView(R.id.tv_header_top_page_number_indicator) TextView tvPageNumberIndicator;
  @BindView(R.id.loading_layout) LoadingLayout loadingLayout;
  @BindView(R.id.top_overlay) View topOverlay;
  @BindView(R.id.top_overlay_catalogues) View topOverlayCatalogue;
  @BindView(R.id.bottom_overlay) View bottomOverlay;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.rl_navigation_buttons_container) View navigationButtonsContainer;
  @BindView(R.id.btn_previous) ImageButton previousButton;
  @BindView(R.id.btn_next) ImageButton nextButton;
  @BindView(R.id.facility_logo) ImageView facilityLogo;
  @BindView(R.id.smart_ad_view) SmartAdWidget smartAdWidget;
  @BindView(R.id.subscription_section) SubscriptionSection subscriptionSection;

  @Inject CataloguePresenter presenter;
  @Inject Picasso picasso;
  @Inject BannerUIController bannerUIController;

  /**
   * Stays null until setupSmartAdInfo runs; loadSmartAdBanner passes whatever value is held at
   * that moment.
   */
  private SmartAdInfo smartAdInfo;

  /**
   * Null until initializeView creates it; isLastPage and the next and close handlers dereference
   * it.
   */
  private CataloguePagerAdapter pagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.catalogue_activity);

    ButterKnife.bind(this);
    // The retry button is wired before the presenter is initialised, so a retry after showError
    // always reaches the presenter.
    loadingLayout.getRetryButton().setOnClickListener(v -> presenter.onRetryPressed());

    // Without this listener, onSwipeOutOfBoundsAtEnd would never fire and swiping past the similar
    // slot would do nothing.
    cataloguePager.setListener(this);

    // The catalogue id comes either from the intent extra or from a deep link query parameter
    if (getIntent().hasExtra(EXTRA_CATALOGUE_ID)) {
      // getExtras() is non-null here because hasExtra returned true for the same key.
      presenter.init(this, getIntent().getExtras()
                                      .getLong(EXTRA_CATALOGUE_ID));
    } else if (getIntent().getData() != null && !Strings.isBlank(getIntent().getData()
                                                                            .getQueryParameter
                                                                                (QUERY_PARAM_CATALOGUE_ID))) {
      long catalogueId;
      try {
        // Only a plain decimal long parses, so "42" gives 42, while "4x2" or a value beyond the
        // long range throws NumberFormatException.
        catalogueId = Long.valueOf(getIntent().getData()
                                              .getQueryParameter(QUERY_PARAM_CATALOGUE_ID));
      } catch (NumberFormatException e) {
        // The presenter closes the screen. It keeps no view, so it is not bound.
        presenter.init(this);
        return;
      }
      presenter.init(this, catalogueId);
    } else {
      // The presenter closes the screen. It keeps no view, so it is not bound.
      presenter.init(this);
      return;
    }
    // Reached only on the two paths that produced a catalogue id; both failure branches return
    // before this point.
    bindPresenter(presenter);
  }

  /**
   * Receives the zero-based position across all slots, including the trailing similar-catalogues
   * slot.
   */
  @OnPageChange(R.id.vp_catalogue)
  public void onPageSelected(int position) {
    presenter.onPageChanged(position);
  }

  @OnClick(R.id.btn_previous)
  public void onPreviousButtonClicked() {
    presenter.onPreviousPagePressed();
  }

  @OnClick(R.id.btn_next)
  public void onNextButtonClicked() {
    // True only on the similar slot: with 10 pages the count is 11, so the flag is set at position
    // 10.
    presenter.onNextPagePressed(cataloguePager.getCurrentItem() == pagerAdapter.getCount() - 1);
  }

  @OnClick({R.id.btn_close, R.id.btn_close_catalogue})
  public void onClosePressed() {
    // Passes true only on the similar-catalogues slot, the screen's last page.
    presenter.onClosePressed(cataloguePager.getCurrentItem() == pagerAdapter.getCount() - 1);
  }

  @OnClick(R.id.facility_logo)
  public void onFacilityPressed() {
    presenter.onFacilityPressed();
  }

  @OnClick(R.id.btn_share)
  public void onSharePressed() {
    presenter.onSharePressed();
  }

  @Override public void startArrowAnimation() {
    // Loads a fresh pulse animation on every call; stopArrowAnimation clears it.
    nextButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pulse));
  }

  @Override public void stopArrowAnimation() {
    nextButton.clearAnimation();
  }

  @Override public void setProgressBarState(int progress) {
    progressBar.setProgress(progress);
  }

  @Override public void setShoppingCenterColors() {
    // The status bar colour can only be set on Lollipop and later. The progress drawable and the
    // button background below are applied on every version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color
          .primary_dark_shopping_center));
    }
    progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),
                                                              R.drawable
                                                                  .catalogue_page_progress_shopping_center));
    subscriptionSection.setButtonBackgroundResource(R.drawable.button_selector_shopping_center);
  }

  @Override
  public void showSubscriptionTutorial(int animationDelay) {
    TutorialView tutorialView = new TutorialView(this);
    TutorialInfoView tutorialInfoView = new TutorialInfoView(this);

    tutorialInfoView.setMessage(getString(R.string.tutorial_message_catalogue_subscription));

    // Anchors the hint to the subscription label, placed above it and aligned to its start.
    // Tapping the label hides the tutorial.
    Tutorial tutorial = new Tutorial.Builder(getContext(), subscriptionSection
        .getSubscriptionLabelView())
        .setInfoView(tutorialInfoView)
        .setTargetViewClickListener(tutorialView::hide)
        .setPosition(Position.TOP)
        .setAnchor(Anchor.START)
        .setInfoViewVerticalMargin(getResources().getDimensionPixelSize(R.dimen
                                                                            .catalogue_activity_tutorial_vertical_margin))
        .build();

    tutorialView.setTutorial(tutorial);
    tutorialView.show(this, animationDelay);
  }

  @Override
  public void showUnsubscribeInfo() {
    UnsubscribeInfoDialog unsubscribeDialog =
        UnsubscribeInfoDialog.getInstance(getString(R.string
                                                        .catalogue_activity_unsubscribe_info_message));
    // Forwards the dialog's "don't show again" choice to the presenter before dismissing, so the
    // presenter sees the choice even if dismissal fails.
    unsubscribeDialog.setUnsubscribeListener(dontShowAgain -> {
      presenter.onUnsubscribeConfirmed(dontShowAgain);
      unsubscribeDialog.dismiss();
    });
    unsubscribeDialog.setCloseListener(unsubscribeDialog::dismiss);

    // Shown through the support fragment manager under a fixed tag.
    unsubscribeDialog.show(getSupportFragmentManager(), "tag");
  }

  @Override
  public void openCatalogueScreen(long id) {
    // Starts a new instance of this screen on top of the current one; the current screen is not
    // finished here.
    startActivity(getIntent(this, id));
  }

  @Override
  public void showSmartAdView() {
    smartAdWidget.setVisibility(View.VISIBLE);
  }

  @Override
  public void loadSmartAdBanner() {
    bannerUIController.loadBanner(smartAdWidget, smartAdInfo);
  }

  @Override
  public void setupSmartAdInfo(AdServerTargeting adServerTargeting) {
    smartAdInfo = bannerUIController.createCatalogueSmartAdInfo(adServerTargeting);
  }

  @Override
  public void destroySmartAd() {
    smartAdWidget.onDestroy();
  }

  @Override
  public void setPreviousPageBtnVisibility(boolean visibility) {
    previousButton.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void setNextPageBtnVisibility(boolean visibility) {
    nextButton.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void navigateToNextPage() {
    cataloguePager.setCurrentItem(cataloguePager.getCurrentItem() + 1, true);
  }

  @Override
  public void navigateToPreviousPage() {
    cataloguePager.setCurrentItem(cataloguePager.getCurrentItem() - 1, true);
  }

  /**
   * The overlay methods below differ in mode: show and remove switch instantly, GONE frees the
   * view's layout space, and the hide methods fade to INVISIBLE, which keeps that space.
   */
  @Override
  public void showLastPageOverlay() {
    toggleView(topOverlayCatalogue, View.VISIBLE, false);
  }

  @Override
  public void removeLastPageOverlay() {
    toggleView(topOverlayCatalogue, View.GONE, false);
  }

  @Override
  public void showRegularPageOverlay() {
    toggleView(topOverlay, View.VISIBLE, false);
    toggleView(bottomOverlay, View.VISIBLE, false);
  }

  @Override
  public void hideRegularPageOverlay() {
    toggleView(topOverlay, View.INVISIBLE, true);
    toggleView(bottomOverlay, View.INVISIBLE, true);
  }

  @Override
  public void removeRegularPageOverlay() {
    toggleView(topOverlay, View.GONE, false);
    toggleView(bottomOverlay, View.GONE, false);
  }

  @Override
  public void showNavigationOverlay() {
    toggleView(navigationButtonsContainer, View.VISIBLE, false);
  }

  @Override
  public void hideNavigationOverlay() {
    toggleView(navigationButtonsContainer, View.INVISIBLE, true);
  }

  @Override
  public void setCurrentPageText(String text) {
    tvPageNumberIndicator.setText(text);
  }

  @Override
  public void close() {
    finish();
  }

  /**
   * Calling overridePendingTransition after finish replaces the default exit transition with a
   * slide to the right.
   */
  @Override
  public void closeWithAnimation() {
    finish();
    overridePendingTransition(R.anim.translate_in_left, R.anim.translate_out_right);
  }

  @Override
  public void navigateToStoreScreen(long storeId) {
    startActivity(StoreActivity.getIntent(this, storeId));
  }

  @Override
  public void navigateToNotificationSettingsScreen() {
    startActivity(new Intent(this, NotificationSettingsActivity.class));
  }

  @Override
  protected void injectDependencies() {
    // Builds the screen's Dagger component on top of the app component and fills the @Inject
    // fields presenter, picasso and bannerUIController.
    DaggerCatalogueComponent.builder()
                            .appComponent(component())
                            .build()
                            .inject(this);
  }

  @Override
  public void navigateToShoppingCenterScreen(long shoppingCenterId) {
    startActivity(ShoppingCenterActivity.getIntent(this, shoppingCenterId));
  }

  @Override
  public void setSubscriptionStatus(boolean isCatalogueSubscribed) {
    subscriptionSection.refreshSubscriptionState(isCatalogueSubscribed);
  }

  @Override
  public void shareCatalogueContent(String catalogueTitle, String catalogueShareUrl) {
    Intent shareIntent = ShareUtils.createProductShareChooserIntent(catalogueTitle,
                                                                    catalogueShareUrl,
                                                                    ShareUtils.ProductType.CATALOGUE,
                                                                    getResources());
    startActivity(shareIntent);
  }

  @Override public Context getContext() {
    return this;
  }

  @Override
  public void showLoading() {
    // 0: loading state
    loadingLayout.setLayoutStateAnimated(0);
  }

  @Override
  public void showError() {
    // 1: error state
    loadingLayout.setLayoutStateAnimated(1);
  }

  @Override
  public void initializeView(Catalogue catalogue, Facility facility, Location userLocation,
                             List<Catalogue> similarCatalogues, boolean isSubscribed,
                             Locale userCultureLocale) {

    // Assumes the facility has a logo; getLogo() is dereferenced without a check.
    PicassoHelper.displayImage(picasso, facility.getLogo().getThumbnail(), facilityLogo, true);

    subscriptionSection.refreshSubscriptionState(isSubscribed);
    subscriptionSection.setListener(new SubscriptionSection.Listener() {
      @Override
      public void onSubscriptionLabelPressed() {
        presenter.onSubscriptionLabelPressed();
      }

      @Override
      public void onSubscriptionPressed() {
        presenter.onSubscriptionPressed();
      }
    });

    // Built against the support fragment manager with the data just loaded; each call replaces the
    // pager's adapter.
    pagerAdapter = new CataloguePagerAdapter(
        getSupportFragmentManager(),
        catalogue,
        similarCatalogues,
        facility);
    cataloguePager.setAdapter(pagerAdapter);
    tvHeaderTitle.setText(catalogue.getTitle());
    // The progress range covers catalogue pages only, so a 12-page catalogue has a maximum of 12
    // and the indicator starts at "1/12". Later values come from setProgressBarState and
    // setCurrentPageText.
    progressBar.setMax(catalogue.getPageCount());
    tvPageNumberIndicator.setText("1/" + catalogue.getPageCount());
    loadingLayout.setVisibilityAnimated(View.GONE);
  }

  @Override
  public boolean isLastPage() {
    // Same test as the next and close handlers: true only on the trailing similar slot.
    return cataloguePager.getCurrentItem() == pagerAdapter.getCount() - 1;
  }

  @Override
  public void openNextCatalogue(Catalogue newCatalogue) {
    startActivity(getIntent(this, newCatalogue.getId()));
    // Slides in from the right, the opposite of closeWithAnimation's exit direction.
    overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
  }

  @Override
  public void onSwipeOutOfBoundsAtStart() {
  }

  @Override
  public void onSwipeOutOfBoundsAtEnd() {
    presenter.onSwipeToNextCatalogue();
  }

  /**
   * Flips each view's current visibility with a fade, rather than setting a fixed state as the
   * presenter-driven methods do.
   */
  public void toggleImageOverlayViews() {
    toggleView(topOverlay, true);
    toggleView(bottomOverlay, true);
    toggleView(navigationButtonsContainer, true);
  }

  public void toggleCatalogueOverlayViews() {
    toggleView(topOverlayCatalogue, true);
    toggleView(navigationButtonsContainer, true);
  }

  private void toggleView(View view, boolean animate) {
    // VISIBLE becomes INVISIBLE; INVISIBLE or GONE becomes VISIBLE.
    toggleView(view, view.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE, animate);
  }

  private void toggleView(final View view, final int viewVisibility, boolean animate) {
    // Does nothing when the view already has the target visibility, so repeated calls do not
    // restart a fade.
    if (view.getVisibility() != viewVisibility) {
      if (animate) {
        view.startAnimation(createFadeAnimation(view, viewVisibility));
      } else {
        view.setVisibility(viewVisibility);
      }
    }
  }

  private Animation createFadeAnimation(final View view, final int viewVisibility) {
    // A fade in runs alpha 0 to 1 and a fade out runs 1 to 0, for example INVISIBLE gives 1 to 0
    // over 300 ms.
    float startAlpha = (viewVisibility == View.VISIBLE) ? 0f : 1f;
    float endAlpha = (viewVisibility == View.VISIBLE) ? 1f : 0f;

    AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
    animation.setDuration(300);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // Forces the view visible at the start, so a view fading out stays drawn while its alpha
        // drops.
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Applies the target visibility only after the fade ends; a fade out therefore leaves the
        // view INVISIBLE, not just transparent.
        view.setVisibility(viewVisibility);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    return animation;
  }

  /**
   * Public entry point that forwards the tapped position in the similar-catalogues list to the
   * presenter.
   */
  public void onSimilarCataloguePressed(int position) {
    presenter.onSimilarCataloguePressed(position);
  }

  /**
   * Uses FragmentStatePagerAdapter so that page fragments away from the current position can be
   * destroyed and recreated by position.
   */
  private class CataloguePagerAdapter extends FragmentStatePagerAdapter {

    Catalogue catalogue;
    List<Catalogue> similarCatalogues;
    Facility facility;

    CataloguePagerAdapter(FragmentManager fm, Catalogue catalogue, List<Catalogue> similarCatalogues, Facility facility) {
      super(fm);
      this.catalogue = catalogue;
      this.similarCatalogues = similarCatalogues;
      this.facility = facility;
    }

    @Override
    public Fragment getItem(int position) {
      // The last position is the similar slot and every earlier one is a catalogue page. With 10
      // pages, positions 0 to 9 come from getPages() cast to CataloguePage, and position 10 shows
      // the similar list.
      return position + 1 == getCount()
          ? CatalogueSimilarFragment.getInstance(similarCatalogues)
          : CataloguePageFragment.getInstance(catalogue, facility, (CataloguePage) catalogue.getPages().get(position));
    }

    @Override
    public int getCount() {
      // One more than the page count for the similar slot; a catalogue with no pages still yields
      // one slot.
      return catalogue.getPages().size() + 1;
    }

    @Override
    public Parcelable saveState() {
      // Returning null means the adapter keeps no saved fragment states, so after recreation the
      // pager builds its fragments again through getItem.
      return null;
    }
  }
}
