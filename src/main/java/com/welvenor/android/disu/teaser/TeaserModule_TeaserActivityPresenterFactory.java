/*
 * Supplies a TeaserActivityPresenter by getting the implementation from a provider and passing it
 * through TeaserModule.teaserActivityPresenter. The work happens on every get call; the
 * constructor and create only store the module and the provider.
 */
package com.welvenor.android.disu.teaser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeaserModule_TeaserActivityPresenterFactory
        implements Factory<TeaserActivityPresenter> {
    private final TeaserModule module;

    private final Provider<TeaserActivityPresenterImpl> presenterProvider;

    public TeaserModule_TeaserActivityPresenterFactory(TeaserModule module,
            Provider<TeaserActivityPresenterImpl> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TeaserActivityPresenter get() {
        // If the module method returns null, this throws a NullPointerException carrying the given
        // message instead of returning null.
        return Preconditions.checkNotNull(
                module.teaserActivityPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TeaserActivityPresenter> create(TeaserModule module,
            Provider<TeaserActivityPresenterImpl> presenterProvider) {
        return new TeaserModule_TeaserActivityPresenterFactory(module, presenterProvider);
    }

    /** Proxies {@link TeaserModule#teaserActivityPresenter(TeaserActivityPresenterImpl)}. */
    public static TeaserActivityPresenter proxyTeaserActivityPresenter(TeaserModule instance,
            Object presenter) {
        // The Object argument is cast to the implementation type, so an argument of the wrong type
        // throws a ClassCastException before the module is called.
        return instance.teaserActivityPresenter((TeaserActivityPresenterImpl) presenter);
    }
}
