/*
 * Binds the sub-category activity's toolbar, expandable category list, category name and icon text
 * views, and store info widget from a source view into the target's fields. It also sends
 * debounced clicks on the store info widget to the target's onStoreInfoPressed. The constructor
 * does every lookup at once. unbind clears those fields, detaches the listener and drops the
 * target.
 */
package com.welvenor.android.disu.stores.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;

public class StoreFilterSubCategoriesActivity_ViewBinding<T extends StoreFilterSubCategoriesActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view the constructor attached
   * it to.
   */
  private View storeInfoView;

  @UiThread
  public StoreFilterSubCategoriesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view is of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoryListView = Utils.findRequiredViewAsType(source, R.id.elv_category_list, "field 'categoryListView'", ExpandableListView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryName'", TextView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.tv_category_icon, "field 'categoryIcon'", TextView.class);
    // Fetched as a plain view first, so the one reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.fii_store_info, "field 'storeInfo' and method 'onStoreInfoPressed'");
    target.storeInfo = Utils.castView(view, R.id.fii_store_info, "field 'storeInfo'", FacilityInfoItemWidget.class);
    storeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreInfoPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.categoryListView = null;
    target.categoryName = null;
    target.categoryIcon = null;
    target.storeInfo = null;

    storeInfoView.setOnClickListener(null);
    storeInfoView = null;

    this.target = null;
  }
}
