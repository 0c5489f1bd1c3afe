/*
 * Assigns the widget's fields to views found by id under source and routes clicks on three views
 * to the widget's handler methods. unbind nulls those fields and removes the click listeners. The
 * working-hours container is both a bound field and a click target, and the subscription container
 * and label are click targets only.
 */
package com.welvenor.android.disu.facilities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.notifications.SubscriptionSection;

public class MainFacilityDetailsWidget_ViewBinding<T extends MainFacilityDetailsWidget> implements Unbinder {
  protected T target;

  /**
   * Click-target views are kept so that unbind can remove their listeners.
   */
  private View view2131689841;

  private View view2131690026;

  private View view2131690025;

  @UiThread
  public MainFacilityDetailsWidget_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.facilityInfo = Utils.findRequiredViewAsType(source, R.id.facility_info, "field 'facilityInfo'", FacilityInfoItemWidget.class);
    target.subscriptionSection = Utils.findRequiredViewAsType(source, R.id.subscription_section, "field 'subscriptionSection'", SubscriptionSection.class);
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.facilityAddressWidget = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'facilityAddressWidget'", FacilityAddressWidget.class);
    view = Utils.findRequiredView(source, R.id.working_hours_container, "field 'workingHoursContainer' and method 'onWorkingHoursPressed'");
    // Reuses the view already found and only casts it, so one lookup serves both the field and the
    // click listener.
    target.workingHoursContainer = Utils.castView(view, R.id.working_hours_container, "field 'workingHoursContainer'", LinearLayout.class);
    view2131689841 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not toggle the
    // working hours twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkingHoursPressed();
      }
    });
    target.expandableContainer = Utils.findRequiredViewAsType(source, R.id.expandable_content_container, "field 'expandableContainer'", LinearLayout.class);
    target.workingHoursExpandIcon = Utils.findRequiredViewAsType(source, R.id.iv_working_hours_expand, "field 'workingHoursExpandIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.subscription_container, "method 'onSubscriptionPressed'");
    view2131690026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscriptionPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription_label, "method 'onSubscriptionLabelPressed'");
    view2131690025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscriptionLabelPressed();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.facilityInfo = null;
    target.subscriptionSection = null;
    target.topDivider = null;
    target.facilityAddressWidget = null;
    target.workingHoursContainer = null;
    target.expandableContainer = null;
    target.workingHoursExpandIcon = null;

    // Removing the listeners ends the link from these views back to the widget's handlers.
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131690026.setOnClickListener(null);
    view2131690026 = null;
    view2131690025.setOnClickListener(null);
    view2131690025 = null;

    this.target = null;
  }
}
