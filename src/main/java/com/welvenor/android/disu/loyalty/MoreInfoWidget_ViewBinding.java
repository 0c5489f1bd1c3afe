/*
 * Fills tvInfo and tvLink from the tv_info and tv_link TextViews of source when constructed;
 * unbind sets both fields and the stored target to null.
 */
package com.welvenor.android.disu.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Binds the widget's two texts by id. Both lookups are required.
 */
public class MoreInfoWidget_ViewBinding<T extends MoreInfoWidget> implements Unbinder {
  protected T target;

  @UiThread
  public MoreInfoWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; a repeated call throws IllegalStateException because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfo = null;
    target.tvLink = null;

    this.target = null;
  }
}
