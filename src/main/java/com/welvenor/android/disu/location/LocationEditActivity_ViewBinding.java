/*
 * Binds LocationEditActivity's annotated fields and handlers to the views in source. The
 * constructor finds each view, assigns the target's fields, and hooks click and checked listeners
 * to the target's saveLocation, deleteLocation, useLocationAsCurrent and toggleMyLocation. The
 * four view2131689... fields keep the views that carry listeners so unbind can detach them and
 * then clear every reference.
 */
package com.welvenor.android.disu.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;

public class LocationEditActivity_ViewBinding<T extends LocationEditActivity> implements Unbinder {
  protected T target;

  private View view2131689716;

  private View view2131689787;

  private View view2131689788;

  private View view2131689785;

  @UiThread
  public LocationEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is absent or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.locationNameInput = Utils.findRequiredViewAsType(source, R.id.location_name_input, "field 'locationNameInput'", FloatingTextInputWidget.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveLocation'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
    view2131689716 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on save triggers
    // saveLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'btnDelete' and method 'deleteLocation'");
    target.btnDelete = Utils.castView(view, R.id.tv_delete, "field 'btnDelete'", TextView.class);
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_as_current, "field 'btnUse' and method 'useLocationAsCurrent'");
    target.btnUse = Utils.castView(view, R.id.tv_use_as_current, "field 'btnUse'", TextView.class);
    view2131689788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useLocationAsCurrent();
      }
    });
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    // The checkbox has no field, only a handler, and is cast to CompoundButton, so the layout view
    // must be one.
    view = Utils.findRequiredView(source, R.id.cb_my_location, "method 'toggleMyLocation'");
    view2131689785 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.toggleMyLocation(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvAddress = null;
    target.locationNameInput = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.btnUse = null;
    target.contentContainer = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
    view2131689788.setOnClickListener(null);
    view2131689788 = null;
    ((CompoundButton) view2131689785).setOnCheckedChangeListener(null);
    view2131689785 = null;

    this.target = null;
  }
}
