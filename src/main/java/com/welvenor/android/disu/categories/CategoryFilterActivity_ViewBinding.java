/*
 * Connects a CategoryFilterActivity's toolbar, title, loading layout and list to views found by
 * id, and sends retry button clicks to the activity; unbind undoes both after the parent binding's
 * cleanup.
 */
package com.welvenor.android.disu.categories;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.base.DialogActivity_ViewBinding;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;

public class CategoryFilterActivity_ViewBinding<T extends CategoryFilterActivity> extends DialogActivity_ViewBinding<T> {
  private View retryButtonView;

  @UiThread
  public CategoryFilterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing or the view has another class; the quoted string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", FontTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content_container, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryButtonPressed'");
    retryButtonView = view;
    // Debouncing ignores further clicks until the next frame, so a quick double tap triggers one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields can still be cleared if the parent drops its
    // stored target.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.toolbarTitle = null;
    target.loadingLayout = null;
    target.recyclerView = null;

    // The listener captures target, so it is removed to stop the button keeping the activity
    // reachable.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
