/*
 * Creates PriorityOfferDetailsPresenter instances for dependency injection. The constructor keeps
 * a members injector and three providers. Each get() takes a fresh value from each provider,
 * builds a new presenter from them, runs the members injector on it and returns it. Any caching
 * comes from whatever wraps this factory.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.offers.GetOfferDetailsDataUseCase;
import com.welvenor.android.disu.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriorityOfferDetailsPresenter_Factory implements Factory<PriorityOfferDetailsPresenter> {
    private final MembersInjector<PriorityOfferDetailsPresenter> priorityOfferDetailsPresenterMembersInjector;
    private final Provider<GetOfferDetailsDataUseCase> useCaseProvider;
    private final Provider<PriorityOfferPresentableMapper> presentableMapperProvider;
    private final Provider<Tracker> trackerProvider;

    public PriorityOfferDetailsPresenter_Factory(MembersInjector<PriorityOfferDetailsPresenter> priorityOfferDetailsPresenterMembersInjector, Provider<GetOfferDetailsDataUseCase> useCaseProvider, Provider<PriorityOfferPresentableMapper> presentableMapperProvider, Provider<Tracker> trackerProvider) {
        // These null checks only run when the JVM has assertions enabled.
        assert priorityOfferDetailsPresenterMembersInjector != null;
        this.priorityOfferDetailsPresenterMembersInjector = priorityOfferDetailsPresenterMembersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert presentableMapperProvider != null;
        this.presentableMapperProvider = presentableMapperProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PriorityOfferDetailsPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new presenter and returns that
        // same presenter; the component passes a no-op injector, so nothing is added beyond the
        // constructor arguments.
        return MembersInjectors.injectMembers(priorityOfferDetailsPresenterMembersInjector, new PriorityOfferDetailsPresenter(useCaseProvider.get(), presentableMapperProvider.get(), trackerProvider.get()));
    }

    /**
     * Static entry point used by the component; it only forwards its arguments to the constructor.
     */
    public static Factory<PriorityOfferDetailsPresenter> create(MembersInjector<PriorityOfferDetailsPresenter> priorityOfferDetailsPresenterMembersInjector, Provider<GetOfferDetailsDataUseCase> useCaseProvider, Provider<PriorityOfferPresentableMapper> presentableMapperProvider, Provider<Tracker> trackerProvider) {
        return new PriorityOfferDetailsPresenter_Factory(priorityOfferDetailsPresenterMembersInjector, useCaseProvider, presentableMapperProvider, trackerProvider);
    }
}
