/*
 * Builds SyncController instances by holding one Provider per constructor dependency and asking
 * each provider for a value whenever an instance is needed. The constructor or the static create
 * method stores the fourteen providers. get then pulls one value from each, in declaration order,
 * and passes them positionally to the SyncController constructor. Nothing is cached here, so
 * whether callers share one SyncController depends on how this factory is wrapped. Several
 * providers share a type, so argument order alone ties each preference to its role.
 */
package com.welvenor.android.disu.sync;

import android.content.Context;

import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.fcm.PushNotificationsController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.settings.SettingsController;
import com.welvenor.android.disu.user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SyncController_Factory implements Factory<SyncController> {
    /**
     * Providers are held instead of values so that nothing is resolved until get runs. The two
     * StringPreference fields and the three BooleanPreference fields are told apart only by
     * position.
     */
    private final Provider<StringPreference> unitsPreferenceProvider;
    private final Provider<UserController> userControllerProvider;
    private final Provider<SubscriptionsController> subscriptionsControllerProvider;
    private final Provider<PushNotificationsController> pushNotificationsControllerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SettingsController> settingsControllerProvider;
    private final Provider<BooleanPreference> shouldPromptForLocalDataPrefProvider;
    private final Provider<BooleanPreference> shouldPushLocalDataPrefProvider;
    private final Provider<StringPreference> copyOfLocalDataPrefProvider;
    private final Provider<LongPreference> lastTimeSyncedPrefProvider;
    private final Provider<BooleanPreference> lastSyncSuccessPrefProvider;
    private final Provider<CountriesController> countriesControllerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataRepository> dataRepositoryProvider;

    /**
     * Arguments are positional and several share a type. Swapping
     * shouldPromptForLocalDataPrefProvider with shouldPushLocalDataPrefProvider, for example,
     * still compiles but wires the wrong preference. Each assert rejects a null provider only when
     * Java assertions are enabled. With assertions off, a null is stored and fails later with a
     * NullPointerException when get calls it.
     */
    public SyncController_Factory(Provider<StringPreference> unitsPreferenceProvider, Provider<UserController> userControllerProvider, Provider<SubscriptionsController> subscriptionsControllerProvider, Provider<PushNotificationsController> pushNotificationsControllerProvider, Provider<EventBus> eventBusProvider, Provider<SettingsController> settingsControllerProvider, Provider<BooleanPreference> shouldPromptForLocalDataPrefProvider, Provider<BooleanPreference> shouldPushLocalDataPrefProvider, Provider<StringPreference> copyOfLocalDataPrefProvider, Provider<LongPreference> lastTimeSyncedPrefProvider, Provider<BooleanPreference> lastSyncSuccessPrefProvider, Provider<CountriesController> countriesControllerProvider, Provider<Context> contextProvider, Provider<DataRepository> dataRepositoryProvider) {  
        assert unitsPreferenceProvider != null;
        this.unitsPreferenceProvider = unitsPreferenceProvider;
        assert userControllerProvider != null;
        this.userControllerProvider = userControllerProvider;
        assert subscriptionsControllerProvider != null;
        this.subscriptionsControllerProvider = subscriptionsControllerProvider;
        assert pushNotificationsControllerProvider != null;
        this.pushNotificationsControllerProvider = pushNotificationsControllerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert settingsControllerProvider != null;
        this.settingsControllerProvider = settingsControllerProvider;
        assert shouldPromptForLocalDataPrefProvider != null;
        this.shouldPromptForLocalDataPrefProvider = shouldPromptForLocalDataPrefProvider;
        assert shouldPushLocalDataPrefProvider != null;
        this.shouldPushLocalDataPrefProvider = shouldPushLocalDataPrefProvider;
        assert copyOfLocalDataPrefProvider != null;
        this.copyOfLocalDataPrefProvider = copyOfLocalDataPrefProvider;
        assert lastTimeSyncedPrefProvider != null;
        this.lastTimeSyncedPrefProvider = lastTimeSyncedPrefProvider;
        assert lastSyncSuccessPrefProvider != null;
        this.lastSyncSuccessPrefProvider = lastSyncSuccessPrefProvider;
        assert countriesControllerProvider != null;
        this.countriesControllerProvider = countriesControllerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public SyncController get() {  
        // Each call builds a new SyncController and calls get once on all fourteen providers, left
        // to right. A provider that creates objects therefore yields fresh ones here too. The
        // argument order must match the SyncController constructor parameter by parameter.
        return new SyncController(unitsPreferenceProvider.get(), userControllerProvider.get(), subscriptionsControllerProvider.get(), pushNotificationsControllerProvider.get(), eventBusProvider.get(), settingsControllerProvider.get(), shouldPromptForLocalDataPrefProvider.get(), shouldPushLocalDataPrefProvider.get(), copyOfLocalDataPrefProvider.get(), lastTimeSyncedPrefProvider.get(), lastSyncSuccessPrefProvider.get(), countriesControllerProvider.get(), contextProvider.get(), dataRepositoryProvider.get());
    }

    /**
     * Static entry point that does nothing beyond the constructor, so the same ordering rule and
     * null checks apply.
     */
    public static Factory<SyncController> create(Provider<StringPreference> unitsPreferenceProvider, Provider<UserController> userControllerProvider, Provider<SubscriptionsController> subscriptionsControllerProvider, Provider<PushNotificationsController> pushNotificationsControllerProvider, Provider<EventBus> eventBusProvider, Provider<SettingsController> settingsControllerProvider, Provider<BooleanPreference> shouldPromptForLocalDataPrefProvider, Provider<BooleanPreference> shouldPushLocalDataPrefProvider, Provider<StringPreference> copyOfLocalDataPrefProvider, Provider<LongPreference> lastTimeSyncedPrefProvider, Provider<BooleanPreference> lastSyncSuccessPrefProvider, Provider<CountriesController> countriesControllerProvider, Provider<Context> contextProvider, Provider<DataRepository> dataRepositoryProvider) {  
        return new SyncController_Factory(unitsPreferenceProvider, userControllerProvider, subscriptionsControllerProvider, pushNotificationsControllerProvider, eventBusProvider, settingsControllerProvider, shouldPromptForLocalDataPrefProvider, shouldPushLocalDataPrefProvider, copyOfLocalDataPrefProvider, lastTimeSyncedPrefProvider, lastSyncSuccessPrefProvider, countriesControllerProvider, contextProvider, dataRepositoryProvider);
    }
}
