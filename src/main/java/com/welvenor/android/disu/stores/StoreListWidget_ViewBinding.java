/*
 * Connects StoreListWidget's five annotated fields to views found by id in a source view, and sets
 * them back to null on unbind. The constructor fails inside findRequiredViewAsType when an id is
 * missing or the view has another type. The quoted field name is used in that error.
 */
package com.welvenor.android.disu.stores;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.facilities.FacilityMetaWidget;

public class StoreListWidget_ViewBinding<T extends StoreListWidget> implements Unbinder {
  /**
   * Holds the widget until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public StoreListWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'address'", TextView.class);
    target.workingStatus = Utils.findRequiredViewAsType(source, R.id.tv_working_status, "field 'workingStatus'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
    target.facilityMetaWidget = Utils.findRequiredViewAsType(source, R.id.facility_meta_info, "field 'facilityMetaWidget'", FacilityMetaWidget.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.address = null;
    target.workingStatus = null;
    target.ivLogo = null;
    target.facilityMetaWidget = null;

    this.target = null;
  }
}
