/*
 * Connects NotificationSettingsActivity's six view fields to views found in a layout, and clears
 * them again. The constructor looks up each view by id under the given root and assigns it to the
 * target. unbind sets the same fields to null and drops the target.
 */
package com.welvenor.android.disu.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class NotificationSettingsActivity_ViewBinding<T extends NotificationSettingsActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only feeds that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.cbDailyNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.cb_notification_switch_daily, "field 'cbDailyNotificationsSwitch'", CheckBox.class);
    target.cbManualNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.cb_notification_switch_manual, "field 'cbManualNotificationsSwitch'", CheckBox.class);
    target.mStickyHeadersListView = Utils.findRequiredViewAsType(source, R.id.sticky_headers_list, "field 'mStickyHeadersListView'", StickyListHeadersListView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    // divSettings is a plain View, so it needs no type check.
    target.divSettings = Utils.findRequiredView(source, R.id.div_settings, "field 'divSettings'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.cbDailyNotificationsSwitch = null;
    target.cbManualNotificationsSwitch = null;
    target.mStickyHeadersListView = null;
    target.contentContainer = null;
    target.divSettings = null;

    this.target = null;
  }
}
