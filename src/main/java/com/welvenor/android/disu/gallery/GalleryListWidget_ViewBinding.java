/*
 * Sets the widget's tvTitle and recyclerView from views found by id in source, typed as TextView
 * and RecyclerView; unbind nulls them and the target, so the binding cannot be used again.
 */
package com.welvenor.android.disu.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Binds the title and the thumbnail list of gallery_list to GalleryListWidget.
 */
public class GalleryListWidget_ViewBinding<T extends GalleryListWidget> implements Unbinder {
  protected T target;

  @UiThread
  public GalleryListWidget_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required; a missing tv_title or recycler_view throws during construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;

    this.target = null;
  }
}
