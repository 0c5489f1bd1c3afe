/*
 * Assigns the four views TopicActivity marks with @BindView (content container, toolbar, loading
 * layout and list) from the source view, and nulls the same four in unbind. TopicActivity.onCreate
 * reaches it through ButterKnife.bind after setLayout, so all four ids must exist in that layout
 * with matching types.
 */
package com.welvenor.android.disu.topics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;

/**
 * Binds the topic screen's views to TopicActivity fields.
 */
public class TopicActivity_ViewBinding<T extends TopicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, and the quoted field name
    // appears in the error.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentContainer = null;
    target.toolbar = null;
    target.loadingLayout = null;
    target.recyclerView = null;

    // Clearing target is what makes a repeated unbind throw above.
    this.target = null;
  }
}
