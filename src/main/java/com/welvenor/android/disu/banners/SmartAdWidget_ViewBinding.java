/*
 * Binds SmartAdWidget's two view fields to views found by ID and clears them on unbind. The
 * constructor looks up R.id.root and R.id.banner_view in source, and findRequiredViewAsType fails
 * if either view is missing or of the wrong type, naming the field in its message.
 */
package com.welvenor.android.disu.banners;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smartadserver.android.library.SASBannerView;
import com.welvenor.android.disu.R;

public class SmartAdWidget_ViewBinding<T extends SmartAdWidget> implements Unbinder {
  protected T target;

  @UiThread
  public SmartAdWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", SASBannerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.bannerView = null;

    this.target = null;
  }
}
