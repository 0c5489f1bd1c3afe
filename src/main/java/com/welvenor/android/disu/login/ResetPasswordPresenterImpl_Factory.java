/*
 * Dagger factory for ResetPasswordPresenterImpl. It holds providers for the EventBus and the
 * UserController, and each get() builds a new presenter from their current values. The static
 * create wraps the two providers, and newResetPasswordPresenterImpl builds a presenter directly
 * from instances already in hand.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ResetPasswordPresenterImpl_Factory implements Factory<ResetPasswordPresenterImpl> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserController> userControllerProvider;

    public ResetPasswordPresenterImpl_Factory(
            Provider<EventBus> eventBusProvider,
            Provider<UserController> userControllerProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert userControllerProvider != null;
        this.userControllerProvider = userControllerProvider;
    }

    @Override
    public ResetPasswordPresenterImpl get() {
        // Each call makes a new presenter; any sharing of the presenter has to come from a scope
        // outside this factory.
        return new ResetPasswordPresenterImpl(eventBusProvider.get(), userControllerProvider.get());
    }

    public static Factory<ResetPasswordPresenterImpl> create(
            Provider<EventBus> eventBusProvider,
            Provider<UserController> userControllerProvider) {
        return new ResetPasswordPresenterImpl_Factory(eventBusProvider, userControllerProvider);
    }

    /**
     * Proxies {@link ResetPasswordPresenterImpl#ResetPasswordPresenterImpl(EventBus, UserController)}.
     */
    public static ResetPasswordPresenterImpl newResetPasswordPresenterImpl(EventBus eventBus, UserController userController) {
        // Bypasses the providers completely, so the caller controls exactly which bus and
        // controller the presenter gets.
        return new ResetPasswordPresenterImpl(eventBus, userController);
    }
}
