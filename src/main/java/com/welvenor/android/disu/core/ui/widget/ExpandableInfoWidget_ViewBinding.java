/*
 * Wires an ExpandableInfoWidget to its inflated layout. The constructor looks up nine views under
 * source by resource id, stores them in the widget's fields, and attaches debounced click
 * listeners to two of them. unbind reverses this by nulling the same fields and clearing both
 * listeners. It can run only once per binding, because it clears target last.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.MeasuredWebView;

/**
 * Binds the widget's views by id and sends clicks on both headContentContainer and fabExpand to
 * onExpandPressed.
 * Every lookup is required, so a missing id throws during construction.
 */
public class ExpandableInfoWidget_ViewBinding<T extends ExpandableInfoWidget> implements Unbinder {
  /**
   * Held until unbind, which uses it to reach the widget's fields and then clears it to mark the
   * binding as released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from headContentContainer.
   */
  private View view2131689652;

  /**
   * Kept only so unbind can remove the click listener from fabExpand.
   */
  private View view2131689726;

  @UiThread
  public ExpandableInfoWidget_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both so a missing id reports every member that needed it. The raw View is cast separately,
    // so the listener attaches to the same instance stored in the field.
    view = Utils.findRequiredView(source, R.id.head_content_container, "field 'headContentContainer' and method 'onExpandPressed'");
    target.headContentContainer = Utils.castView(view, R.id.head_content_container, "field 'headContentContainer'", LinearLayout.class);
    view2131689652 = view;
    // Both listeners call the same handler, so a tap on the head row or on the button triggers
    // the same action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandPressed();
      }
    });
    target.expandableContentContainer = Utils.findRequiredViewAsType(source, R.id.expandable_content_container, "field 'expandableContentContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_expand, "field 'fabExpand' and method 'onExpandPressed'");
    target.fabExpand = Utils.castView(view, R.id.fab_expand, "field 'fabExpand'", FloatingActionButton.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandPressed();
      }
    });
    // bottom and top are stored as plain Views, so no type check applies to them.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.measured_web_view, "field 'webView'", MeasuredWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.contentContainer = null;
    target.tvTitle = null;
    target.headContentContainer = null;
    target.expandableContentContainer = null;
    target.fabExpand = null;
    target.bottom = null;
    target.top = null;
    target.webView = null;

    // Clearing the listeners drops the anonymous callbacks, which capture target, so these views
    // no longer reach the widget.
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;

    this.target = null;
  }
}
