/*
 * Resolves the info widget and three cards of a NearbyFacilityWidget by id into its fields,
 * failing if any is absent or of another type, and reads the two layout dimensions as pixel sizes.
 * unbind nulls the four view fields only.
 */
package com.welvenor.android.disu.nearby;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.content.CardWidget;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;

public class NearbyFacilityWidget_ViewBinding<T extends NearbyFacilityWidget> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyFacilityWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.facilityInfoItemWidget = Utils.findRequiredViewAsType(source, R.id.facility_info_item, "field 'facilityInfoItemWidget'", FacilityInfoItemWidget.class);
    target.cardWidget1 = Utils.findRequiredViewAsType(source, R.id.card_1, "field 'cardWidget1'", CardWidget.class);
    target.cardWidget2 = Utils.findRequiredViewAsType(source, R.id.card_2, "field 'cardWidget2'", CardWidget.class);
    target.cardWidget3 = Utils.findRequiredViewAsType(source, R.id.card_3, "field 'cardWidget3'", CardWidget.class);

    // getDimensionPixelSize rounds to whole pixels, giving at least one pixel for a nonzero size;
    // unbind leaves these ints in place.
    Resources res = source.getResources();
    target.contentPaddingSize = res.getDimensionPixelSize(R.dimen.nearby_facility_item_content_padding);
    target.cardDividersize = res.getDimensionPixelSize(R.dimen.nearby_facility_item_card_divider);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The target is cleared on the first call, so a second unbind on this instance throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.facilityInfoItemWidget = null;
    target.cardWidget1 = null;
    target.cardWidget2 = null;
    target.cardWidget3 = null;

    this.target = null;
  }
}
