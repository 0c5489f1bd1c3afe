/*
 * Base for fragments that inject their own dependencies once the host activity is created, and
 * that pass screen show and leave events to an optional presenter. Subclasses implement
 * injectDependencies and may call bindPresenter from it. Until a presenter is bound, the screen
 * callbacks do nothing.
 */
package com.welvenor.android.disu.core.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.di.AppComponent;

public abstract class BaseFragment extends Fragment {

    private BaseFragmentPresenter presenter;
    /**
     * Holds the last value passed to setUserVisibleHint, and is false until the first call.
     */
    private boolean isFragmentVisible;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, so subclasses can reach component() and the host
        // activity here.
        injectDependencies();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isFragmentVisible = isVisibleToUser;
    }

    public void onShowingScreen() {
        if (presenter != null) {
            presenter.onShowingScreen();
        }
    }

    public void onLeavingScreen() {
        if (presenter != null) {
            presenter.onLeavingScreen();
        }
    }

    public void onScrollToTop() {
    }

    protected abstract void injectDependencies();

    protected void bindPresenter(BaseFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    protected DeviceType getDeviceType() {
        // Requires the fragment to be attached and its host to be a BaseActivity.
        return ((BaseActivity) getActivity()).getDeviceType();
    }

    public AppComponent component() {
        return App.from(getContext()).component();
    }
}
