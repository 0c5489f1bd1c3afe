/*
 * Finds the fragment's photo view, progress bar and root frame in the inflated layout, failing if
 * an id is missing or has the wrong type. Clicks on the root frame go through a debouncing
 * listener to toggleActivityOverlay. unbind clears the fields and that listener.
 */
package com.welvenor.android.disu.catalogues;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

import uk.co.senab.photoview.PhotoView;

public class CataloguePageFragment_ViewBinding<T extends CataloguePageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View flRootView;

  @UiThread
  public CataloguePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_catalogue, "field 'photoView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'flCataloguePageFragmentRoot' and method 'toggleActivityOverlay'");
    target.flCataloguePageFragmentRoot = Utils.castView(view, R.id.fl_root, "field 'flCataloguePageFragmentRoot'", FrameLayout.class);
    flRootView = view;
    // The debouncing listener drops clicks that arrive too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleActivityOverlay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.progressBar = null;
    target.flCataloguePageFragmentRoot = null;

    flRootView.setOnClickListener(null);
    flRootView = null;

    this.target = null;
  }
}
