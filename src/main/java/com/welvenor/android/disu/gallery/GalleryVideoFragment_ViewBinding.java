/*
 * Fills the fragment's thumbnailView and makes taps on the play view call the fragment's play
 * method; unbind nulls the field, detaches that click listener and forgets the target.
 */
package com.welvenor.android.disu.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.welvenor.android.disu.R;

/**
 * Binds the video thumbnail to GalleryVideoFragment and the play button to play().
 */
public class GalleryVideoFragment_ViewBinding<T extends GalleryVideoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener it installed.
   */
  private View playView;

  @UiThread
  public GalleryVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'thumbnailView'", YouTubeThumbnailView.class);
    view = Utils.findRequiredView(source, R.id.play, "method 'play'");
    playView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it, so a
    // double tap calls play once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.thumbnailView = null;

    // The listener holds the target, so removing it stops the view from calling a fragment that
    // has been unbound.
    playView.setOnClickListener(null);
    playView = null;

    this.target = null;
  }
}
