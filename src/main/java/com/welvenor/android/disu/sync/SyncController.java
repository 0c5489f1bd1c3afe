/*
 * Keeps this device's data in step with the server: it registers the device and its push token,
 * pulls device settings and subscriptions (plus units and countries when logged in), and pushes
 * locally made data after a login. Event-bus handlers for login, logout, new push tokens and
 * location updates start the same RxJava chains as the public methods. Every network chain runs on
 * the io scheduler, and results are kept in preferences and other controllers. Two flags and a
 * JSON copy in preferences carry the local-data push through its steps: snapshot at login, then a
 * prompt, then the push after confirmation or deletion after rejection. Last-sync time and success
 * preferences decide when a new sync is due.
 */
package com.welvenor.android.disu.sync;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.model.LocalDataCopy;
import com.welvenor.android.disu.core.model.SubscriptionsResponse;
import com.welvenor.android.disu.core.model.Unit;
import com.welvenor.android.disu.core.model.UserSettings;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.qualifiers.CopyOfLocalDataPreference;
import com.welvenor.android.disu.di.qualifiers.LastSyncSuccessPreference;
import com.welvenor.android.disu.di.qualifiers.LastTimeSyncedPreference;
import com.welvenor.android.disu.di.qualifiers.ShouldPromptForLocalDataPreference;
import com.welvenor.android.disu.di.qualifiers.ShouldPushLocalDataPreference;
import com.welvenor.android.disu.di.qualifiers.UnitsPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.fcm.NewFcmTokenEvent;
import com.welvenor.android.disu.fcm.PushNotificationsController;
import com.welvenor.android.disu.location.event.LocationUpdateEvent;
import com.welvenor.android.disu.login.LoginEvent;
import com.welvenor.android.disu.login.LogoutEvent;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.DeviceBody;
import com.welvenor.android.disu.repository.scheme.EmptyResult;
import com.welvenor.android.disu.repository.scheme.ResultData;
import com.welvenor.android.disu.settings.SettingsController;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@PerApplication
public class SyncController {
    /**
     * Six hours in milliseconds: 6 × 60 × 60 × 1000 = 21,600,000, which still fits in int
     * arithmetic before widening to long.
     */
    private static final long SYNC_FREQUENCY = 6 * 60 * 60 * 1000;
    /**
     * Passed to retry(), which resubscribes after an error up to this many times, so up to six
     * attempts in all; a result whose isSuccess is false is not an error and is not retried.
     */
    private static final int SYNC_MAX_RETRY_COUNT = 5;
    /**
     * With retry(3) a location upload makes up to four attempts.
     */
    private static final int LOCATION_SYNC_RETRY_COUNT = 3;

    private final PushNotificationsController pushNotificationsController;
    private final DataRepository dataRepository;
    private final UserController userController;
    private final SubscriptionsController subscriptionsController;
    private final StringPreference unitsPreference;
    private final SettingsController settingsController;
    private final BooleanPreference shouldPromptForLocalDataPref;
    private final BooleanPreference shouldPushLocalDataPref;
    private final StringPreference copyOfLocalDataPref;
    private final LongPreference lastTimeSyncedPref;
    private final BooleanPreference lastSyncSuccessPref;
    private final Context context;
    /**
     * Serializes the units list and the local-data snapshot into string preferences, and reads the
     * snapshot back when pushing.
     */
    private final Gson gson = new Gson();
    private final CountriesController countriesController;

    @Inject
    public SyncController(
            @UnitsPreference StringPreference unitsPreference,
            UserController userController,
            SubscriptionsController subscriptionsController,
            PushNotificationsController
                    pushNotificationsController,
            EventBus eventBus,
            SettingsController settingsController,
            @ShouldPromptForLocalDataPreference
            BooleanPreference shouldPromptForLocalDataPref,
            @ShouldPushLocalDataPreference
            BooleanPreference shouldPushLocalDataPref,
            @CopyOfLocalDataPreference
            StringPreference copyOfLocalDataPref,
            @LastTimeSyncedPreference
            LongPreference lastTimeSyncedPref,
            @LastSyncSuccessPreference
            BooleanPreference lastSyncSuccessPref,
            CountriesController countriesController,
            @ApplicationContext
            Context context,
            DataRepository dataRepository) {
        this.unitsPreference = unitsPreference;
        this.userController = userController;
        this.pushNotificationsController = pushNotificationsController;
        this.subscriptionsController = subscriptionsController;
        this.settingsController = settingsController;
        this.shouldPromptForLocalDataPref = shouldPromptForLocalDataPref;
        this.shouldPushLocalDataPref = shouldPushLocalDataPref;
        this.copyOfLocalDataPref = copyOfLocalDataPref;
        this.lastTimeSyncedPref = lastTimeSyncedPref;
        this.lastSyncSuccessPref = lastSyncSuccessPref;
        this.countriesController = countriesController;
        this.context = context;
        this.dataRepository = dataRepository;
        eventBus.register(this);
    }

    /**
     * Only registers the device and push token; no settings or subscriptions are fetched here.
     */
    public void onApplicationCreated() {
        pushDeviceData();
    }

    public void syncIfNeeded() {
        syncIfNeeded(SyncCallback.NULL_CALLBACK);
    }

    /**
     * Either branch reports through the callback. When no sync is due, success runs at once on the
     * caller's thread; after a real sync, success or failure is posted to the main looper.
     */
    public void syncIfNeeded(@NonNull final SyncCallback callback) {
        if (isSyncNeeded()) {
            startSync(callback);
        } else {
            callback.success();
        }
    }

    /**
     * Tells the UI whether to ask the user about uploading the data snapshot taken at login.
     */
    public boolean shouldPromptForLocalDataSync() {
        return shouldPromptForLocalDataPref.get();
    }

    /**
     * Prompt and push flags are updated before the push starts. If the push fails, the push flag
     * stays true, so a later call to pushLocalDataIfNeeded tries again.
     */
    public void onPushLocalDataConfirmed() {
        Timber.d("Push local data confirmed.");

        shouldPromptForLocalDataPref.set(false);
        shouldPushLocalDataPref.set(true);
        pushLocalData();
    }

    /**
     * Deleting the stored copy together with clearing both flags means the snapshot can never be
     * pushed later.
     */
    public void onPushLocalDataRejected() {
        Timber.d("Push local data rejected.");
        shouldPromptForLocalDataPref.set(false);
        shouldPushLocalDataPref.set(false);
        copyOfLocalDataPref.delete();
    }

    /**
     * Retries a push that the user confirmed but that did not succeed yet, since a successful push
     * clears this flag.
     */
    public void pushLocalDataIfNeeded() {
        if (shouldPushLocalDataPref.get()) {
            pushLocalData();
        } else {
            Timber.d("Push local data not needed.");
        }
    }

    /**
     * Fire-and-forget registration: the outcome is only logged, and the sync preferences and
     * callbacks are left unchanged.
     */
    private void pushDeviceData() {
        createUpdateDeviceDataObservable()
                .retry(SYNC_MAX_RETRY_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyResult>() {
                    @Override
                    @DebugLog
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Device data push error!");
                    }

                    // A failed response reaches onNext, not onError, so it gets no retry.
                    @Override
                    public void onNext(EmptyResult response) {
                        if (response.isSuccess()) {
                            Timber.d("Device data pushed.");
                        } else {
                            Timber.e("Device data push error! %s", response.getErrorMessage());
                        }
                    }
                });
    }

    private void startSync() {
        startSync(SyncCallback.NULL_CALLBACK);
    }

    /**
     * Picks the chain by login state when the sync starts. The handlers still check login state
     * again when the result arrives.
     */
    private void startSync(@NonNull final SyncCallback callback) {
        final Observable<SyncData> syncDataObservable = userController.isLoggedIn()
                ? createSyncDataObservableForLoggedUser()
                : createSyncDataObservableForNonLoggedUser();

        // Retry resubscribes the whole chain, device registration included. observeOn(io) keeps
        // the result handlers off the main thread, so only the callback is posted back through
        // runOnMainThread.
        syncDataObservable
                .retry(SYNC_MAX_RETRY_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<SyncData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        // An error reaches here only after all retries fail. It is handled like an
                        // unsuccessful response, so the next syncIfNeeded sees the failed flag and
                        // syncs again.
                        handleErrorSync(e.getMessage(), callback);
                    }

                    @Override
                    public void onNext(SyncData syncData) {
                        // A sync counts as successful only when every part reports success; one
                        // failed part leaves all fetched data unsaved.
                        if (syncData.isSyncSuccessful()) {
                            handleSuccessfulSync(syncData, callback);
                        } else {
                            handleErrorSync(syncData.getSyncErrorMessage(), callback);
                        }
                    }
                });
    }

    private void handleErrorSync(final String syncErrorMessage, @NonNull final SyncCallback callback) {
        Timber.e("Failed to perform synchronization: %s", syncErrorMessage);
        lastSyncSuccessPref.set(false);
        // Posted rather than called directly because this runs on an io thread.
        runOnMainThread(callback::failure);
    }

    /**
     * The settings and subscriptions are saved before the success flag and timestamp are set. This
     * way a sync is only recorded as done after its data is stored.
     */
    private void handleSuccessfulSync(SyncData syncData, @NonNull final SyncCallback callback) {
        Timber.d("Synchronization successful");
        settingsController.saveSettingsLocally(syncData.deviceSettingsResult.getData());
        subscriptionsController.updateLocalSubscriptions(syncData.allSubscriptionsResult.getData());

        // Units and countries are only stored for a logged-in user. The non-logged chain fills
        // them with empty ResultData placeholders that must not be saved.
        if (userController.isLoggedIn()) {
            unitsPreference.set(gson.toJson(syncData.unitsResult.getData(), Unit.getListType()));
            countriesController.setCountries(syncData.countriesResult.getData());
        }

        lastSyncSuccessPref.set(true);
        // Wall-clock time that isSyncNeeded compares against SYNC_FREQUENCY.
        lastTimeSyncedPref.set(System.currentTimeMillis());
        runOnMainThread(callback::success);
    }

    /**
     * Device registration runs first. The four fetches start only after it emits, and
     * combineLatest emits a SyncData once each source has emitted.
     */
    private Observable<SyncData> createSyncDataObservableForLoggedUser() {
        return createUpdateDeviceDataObservable()
                .flatMap(response -> {
                    Timber.d("Device data pushed on sync.");
                    // The registration response is wrapped with just() so it can be passed into
                    // SyncData as the first argument together with the fetched results.
                    return Observable.combineLatest(Observable.just(response),
                            dataRepository.getDeviceSettings(),
                            dataRepository.getSubscriptions(),
                            dataRepository.getUnits(),
                            dataRepository.getCountries(),
                            SyncData::new);
                });
    }

    /**
     * Same as the logged-in chain without units and countries; the three-argument SyncData
     * constructor fills those with empty placeholders.
     */
    private Observable<SyncData> createSyncDataObservableForNonLoggedUser() {
        return createUpdateDeviceDataObservable()
                .flatMap(registerDeviceResponse ->
                        Observable.combineLatest(Observable.just(registerDeviceResponse),
                                dataRepository.getDeviceSettings(),
                                dataRepository.getSubscriptions(),
                                SyncData::new));
    }

    /**
     * The token is read when this method is called, not on subscribe. Retries of the returned
     * observable therefore resend the same DeviceBody.
     */
    private Observable<EmptyResult> createUpdateDeviceDataObservable() {
        Timber.d("GCM registration id: %s", pushNotificationsController.getRegistrationId());

        return dataRepository.registerDevice(
                new DeviceBody(pushNotificationsController.getRegistrationId(), true, false)
        );
    }

    /**
     * Parses the JSON snapshot saved at login and uploads its subscriptions and settings in
     * parallel. combineLatest joins the two results into one boolean that is true only when both
     * succeed.
     */
    private void pushLocalData() {
        if (!userController.isLoggedIn()) {
            Timber.d("User is not logged in, abort pushing local data.");
            return;
        }

        Timber.d("Pushing local data.");

        // Reads the copy written by createLocalDataCopy at login; rejecting the prompt deletes it.
        final LocalDataCopy localDataCopy = gson.fromJson(copyOfLocalDataPref.get(), LocalDataCopy.class);

        Observable
                .combineLatest(dataRepository.addSubscriptions(localDataCopy.getAllActivatedSubscriptions()),
                        dataRepository.updateDeviceSettings(localDataCopy.getUserSettings()),
                        (subscriptionsResult, settingsResult) ->
                                subscriptionsResult.isSuccess() && settingsResult.isSuccess()
                )
                .retry(SYNC_MAX_RETRY_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Push local data failed.");
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            Timber.d("Push local data succeeded, deleting local data and starting sync.");
                            shouldPushLocalDataPref.set(false);
                            copyOfLocalDataPref.delete();
                            // A new sync runs after the upload so that the local state is
                            // refreshed from the server, which now holds the merged data.
                            startSync();
                        } else {
                            Timber.e("Push local data failed.");
                        }
                    }
                });
    }

    /**
     * True when the last sync is older than six hours or the last sync failed. For example, a sync
     * seven hours ago gives 25,200,000 > 21,600,000, so a sync is due. A failed sync one minute
     * ago is also due, because the failure flag wins.
     */
    private boolean isSyncNeeded() {
        return (System.currentTimeMillis() - lastTimeSyncedPref.get()) > SYNC_FREQUENCY
                || !lastSyncSuccessPref.get();
    }

    /**
     * Takes a snapshot of current settings and the four kinds of subscription info before the
     * login sync replaces local data with server data.
     */
    private void createLocalDataCopy() {
        final LocalDataCopy localDataCopy = new LocalDataCopy();
        localDataCopy.setUserSettings(settingsController.getUserSettings());

        localDataCopy.setSubscribedCompanyInfos(
                subscriptionsController.getSubscribedCompanyInfos());
        localDataCopy.setSubscribedShoppingCenterInfos(
                subscriptionsController.getSubscribedShoppingCenterInfos());
        localDataCopy.setSubscribedSearchTermInfos(
                subscriptionsController.getSubscribedSearchTermInfos());
        localDataCopy.setSubscribedCompanyCategoryInfos(
                subscriptionsController.getSubscribedCompanyCategoryInfos());

        // Stored as JSON so pushLocalData can parse it back into a LocalDataCopy later, even in
        // another app session.
        final String localDataCopyJsonString = gson.toJson(localDataCopy);
        copyOfLocalDataPref.set(localDataCopyJsonString);
        Timber.d("Local data copy created: %s", localDataCopyJsonString);
    }

    /**
     * Clears any prompt or pending push left from an earlier session so that a login or logout
     * starts from a known state.
     */
    private void resetLocalDataPushFlags() {
        shouldPromptForLocalDataPref.set(false);
        shouldPushLocalDataPref.set(false);
    }

    /**
     * Completion hooks for a sync. When a sync runs, they are posted to the main looper.
     */
    public interface SyncCallback {
        /**
         * No-op implementation used by the overloads that take no callback, so callers never need
         * a null check.
         */
        SyncCallback NULL_CALLBACK = new SyncCallback() {
            @Override
            @DebugLog
            public void success() {

            }

            @Override
            @DebugLog
            public void failure() {

            }
        };


        void success();

        void failure();
    }

    /**
     * A non-static inner class so its checks can read userController. It gathers every response of
     * one sync pass into one object.
     */
    final class SyncData {
        final EmptyResult deviceResult;
        final ResultData<UserSettings> deviceSettingsResult;
        final ResultData<SubscriptionsResponse> allSubscriptionsResult;
        final ResultData<List<Unit>> unitsResult;
        final ResultData<List<Country>> countriesResult;

        /**
         * Used by the non-logged chain; it fills units and countries with empty ResultData
         * placeholders.
         */
        SyncData(EmptyResult deviceResult,
                 ResultData<UserSettings> deviceSettingsResult,
                 ResultData<SubscriptionsResponse> allSubscriptionsResult) {
            this(deviceResult,
                    deviceSettingsResult,
                    allSubscriptionsResult,
                    new ResultData<>(),
                    new ResultData<>());
        }

        SyncData(EmptyResult deviceResult,
                 ResultData<UserSettings> deviceSettingsResult,
                 ResultData<SubscriptionsResponse> allSubscriptionsResult,
                 ResultData<List<Unit>> unitsResult,
                 ResultData<List<Country>> countriesResult) {

            this.deviceResult = deviceResult;
            this.deviceSettingsResult = deviceSettingsResult;
            this.allSubscriptionsResult = allSubscriptionsResult;
            this.unitsResult = unitsResult;
            this.countriesResult = countriesResult;
        }

        /**
         * Short-circuits at the first failed part, while getSyncErrorMessage evaluates every part
         * so the log shows which ones failed.
         */
        boolean isSyncSuccessful() {
            return isDeviceSyncSuccess()
                    && isUserSettingsSyncSuccess()
                    && isSubscriptionsSyncSuccess()
                    && isUnitsSyncSuccess()
                    && isCountriesSyncSuccess();

        }

        /**
         * For example, a settings failure alone gives "syncDeviceDataSuccess: true,
         * getUserSettings: false, getAllSubscriptionsSuccess: true, getUnitsSuccess: true,
         * getCountriesSuccess: true".
         */
        String getSyncErrorMessage() {
            return String.format("Failed to perform synchronization - " +
                            "syncDeviceDataSuccess: %b, " +
                            "getUserSettings: %b, " +
                            "getAllSubscriptionsSuccess: %b, " +
                            "getUnitsSuccess: %b, " +
                            "getCountriesSuccess: %b",
                    isDeviceSyncSuccess(),
                    isUserSettingsSyncSuccess(),
                    isSubscriptionsSyncSuccess(),
                    isUnitsSyncSuccess(),
                    isCountriesSyncSuccess());
        }

        private boolean isDeviceSyncSuccess() {
            return deviceResult.isSuccess();
        }

        private boolean isUserSettingsSyncSuccess() {
            // Login state is read again at check time, not taken from the branch that built this
            // SyncData. When logged out, the units and countries checks pass, so the empty
            // units and countries placeholders never fail a sync.
            return deviceSettingsResult.isSuccess();
        }

        private boolean isSubscriptionsSyncSuccess() {
            return allSubscriptionsResult.isSuccess();
        }

        /**
         * A logged-out user always passes. A logged-in user passes only when the units response
         * succeeded.
         */
        private boolean isUnitsSyncSuccess() {
            return !userController.isLoggedIn()
                    || (userController.isLoggedIn() && unitsResult.isSuccess());
        }

        private boolean isCountriesSyncSuccess() {
            return !userController.isLoggedIn()
                    || (userController.isLoggedIn() && countriesResult.isSuccess());
        }
    }

    /**
     * Uploads one location fix; the outcome is only logged and does not change any sync
     * preference.
     */
    private void syncLocationWithServer(Location location) {
        dataRepository.syncDeviceLocation(location)
                .retry(LOCATION_SYNC_RETRY_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Location sync failed.");
                    }

                    @Override
                    public void onNext(EmptyResult emptyResult) {
                        if (emptyResult.isSuccess()) {
                            Timber.d("Location sync was successful.");
                        } else {
                            Timber.e("Location sync failed. %s", emptyResult.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Builds a Handler on the application context's main looper on every call and posts the
     * runnable, so it runs later on the main thread.
     */
    private void runOnMainThread(Runnable runnable) {
        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(runnable);
    }

    /**
     * Subscribing events
     **/

    @Subscribe
    public void onEvent(LoginEvent loginEvent) {
        // The flags are cleared first, and the snapshot is taken before startSync so that it
        // captures data from before the login. The prompt is only armed when there is something
        // worth uploading.
        resetLocalDataPushFlags();
        if (shouldPromptLocalDataSync()) {
            shouldPromptForLocalDataPref.set(true);
            createLocalDataCopy();
        }
        startSync();
    }

    private boolean shouldPromptLocalDataSync() {
        // Local data is worth offering for upload when the user has any active subscription or has
        // changed settings from the defaults.
        return subscriptionsController.hasActiveSubscriptions() || !settingsController.hasDefaultSettings();
    }

    @Subscribe
    public void onEvent(LogoutEvent loginEvent) {
        // Local settings, subscriptions and units are wiped before the sync, so the non-logged
        // chain fills only settings and subscriptions from the server.
        settingsController.resetSettings();
        subscriptionsController.removeAllLocalSubscriptions();
        unitsPreference.delete();
        resetLocalDataPushFlags();
        startSync();
    }

    /**
     * A new token must reach the server, and the sync chain always begins with device
     * registration, which sends it.
     */
    @Subscribe
    public void onEvent(NewFcmTokenEvent newFcmTokenEvent) {
        startSync();
    }

    /**
     * Location uploads are separate from the periodic sync and do not touch its timestamps.
     */
    @Subscribe
    public void onEvent(LocationUpdateEvent locationUpdateEvent) {
        syncLocationWithServer(locationUpdateEvent.getLocation());
    }
}
