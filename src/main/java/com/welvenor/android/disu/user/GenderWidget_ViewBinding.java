/*
 * Binds a GenderWidget's icon and label by id into its fields and throws if either view is
 * missing; unbind clears both fields, and a second unbind throws IllegalStateException.
 */
package com.welvenor.android.disu.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class GenderWidget_ViewBinding<T extends GenderWidget> implements Unbinder {
  protected T target;

  @UiThread
  public GenderWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.genderImage = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'genderImage'", ImageView.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'genderText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.genderImage = null;
    target.genderText = null;

    this.target = null;
  }
}
