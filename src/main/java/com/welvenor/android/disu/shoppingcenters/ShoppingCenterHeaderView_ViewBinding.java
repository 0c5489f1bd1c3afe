package com.welvenor.android.disu.shoppingcenters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.ActionSectionWidget;
import com.welvenor.android.disu.facilities.MainFacilityDetailsWidget;
import com.welvenor.android.disu.gallery.GalleryListWidget;

public class ShoppingCenterHeaderView_ViewBinding<T extends ShoppingCenterHeaderView> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and type-checked: a missing id or a view of another class makes the
   * constructor throw, naming the field in the message.
   */
  @UiThread
  public ShoppingCenterHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.mainDetailsWidget = Utils.findRequiredViewAsType(source, R.id.facility_main_details_view, "field 'mainDetailsWidget'", MainFacilityDetailsWidget.class);
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
    target.tvParkingInfo = Utils.findRequiredViewAsType(source, R.id.tv_parking_info, "field 'tvParkingInfo'", TextView.class);
    target.tvParkingInfoLbl = Utils.findRequiredViewAsType(source, R.id.tv_parking_info_lbl, "field 'tvParkingInfoLbl'", TextView.class);
    target.galleryListWidget = Utils.findRequiredViewAsType(source, R.id.gallery_list, "field 'galleryListWidget'", GalleryListWidget.class);
    target.actionSectionWidget = Utils.findRequiredViewAsType(source, R.id.action_section_widget, "field 'actionSectionWidget'", ActionSectionWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the view's references to its children after unbinding.
    target.mainDetailsWidget = null;
    target.rvStores = null;
    target.tvParkingInfo = null;
    target.tvParkingInfoLbl = null;
    target.galleryListWidget = null;
    target.actionSectionWidget = null;

    this.target = null;
  }
}
