/*
 * Copies the facility widget found by id in the item view into a FacilityViewHolder's facilityInfo
 * field, and clears it again on unbind. Unbind also drops the target, so a second unbind call
 * throws IllegalStateException.
 */
package com.welvenor.android.disu.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;

public class ContentAdapter$FacilityViewHolder_ViewBinding<T extends ContentAdapter.FacilityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContentAdapter$FacilityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup fails when the view has no child with this id or when that child is not a
    // FacilityInfoItemWidget; the message names the field being bound.
    target.facilityInfo = Utils.findRequiredViewAsType(source, R.id.facility_info_item, "field 'facilityInfo'", FacilityInfoItemWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.facilityInfo = null;

    this.target = null;
  }
}
