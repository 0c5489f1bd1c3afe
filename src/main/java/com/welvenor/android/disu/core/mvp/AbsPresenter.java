/*
 * Holds at most one view per presenter in a volatile field, so a read from another thread sees the
 * latest bind or unbind. bind and unbind store or clear that view and then call the onBind or
 * onUnbind hooks that subclasses override. The lifecycle callbacks do nothing unless overridden.
 */
package com.welvenor.android.disu.core.mvp;

import android.support.annotation.CallSuper;

public abstract class AbsPresenter<V> implements BasePresenterNew<V> {

    private volatile V view;

    @Override public V view() {
        return view;
    }

    @CallSuper
    @Override public void bind(V view) {
        V previousView = this.view;
        // A second bind without an unbind in between throws, which enforces one view at a time.
        if (previousView != null) {
            throw new IllegalStateException("Previous view is not unbounded! " +
                "previousView: " + previousView);
        }
        this.view = view;
        onBind();
    }

    @CallSuper
    @Override public void unbind(V view) {
        V previousView = this.view;
        // The view passed in must equal the bound one, and a view must already be bound.
        if (!previousView.equals(view)) {
            throw new IllegalStateException("Unexpected view! " +
                "previous: " + previousView + ", view to unbind: " + view);
        }
        this.view = null;
        onUnbind();
    }

    protected void onBind() {
    }

    protected void onUnbind() {
    }

    @Override public void onResume() {
    }

    @Override public void onPause() {
    }

    @Override public void onStop() {
    }

    @Override public void onDestroy() {
    }
}
