/*
 * Binds six views of a WebViewActivity from the source view and reads the web view side padding
 * resource into webViewPadding in pixels. unbind nulls the six view fields but leaves
 * webViewPadding, a plain number. As in the other bindings, a second unbind throws because the
 * first clears target.
 */
package com.welvenor.android.disu.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at bind time, naming the field, if its id is absent or the view
    // has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.tv_loading_progress, "field 'loadingProgress'", TextView.class);
    target.loadingLayoutWeb = Utils.findRequiredViewAsType(source, R.id.loading_layout_web, "field 'loadingLayoutWeb'", LinearLayout.class);
    // The two loading views differ in type: the web one is a plain LinearLayout, the static one
    // the app's LoadingLayout.
    target.loadingLayoutStatic = Utils.findRequiredViewAsType(source, R.id.loading_layout_static, "field 'loadingLayoutStatic'", LoadingLayout.class);
    target.infoMessageContainer = Utils.findRequiredViewAsType(source, R.id.fl_info_message_container, "field 'infoMessageContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    // getDimensionPixelSize converts to whole pixels for the current density; for example, a 16dp
    // value on a density-2 screen gives 32.
    target.webViewPadding = source.getContext().getResources().getDimensionPixelSize(R.dimen.web_view_side_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.loadingProgress = null;
    target.loadingLayoutWeb = null;
    target.loadingLayoutStatic = null;
    target.infoMessageContainer = null;
    target.toolbar = null;

    // Nulled last, so the check above throws on any later unbind.
    this.target = null;
  }
}
