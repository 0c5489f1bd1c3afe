/*
 * Sets a TeaserFragment's presenter field from a Provider, either through injectMembers on an
 * instance or through the static injectPresenter.
 */
package com.welvenor.android.disu.teaser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeaserFragment_MembersInjector
        implements MembersInjector<TeaserFragment> {
    private final Provider<TeaserPresenter> presenterProvider;

    public TeaserFragment_MembersInjector(
            Provider<TeaserPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeaserFragment> create(
            Provider<TeaserPresenter> presenterProvider) {
        return new TeaserFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeaserFragment instance) {
        // A null instance is rejected before the provider is used. Each call performs a fresh
        // get(), so whether presenters are shared depends on the provider's scope.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(TeaserFragment instance,
            Provider<TeaserPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
