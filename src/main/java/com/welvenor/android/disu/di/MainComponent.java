/*
 * Declares what the app's object graph hands out, in two kinds of method. Provision methods return
 * shared objects: controllers, API services, trackers, mappers, schedulers, constants and typed
 * preference wrappers. Void inject overloads fill the members of an instance passed in, for
 * widgets, services, App and AppController. Where several methods return the same type, a
 * qualifier annotation on the method picks the binding. That is how the two Scheduler methods, the
 * two String constants and the many preference wrappers stay apart. UtilModule in this package
 * provides Scheduler bindings under the same two qualifiers, plus the Executor, EventBus and
 * FrameworkInitializer types seen here.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppController;
import com.welvenor.android.disu.FrameworkInitializer;
import com.welvenor.android.disu.account.AccountController;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.content.CardWidget;
import com.welvenor.android.disu.content.ProductItemWidget;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.ColorProvider;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.widget.ExpandableInfoWidget;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.di.qualifiers.DisplayRateAppDialogPreference;
import com.welvenor.android.disu.di.qualifiers.FavouritedLastSavedAddress;
import com.welvenor.android.disu.di.qualifiers.GeofenceSyncDistance;
import com.welvenor.android.disu.di.qualifiers.LastNewAppVersionTimestampPreference;
import com.welvenor.android.disu.di.qualifiers.LastRateAppDialogTimestampPreference;
import com.welvenor.android.disu.di.qualifiers.LastSeenDeprecatedApiDialogTimestampPref;
import com.welvenor.android.disu.di.qualifiers.LocationPermissionsInfoShown;
import com.welvenor.android.disu.di.qualifiers.MainScheduler;
import com.welvenor.android.disu.di.qualifiers.NumberOfUnseenNotificationsPreference;
import com.welvenor.android.disu.di.qualifiers.ShoppingListUncheckedItemsCountPref;
import com.welvenor.android.disu.di.qualifiers.ShouldOpenLocationsScreen;
import com.welvenor.android.disu.di.qualifiers.ShouldPromptForCalendarConfirmationPref;
import com.welvenor.android.disu.di.qualifiers.ShouldShoppingListRefreshPref;
import com.welvenor.android.disu.di.qualifiers.ShouldShowUnsubscribeDialog;
import com.welvenor.android.disu.di.qualifiers.UnitsPreference;
import com.welvenor.android.disu.di.qualifiers.WebAuthRedirectPath;
import com.welvenor.android.disu.di.qualifiers.WebBaseUrl;
import com.welvenor.android.disu.di.qualifiers.WorkerScheduler;
import com.welvenor.android.disu.facebook.FacebookDeferredLinkHandler;
import com.welvenor.android.disu.facilities.FacilityPresentableMapper;
import com.welvenor.android.disu.facilities.MainFacilityDetailsWidget;
import com.welvenor.android.disu.fcm.FcmInstanceIdService;
import com.welvenor.android.disu.fcm.FcmListenerService;
import com.welvenor.android.disu.fcm.PushNotificationsController;
import com.welvenor.android.disu.gallery.GalleryListWidget;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.geofencing.GeofencePeriodicUpdateService;
import com.welvenor.android.disu.geofencing.GeofenceRegisterService;
import com.welvenor.android.disu.geofencing.GeofenceSyncService;
import com.welvenor.android.disu.location.LocationAvailabilityCheckService;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationUtils;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.loyalty.LoyaltyRewardItem;
import com.welvenor.android.disu.migration.MigrationController;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.offers.OfferHeaderWidget;
import com.welvenor.android.disu.offers.priority.PriorityOfferPresentableMapper;
import com.welvenor.android.disu.repository.CacheController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.services.auth.AuthApiService;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.services.google.GoogleApiService;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.services.resource.ResourceApiService;
import com.welvenor.android.disu.settings.SettingsController;
import com.welvenor.android.disu.shoppinglist.ShoppingListItemWidgetGeneric;
import com.welvenor.android.disu.shoppinglist.ShoppingListItemWidgetOffer;
import com.welvenor.android.disu.stores.StoreHeaderWidget;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.oewa.OEWATracker;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.update.AppUpdateService;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserLocationsController;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

/**
 * Package-private, so only code in this package can name the interface or call its methods
 * directly.
 */
interface MainComponent {

    // Core:

    Tracker tracker();

    CountriesController countriesController();

    SettingsController settingsController();

    ApiVersionController apiVersionController();

    TutorialController tutorialController();

    UpdateTutorialController updateTutorialController();

    LocaleController localeController();

    LocationUtils locationUtils();

    LocationController locationController();

    AuthSessionController authSessionController();

    AuthApiService authApiService();

    GoogleApiService googleApiService();

    AccountController accountController();

    UserController userController();

    GeofenceController geofenceController();

    LoyaltyPointsController loyaltyPointsController();

    TrackingSessionController trackingSessionController();

    CacheController cacheController();

    SyncController syncController();

    BannerUIController bannerUiController();

    // Facebook:
    FacebookDeferredLinkHandler facebookDeferredAppLinkHandler();

    /**
     * UtilModule binds EventBus to EventBus.getDefault(), so the bus from that binding is the same
     * one that code calling getDefault() directly posts to and subscribes on.
     */
    EventBus eventBus();

    FormattingHelper formattingHelper();

    ColorProvider colorProvider();

    DeviceType deviceType();

    UserLocationsController userLocationsController();

    Picasso picasso();

    // Injection targets

    void inject(ShoppingListItemWidgetOffer shoppingListItemWidgetOffer);

    /**
     * Java picks an inject overload at compile time from the argument's static type. A caller must
     * therefore pass a reference typed as one of these classes or a subclass of one; a reference
     * typed only as a shared supertype matches no overload and fails to compile.
     */
    void inject(GalleryListWidget galleryListWidget);

    void inject(CardWidget cardWidget);

    void inject(ProductItemWidget productItemWidget);

    void inject(ShoppingListItemWidgetGeneric shoppingListItemWidgetGeneric);

    void inject(OfferHeaderWidget offerHeaderWidget);

    void inject(StoreHeaderWidget storeHeaderWidget);

    void inject(GeofenceRegisterService geofenceRegisterService);

    void inject(GeofencePeriodicUpdateService geofencePeriodicUpdateService);

    void inject(GeofenceSyncService geofenceSyncService);

    void inject(LocationAvailabilityCheckService locationAvailabilityCheckService);

    void inject(LoyaltyRewardItem loyaltyRewardItem);

    void inject(ExpandableInfoWidget expandableInfoWidget);

    void inject(FcmListenerService fcmListenerService);

    void inject(FcmInstanceIdService fcmInstanceIdService);

    void inject(MainFacilityDetailsWidget mainFacilityDetailsWidget);

    /**
     * Until this runs, the injected fields of App keep their Java defaults, which is null for
     * references, so it has to be called before anything reads them.
     */
    void inject(App app);

    void inject(AppController appController);

    void inject(AppUpdateService appUpdateService);

    Resources resources();

    /**
     * UtilModule binds Executor to a single-thread executor, so tasks submitted through that
     * binding run one at a time, in submission order, on one background thread.
     */
    Executor executor();

    SharedPreferences sharedPreferences();

    @WorkerScheduler
    Scheduler workerScheduler();

    @MainScheduler
    Scheduler mainScheduler();

    FacilityPresentableMapper facilityPresentableMapper();

    PriorityOfferPresentableMapper priorityOfferPresentableMapper();

    MigrationController migrationController();

    OEWATracker oewaTracker();

    PaidTracker paidTracker();

    SubscriptionsController subscriptionsController();

    // Framework
    FrameworkInitializer frameworkInitializer();

    // AppContainer
    AppContainer appContainer();

    // Api Service
    ResourceApiService resourceApiService();

    // Data Repository
    DataRepository dataRepository();

    // FCM (Push Notifications)
    PushNotificationsController pushNotificationsController();

    // Constants

    @WebBaseUrl
    String webBaseUrl();

    /**
     * Both this and webBaseUrl() return String, so only their qualifiers decide which constant
     * each one receives.
     */
    @WebAuthRedirectPath
    String webAuthRedirectPath();

    // PREFERENCES

    @LastSeenDeprecatedApiDialogTimestampPref
    LongPreference lastSeenDeprecatedDialog();

    @UnitsPreference
    StringPreference unitsPreference();

    @ShouldOpenLocationsScreen
    BooleanPreference shouldOpenLocationsScreen();

    /**
     * One of three IntPreference methods, with numberOfUnseenNotificationsPreference() and
     * shoppingListUncheckedItemsCountPref(); the qualifier alone picks which stored int each
     * returns.
     */
    @GeofenceSyncDistance
    IntPreference geofenceSyncDistance();

    /**
     * Seven methods here return BooleanPreference. Because the types match, attaching the wrong
     * qualifier would still compile and would quietly hand out a different flag.
     */
    @ShouldPromptForCalendarConfirmationPref
    BooleanPreference shouldPromptForCalendarConfirmationPref();

    @ShouldShoppingListRefreshPref
    BooleanPreference shouldShoppingListRefreshPref();

    @FavouritedLastSavedAddress
    BooleanPreference favouritedLastSavedAddress();

    @ShouldShowUnsubscribeDialog
    BooleanPreference shouldShowUnsubscribeDialog();

    @LocationPermissionsInfoShown
    BooleanPreference locationPermissionsInfoShown();

    @NumberOfUnseenNotificationsPreference
    IntPreference numberOfUnseenNotificationsPreference();

    /**
     * One of three LongPreference methods, the others being lastSeenDeprecatedDialog() and
     * lastNewAppVersionTimestampPreference(); only the qualifier separates them.
     */
    @LastRateAppDialogTimestampPreference
    LongPreference lastRateAppDialogTimestampPreference();

    @LastNewAppVersionTimestampPreference
    LongPreference lastNewAppVersionTimestampPreference();

    @DisplayRateAppDialogPreference
    BooleanPreference displayRateAppDialogPreference();

    @ShoppingListUncheckedItemsCountPref
    IntPreference shoppingListUncheckedItemsCountPref();
}
