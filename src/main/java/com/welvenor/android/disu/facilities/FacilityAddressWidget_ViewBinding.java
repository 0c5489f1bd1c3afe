/*
 * Connects a FacilityAddressWidget to its inflated views: the constructor looks up the three text
 * views by id, keeps the three clickable views and attaches debouncing listeners that call the
 * widget's handlers. unbind reverses this by clearing the widget's fields and the listeners; a
 * second call throws IllegalStateException because target is already null.
 */
package com.welvenor.android.disu.facilities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class FacilityAddressWidget_ViewBinding<T extends FacilityAddressWidget> implements Unbinder {
  protected T target;

  private View view2131689731;

  private View view2131689729;

  private View view2131689727;

  @UiThread
  public FacilityAddressWidget_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails when binding rather than later.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    View view;
    // The shopping-center label is both a bound field and a click target, so it is found once as a
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_shopping_center_label, "field 'tvShoppingCenterLabel' and method 'onShoppingCenterInfoPressed'");
    target.tvShoppingCenterLabel = Utils.castView(view, R.id.tv_shopping_center_label, "field 'tvShoppingCenterLabel'", TextView.class);
    // Kept so unbind can detach the listener from this exact view.
    view2131689731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShoppingCenterInfoPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google_maps, "method 'onShowOnMapPressed'");
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOnMapPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_container, "method 'onAddressPressed'");
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddress = null;
    target.tvPlace = null;
    target.tvShoppingCenterLabel = null;

    // Listeners are removed before the references are dropped, otherwise these views would still
    // call into the widget after unbinding.
    view2131689731.setOnClickListener(null);
    view2131689731 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;

    // Nulling target last marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
