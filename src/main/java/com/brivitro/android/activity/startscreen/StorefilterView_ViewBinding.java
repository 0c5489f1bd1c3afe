/*
 * Binds StorefilterView's slider RecyclerView and content ViewPager by id under a root view, and
 * unbind clears both references.
 */
package com.brivitro.android.activity.startscreen;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.android.R;

public class StorefilterView_ViewBinding implements Unbinder {
  private StorefilterView target;

  @UiThread
  public StorefilterView_ViewBinding(StorefilterView target) {
    // The view itself serves as the lookup root.
    this(target, target);
  }

  @UiThread
  public StorefilterView_ViewBinding(StorefilterView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.stores = Utils.findRequiredViewAsType(source, R.id.stores, "field 'stores'", RecyclerView.class);
    target.contents = Utils.findRequiredViewAsType(source, R.id.store_offers, "field 'contents'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StorefilterView target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stores = null;
    target.contents = null;
  }
}
