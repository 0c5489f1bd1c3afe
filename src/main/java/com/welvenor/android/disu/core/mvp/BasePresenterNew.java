package com.welvenor.android.disu.core.mvp;

import com.welvenor.android.disu.core.lifecycle.LifecycleObserver;

/**
 * Lifecycle callbacks come from LifecycleObserver. AbsPresenter gives them empty bodies and
 * enforces the one-view bind and unbind rule below.
 */
public interface BasePresenterNew<V> extends LifecycleObserver {

    /**
     * Returns first attached view with {@code bind} and which is not yet detached with {@code
     * unbind}, while holding onto any references to the view can be dangerous, developers are
     * allowed to hold references to view and are required to take care of that accordingly. It is
     * responsibility of Views to bind and unbind with presenter in {@code onCreate or onCreateView}
     * and {@code onDestroy or onDestroyView} respectively, do not store reference to view otherwise.
     */
    V view();

    /**
     * The presenter should only be bound to one view at time, with each call to {@code bind}, one
     * call to {@code unbind} is required, typically in {@code onCreate or onCreateView} and {@code
     * onDestroy or onDestroyView} respectively.
     *
     * @param view that is attached to the presenter
     */
    void bind(V view);

    /**
     * Unbind presenter from previously attached {@code view} to it. The responsibility to call
     * {@code unbind} lies with the {@code view} bound to this presenter.
     *
     * @param view which is detaching from the presenter
     */
    void unbind(V view);
}
