/*
 * Binds a SectionHeaderWidget's title text view by id when constructed and clears that field on
 * unbind, which throws if it runs twice.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class SectionHeaderWidget_ViewBinding<T extends SectionHeaderWidget> implements Unbinder {
  protected T target;

  @UiThread
  public SectionHeaderWidget_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no such view or the view is not a TextView, so a missing title
    // fails at bind time.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeaderTitle = null;

    this.target = null;
  }
}
