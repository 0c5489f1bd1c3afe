/*
 * Supplies a TeaserPresenter by getting the implementation from a provider and passing it through
 * TeaserModule.teaserPresenter on each get call. The constructor and create only store the module
 * and the provider.
 */
package com.welvenor.android.disu.teaser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeaserModule_TeaserPresenterFactory implements Factory<TeaserPresenter> {
    private final TeaserModule module;

    private final Provider<TeaserPresenterImpl> presenterProvider;

    public TeaserModule_TeaserPresenterFactory(TeaserModule module,
            Provider<TeaserPresenterImpl> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TeaserPresenter get() {
        // A null result from the module method throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.teaserPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TeaserPresenter> create(TeaserModule module,
            Provider<TeaserPresenterImpl> presenterProvider) {
        return new TeaserModule_TeaserPresenterFactory(module, presenterProvider);
    }

    /** Proxies {@link TeaserModule#teaserPresenter(TeaserPresenterImpl)}. */
    public static TeaserPresenter proxyTeaserPresenter(TeaserModule instance, Object presenter) {
        // Casts the Object argument to TeaserPresenterImpl; an argument of another type throws a
        // ClassCastException.
        return instance.teaserPresenter((TeaserPresenterImpl) presenter);
    }
}
