/*
 * Binds a similar-catalogues fragment's grid view field and a background click handler to views
 * found under a source view, and releases both on unbind. The constructor looks the views up and
 * wires the click. Unbind clears the field, detaches the listener and drops the target, so it can
 * run only once per binding.
 */
package com.welvenor.android.disu.catalogues;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class CatalogueSimilarFragment_ViewBinding<T extends CatalogueSimilarFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener set in the constructor.
   */
  private View flRootView;

  @UiThread
  public CatalogueSimilarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onBackgroundPressed'");
    flRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;

    flRootView.setOnClickListener(null);
    flRootView = null;

    this.target = null;
  }
}
