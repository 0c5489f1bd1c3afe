/*
 * Wires an offer header widget to its layout. The constructor looks up each required child view
 * under source, casts it to the declared type and stores it in the widget's fields. For five of
 * those views it also installs debouncing click listeners that call back into the widget's handler
 * methods, and it keeps its own reference to each of the five so unbind can detach the listeners
 * later. unbind must run at most once after construction: it nulls every widget field, clears the
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.welvenor.android.disu.offers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.banners.SmartAdWidget;
import com.welvenor.android.disu.core.ui.MeasuredWebView;
import com.welvenor.android.disu.core.ui.widget.ActionSectionWidget;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.gallery.GalleryListWidget;

public class OfferHeaderWidget_ViewBinding<T extends OfferHeaderWidget> implements Unbinder {
  /**
   * Widget being bound; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each View field here is kept only so unbind can remove its click listener.
   */
  private View facilityInfoItemView;

  private View btnMoreView;

  private View btnBuyOnlineView;

  private View btnShowWorkingHoursView;

  /**
   * The image container has a click handler but no field on the widget, so this is the only
   * reference the binding holds to it.
   */
  private View imageContainerView;

  /**
   * Must run on the UI thread because it touches views. Utils throws if an id is missing from
   * source or a view has the wrong class, so the layout must contain every id bound here.
   */
  @UiThread
  public OfferHeaderWidget_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that both fill a field and get a click handler are fetched untyped first. The same
    // instance is then cast for the field and kept for unbinding, and the description names both
    // the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.facility_info_item, "field 'facilityInfoItemWidget' and method 'onFacilityInfoItemPressed'");
    target.facilityInfoItemWidget = Utils.castView(view, R.id.facility_info_item, "field 'facilityInfoItemWidget'", FacilityInfoItemWidget.class);
    facilityInfoItemView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap calls onFacilityInfoItemPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacilityInfoItemPressed();
      }
    });
    // Plain field bindings that find and cast in one step; no binding among them depends on
    // another's order.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'tvOfferTitle'", TextView.class);
    target.tvOfferOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOfferOriginalPrice'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvTopsellerLabel = Utils.findRequiredViewAsType(source, R.id.tv_topseller_label, "field 'tvTopsellerLabel'", TextView.class);
    target.smartAdWidget = Utils.findRequiredViewAsType(source, R.id.smart_ad_view, "field 'smartAdWidget'", SmartAdWidget.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onMoreActionsPressed'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", AppCompatImageButton.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreActionsPressed();
      }
    });
    // descriptionContainer, descriptionLabel and bottomContainer are bound as plain View, so no
    // class check is made for them.
    target.descriptionContainer = Utils.findRequiredView(source, R.id.description_container, "field 'descriptionContainer'");
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'descriptionView'", MeasuredWebView.class);
    target.descriptionExpandIcon = Utils.findRequiredViewAsType(source, R.id.iv_description_expand, "field 'descriptionExpandIcon'", ImageView.class);
    target.descriptionLabel = Utils.findRequiredView(source, R.id.description_label, "field 'descriptionLabel'");
    target.galleryListWidget = Utils.findRequiredViewAsType(source, R.id.gallery_list, "field 'galleryListWidget'", GalleryListWidget.class);
    target.tvAvailabilityInfo = Utils.findRequiredViewAsType(source, R.id.tv_availability_info, "field 'tvAvailabilityInfo'", TextView.class);
    target.bottomContainer = Utils.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
    target.tvSimilarOffersTitle = Utils.findRequiredViewAsType(source, R.id.tv_similar_offers_lbl, "field 'tvSimilarOffersTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_online, "field 'btnBuyOnline' and method 'onBuyOnlinePressed'");
    target.btnBuyOnline = Utils.castView(view, R.id.btn_buy_online, "field 'btnBuyOnline'", AppCompatButton.class);
    btnBuyOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyOnlinePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_working_hours, "field 'btnShowWorkingHours' and method 'onShowWorkingHoursPressed'");
    target.btnShowWorkingHours = Utils.castView(view, R.id.btn_show_working_hours, "field 'btnShowWorkingHours'", AppCompatButton.class);
    btnShowWorkingHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowWorkingHoursPressed();
      }
    });
    target.validityInfo = Utils.findRequiredViewAsType(source, R.id.tv_validity_info, "field 'validityInfo'", TextView.class);
    target.actionSectionWidget = Utils.findRequiredViewAsType(source, R.id.action_section_widget, "field 'actionSectionWidget'", ActionSectionWidget.class);
    // Bound only for its click, which calls the no-argument onGalleryPressed; the description
    // names the method alone because no field receives this view.
    view = Utils.findRequiredView(source, R.id.image_container, "method 'onGalleryPressed'");
    imageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an unbind that already finished, so a second call fails here instead of
    // throwing NullPointerException on the already-null View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.facilityInfoItemWidget = null;
    target.ivImage = null;
    target.tvFlag = null;
    target.tvOfferTitle = null;
    target.tvOfferOriginalPrice = null;
    target.tvCurrentPrice = null;
    target.tvTopsellerLabel = null;
    target.smartAdWidget = null;
    target.btnMore = null;
    target.descriptionContainer = null;
    target.descriptionView = null;
    target.descriptionExpandIcon = null;
    target.descriptionLabel = null;
    target.galleryListWidget = null;
    target.tvAvailabilityInfo = null;
    target.bottomContainer = null;
    target.tvSimilarOffersTitle = null;
    target.btnBuyOnline = null;
    target.btnShowWorkingHours = null;
    target.validityInfo = null;
    target.actionSectionWidget = null;

    // The anonymous listeners capture target, so each view would keep the widget reachable until
    // its listener is removed.
    facilityInfoItemView.setOnClickListener(null);
    facilityInfoItemView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnBuyOnlineView.setOnClickListener(null);
    btnBuyOnlineView = null;
    btnShowWorkingHoursView.setOnClickListener(null);
    btnShowWorkingHoursView = null;
    imageContainerView.setOnClickListener(null);
    imageContainerView = null;

    // Cleared last, so the check above only reports "already cleared" after every field and
    // listener has been released.
    this.target = null;
  }
}
