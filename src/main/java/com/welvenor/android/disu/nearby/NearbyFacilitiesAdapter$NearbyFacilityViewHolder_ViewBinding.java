/*
 * Finds the required NearbyFacilityWidget inside a row's view and stores it in the holder's
 * nearbyFacilityWidget field, so the holder can bind facilities to it. Lookup fails if the id is
 * absent or names a view of another type. unbind clears the field and may run only once.
 */
package com.welvenor.android.disu.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class NearbyFacilitiesAdapter$NearbyFacilityViewHolder_ViewBinding<T extends NearbyFacilitiesAdapter.NearbyFacilityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyFacilitiesAdapter$NearbyFacilityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nearbyFacilityWidget = Utils.findRequiredViewAsType(source, R.id.nearby_facility_view, "field 'nearbyFacilityWidget'", NearbyFacilityWidget.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nearbyFacilityWidget = null;

    this.target = null;
  }
}
