/*
 * Renders the header of an offer detail screen and forwards its clicks to an OfferPresenter. The
 * constructor injects FormattingHelper and DeviceType, inflates the layout, binds the views and
 * builds the price spans once. bindTo picks shopping-center or store-availability handling, binds
 * the facility row, then runs bindOffer to fill image, flag, title, validity, prices, top-seller
 * styling, gallery, description, buy-online and action buttons. The button handlers skip a null
 * presenter, but the action-section and gallery callbacks call it directly, so bindPresenter must
 * run before those can be tapped. The description WebView reports its height into a field that the
 * expand/collapse animation uses as its target.
 */
package com.welvenor.android.disu.offers;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.banners.SmartAdWidget;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.MeasuredWebView;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.ui.StartEndAnimationListener;
import com.welvenor.android.disu.core.ui.widget.ActionSectionWidget;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.gallery.GalleryListWidget;

import java.util.Locale;

import javax.inject.Inject;

public class OfferHeaderWidget extends FrameLayout {
  @BindView(R.id.btn_buy_online) AppCompatButton btnBuyOnline;
  @BindView(R.id.btn_show_working_hours) AppCompatButton btnShowWorkingHours;
  @BindView(R.id.bottom_container) View bottomContainer;
  @BindView(R.id.tv_similar_offers_lbl) TextView tvSimilarOffersTitle;

  @BindView(R.id.iv_image) AppCompatImageView ivImage;
  @BindView(R.id.btn_more) public AppCompatImageButton btnMore;
  @BindView(R.id.facility_info_item) FacilityInfoItemWidget facilityInfoItemWidget;
  @BindView(R.id.gallery_list) GalleryListWidget galleryListWidget;
  @BindView(R.id.tv_offer_title) TextView tvOfferTitle;
  @BindView(R.id.tv_flag) TextView tvFlag;
  @BindView(R.id.tv_availability_info) TextView tvAvailabilityInfo;
  @BindView(R.id.tv_current_price) TextView tvCurrentPrice;
  @BindView(R.id.tv_original_price) TextView tvOfferOriginalPrice;
  @BindView(R.id.offer_description) MeasuredWebView descriptionView;
  @BindView(R.id.description_label) View descriptionLabel;
  @BindView(R.id.description_container) View descriptionContainer;
  @BindView(R.id.iv_description_expand) ImageView descriptionExpandIcon;
  @BindView(R.id.smart_ad_view) SmartAdWidget smartAdWidget;

  /**
   * Built once in the constructor and passed to FormattingHelper on every bind rather than
   * recreated per price.
   */
  private final AbsoluteSizeSpan spanPriceTextSize;
  private final ForegroundColorSpan spanColorCurrentPrice;
  private final ForegroundColorSpan spanColorOriginalPrice;
  private final ForegroundColorSpan spanColorTopSeller;
  @BindView(R.id.tv_validity_info) TextView validityInfo;
  @BindView(R.id.tv_topseller_label) TextView tvTopsellerLabel;
  @BindView(R.id.action_section_widget) ActionSectionWidget actionSectionWidget;
  Context context;
  @Inject FormattingHelper formattingHelper;
  @Inject DeviceType deviceType;
  /**
   * Last height reported by the description WebView's listener; it stays 0 until a report arrives,
   * so expanding before then animates to a height of 0.
   */
  private int descriptionViewHeight;
  private OfferPresenter presenter;

  public OfferHeaderWidget(final Context context) {
    this(context, null);
  }

  public OfferHeaderWidget(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OfferHeaderWidget(
      final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection runs first so formattingHelper and deviceType are set before any bind call uses
    // them.
    App.from(context).component().inject(this);

    LayoutInflater.from(context).inflate(R.layout.offer_activity_header, this, true);
    // Binding has to follow inflation because the bound ids live in the inflated layout; binding
    // earlier would leave the fields null.
    ButterKnife.bind(this);
    spanPriceTextSize =
        new AbsoluteSizeSpan(getResources()
            .getDimensionPixelSize(R.dimen.offer_details_current_price_size));
    spanColorCurrentPrice = new ForegroundColorSpan(ContextCompat.getColor(context,
        R.color.product_current_price_color));
    spanColorOriginalPrice = new ForegroundColorSpan(ContextCompat.getColor(context,
        R.color.product_original_price_color));
    spanColorTopSeller = new ForegroundColorSpan(ContextCompat.getColor(context,
        R.color.product_topseller_price_color));

    // Below API level 17 the description WebView is switched to a software layer; newer levels
    // keep the default layer type.
    if (Build.VERSION.SDK_INT < 17) {
      descriptionView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
    }

    // Kept for resource lookups, FormattingHelper calls and the main looper in the banner
    // callbacks.
    this.context = context;
  }

  @OnClick(R.id.facility_info_item) public void onFacilityInfoItemPressed() {
    if (presenter != null) {
      presenter.onFacilityInfoItemPressed();
    }
  }

  @OnClick(R.id.btn_more) public void onMoreActionsPressed() {
    if (presenter != null) {
      presenter.onMoreActionsPressed();
    }
  }

  @OnClick(R.id.image_container) public void onGalleryPressed() {
    if (presenter != null) {
      presenter.onGalleryPressed();
    }
  }

  /**
   * The working-hours button is reported to the presenter as a buy-in-store action.
   */
  @OnClick(R.id.btn_show_working_hours) public void onShowWorkingHoursPressed() {
    if (presenter != null) {
      presenter.onBuyInStorePressed();
    }
  }

  @OnClick(R.id.btn_buy_online) public void onBuyOnlinePressed() {
    if (presenter != null) {
      presenter.onBuyOnlinePressed();
    }
  }

  /**
   * Until this is called, the guarded click handlers ignore taps.
   */
  public void bindPresenter(final OfferPresenter presenter) {
    this.presenter = presenter;
  }

  public void setShoppingListLabel(@StringRes final int labelResId, final boolean checked) {
    actionSectionWidget.setShoppingListActionText(labelResId);
    actionSectionWidget.setShoppingListActionState(checked);
  }

  public void showOverflowMenuButton() {
    this.btnMore.setVisibility(View.VISIBLE);
  }

  /**
   * facility must be non-null because isShoppingCenter is called on it directly.
   */
  public void bindTo(
      final Offer offer,
      final Facility facility,
      final Location currentLocation,
      final Picasso picasso,
      final Locale locale) {

    if (facility.isShoppingCenter()) {
      setupShoppingCenterSpecifics(offer);
    } else {
      setupAvailability(offer);
    }
    facilityInfoItemWidget.bindTo(facility, currentLocation, picasso, locale);
    bindOffer(offer, picasso, locale);
  }

  /**
   * With an external link the buy-online button is restyled; without one the whole bottom
   * container is hidden. Shopping centers always hide the working-hours button and the
   * availability text.
   */
  private void setupShoppingCenterSpecifics(Offer offer) {
    if (offer.hasExternalLink()) {
      btnBuyOnline.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.button_selector_shopping_center));
    } else {
      this.bottomContainer.setVisibility(View.GONE);
    }
    this.btnShowWorkingHours.setVisibility(View.GONE);
    this.tvAvailabilityInfo.setVisibility(View.GONE);
  }

  private void bindOffer(final Offer offer, final Picasso picasso, final Locale locale) {
    setupImage(offer, picasso);
    setupDiscountFlag(offer);
    tvOfferTitle.setText(offer.getTitle());
    setupValidityInfo(offer, locale);
    setupPrices(offer, locale);
    setupTopSellerSpecifics(offer);
    setupGallery(offer.getGallery());
    setupDescription(offer);
    setupBuyOnlineSection(offer);
    setupActionButtons(offer);
  }

  /**
   * The listener calls the presenter without a null check.
   */
  private void setupActionButtons(Offer offer) {
    actionSectionWidget.bindTo(offer, new ActionSectionWidget.OfferListener() {
      @Override public void onCalendarPressed() {
        presenter.onAddToCalendarPressed();
      }

      @Override public void onCallPressed() {
        presenter.onPhonePressed();
      }

      @Override public void onShoppingListPressed() {
        presenter.onShoppingListPressed();
      }

      @Override public void onSharePressed() {
        presenter.onSharePressed();
      }
    });
  }

  private void setupBuyOnlineSection(Offer offer) {
    if (offer.hasExternalLink()) {
      btnBuyOnline.setText(offer.getExternalLinkCaption());
    } else {
      btnBuyOnline.setVisibility(View.GONE);
    }
  }

  /**
   * The current price gets both the current-price and top-seller colors, and the original price
   * gets its own color; both share the size span.
   */
  private void setupPrices(final Offer offer, final Locale locale) {
    formattingHelper.formatCurrentPrice(
        context,
        offer,
        locale,
        tvCurrentPrice,
        spanColorCurrentPrice,
        spanColorTopSeller,
        spanPriceTextSize,
        true
    );

    formattingHelper.formatOriginalPrice(
        context,
        offer,
        locale,
        tvOfferOriginalPrice,
        spanColorOriginalPrice,
        spanPriceTextSize,
        false,
        true
    );
  }

  private void setupDiscountFlag(final Offer offer) {
    if (offer.hasDiscount()) {
      tvFlag.setText(offer.getDiscountPercent());
      tvFlag.setVisibility(View.VISIBLE);
    } else {
      tvFlag.setVisibility(View.GONE);
    }
  }

  /**
   * Runs after setupDiscountFlag, so the top-seller background replaces the flag background on
   * every bind.
   */
  private void setupTopSellerSpecifics(final Offer offer) {
    if (offer.isTopSeller()) {
      tvTopsellerLabel.setVisibility(View.VISIBLE);
      setFlagBackground(R.drawable.product_flag_topseller_background);
      tvTopsellerLabel.setAllCaps(true);
    } else {
      tvTopsellerLabel.setVisibility(View.GONE);
      setFlagBackground(R.drawable.product_flag_background);
    }
  }

  private void setupDescription(final Offer offer) {
    // Blank or missing descriptions hide the whole container instead of loading an empty page.
    if (!Strings.isBlank(offer.getProductDesc())) {

      ColorUtils.setDrawableTint(descriptionExpandIcon.getDrawable(),
          ContextCompat.getColor(context, R.color.primary_text_dark));

      // The text is wrapped in a body element before Offer formats it into the full HTML document.
      final String productDesc = "<body>" + offer.getProductDesc() + "</body>";
      final String formattedHTML = Offer.getFormattedOfferDescription(context, productDesc);
      descriptionView.setListener(height -> descriptionViewHeight = height);

      // Content is loaded without the WebView cache, and tablets get text zoomed to 140 percent.
      descriptionView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      if (deviceType.isTablet()) {
        descriptionView.getSettings().setTextZoom(140);
      }
      FontUtils.setFont(descriptionView, FontUtils.getRobotoRegular());
      // Returning true consumes long presses, so the WebView's default long-press handling never
      // runs.
      descriptionView.setOnLongClickListener(v -> true);
      descriptionView.loadDataWithBaseURL(null, formattedHTML, "text/html", "UTF-8", null);
      // A label tap notifies the presenter and then toggles, so both happen on every tap.
      descriptionLabel.setOnClickListener(view -> {
        if (presenter != null) {
          presenter.onDescriptionPressed();
        }
        toggleDescription();
      });
      showProductDescription();
    } else {
      hideProductDescription();
    }
  }

  /**
   * Uses the last height reported by the WebView as the expanded height.
   */
  public void toggleDescription() {
    animateContainer(descriptionView, descriptionViewHeight, 300);
  }

  /**
   * A visible view collapses from its measured height to 0 and ends GONE; a hidden one becomes
   * VISIBLE at start and grows from 0 to maxHeight. For example, visible at 420 px runs 420 to 0
   * over 300 ms and then hides; hidden with maxHeight 420 runs 0 to 420.
   */
  private void animateContainer(final View view, final int maxHeight, final int duration) {
    final boolean isExpanded = (view.getVisibility() == View.VISIBLE) ? true : false;
    final int endVisibility = (isExpanded) ? View.GONE : View.VISIBLE;
    final int startValue = (isExpanded) ? view.getMeasuredHeight() : 0;

    final ValueAnimator animator = ValueAnimator.ofInt(startValue, isExpanded ? 0 : maxHeight);

    // Each frame writes the animated value into the layout params; setLayoutParams triggers the
    // relayout that shows the new height.
    animator.addUpdateListener(animation -> {
      final int val = (Integer) animator.getAnimatedValue();
      final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = val;
      view.setLayoutParams(layoutParams);
    });
    animator.addListener(new StartEndAnimationListener() {
      @Override public void onAnimationStart(final Animator animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationEnd(final Animator animation) {
        view.setVisibility(endVisibility);
      }
    });
    animator.setDuration(duration);
    animator.start();
    // The icon rotation starts together with the height animation.
    toggleExpandIcon(isExpanded);
  }

  /**
   * Rotation is absolute: collapsing turns the icon to 180 degrees and expanding turns it back to
   * 0, so repeated toggles alternate.
   */
  private void toggleExpandIcon(boolean isExpanded) {
    descriptionExpandIcon.animate()
        .rotation(isExpanded ? 180f : 0f)
        .setDuration(300)
        .start();
  }

  private void showProductDescription() {
    descriptionContainer.setVisibility(View.VISIBLE);
  }

  private void hideProductDescription() {
    descriptionContainer.setVisibility(View.GONE);
  }

  private void setupValidityInfo(final Offer offer, final Locale locale) {
    // A blank result hides the validity row.
    final String validity = formattingHelper.formatProductValidity(context, offer, locale);
    if (!Strings.isBlank(validity)) {
      validityInfo.setText(validity);
      validityInfo.setVisibility(View.VISIBLE);
    } else {
      validityInfo.setVisibility(View.GONE);
    }
  }

  public void setFlagBackground(final int resId) {
    tvFlag.setBackgroundResource(resId);
  }

  private void setupGallery(final Gallery gallery) {
    // The gallery strip appears only with more than one item; its tap callback passes the tapped
    // media to the presenter without a null check.
    if (gallery.hasMoreThanOneItem()) {
      galleryListWidget.bindTo(gallery, false, media -> presenter.onGalleryPressed(media));
      galleryListWidget.setVisibility(View.VISIBLE);
    } else {
      galleryListWidget.setVisibility(View.GONE);
    }
  }

  private void setupImage(final Offer offer, final Picasso picasso) {
    // The offer must have a lead image, since getThumbnail is called on it directly.
    PicassoHelper.displayImage(picasso, offer.getLeadImage().getThumbnail(), ivImage, true);
  }

  private void setupAvailability(final Offer offer) {
    // Visible when the offer is in one store or not in all stores. Text is set only for the
    // one-store case. For example, with oneStore false and allStores false the row shows whatever
    // text it already has; with oneStore false and allStores true it is hidden.
    if (offer.isAvailableInOneStore() || !offer.isAvailableInAllStores()) {
      if (offer.isAvailableInOneStore()) {
        final String storeAvailability =
            getResources().getString(R.string.offer_available_in_one_store_description);
        tvAvailabilityInfo.setText(storeAvailability);
      }
      tvAvailabilityInfo.setVisibility(View.VISIBLE);
    } else {
      tvAvailabilityInfo.setVisibility(View.GONE);
    }
  }

  public void setupBannerView(final SmartAdInfo adInfo,
      final BannerUIController bannerUIController) {

    // The ad slot is shown before loading; it is hidden again only on failure.
    smartAdWidget.setVisibility(View.VISIBLE);

    bannerUIController.loadBanner(smartAdWidget, adInfo,
        new BannerUIController.BannerLoadingListener() {

          @Override public void onAdLoadingComplete() {
            // Both callbacks post their view changes to a Handler on the main looper, so the
            // changes run on the main thread whichever thread reports the result.
            final Handler mainHandler = new Handler(context.getMainLooper());
            final Runnable myRunnable = () -> setSimilarOffersTitleTopPadding(
                getResources().getDimensionPixelSize(R.dimen.general_spacing));
            mainHandler.post(myRunnable);
          }

          @Override public void onAdLoadingFailure() {
            final Handler mainHandler = new Handler(context.getMainLooper());
            final Runnable myRunnable = () -> {
              smartAdWidget.setVisibility(View.GONE);
              setSimilarOffersTitleTopPadding(0);
            };
            mainHandler.post(myRunnable);
          }
        });
  }

  /**
   * Only the top padding changes; the other three sides are read back and kept.
   */
  final void setSimilarOffersTitleTopPadding(final int topPadding) {
    tvSimilarOffersTitle.setPadding(tvSimilarOffersTitle.getPaddingLeft(), topPadding,
        tvSimilarOffersTitle.getPaddingRight(), tvSimilarOffersTitle.getPaddingBottom());
  }
}
