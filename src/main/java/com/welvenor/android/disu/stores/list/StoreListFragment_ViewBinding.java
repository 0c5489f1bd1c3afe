/*
 * Sets the stores RecyclerView field of a StoreListFragment from an inflated source view when
 * constructed, and clears it in unbind. The binding holds the fragment until unbind nulls its own
 * target reference, so a second unbind throws IllegalStateException instead of silently doing
 * nothing.
 */
package com.welvenor.android.disu.stores.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Looks up the fragment's store list.
 */
public class StoreListFragment_ViewBinding<T extends StoreListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StoreListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.rv_stores view or that view is not a RecyclerView; the
    // quoted field name goes into that error message.
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvStores = null;

    this.target = null;
  }
}
