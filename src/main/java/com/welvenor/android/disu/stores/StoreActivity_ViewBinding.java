/*
 * Connects a StoreActivity to its views with ButterKnife: the constructor looks up six required
 * views in source, stores them in the activity's fields, and attaches debounced click listeners to
 * the filter button and the retry button. unbind reverses this by nulling those fields, removing
 * both listeners and dropping the target; after that, any further unbind call throws.
 */
package com.welvenor.android.disu.stores;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;

public class StoreActivity_ViewBinding<T extends StoreActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the filter button so that unbind can detach its click listener; the retry view is kept
   * for the same reason.
   */
  private View view2131690009;

  private View view2131689721;

  @UiThread
  public StoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", FontTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store_details, "field 'recyclerView'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // One lookup feeds both the storeFilterButton field and its click handler, so the description
    // names both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.fab_store_filter, "field 'storeFilterButton' and method 'onFilterPressed'");
    target.storeFilterButton = Utils.castView(view, R.id.fab_store_filter, "field 'storeFilterButton'", FloatingActionButton.class);
    view2131690009 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap calls onFilterPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPressed();
      }
    });
    // The retry button has no field on the activity; it is looked up only to attach
    // onRetryButtonPressed.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryButtonPressed'");
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.loadingLayout = null;
    target.recyclerView = null;
    target.coordinatorLayout = null;
    target.storeFilterButton = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // old activity.
    view2131690009.setOnClickListener(null);
    view2131690009 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;

    this.target = null;
  }
}
