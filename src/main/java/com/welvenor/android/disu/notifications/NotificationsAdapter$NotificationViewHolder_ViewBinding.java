/*
 * Butter Knife binding that looks up five views of a notification row by id and stores them in the
 * view holder's fields, then nulls them on unbind. Each lookup is a required one, so the
 * constructor throws if the layout lacks an id. unbind also nulls its own target, so a second call
 * throws.
 */
package com.welvenor.android.disu.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class NotificationsAdapter$NotificationViewHolder_ViewBinding<T extends NotificationsAdapter.NotificationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NotificationsAdapter$NotificationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the holder field in the error that is raised when the id is
    // absent.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", ImageView.class);
    // The overlay is kept as a plain View, so no type cast is requested.
    target.disabledOverlay = Utils.findRequiredView(source, R.id.disabled_overlay, "field 'disabledOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.message = null;
    target.time = null;
    target.logo = null;
    target.disabledOverlay = null;

    this.target = null;
  }
}
