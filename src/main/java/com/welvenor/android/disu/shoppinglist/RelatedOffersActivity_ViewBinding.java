/*
 * Fills four view fields of RelatedOffersActivity from the given root view on construction and
 * sets them back to null in unbind(). No listeners are attached.
 */
package com.welvenor.android.disu.shoppinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;

/**
 * Binds RelatedOffersActivity's views by id. Every lookup is required.
 */
public class RelatedOffersActivity_ViewBinding<T extends RelatedOffersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RelatedOffersActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or the view has another type. So the binding never leaves a field silently null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_related_offers, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingLayout = null;
    target.viewAnimator = null;
    target.toolbar = null;

    this.target = null;
  }
}
