/*
 * Looks up three views in the source tree by id, casts each to its expected type and assigns it to
 * the activity's fields; unbind reverses this and drops the target.
 */
package com.welvenor.android.disu.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.HackyViewPager;

/**
 * Binds the gallery pager, its page indicator and the toolbar to GalleryActivity.
 */
public class GalleryActivity_ViewBinding<T extends GalleryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GalleryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another type, so a layout
    // that lacks any of these three ids cannot be bound.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gallery_pager, "field 'viewPager'", HackyViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'vpIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.toolbar = null;
    target.vpIndicator = null;

    this.target = null;
  }
}
