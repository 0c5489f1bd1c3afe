/*
 * A factory that produces ApiVersionController by calling ControllerModule.apiVersionController on
 * the stored module instance. On each get() it takes fresh values from its two providers and
 * rejects a null result through Preconditions.checkNotNull. proxyApiVersionController calls the
 * same module method directly with ready values, skipping both the providers and the null check.
 * create is a static shorthand for the constructor.
 */
package com.welvenor.android.disu.di;

import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.resource.ApiVersionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ApiVersionControllerFactory
        implements Factory<ApiVersionController> {
    private final ControllerModule module;

    private final Provider<DataRepository> dataRepositoryProvider;

    private final Provider<LongPreference> deprecatedDialogLastSeenTimestampProvider;

    public ControllerModule_ApiVersionControllerFactory(
            ControllerModule module,
            Provider<DataRepository> dataRepositoryProvider,
            Provider<LongPreference> deprecatedDialogLastSeenTimestampProvider) {
        // The asserts check the arguments only when assertions are enabled; the references are
        // stored either way.
        assert module != null;
        this.module = module;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
        assert deprecatedDialogLastSeenTimestampProvider != null;
        this.deprecatedDialogLastSeenTimestampProvider =
                deprecatedDialogLastSeenTimestampProvider;
    }

    @Override
    public ApiVersionController get() {
        // Both providers are asked once per call. If the module method returns null, checkNotNull
        // throws a NullPointerException carrying the given message instead of passing null on.
        return Preconditions.checkNotNull(
                module.apiVersionController(
                        dataRepositoryProvider.get(), deprecatedDialogLastSeenTimestampProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This is equivalent to the constructor and keeps the same argument order.
     */
    public static Factory<ApiVersionController> create(
            ControllerModule module,
            Provider<DataRepository> dataRepositoryProvider,
            Provider<LongPreference> deprecatedDialogLastSeenTimestampProvider) {
        return new ControllerModule_ApiVersionControllerFactory(
                module, dataRepositoryProvider, deprecatedDialogLastSeenTimestampProvider);
    }

    /**
     * Proxies {@link ControllerModule#apiVersionController(DataRepository,
     * LongPreference)}.
     */
    public static ApiVersionController proxyApiVersionController(
            ControllerModule instance,
            DataRepository dataRepository,
            LongPreference deprecatedDialogLastSeenTimestamp) {
        // Unlike get(), this returns whatever the module method gives, including null.
        return instance.apiVersionController(dataRepository, deprecatedDialogLastSeenTimestamp);
    }
}
