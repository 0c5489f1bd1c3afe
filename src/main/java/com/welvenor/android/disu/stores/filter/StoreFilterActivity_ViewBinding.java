/*
 * Binds views from the StoreFilterActivity layout into the activity's fields and wires two
 * debounced click handlers. The constructor finds each view in source by resource id. unbind later
 * nulls those fields and detaches the listeners. The two view fields keep the clickable views so
 * their listeners can be removed. After unbind clears target, a second unbind call throws.
 */
package com.welvenor.android.disu.stores.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.notifications.SubscriptionSection;

public class StoreFilterActivity_ViewBinding<T extends StoreFilterActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the store info view, which carries a click listener, so unbind can remove that listener.
   */
  private View view2131690014;

  /**
   * Keeps the retry button view. It has no field on the activity, so this is the only reference
   * unbind can use to detach its listener.
   */
  private View view2131689721;

  @UiThread
  public StoreFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class. The activity therefore never receives a null or wrongly typed view here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.subscriptionSection = Utils.findRequiredViewAsType(source, R.id.subscription_section, "field 'subscriptionSection'", SubscriptionSection.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // The store info view is both a field and a click target. It is looked up once, then cast,
    // then given a listener that calls onStoreInfoPressed.
    view = Utils.findRequiredView(source, R.id.fii_store_info, "field 'storeInfo' and method 'onStoreInfoPressed'");
    target.storeInfo = Utils.castView(view, R.id.fii_store_info, "field 'storeInfo'", FacilityInfoItemWidget.class);
    view2131690014 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStoreInfoPressed();
      }
    });
    target.rvStoreDetails = Utils.findRequiredViewAsType(source, R.id.rv_store_details, "field 'rvStoreDetails'", RecyclerView.class);
    target.filterContent = Utils.findRequiredView(source, R.id.filter_content, "field 'filterContent'");
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryButtonPressed'");
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.subscriptionSection = null;
    target.contentContainer = null;
    target.loadingLayout = null;
    target.storeInfo = null;
    target.rvStoreDetails = null;
    target.filterContent = null;

    view2131690014.setOnClickListener(null);
    view2131690014 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;

    // target is cleared last, after all field and listener cleanup that reads it, so the check at
    // the start catches any later call.
    this.target = null;
  }
}
