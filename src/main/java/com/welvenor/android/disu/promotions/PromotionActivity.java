/*
 * Shows one promotion and turns user actions into calls on PromotionPresenter, which decides what
 * to show and where to go, then calls back through the PromotionView methods here. onCreate
 * inflates and binds the views. It then starts the presenter with either a whole Promotion or just
 * its id from the launching intent, and binds the presenter last. The presenter moves
 * loadingLayout between its loading and error states, fills the content through showPromotionView
 * and opens other screens through the navigateTo methods. Screens started for a result report back
 * to the presenter as a request code and a success flag.
 */
package com.welvenor.android.disu.promotions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.gallery.GalleryActivity;
import com.welvenor.android.disu.gallery.GalleryListWidget;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.teaser.TeaserActivity;
import com.welvenor.android.disu.tracking.enums.PageView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Promotion page: image, gallery strip, title, label, description, valid-to date and an action
 * button whose target the presenter picks (offer, catalogue, closest store, external URL or
 * login, with login first where the promotion asks for it).
 */
public class PromotionActivity extends BaseActivity implements PromotionView {

  /**
   * Intent extra keys. onCreate checks the whole promotion first, so an intent that carries both
   * uses the Promotion and ignores the id.
   */
  private static final String EXTRA_PROMOTION_ID = "extra_promotion_id";
  private static final String EXTRA_PROMOTION = "extra_promotion";

  /**
   * Filled by ButterKnife.bind in onCreate and null until then, so no view method may touch them
   * earlier.
   */
  @BindView(R.id.fl_content_container) FrameLayout contentContainer;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.loading_layout) LoadingLayout loadingLayout;
  @BindView(R.id.iv_image) ImageView image;
  @BindView(R.id.gallery_list) GalleryListWidget galleryListWidget;
  @BindView(R.id.tv_title) TextView title;
  @BindView(R.id.tv_label) TextView label;
  @BindView(R.id.tv_description) TextView description;
  @BindView(R.id.tv_valid_to) TextView validTo;
  @BindView(R.id.btn_action) Button actionButton;
  @BindView(R.id.tv_action_note) TextView actionNote;

  /**
   * Set by injectDependencies through the Dagger component built there.
   */
  @Inject PromotionPresenter presenter;
  @Inject Picasso picasso;
  @Inject FormattingHelper formattingHelper;

  /**
   * Starts the screen with only an id, stored as a long extra, so the presenter has to load the
   * promotion itself.
   */
  public static Intent getIntent(Context context, long promotionId) {
    Intent intent = new Intent(context, PromotionActivity.class);
    intent.putExtra(EXTRA_PROMOTION_ID, promotionId);
    return intent;
  }

  /**
   * The promotion travels whole, so the page is shown without a request.
   */
  public static Intent getIntent(Context context, Promotion promotion) {
    Intent intent = new Intent(context, PromotionActivity.class);
    intent.putExtra(EXTRA_PROMOTION, promotion);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks up every bound view in it. The
    // info message container and toolbar set up next use those bound fields.
    setLayout(R.layout.promotion_activity);
    ButterKnife.bind(this);
    setInfoMessageContainer(contentContainer);
    setCustomActionbarView(toolbar, null, true, false);
    // The retry button belongs to loadingLayout, so a retry goes to the presenter and is not
    // handled here.
    loadingLayout.getRetryButton().setOnClickListener(v -> presenter.onRetryButtonPressed());

    if (getIntent().hasExtra(EXTRA_PROMOTION)) {
      presenter.init(this, (Promotion) getIntent().getParcelableExtra(EXTRA_PROMOTION));
    } else if (getIntent().hasExtra(EXTRA_PROMOTION_ID)) {
      // The 0 default is returned only if the stored extra is not a long, because hasExtra has
      // already been checked.
      presenter.init(this, getIntent().getLongExtra(EXTRA_PROMOTION_ID, 0));
    } else {
      // init(view) keeps no view, so the presenter is not bound and the screen closes.
      presenter.init(this);
      close();
      return;
    }
    // Reached only after one of the two init calls that pass data; the close branch returns before
    // it.
    bindPresenter(presenter);
  }

  @Override protected void injectDependencies() {
    DaggerPromotionComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_menu_light, menu);
    // Icons are tinted with toolbar_dark_content_color after the search menu is inflated.
    ColorUtils.tintAllMenuIcons(toolbar.getMenu(),
        ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow and the search item both go to the presenter, which picks the navigation. Any
      // other item falls through to BaseActivity.
      case android.R.id.home:
        presenter.onHomePressed();
        return true;
      case R.id.menu_search:
        presenter.onSearchPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The presenter gets only the request code and whether the result was RESULT_OK. The returned
    // data intent is dropped, so a cancelled screen arrives as false.
    presenter.onActivityResult(requestCode, resultCode == RESULT_OK);
  }

  @OnClick(R.id.btn_action) void onActionButtonPressed() {
    presenter.onActionButtonPressed();
  }

  /**
   * Tapping the main image asks the presenter to open the gallery. Items in the strip call
   * onGalleryItemPressed with the picked media instead.
   */
  @OnClick(R.id.iv_image) void onImagePressed() {
    presenter.onGalleryPressed();
  }

  /**
   * A dialog over the page, unlike showProgressView and showErrorView, which switch
   * loadingLayout's own state.
   */
  @Override public void showProgressOverlay() {
    showProgressDialog(getString(R.string.default_loading_message));
  }

  @Override public void hideProgressOverlay() {
    hideProgressDialog();
  }

  @Override public void showProgressView() {
    loadingLayout.setLayoutStateAnimated(0);
  }

  @Override public void showErrorView() {
    loadingLayout.setLayoutStateAnimated(1);
  }

  @Override public void showPromotionView(String imageUrl, Gallery gallery, String title,
      String label, String description, String actionButtonText) {
    PicassoHelper.displayImage(picasso, imageUrl, image, true);
    // The strip shows only for a gallery with more than one item. A null or single-item gallery
    // hides it and leaves just the main image.
    if (gallery != null && gallery.hasMoreThanOneItem()) {
      galleryListWidget.bindTo(gallery, false, media -> presenter.onGalleryItemPressed(media));
      galleryListWidget.setVisibility(View.VISIBLE);
    } else {
      galleryListWidget.setVisibility(View.GONE);
    }
    this.title.setText(title);
    this.label.setText(label);
    this.description.setText(description);
    actionButton.setText(actionButtonText);
    // loadingLayout is hidden last, so the content is uncovered only after every field has been
    // filled.
    loadingLayout.setVisibilityAnimated(View.GONE);
  }

  @Override public void navigateToExternalBrowser(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // startActivity would throw when no app can open the URL, so that case shows the general error
    // message instead.
    if (AndroidUtils.canHandleIntent(this, intent)) {
      startActivity(intent);
    } else {
      showGeneralErrorMessage();
    }
  }

  @Override public void navigateToGalleryScreen(Gallery gallery, int position, long promotionId,
      PageView pageView) {
    startActivity(GalleryActivity.getIntent(this, gallery, promotionId, pageView, position,
        ItemType.PROMOTION));
  }

  @Override public void navigateToOfferScreen(long offerId) {
    startActivity(OfferActivity.getIntent(this, offerId));
  }

  @Override public void navigateToCatalogueScreen(long catalogueId) {
    startActivity(CatalogueActivity.getIntent(this, catalogueId));
  }

  @Override public void navigateToSearchScreen() {
    navigateSearchScreen();
  }

  @Override public void navigateToHomeScreen() {
    navigateHomeScreen();
  }

  @Override public void navigateToStoreScreen(long id) {
    startActivity(StoreActivity.getIntent(this, id));
  }

  @Override public void navigateToLoginScreen(int requestCode) {
    // Started for a result with the presenter's request code, so onActivityResult can report to
    // the presenter that this screen came back and whether it succeeded.
    startActivityForResult(TeaserActivity.getIntent(this, 1), requestCode);
  }

  @Override public void showGeneralErrorMessage() {
    showErrorMessage(getString(R.string.default_error_message));
  }

  @Override public void disableActionButtonAndShowNote() {
    // Nothing in this class enables the button again, so once this is called the action stays off
    // for the rest of this screen's life.
    actionButton.setEnabled(false);
    actionNote.setVisibility(View.VISIBLE);
  }

  @Override public void setValidToDate(long validToTs, Locale locale) {
    // Formats the timestamp as a date in the given locale inside promotion_valid_to_format. The
    // view is made visible here, so hiding it again needs setValidToDateVisibility.
    validTo.setText(getString(R.string.promotion_valid_to_format,
        formattingHelper.getDateFromTimestamp(validToTs, locale)));
    validTo.setVisibility(View.VISIBLE);
  }

  @Override public void setValidToDateVisibility(int visibility) {
    validTo.setVisibility(visibility);
  }

  @Override public void close() {
    finish();
  }

  @Override public void setShowLoyaltyMessages(boolean shown) {
    // These three setters set flags inherited from BaseActivity; this class never reads them
    // itself.
    showLoyaltyMessages = shown;
  }

  @Override public void setShowLocalDataSyncDialog(boolean shown) {
    showLocalDataSyncDialog = shown;
  }

  @Override public void setShowPromoCodeDialog(boolean shown) {
    showPromoCodeDialog = shown;
  }
}
