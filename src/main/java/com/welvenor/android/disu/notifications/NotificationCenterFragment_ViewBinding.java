/*
 * Looks up the loading layout, notification list, swipe-refresh layout and empty-state text in a
 * source view and stores them on the fragment. unbind clears them again and can run only once.
 */
package com.welvenor.android.disu.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;

/**
 * Binds NotificationCenterFragment's views by id. Every lookup is required.
 */
public class NotificationCenterFragment_ViewBinding<T extends NotificationCenterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NotificationCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type, and fields assigned by
    // earlier lines stay in place.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the fragment's references to the view tree.
    target.loadingLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    this.target = null;
  }
}
