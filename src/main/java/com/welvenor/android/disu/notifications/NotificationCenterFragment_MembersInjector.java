/*
 * Assigns the two @Inject fields of NotificationCenterFragment from providers supplied by the
 * component. injectMembers fetches both values, presenter first, and rejects a null fragment with
 * a NullPointerException. The static inject methods each set one field and skip that null check.
 * The fields are written directly, so they must stay non-private and in this package.
 */
package com.welvenor.android.disu.notifications;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterFragment_MembersInjector
        implements MembersInjector<NotificationCenterFragment> {
    private final Provider<NotificationCenterPresenter> presenterProvider;

    private final Provider<Picasso> picassoProvider;

    public NotificationCenterFragment_MembersInjector(
            Provider<NotificationCenterPresenter> presenterProvider,
            Provider<Picasso> picassoProvider) {
        // These checks run only with JVM assertions enabled; otherwise a null provider surfaces as
        // a NullPointerException at the first injectMembers call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<NotificationCenterFragment> create(
            Provider<NotificationCenterPresenter> presenterProvider,
            Provider<Picasso> picassoProvider) {
        return new NotificationCenterFragment_MembersInjector(presenterProvider,
                                                              picassoProvider);
    }

    @Override
    public void injectMembers(NotificationCenterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.picasso = picassoProvider.get();
    }

    public static void injectPresenter(NotificationCenterFragment instance,
                                       Provider<NotificationCenterPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectPicasso(
            NotificationCenterFragment instance, Provider<Picasso> picassoProvider) {
        instance.picasso = picassoProvider.get();
    }
}
