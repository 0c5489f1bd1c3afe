/*
 * Assigns the fragment's photoView and progressBar from the given view tree on construction, and
 * clears both, plus the target, in unbind.
 */
package com.welvenor.android.disu.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Binds the zoomable image and its progress bar to GalleryImageFragment.
 */
public class GalleryImageFragment_ViewBinding<T extends GalleryImageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GalleryImageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Construction throws if pv_gallery_image or progress_bar is missing or is not of the stated
    // class.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.pv_gallery_image, "field 'photoView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws; the null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.progressBar = null;

    this.target = null;
  }
}
