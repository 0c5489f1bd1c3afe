/*
 * Wires a PriorityOfferDetailsWidget to its inflated layout for ButterKnife. The constructor looks
 * up each required view by id and assigns it to the widget's fields. It also attaches click
 * listeners that call the widget's handler methods, and resolves the colour and dimension fields
 * from resources using the source view's theme. It keeps its own references to the four clickable
 * views so that unbind() can remove their listeners, and unbind() nulls every view field on the
 * widget and may run only once.
 */
package com.welvenor.android.disu.offers.priority;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;

public class PriorityOfferDetailsWidget_ViewBinding<T extends PriorityOfferDetailsWidget> implements Unbinder {
  protected T target;

  /**
   * These four views are held only so that unbind can clear their listeners; both details views
   * lead to onOpenDetailsPressed.
   */
  private View facilityInfoView;

  private View openExternalView;

  private View mainDetailsSectionView;

  private View openDetailsView;

  @UiThread
  public PriorityOfferDetailsWidget_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails when the id is absent from source. The quoted description names
    // the field or method that needed the view, for the error message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    // facility_info is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.facility_info, "field 'facilityInfoView' and method 'onFacilityInfoPressed'");
    target.facilityInfoView = Utils.castView(view, R.id.facility_info, "field 'facilityInfoView'", FacilityInfoItemWidget.class);
    facilityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacilityInfoPressed();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discount_label, "field 'discountLabel'", TextView.class);
    target.topsellerLabel = Utils.findRequiredViewAsType(source, R.id.topseller_label, "field 'topsellerLabel'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_external, "field 'openExternalButton' and method 'onOpenExternalPressed'");
    target.openExternalButton = Utils.castView(view, R.id.open_external, "field 'openExternalButton'", TextView.class);
    openExternalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenExternalPressed();
      }
    });
    // main_details_section and open_details have no field on the widget. They are looked up only
    // to attach listeners, and both call onOpenDetailsPressed.
    view = Utils.findRequiredView(source, R.id.main_details_section, "method 'onOpenDetailsPressed'");
    mainDetailsSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_details, "method 'onOpenDetailsPressed'");
    openDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenDetailsPressed();
      }
    });
    // Colours are resolved against the source context's theme. priceTextSize is read with
    // getDimensionPixelSize, which converts the dimension to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.currentPriceColor = Utils.getColor(res, theme, R.color.product_current_price_color);
    target.originalPriceColor = Utils.getColor(res, theme, R.color.product_original_price_color);
    target.topsellerPriceColor = Utils.getColor(res, theme, R.color.product_topseller_price_color);
    target.priceTextSize = res.getDimensionPixelSize(R.dimen.priority_offer_view_price_text_size);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingLayout = null;
    target.contentContainer = null;
    target.facilityInfoView = null;
    target.image = null;
    target.discountLabel = null;
    target.topsellerLabel = null;
    target.currentPrice = null;
    target.originalPrice = null;
    target.title = null;
    target.openExternalButton = null;

    // Listeners are removed from the kept views so they no longer reach the widget through target.
    facilityInfoView.setOnClickListener(null);
    facilityInfoView = null;
    openExternalView.setOnClickListener(null);
    openExternalView = null;
    mainDetailsSectionView.setOnClickListener(null);
    mainDetailsSectionView = null;
    openDetailsView.setOnClickListener(null);
    openDetailsView = null;

    this.target = null;
  }
}
