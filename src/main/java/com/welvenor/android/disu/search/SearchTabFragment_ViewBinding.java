/*
 * Assigns one search tab's recycler view and empty text view to SearchTabFragment fields from
 * source and clears them in unbind; no listeners are attached.
 */
package com.welvenor.android.disu.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Binds the result list and the empty view of one search tab to SearchTabFragment.
 */
public class SearchTabFragment_ViewBinding<T extends SearchTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required and typed, so a missing id or the wrong class fails while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyView = null;

    this.target = null;
  }
}
