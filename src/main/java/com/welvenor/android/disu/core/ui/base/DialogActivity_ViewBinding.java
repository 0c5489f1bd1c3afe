/*
 * Binds a DialogActivity's optional toolbar and shadow views from a root view, and clears them
 * again on unbind.
 */
package com.welvenor.android.disu.core.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class DialogActivity_ViewBinding<T extends DialogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This is a plain lookup, so a layout without the shadow leaves the field null, which
    // hideToolbarShadow checks for.
    target.shadowView = source.findViewById(R.id.shadow);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.shadowView = null;

    this.target = null;
  }
}
