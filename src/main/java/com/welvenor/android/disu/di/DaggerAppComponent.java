/*
 * Builds and holds the application's object graph. A Builder collects module objects, the private
 * constructor wires one Provider or MembersInjector per dependency in two passes, and the accessor
 * and inject methods hand those objects out or push them into framework-created instances. Most
 * providers are wrapped by Dagger's DoubleCheck, so the first get() creates the object and later
 * get() calls on the same component return that same instance. Each provider captures the fields
 * assigned before it, so a dependency must be assigned before any line that passes it on.
 * Networking starts from one cached OkHttpClient that feeds separate auth, resource API and Google
 * chains, while preferences, controllers and trackers share one SharedPreferences and one
 * EventBus.
 */
package com.welvenor.android.disu.di;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.AppController;
import com.welvenor.android.disu.AppController_Factory;
import com.welvenor.android.disu.App_MembersInjector;
import com.welvenor.android.disu.FrameworkInitializer;
import com.welvenor.android.disu.account.AccountController;
import com.welvenor.android.disu.account.AccountModule;
import com.welvenor.android.disu.account.AccountModule_ProvideAccountManagerFactory;
import com.welvenor.android.disu.account.AccountModule_ProvideAccountTypeFactory;
import com.welvenor.android.disu.banners.BannerUIController;
import com.welvenor.android.disu.banners.BannerUIController_Factory;
import com.welvenor.android.disu.content.CardWidget;
import com.welvenor.android.disu.content.CardWidget_MembersInjector;
import com.welvenor.android.disu.content.ProductItemWidget;
import com.welvenor.android.disu.content.ProductItemWidget_MembersInjector;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.LocaleController_Factory;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.ColorProvider;
import com.welvenor.android.disu.core.ui.ColorProvider_Factory;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.FormattingHelper_Factory;
import com.welvenor.android.disu.core.ui.widget.ExpandableInfoWidget;
import com.welvenor.android.disu.core.ui.widget.ExpandableInfoWidget_MembersInjector;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.countries.CountriesController_Factory;
import com.welvenor.android.disu.facebook.FacebookDeferredLinkHandler;
import com.welvenor.android.disu.facebook.FacebookDeferredLinkHandler_Factory;
import com.welvenor.android.disu.facebook.LinkDataResolver_Factory;
import com.welvenor.android.disu.facebook.LinkDataWrapper_Factory;
import com.welvenor.android.disu.facilities.FacilityPresentableMapper;
import com.welvenor.android.disu.facilities.FacilityPresentableMapper_Factory;
import com.welvenor.android.disu.facilities.MainFacilityDetailsWidget;
import com.welvenor.android.disu.facilities.MainFacilityDetailsWidget_MembersInjector;
import com.welvenor.android.disu.fcm.FcmInstanceIdService;
import com.welvenor.android.disu.fcm.FcmInstanceIdService_MembersInjector;
import com.welvenor.android.disu.fcm.FcmListenerService;
import com.welvenor.android.disu.fcm.FcmListenerService_MembersInjector;
import com.welvenor.android.disu.fcm.PushNotificationsController;
import com.welvenor.android.disu.fcm.PushNotificationsController_Factory;
import com.welvenor.android.disu.gallery.GalleryListWidget;
import com.welvenor.android.disu.gallery.GalleryListWidget_MembersInjector;
import com.welvenor.android.disu.geofencing.GeofenceController;
import com.welvenor.android.disu.geofencing.GeofencePeriodicUpdateService;
import com.welvenor.android.disu.geofencing.GeofencePeriodicUpdateService_MembersInjector;
import com.welvenor.android.disu.geofencing.GeofenceRegisterService;
import com.welvenor.android.disu.geofencing.GeofenceRegisterService_MembersInjector;
import com.welvenor.android.disu.geofencing.GeofenceSyncService;
import com.welvenor.android.disu.geofencing.GeofenceSyncService_MembersInjector;
import com.welvenor.android.disu.location.LocationAvailabilityCheckService;
import com.welvenor.android.disu.location.LocationAvailabilityCheckService_MembersInjector;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.location.LocationController_Factory;
import com.welvenor.android.disu.location.LocationUtils;
import com.welvenor.android.disu.location.LocationUtils_Factory;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController_Factory;
import com.welvenor.android.disu.loyalty.LoyaltyRewardItem;
import com.welvenor.android.disu.loyalty.LoyaltyRewardItem_MembersInjector;
import com.welvenor.android.disu.migration.MigrationController;
import com.welvenor.android.disu.migration.MigrationController_Factory;
import com.welvenor.android.disu.notifications.SubscriptionsController;
import com.welvenor.android.disu.notifications.SubscriptionsController_Factory;
import com.welvenor.android.disu.offers.OfferHeaderWidget;
import com.welvenor.android.disu.offers.OfferHeaderWidget_MembersInjector;
import com.welvenor.android.disu.offers.priority.PriorityOfferPresentableMapper;
import com.welvenor.android.disu.offers.priority.PriorityOfferPresentableMapper_Factory;
import com.welvenor.android.disu.repository.CacheController;
import com.welvenor.android.disu.repository.CacheController_Factory;
import com.welvenor.android.disu.repository.CacheProvider_Factory;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.DataRepository_Factory;
import com.welvenor.android.disu.services.ApiCommonModule;
import com.welvenor.android.disu.services.ApiCommonModule_ProvideApiKeyFactory;
import com.welvenor.android.disu.services.ApiCommonModule_ProvideApiSecretFactory;
import com.welvenor.android.disu.services.ApiCommonModule_ProvideApiVersionFactory;
import com.welvenor.android.disu.services.ApiCommonModule_ProvideWebAuthRedirectPathFactory;
import com.welvenor.android.disu.services.ApiCommonModule_ProvideWebBaseUrlFactory;
import com.welvenor.android.disu.services.ApiConstants;
import com.welvenor.android.disu.services.ApiModule;
import com.welvenor.android.disu.services.ApiModule_ProvideApiConstantsFactory;
import com.welvenor.android.disu.services.BaseRequestInterceptor;
import com.welvenor.android.disu.services.BaseRequestInterceptor_Factory;
import com.welvenor.android.disu.services.CoreNetworkModule;
import com.welvenor.android.disu.services.CoreNetworkModule_ProvideCacheDirFactory;
import com.welvenor.android.disu.services.CoreNetworkModule_ProvideCacheFactory;
import com.welvenor.android.disu.services.CoreNetworkModule_ProvideGsonFactory;
import com.welvenor.android.disu.services.CoreNetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.welvenor.android.disu.services.CoreNetworkModule_ProvidePicassoFactory;
import com.welvenor.android.disu.services.NetworkModule;
import com.welvenor.android.disu.services.NetworkModule_OkHttpClientFactory;
import com.welvenor.android.disu.services.NetworkModule_ProvideLogLevelFactory;
import com.welvenor.android.disu.services.auth.ApiAuthenticator;
import com.welvenor.android.disu.services.auth.ApiAuthenticator_Factory;
import com.welvenor.android.disu.services.auth.AuthApiModule;
import com.welvenor.android.disu.services.auth.AuthApiModule_AuthApiServiceFactory;
import com.welvenor.android.disu.services.auth.AuthApiModule_InterceptorsFactory;
import com.welvenor.android.disu.services.auth.AuthApiModule_OkHttpClientFactory;
import com.welvenor.android.disu.services.auth.AuthApiModule_ProvideAuthEndpointFactory;
import com.welvenor.android.disu.services.auth.AuthApiService;
import com.welvenor.android.disu.services.auth.AuthErrorInterceptor;
import com.welvenor.android.disu.services.auth.AuthErrorInterceptor_Factory;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.services.auth.AuthSessionController_Factory;
import com.welvenor.android.disu.services.auth.AuthorizationRequestInterceptor;
import com.welvenor.android.disu.services.auth.AuthorizationRequestInterceptor_Factory;
import com.welvenor.android.disu.services.auth.CoreAuthApiModule;
import com.welvenor.android.disu.services.auth.CoreAuthApiModule_RetrofitFactory;
import com.welvenor.android.disu.services.google.CoreGoogleApiModule;
import com.welvenor.android.disu.services.google.CoreGoogleApiModule_ProvideGoogleRetrofitFactory;
import com.welvenor.android.disu.services.google.GoogleApiInterceptor;
import com.welvenor.android.disu.services.google.GoogleApiInterceptor_Factory;
import com.welvenor.android.disu.services.google.GoogleApiModule;
import com.welvenor.android.disu.services.google.GoogleApiModule_ProvideGoogleApiServiceFactory;
import com.welvenor.android.disu.services.google.GoogleApiModule_ProvideGoogleInterceptorsFactory;
import com.welvenor.android.disu.services.google.GoogleApiService;
import com.welvenor.android.disu.services.resource.ApiVersionController;
import com.welvenor.android.disu.services.resource.CoreResourceApiModule;
import com.welvenor.android.disu.services.resource.CoreResourceApiModule_JsonapiConverterFactoryFactory;
import com.welvenor.android.disu.services.resource.CoreResourceApiModule_ResourceConverterFactory;
import com.welvenor.android.disu.services.resource.CoreResourceApiModule_RetrofitFactory;
import com.welvenor.android.disu.services.resource.ResourceApiModule;
import com.welvenor.android.disu.services.resource.ResourceApiModule_InterceptorsFactory;
import com.welvenor.android.disu.services.resource.ResourceApiModule_OkHttpClientFactory;
import com.welvenor.android.disu.services.resource.ResourceApiModule_ProvideApiEndpointFactory;
import com.welvenor.android.disu.services.resource.ResourceApiModule_ResourceApiServiceFactory;
import com.welvenor.android.disu.services.resource.ResourceApiService;
import com.welvenor.android.disu.settings.SettingsController;
import com.welvenor.android.disu.settings.SettingsController_Factory;
import com.welvenor.android.disu.shoppinglist.ShoppingListItemWidgetGeneric;
import com.welvenor.android.disu.shoppinglist.ShoppingListItemWidgetGeneric_MembersInjector;
import com.welvenor.android.disu.shoppinglist.ShoppingListItemWidgetOffer;
import com.welvenor.android.disu.shoppinglist.ShoppingListItemWidgetOffer_MembersInjector;
import com.welvenor.android.disu.stores.StoreHeaderWidget;
import com.welvenor.android.disu.stores.StoreHeaderWidget_MembersInjector;
import com.welvenor.android.disu.sync.SyncController;
import com.welvenor.android.disu.sync.SyncController_Factory;
import com.welvenor.android.disu.tracking.CharacterSanitizer;
import com.welvenor.android.disu.tracking.CharacterSanitizer_Factory;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.TrackerModule;
import com.welvenor.android.disu.tracking.TrackerModule_PaidViewsPreferenceFactory;
import com.welvenor.android.disu.tracking.TrackerModule_ProvideAggregateTrackerFactory;
import com.welvenor.android.disu.tracking.TrackerModule_ProvideLoyaltyTrackerFactory;
import com.welvenor.android.disu.tracking.TrackerModule_ProvideOEWATrackerFactory;
import com.welvenor.android.disu.tracking.TrackerModule_ProvidePaidTrackerFactory;
import com.welvenor.android.disu.tracking.TrackerModule_ProvidePaidViewsStorageFactory;
import com.welvenor.android.disu.tracking.TrackerModule_ProvideSpringMobileFactory;
import com.welvenor.android.disu.tracking.TrackerModule_ProvideThirdPartyTrackerFactory;
import com.welvenor.android.disu.tracking.TrackerModule_ProvideXitiTrackerFactory;
import com.welvenor.android.disu.tracking.TrackerModule_XitiProviderFactory;
import com.welvenor.android.disu.tracking.TrackingSessionController;
import com.welvenor.android.disu.tracking.TrackingSessionController_Factory;
import com.welvenor.android.disu.tracking.external.ThirdPartyTracker;
import com.welvenor.android.disu.tracking.loyalty.LoyaltyTracker;
import com.welvenor.android.disu.tracking.oewa.OEWATracker;
import com.welvenor.android.disu.tracking.oewa.OEWAUtils;
import com.welvenor.android.disu.tracking.oewa.OEWAUtils_Factory;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tracking.paid.PaidViewsStorage;
import com.welvenor.android.disu.tracking.xiti.XitiProvider;
import com.welvenor.android.disu.tracking.xiti.XitiTracker;
import com.welvenor.android.disu.tracking.xiti.XitiUtils;
import com.welvenor.android.disu.tracking.xiti.XitiUtils_Factory;
import com.welvenor.android.disu.tutorial.TutorialController;
import com.welvenor.android.disu.tutorial.TutorialController_Factory;
import com.welvenor.android.disu.update.AppUpdateService;
import com.welvenor.android.disu.update.AppUpdateService_MembersInjector;
import com.welvenor.android.disu.update.UpdateTutorialController;
import com.welvenor.android.disu.update.UpdateTutorialController_Factory;
import com.welvenor.android.disu.user.UserController;
import com.welvenor.android.disu.user.UserController_Factory;
import com.welvenor.android.disu.user.UserLocationsController;
import com.welvenor.android.disu.user.UserLocationsController_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.spring.mobile.SpringMobile;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Implements AppComponent by delegating every accessor to a provider field and every inject method
 * to a MembersInjector field. The constructor is private, so instances come only from
 * builder().build(). Every object cached by DoubleCheck lives as long as this component, so two
 * components built separately hold two independent graphs, each with its own OkHttpClient,
 * EventBus and controllers.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Root of the graph. It yields the Application supplied through AppModule, the only module
     * that build() refuses to create by default. The context, cache directory, resources,
     * preferences and account manager providers all derive from it.
     */
    private Provider<Application> applicationProvider;

    /**
     * Context taken from the Application. It is the Context passed to every factory below that
     * takes one: controllers, trackers, Picasso, the cache directory and the framework
     * initializer.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Directory resolved from the context, and the only input to provideCacheProvider. It is fixed
     * once per component because the provider is DoubleCheck-wrapped.
     */
    private Provider<File> provideCacheDirProvider;

    /**
     * The single okhttp3 Cache instance. The base OkHttpClient is built around it, and the raw
     * cacheProvider wraps it for CacheController, so both work on the same Cache object.
     */
    private Provider<Cache> provideCacheProvider;

    /**
     * Base OkHttpClient built around the shared Cache. The auth, resource and Google chains each
     * receive it as their starting client, while Picasso and the third-party tracker take it as it
     * is.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Single SharedPreferences behind every Boolean, Int, Long and StringPreference field.
     * PushNotificationsController, LocationController, GeofenceController, MigrationController,
     * TrackingSessionController, UserLocationsController and TutorialController also receive it
     * directly.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Stored token preference. It is read only by AuthSessionController in this graph.
     */
    private Provider<StringPreference> provideTokenPreferenceProvider;

    /**
     * Request interceptor built from the context and shared by two interceptor lists, the auth
     * list and the resource list. The Google list does not receive it.
     */
    private Provider<BaseRequestInterceptor> baseRequestInterceptorProvider;

    /**
     * Log level chosen by NetworkModule. Its only consumer is the logging interceptor below, so
     * changing the level there affects the auth, resource and Google chains together.
     */
    private Provider<HttpLoggingInterceptor.Level> provideLogLevelProvider;

    /**
     * One HttpLoggingInterceptor placed in all three interceptor lists: auth, resource and Google.
     */
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * The single EventBus of the component. It is shared by auth, push, location, user, sync,
     * tracker, user-location and tutorial code and exposed by eventBus(), so all of them post to
     * and subscribe on the same bus.
     */
    private Provider<EventBus> provideEventBusProvider;

    /**
     * Interceptor that receives the shared EventBus. It appears only in the auth interceptor list,
     * not in the resource or Google lists.
     */
    private Provider<AuthErrorInterceptor> authErrorInterceptorProvider;

    /**
     * Interceptors for the auth client, made from the base request, logging and auth error
     * interceptors. The order of the list is decided inside AuthApiModule, not here.
     */
    private Provider<List<Interceptor>> interceptorsProvider;

    /**
     * Client for the auth API, built from the base client plus the auth interceptor list. Unlike
     * okHttpClientProvider3 it receives neither ApiAuthenticator nor
     * AuthorizationRequestInterceptor, so calls through AuthApiService bypass the two pieces that
     * depend on AuthSessionController. This keeps the graph acyclic, because AuthSessionController
     * itself depends on AuthApiService.
     */
    private Provider<OkHttpClient> okHttpClientProvider2;

    /**
     * ApiConstants from ApiModule. It is the source for the auth endpoint, resource endpoint, API
     * key, API secret and web base URL.
     */
    private Provider<ApiConstants> provideApiConstantsProvider;

    /**
     * Base HttpUrl of the auth API, derived from ApiConstants.
     */
    private Provider<HttpUrl> provideAuthEndpointProvider;

    /**
     * Single Gson shared by the auth and Google Retrofit instances, CharacterSanitizer, paid views
     * storage, CountriesController and GeofenceController. The resource API uses the JSON:API
     * converter instead.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Retrofit for the auth API, combining the auth client, the auth endpoint and Gson.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<AuthApiService> authApiServiceProvider;

    /**
     * Key and secret strings, both read from ApiConstants. They are passed to both
     * AuthSessionController and UserController.
     */
    private Provider<String> provideApiKeyProvider;

    private Provider<String> provideApiSecretProvider;

    /**
     * Session controller built from the token preference, AuthApiService, the EventBus, key and
     * secret. ApiAuthenticator and AuthorizationRequestInterceptor both receive this one provider,
     * so the resource client's authenticator and header interceptor act on the same session
     * object.
     */
    private Provider<AuthSessionController> authSessionControllerProvider;

    private Provider<ApiAuthenticator> apiAuthenticatorProvider;

    private Provider<AuthorizationRequestInterceptor> authorizationRequestInterceptorProvider;

    /**
     * Interceptors for the resource client: base request, authorization and logging. Order inside
     * the list is up to ResourceApiModule.
     */
    private Provider<List<Interceptor>> interceptorsProvider2;

    /**
     * Client for the resource API. It is built from the base client, the ApiAuthenticator and the
     * resource interceptor list, so requests here pass through the session-based authorization.
     */
    private Provider<OkHttpClient> okHttpClientProvider3;

    /**
     * API version string. It is used twice: to build the resource endpoint and directly by
     * DataRepository.
     */
    private Provider<String> provideApiVersionProvider;

    /**
     * Resource API base URL, derived from ApiConstants and the version string.
     */
    private Provider<HttpUrl> provideApiEndpointProvider;

    /**
     * JSON:API ResourceConverter and the Retrofit converter factory that wraps it. Resource API
     * responses are decoded through this converter, not through Gson.
     */
    private Provider<ResourceConverter> resourceConverterProvider;

    private Provider<JSONAPIConverterFactory> jsonapiConverterFactoryProvider;

    /**
     * Retrofit for the resource API, combining the authorized client, the versioned endpoint and
     * the JSON:API converter factory.
     */
    private Provider<Retrofit> retrofitProvider2;

    /**
     * ResourceApiService created from retrofitProvider2. DataRepository uses it, and
     * resourceApiService() returns it.
     */
    private Provider<ResourceApiService> resourceApiServiceProvider;

    /**
     * Push controller built from SharedPreferences and the EventBus. It is shared by
     * DataRepository, SyncController, AppUpdateService and FcmInstanceIdService.
     */
    private Provider<PushNotificationsController> pushNotificationsControllerProvider;

    /**
     * Raw-typed provider of the CacheProvider wrapper around the okhttp3 Cache. Because it is raw,
     * the element type handed to CacheController_Factory is not checked by the compiler.
     */
    private Provider cacheProvider;

    /**
     * Executor from UtilModule. CacheController uses it, and executor() returns the same instance.
     */
    private Provider<Executor> executorProvider;

    /**
     * CacheController built from the Cache wrapper and the shared Executor, and one of
     * DataRepository's inputs.
     */
    private Provider<CacheController> cacheControllerProvider;

    /**
     * Location preferences, each a view over the shared SharedPreferences. Two of them, the
     * locations-screen flag and the permissions-info flag, are also returned by
     * shouldOpenLocationsScreen() and locationPermissionsInfoShown().
     */
    private Provider<LongPreference> provideLocationUpdateIntervalPreferenceProvider;

    private Provider<Resources> provideResourcesProvider;

    /**
     * Language locale preference. Unlike the core preferences, PersistenceModule builds it and
     * also receives Resources.
     */
    private Provider<StringPreference> provideLanguageLocalePreferenceProvider;

    /**
     * LocaleController built from the language preference and Resources. It feeds location, Xiti
     * tracking, tracking session, the Google interceptor, both presentable mappers and
     * AppController.
     */
    private Provider<LocaleController> localeControllerProvider;

    private Provider<BooleanPreference> provideLocationPermissionsInfoShownProvider;

    private Provider<BooleanPreference> provideShouldShowLocationsScreenProvider;

    private Provider<BooleanPreference> provideShouldShowLocationSettingInfoProvider;

    /**
     * LocationController with eight inputs, all assigned above it. DataRepository, trackers,
     * geofencing, banners, user locations and the facility mapper all share this instance.
     */
    private Provider<LocationController> locationControllerProvider;

    /**
     * DataRepository combines the resource API, push, cache, location and API version. Most
     * controllers and trackers receive this single provider, so they work through one repository
     * instance.
     */
    private Provider<DataRepository> dataRepositoryProvider;

    /**
     * Two integer preferences recording the last seen update tutorial. They are passed with
     * DataRepository to UpdateTutorialController.
     */
    private Provider<IntPreference> provideLastSeenUpdateTutorialVersionCodePreferenceProvider;

    private Provider<IntPreference> provideLastSeenUpdateTutorialIdPreferenceProvider;

    private Provider<UpdateTutorialController> updateTutorialControllerProvider;

    /**
     * Units preference. Inside the graph it goes only to SyncController, and unitsPreference()
     * also returns it.
     */
    private Provider<StringPreference> provideUnitsPreferenceProvider;

    /**
     * Platform AccountManager obtained through ContextModule from the application context.
     */
    private Provider<AccountManager> provideAccountManagerProvider;

    /**
     * Account type string, resolved from Resources by AccountModule.
     */
    private Provider<String> provideAccountTypeProvider;

    /**
     * The AccountController built by AccountModule from the AccountManager and the account type.
     * accountController() returns it despite the field's name.
     */
    private Provider<AccountController> provideAccountManagerProvider2;

    private Provider<StringPreference> provideUserInfoPreferenceProvider;

    /**
     * UserController with eight inputs, among them the shared AuthSessionController and
     * DataRepository. XitiProvider, the loyalty tracker, SyncController, MigrationController,
     * UserLocationsController and TutorialController all use this instance.
     */
    private Provider<UserController> userControllerProvider;

    /**
     * Subscription-related preferences, all read by SubscriptionsController.
     * shouldShowUnsubscribeDialog() also returns the unsubscribe dialog flag.
     */
    private Provider<StringPreference> provideSCompanySubscriptionsPreferenceProvider;

    private Provider<StringPreference> provideShoppingCenterSubscriptionsPreferenceProvider;

    private Provider<StringPreference> provideSubscribedSearchTermInfosPreferenceProvider;

    private Provider<StringPreference> provideCompanyCategorySubscriptionsPreferenceProvider;

    private Provider<BooleanPreference> provideShouldShowUnsubscribeDialogProvider;

    /**
     * Not wrapped in DoubleCheck. This component keeps no instance of its own, and each get() goes
     * to the factory.
     */
    private Provider<CharacterSanitizer> characterSanitizerProvider;

    /**
     * Also not DoubleCheck-wrapped; it receives the sanitizer provider rather than a sanitizer
     * object.
     */
    private Provider<XitiUtils> xitiUtilsProvider;

    /**
     * DeviceType derived from the context and cached. It is shared by Xiti, SpringMobile, OEWA,
     * banners, the header and facility widgets, and deviceType().
     */
    private Provider<DeviceType> provideDeviceTypeProvider;

    private Provider<XitiProvider> xitiProvider;

    /**
     * The Xiti tracker and its inputs: XitiUtils, the locale controller, a FormattingHelper, the
     * sanitizer and the XitiProvider.
     */
    private Provider<XitiTracker> provideXitiTrackerProvider;

    /**
     * SpringMobile instance and OEWA helpers that OEWATracker is assembled from.
     */
    private Provider<SpringMobile> provideSpringMobileProvider;

    private Provider<OEWAUtils> oEWAUtilsProvider;

    private Provider<OEWATracker> provideOEWATrackerProvider;

    /**
     * Paid-view chain. A string preference is wrapped by storage that serialises with Gson, and
     * that storage is handed to PaidTracker together with DataRepository and LocationController.
     */
    private Provider<StringPreference> paidViewsPreferenceProvider;

    private Provider<PaidViewsStorage> providePaidViewsStorageProvider;

    private Provider<PaidTracker> providePaidTrackerProvider;

    /**
     * Third-party tracker. It receives only the base OkHttpClient, so its requests carry none of
     * the auth or resource interceptors.
     */
    private Provider<ThirdPartyTracker> provideThirdPartyTrackerProvider;

    /**
     * Loyalty points controller built from the context alone. The loyalty tracker uses it, and
     * loyaltyPointsController() returns it.
     */
    private Provider<LoyaltyPointsController> loyaltyPointsControllerProvider;

    private Provider<LoyaltyTracker> provideLoyaltyTrackerProvider;

    /**
     * Tracker combining the Xiti, OEWA, paid, third-party and loyalty trackers. tracker() returns
     * it, and SubscriptionsController, GeofenceController and LocationAvailabilityCheckService
     * receive it.
     */
    private Provider<Tracker> provideAggregateTrackerProvider;

    private Provider<SubscriptionsController> subscriptionsControllerProvider;

    /**
     * Notification preferences passed with DataRepository to SettingsController.
     */
    private Provider<BooleanPreference> provideShowDailyNotificationsPreferenceProvider;

    private Provider<BooleanPreference> provideShowManualNotificationsPreferenceProvider;

    private Provider<SettingsController> settingsControllerProvider;

    /**
     * Preferences read by SyncController, for local data prompting, pushing and copying and for
     * last sync time and outcome.
     */
    private Provider<BooleanPreference> provideShouldPromptForLocalDataPreferenceProvider;

    private Provider<BooleanPreference> provideShouldPushLocalDataPreferenceProvider;

    private Provider<StringPreference> provideCopyOfLocalDataPreferenceProvider;

    private Provider<LongPreference> provideLastTimeSyncedPreferenceProvider;

    private Provider<BooleanPreference> provideLastSyncSuccessPreferenceProvider;

    /**
     * Countries preference and the controller that combines it with Gson and DataRepository.
     */
    private Provider<StringPreference> provideCountriesPreferenceProvider;

    private Provider<CountriesController> countriesControllerProvider;

    /**
     * SyncController with fourteen inputs. Every one of them, including
     * countriesControllerProvider just above, has to be assigned before this line runs.
     */
    private Provider<SyncController> syncControllerProvider;

    private Provider<MigrationController> migrationControllerProvider;

    /**
     * Timber trees from LoggingModule. Only the framework initializer takes them.
     */
    private Provider<List<Timber.Tree>> provideLoggingTreesProvider;

    private Provider<FrameworkInitializer> provideFrameworkInitializerProvider;

    /**
     * Integer preference and controller for geofencing. The same preference instance is also
     * returned by geofenceSyncDistance().
     */
    private Provider<IntPreference> geofenceSyncDistanceProvider;

    private Provider<GeofenceController> geofenceControllerProvider;

    /**
     * AppController, fed by update tutorial, sync, migration, locale, framework initializer and
     * geofence providers. It is set last among the controllers of the first pass because it needs
     * all of them.
     */
    private Provider<AppController> appControllerProvider;

    /**
     * Injectors that fill fields of framework-created objects such as the App, services and
     * widgets. They are built once and run on each inject call.
     */
    private MembersInjector<App> appMembersInjector;

    private MembersInjector<AppUpdateService> appUpdateServiceMembersInjector;

    private Provider<Picasso> providePicassoProvider;

    private MembersInjector<ExpandableInfoWidget> expandableInfoWidgetMembersInjector;

    private MembersInjector<FcmInstanceIdService> fcmInstanceIdServiceMembersInjector;

    private Provider<IntPreference> provideNumberOfUnseenNotificationsPreferenceProvider;

    private MembersInjector<FcmListenerService> fcmListenerServiceMembersInjector;

    private MembersInjector<GalleryListWidget> galleryListWidgetMembersInjector;

    private MembersInjector<GeofencePeriodicUpdateService> geofencePeriodicUpdateServiceMembersInjector;

    private MembersInjector<GeofenceRegisterService> geofenceRegisterServiceMembersInjector;

    private MembersInjector<GeofenceSyncService> geofenceSyncServiceMembersInjector;

    private MembersInjector<LocationAvailabilityCheckService> locationAvailabilityCheckServiceMembersInjector;

    private MembersInjector<StoreHeaderWidget> storeHeaderWidgetMembersInjector;

    private MembersInjector<MainFacilityDetailsWidget> mainFacilityDetailsWidgetMembersInjector;

    private MembersInjector<OfferHeaderWidget> offerHeaderWidgetMembersInjector;

    private MembersInjector<ShoppingListItemWidgetOffer> shoppingListItemWidgetOfferMembersInjector;

    private MembersInjector<ShoppingListItemWidgetGeneric> shoppingListItemWidgetGenericMembersInjector;

    private MembersInjector<LoyaltyRewardItem> loyaltyRewardItemMembersInjector;

    private MembersInjector<ProductItemWidget> productItemWidgetMembersInjector;

    private MembersInjector<CardWidget> cardWidgetMembersInjector;

    /**
     * TrackingSessionController built from SharedPreferences, PaidTracker and LocaleController.
     */
    private Provider<TrackingSessionController> trackingSessionControllerProvider;

    private Provider<BooleanPreference> provideFavouritedLastSavedAddressPreferenceProvider;

    /**
     * User locations controller and tutorial controller. The tutorial one depends on the user
     * locations one, so the two fields must be assigned in this order.
     */
    private Provider<UserLocationsController> userLocationsControllerProvider;

    private Provider<TutorialController> tutorialControllerProvider;

    private Provider<LongPreference> provideLastSeenDeprecatedApiDialogTimestampPreferenceProvider;

    /**
     * ApiVersionController built by ControllerModule from DataRepository and the deprecated-API
     * dialog timestamp preference.
     */
    private Provider<ApiVersionController> apiVersionControllerProvider;

    /**
     * AppContainer from UiModule. It has no dependencies on the rest of the graph.
     */
    private Provider<AppContainer> provideAppContainerProvider;

    /**
     * Google API chain: a locale-aware interceptor, its list alongside the logging interceptor, a
     * Retrofit and the service created from that Retrofit.
     */
    private Provider<GoogleApiInterceptor> googleApiInterceptorProvider;

    private Provider<List<Interceptor>> provideGoogleInterceptorsProvider;

    private Provider<Retrofit> provideGoogleRetrofitProvider;

    private Provider<GoogleApiService> provideGoogleApiServiceProvider;

    /**
     * BannerUIController built from DeviceType and LocationController.
     */
    private Provider<BannerUIController> bannerUIControllerProvider;

    /**
     * Web strings. The base URL comes from ApiConstants, and the auth redirect path comes from
     * ApiCommonModule alone.
     */
    private Provider<String> provideWebBaseUrlProvider;

    /**
     * Preferences that nothing else in the graph consumes. Each is reachable only through its own
     * accessor below.
     */
    private Provider<BooleanPreference> provideDisplayRateAppDialogPreferenceProvider;

    private Provider<BooleanPreference> provideShouldShoppingListRefreshPrefProvider;

    private Provider<LongPreference> provideLastRateAppDialogTimestampPreferenceProvider;

    private Provider<String> provideWebAuthRedirectPathProvider;

    private Provider<LongPreference> provideLastNewAppVersionTimestampPreferenceProvider;

    private Provider<BooleanPreference> provideShouldPromptCalendarAddConfirmationPreferenceProvider;

    private Provider<IntPreference> provideShoppingListUncheckedItemsCountPrefProvider;

    /**
     * Raw-typed providers for the link wrapper and resolver. They are cached and then passed to
     * FacebookDeferredLinkHandler.
     */
    private Provider linkDataWrapperProvider;

    private Provider linkDataResolverProvider;

    private Provider<FacebookDeferredLinkHandler> facebookDeferredLinkHandlerProvider;

    private Provider<LocationUtils> locationUtilsProvider;

    /**
     * Presentable mappers. The priority offer mapper takes the facility mapper, so both share one
     * FacilityPresentableMapper.
     */
    private Provider<FacilityPresentableMapper> facilityPresentableMapperProvider;

    private Provider<ColorProvider> colorProvider;

    private Provider<PriorityOfferPresentableMapper> priorityOfferPresentableMapperProvider;

    /**
     * Two RxJava Schedulers from UtilModule, each cached and returned unchanged by
     * workerScheduler() and mainScheduler().
     */
    private Provider<Scheduler> workerSchedulerProvider;

    private Provider<Scheduler> mainSchedulerProvider;

    /**
     * Wiring happens entirely in the constructor, so the component is complete before build()
     * returns it.
     */
    private DaggerAppComponent(Builder builder) {
        // The assert fires only when assertions are enabled. The private constructor is called
        // solely from build(), which passes its own builder.
        assert builder != null;
        // initialize must run before initialize2, because the second pass reads providers the
        // first one set, such as geofenceControllerProvider, providePicassoProvider,
        // dataRepositoryProvider and userControllerProvider.
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Returns a fresh Builder on each call. Only appModule has to be set before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * First wiring pass. Each statement creates a factory from providers already assigned, so
     * moving a line above one of its dependencies would hand the factory a null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Must come first, because the context provider and, through it, nearly everything else
        // read applicationProvider.
        this.applicationProvider = DoubleCheck.provider(AppModule_ApplicationFactory.create(builder.appModule));

        this.provideApplicationContextProvider = DoubleCheck.provider(ContextModule_ProvideApplicationContextFactory.create(builder.contextModule, applicationProvider));

        this.provideCacheDirProvider = DoubleCheck.provider(CoreNetworkModule_ProvideCacheDirFactory.create(builder.coreNetworkModule, provideApplicationContextProvider));

        this.provideCacheProvider = DoubleCheck.provider(CoreNetworkModule_ProvideCacheFactory.create(builder.coreNetworkModule, provideCacheDirProvider));

        // NetworkModule receives only the Cache provider. Interceptors are added per chain further
        // down.
        this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(builder.networkModule, provideCacheProvider));

        this.provideSharedPreferencesProvider = DoubleCheck.provider(CorePersistenceModule_ProvideSharedPreferencesFactory.create(builder.corePersistenceModule, provideApplicationContextProvider));

        this.provideTokenPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideTokenPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // Built from the context and kept as one instance, so the auth and resource lists share
        // the same interceptor object.
        this.baseRequestInterceptorProvider = DoubleCheck.provider(BaseRequestInterceptor_Factory.create(provideApplicationContextProvider));

        this.provideLogLevelProvider = DoubleCheck.provider(NetworkModule_ProvideLogLevelFactory.create(builder.networkModule));

        this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(CoreNetworkModule_ProvideHttpLoggingInterceptorFactory.create(builder.coreNetworkModule, provideLogLevelProvider));

        this.provideEventBusProvider = DoubleCheck.provider(UtilModule_ProvideEventBusFactory.create(builder.utilModule));

        this.authErrorInterceptorProvider = DoubleCheck.provider(AuthErrorInterceptor_Factory.create(provideEventBusProvider));

        // The logging and auth error interceptors must already be assigned, because the list
        // factory captures all three providers here.
        this.interceptorsProvider = DoubleCheck.provider(AuthApiModule_InterceptorsFactory.create(builder.authApiModule, baseRequestInterceptorProvider, provideHttpLoggingInterceptorProvider, authErrorInterceptorProvider));

        // Passes the base client provider, not a built client. The auth client is created only on
        // its first get().
        this.okHttpClientProvider2 = DoubleCheck.provider(AuthApiModule_OkHttpClientFactory.create(builder.authApiModule, okHttpClientProvider, interceptorsProvider));

        this.provideApiConstantsProvider = DoubleCheck.provider(ApiModule_ProvideApiConstantsFactory.create(builder.apiModule));

        this.provideAuthEndpointProvider = DoubleCheck.provider(AuthApiModule_ProvideAuthEndpointFactory.create(builder.authApiModule, provideApiConstantsProvider));

        this.provideGsonProvider = DoubleCheck.provider(CoreNetworkModule_ProvideGsonFactory.create(builder.coreNetworkModule));

        this.retrofitProvider = DoubleCheck.provider(CoreAuthApiModule_RetrofitFactory.create(builder.coreAuthApiModule, okHttpClientProvider2, provideAuthEndpointProvider, provideGsonProvider));

        this.authApiServiceProvider = DoubleCheck.provider(AuthApiModule_AuthApiServiceFactory.create(builder.authApiModule, retrofitProvider));

        this.provideApiKeyProvider = DoubleCheck.provider(ApiCommonModule_ProvideApiKeyFactory.create(builder.apiCommonModule, provideApiConstantsProvider));

        this.provideApiSecretProvider = DoubleCheck.provider(ApiCommonModule_ProvideApiSecretFactory.create(builder.apiCommonModule, provideApiConstantsProvider));

        // Assigned after authApiServiceProvider, key and secret, since all five inputs are
        // captured at this point.
        this.authSessionControllerProvider = DoubleCheck.provider(AuthSessionController_Factory.create(provideTokenPreferenceProvider, authApiServiceProvider, provideEventBusProvider, provideApiKeyProvider, provideApiSecretProvider));

        // Both providers below take authSessionControllerProvider, which is why they follow the
        // line above.
        this.apiAuthenticatorProvider = DoubleCheck.provider(ApiAuthenticator_Factory.create(authSessionControllerProvider));

        this.authorizationRequestInterceptorProvider = DoubleCheck.provider(AuthorizationRequestInterceptor_Factory.create(authSessionControllerProvider));

        // The interceptor list and client for resources come after the session pieces they
        // contain.
        this.interceptorsProvider2 = DoubleCheck.provider(ResourceApiModule_InterceptorsFactory.create(builder.resourceApiModule, baseRequestInterceptorProvider, authorizationRequestInterceptorProvider, provideHttpLoggingInterceptorProvider));

        this.okHttpClientProvider3 = DoubleCheck.provider(ResourceApiModule_OkHttpClientFactory.create(builder.resourceApiModule, okHttpClientProvider, apiAuthenticatorProvider, interceptorsProvider2));

        this.provideApiVersionProvider = DoubleCheck.provider(ApiCommonModule_ProvideApiVersionFactory.create(builder.apiCommonModule));

        this.provideApiEndpointProvider = DoubleCheck.provider(ResourceApiModule_ProvideApiEndpointFactory.create(builder.resourceApiModule, provideApiConstantsProvider, provideApiVersionProvider));

        this.resourceConverterProvider = DoubleCheck.provider(CoreResourceApiModule_ResourceConverterFactory.create(builder.coreResourceApiModule));

        this.jsonapiConverterFactoryProvider = DoubleCheck.provider(CoreResourceApiModule_JsonapiConverterFactoryFactory.create(builder.coreResourceApiModule, resourceConverterProvider));

        // Combines the authorized client, the versioned endpoint and the JSON:API converter into
        // the resource Retrofit.
        this.retrofitProvider2 = DoubleCheck.provider(CoreResourceApiModule_RetrofitFactory.create(builder.coreResourceApiModule, okHttpClientProvider3, provideApiEndpointProvider, jsonapiConverterFactoryProvider));

        this.resourceApiServiceProvider = DoubleCheck.provider(ResourceApiModule_ResourceApiServiceFactory.create(builder.resourceApiModule, retrofitProvider2));

        // MembersInjectors.noOp() means no field injection happens after construction. The
        // controller gets its dependencies only through these providers.
        this.pushNotificationsControllerProvider = DoubleCheck.provider(PushNotificationsController_Factory.create(MembersInjectors.noOp(), provideSharedPreferencesProvider, provideEventBusProvider));

        // Wraps the same provideCacheProvider that the base client uses.
        this.cacheProvider = DoubleCheck.provider(CacheProvider_Factory.create(provideCacheProvider));

        this.executorProvider = DoubleCheck.provider(UtilModule_ExecutorFactory.create(builder.utilModule));

        this.cacheControllerProvider = DoubleCheck.provider(CacheController_Factory.create(cacheProvider, executorProvider));

        this.provideLocationUpdateIntervalPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLocationUpdateIntervalPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideResourcesProvider = DoubleCheck.provider(ContextModule_ProvideResourcesFactory.create(builder.contextModule, provideApplicationContextProvider));

        // PersistenceModule, not CorePersistenceModule, builds this preference from
        // SharedPreferences plus Resources.
        this.provideLanguageLocalePreferenceProvider = DoubleCheck.provider(PersistenceModule_ProvideLanguageLocalePreferenceFactory.create(builder.persistenceModule, provideSharedPreferencesProvider, provideResourcesProvider));

        this.localeControllerProvider = DoubleCheck.provider(LocaleController_Factory.create(provideLanguageLocalePreferenceProvider, provideResourcesProvider));

        this.provideLocationPermissionsInfoShownProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLocationPermissionsInfoShownFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShouldShowLocationsScreenProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShouldShowLocationsScreenFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShouldShowLocationSettingInfoProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShouldShowLocationSettingInfoFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // Every argument here was assigned earlier in this method. localeControllerProvider has to
        // be set before this call.
        this.locationControllerProvider = DoubleCheck.provider(LocationController_Factory.create(provideApplicationContextProvider, provideEventBusProvider, provideSharedPreferencesProvider, provideLocationUpdateIntervalPreferenceProvider, localeControllerProvider, provideLocationPermissionsInfoShownProvider, provideShouldShowLocationsScreenProvider, provideShouldShowLocationSettingInfoProvider));

        // DataRepository is built here, after the resource service, push, cache and location
        // providers it takes.
        this.dataRepositoryProvider = DoubleCheck.provider(DataRepository_Factory.create(resourceApiServiceProvider, pushNotificationsControllerProvider, cacheControllerProvider, locationControllerProvider, provideApiVersionProvider));

        this.provideLastSeenUpdateTutorialVersionCodePreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLastSeenUpdateTutorialVersionCodePreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideLastSeenUpdateTutorialIdPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLastSeenUpdateTutorialIdPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // Receives dataRepositoryProvider, so it must follow the line above.
        this.updateTutorialControllerProvider = DoubleCheck.provider(UpdateTutorialController_Factory.create(MembersInjectors.noOp(), dataRepositoryProvider, provideLastSeenUpdateTutorialVersionCodePreferenceProvider, provideLastSeenUpdateTutorialIdPreferenceProvider));

        this.provideUnitsPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideUnitsPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideAccountManagerProvider = DoubleCheck.provider(ContextModule_ProvideAccountManagerFactory.create(builder.contextModule, provideApplicationContextProvider));

        this.provideAccountTypeProvider = DoubleCheck.provider(AccountModule_ProvideAccountTypeFactory.create(builder.accountModule, provideResourcesProvider));

        // Built from the platform AccountManager and the account type string assigned on the two
        // lines above.
        this.provideAccountManagerProvider2 = DoubleCheck.provider(AccountModule_ProvideAccountManagerFactory.create(builder.accountModule, provideAccountManagerProvider, provideAccountTypeProvider));

        this.provideUserInfoPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideUserInfoPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // Needs authSessionControllerProvider and dataRepositoryProvider, which are both already
        // set.
        this.userControllerProvider = DoubleCheck.provider(UserController_Factory.create(provideAccountManagerProvider2, provideEventBusProvider, authSessionControllerProvider, dataRepositoryProvider, provideUserInfoPreferenceProvider, provideResourcesProvider, provideApiKeyProvider, provideApiSecretProvider));

        this.provideSCompanySubscriptionsPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideSCompanySubscriptionsPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShoppingCenterSubscriptionsPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShoppingCenterSubscriptionsPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideSubscribedSearchTermInfosPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideSubscribedSearchTermInfosPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideCompanyCategorySubscriptionsPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideCompanyCategorySubscriptionsPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShouldShowUnsubscribeDialogProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShouldShowUnsubscribeDialogFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // Left without DoubleCheck, so this component does not memoise the sanitizer. Its cached
        // consumers, the Xiti tracker and XitiUtils through it, are what pull from this factory.
        this.characterSanitizerProvider = CharacterSanitizer_Factory.create(provideApplicationContextProvider, provideGsonProvider);

        this.xitiUtilsProvider = XitiUtils_Factory.create(characterSanitizerProvider);

        this.provideDeviceTypeProvider = DoubleCheck.provider(CoreUiModule_ProvideDeviceTypeFactory.create(builder.coreUiModule, provideApplicationContextProvider));

        this.xitiProvider = DoubleCheck.provider(TrackerModule_XitiProviderFactory.create(builder.trackerModule, provideApplicationContextProvider, provideDeviceTypeProvider, userControllerProvider, provideEventBusProvider));

        // FormattingHelper_Factory.create() is passed inline and never stored in a field. Nothing
        // in this component caches the FormattingHelper the tracker receives.
        this.provideXitiTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideXitiTrackerFactory.create(builder.trackerModule, provideApplicationContextProvider, xitiUtilsProvider, localeControllerProvider, FormattingHelper_Factory.create(), characterSanitizerProvider, xitiProvider));

        this.provideSpringMobileProvider = DoubleCheck.provider(TrackerModule_ProvideSpringMobileFactory.create(builder.trackerModule, provideApplicationContextProvider, provideDeviceTypeProvider));

        this.oEWAUtilsProvider = DoubleCheck.provider(OEWAUtils_Factory.create(provideResourcesProvider));

        // OEWATracker is assembled from SpringMobile, DeviceType and OEWAUtils, all assigned
        // above.
        this.provideOEWATrackerProvider = DoubleCheck.provider(TrackerModule_ProvideOEWATrackerFactory.create(builder.trackerModule, provideSpringMobileProvider, provideDeviceTypeProvider, oEWAUtilsProvider));

        this.paidViewsPreferenceProvider = DoubleCheck.provider(TrackerModule_PaidViewsPreferenceFactory.create(builder.trackerModule, provideSharedPreferencesProvider));

        // Paid views are stored as a string in a preference and serialised with Gson.
        this.providePaidViewsStorageProvider = DoubleCheck.provider(TrackerModule_ProvidePaidViewsStorageFactory.create(builder.trackerModule, provideGsonProvider, paidViewsPreferenceProvider));

        this.providePaidTrackerProvider = DoubleCheck.provider(TrackerModule_ProvidePaidTrackerFactory.create(builder.trackerModule, dataRepositoryProvider, locationControllerProvider, providePaidViewsStorageProvider));

        this.provideThirdPartyTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideThirdPartyTrackerFactory.create(builder.trackerModule, okHttpClientProvider));

        this.loyaltyPointsControllerProvider = DoubleCheck.provider(LoyaltyPointsController_Factory.create(provideApplicationContextProvider));

        this.provideLoyaltyTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideLoyaltyTrackerFactory.create(builder.trackerModule, dataRepositoryProvider, userControllerProvider, provideEventBusProvider, loyaltyPointsControllerProvider));

        // The five tracker providers must all be assigned before this line, because the aggregate
        // captures each of them.
        this.provideAggregateTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideAggregateTrackerFactory.create(builder.trackerModule, provideXitiTrackerProvider, provideOEWATrackerProvider, providePaidTrackerProvider, provideThirdPartyTrackerProvider, provideLoyaltyTrackerProvider));

        // Receives the aggregate tracker as well as the five subscription preferences and
        // DataRepository.
        this.subscriptionsControllerProvider = DoubleCheck.provider(SubscriptionsController_Factory.create(dataRepositoryProvider, provideSCompanySubscriptionsPreferenceProvider, provideShoppingCenterSubscriptionsPreferenceProvider, provideSubscribedSearchTermInfosPreferenceProvider, provideCompanyCategorySubscriptionsPreferenceProvider, provideShouldShowUnsubscribeDialogProvider, provideAggregateTrackerProvider));

        this.provideShowDailyNotificationsPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShowDailyNotificationsPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShowManualNotificationsPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShowManualNotificationsPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.settingsControllerProvider = DoubleCheck.provider(SettingsController_Factory.create(dataRepositoryProvider, provideShowDailyNotificationsPreferenceProvider, provideShowManualNotificationsPreferenceProvider));

        this.provideShouldPromptForLocalDataPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShouldPromptForLocalDataPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShouldPushLocalDataPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShouldPushLocalDataPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideCopyOfLocalDataPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideCopyOfLocalDataPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideLastTimeSyncedPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLastTimeSyncedPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideLastSyncSuccessPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLastSyncSuccessPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideCountriesPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideCountriesPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // Countries are built from Gson, their own string preference and DataRepository.
        this.countriesControllerProvider = DoubleCheck.provider(CountriesController_Factory.create(provideGsonProvider, provideCountriesPreferenceProvider, dataRepositoryProvider));

        // The last collaborators of SyncController, countriesControllerProvider and
        // settingsControllerProvider, are set directly above.
        this.syncControllerProvider = DoubleCheck.provider(SyncController_Factory.create(provideUnitsPreferenceProvider, userControllerProvider, subscriptionsControllerProvider, pushNotificationsControllerProvider, provideEventBusProvider, settingsControllerProvider, provideShouldPromptForLocalDataPreferenceProvider, provideShouldPushLocalDataPreferenceProvider, provideCopyOfLocalDataPreferenceProvider, provideLastTimeSyncedPreferenceProvider, provideLastSyncSuccessPreferenceProvider, countriesControllerProvider, provideApplicationContextProvider, dataRepositoryProvider));

        this.migrationControllerProvider = DoubleCheck.provider(MigrationController_Factory.create(userControllerProvider, provideSharedPreferencesProvider));

        this.provideLoggingTreesProvider = DoubleCheck.provider(LoggingModule_ProvideLoggingTreesFactory.create(builder.loggingModule));

        // The framework initializer is built from the context and the Timber trees assigned on the
        // line above.
        this.provideFrameworkInitializerProvider = DoubleCheck.provider(UtilModule_ProvideFrameworkInitializerFactory.create(builder.utilModule, provideApplicationContextProvider, provideLoggingTreesProvider));

        this.geofenceSyncDistanceProvider = DoubleCheck.provider(CorePersistenceModule_GeofenceSyncDistanceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // GeofenceController needs the aggregate tracker and the sync distance preference, so it
        // sits after both.
        this.geofenceControllerProvider = DoubleCheck.provider(ControllerModule_GeofenceControllerFactory.create(builder.controllerModule, provideApplicationContextProvider, dataRepositoryProvider, locationControllerProvider, provideSharedPreferencesProvider, provideGsonProvider, provideAggregateTrackerProvider, geofenceSyncDistanceProvider));

        // AppController closes the controller wiring of this pass. Its six inputs are all assigned
        // above.
        this.appControllerProvider = DoubleCheck.provider(AppController_Factory.create(updateTutorialControllerProvider, syncControllerProvider, migrationControllerProvider, localeControllerProvider, provideFrameworkInitializerProvider, geofenceControllerProvider));

        // This injector is what puts the AppController into App when inject(App) runs.
        this.appMembersInjector = App_MembersInjector.create(appControllerProvider);

        // AppUpdateService receives the same geofence and push controllers used elsewhere.
        this.appUpdateServiceMembersInjector = AppUpdateService_MembersInjector.create(geofenceControllerProvider, pushNotificationsControllerProvider);

        // Picasso is built on the base client, so image requests use that client and its Cache.
        this.providePicassoProvider = DoubleCheck.provider(CoreNetworkModule_ProvidePicassoFactory.create(builder.coreNetworkModule, provideApplicationContextProvider, okHttpClientProvider));

        // The gallery, store header, facility, loyalty reward and shopping list offer widgets also
        // receive this same Picasso provider.
        this.expandableInfoWidgetMembersInjector = ExpandableInfoWidget_MembersInjector.create(providePicassoProvider);

        this.fcmInstanceIdServiceMembersInjector = FcmInstanceIdService_MembersInjector.create(pushNotificationsControllerProvider);

        // Also returned by numberOfUnseenNotificationsPreference(), so the FCM listener and other
        // callers share one preference object.
        this.provideNumberOfUnseenNotificationsPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideNumberOfUnseenNotificationsPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.fcmListenerServiceMembersInjector = FcmListenerService_MembersInjector.create(provideNumberOfUnseenNotificationsPreferenceProvider);

        this.galleryListWidgetMembersInjector = GalleryListWidget_MembersInjector.create(providePicassoProvider);
    }

    /**
     * Second wiring pass. It depends on fields set by initialize and must not run first.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final Builder builder) {

        // All three geofence service injectors capture geofenceControllerProvider from the first
        // pass.
        this.geofencePeriodicUpdateServiceMembersInjector = GeofencePeriodicUpdateService_MembersInjector.create(geofenceControllerProvider);

        this.geofenceRegisterServiceMembersInjector = GeofenceRegisterService_MembersInjector.create(geofenceControllerProvider);

        this.geofenceSyncServiceMembersInjector = GeofenceSyncService_MembersInjector.create(geofenceControllerProvider, locationControllerProvider);

        // The location check service gets the aggregate tracker.
        this.locationAvailabilityCheckServiceMembersInjector = LocationAvailabilityCheckService_MembersInjector.create(provideAggregateTrackerProvider);

        this.storeHeaderWidgetMembersInjector = StoreHeaderWidget_MembersInjector.create(providePicassoProvider, provideDeviceTypeProvider);

        this.mainFacilityDetailsWidgetMembersInjector = MainFacilityDetailsWidget_MembersInjector.create(providePicassoProvider, provideDeviceTypeProvider);

        // Each widget injector that needs formatting gets its own
        // FormattingHelper_Factory.create() call. None of these are DoubleCheck-wrapped here.
        this.offerHeaderWidgetMembersInjector = OfferHeaderWidget_MembersInjector.create(provideDeviceTypeProvider, FormattingHelper_Factory.create());

        this.shoppingListItemWidgetOfferMembersInjector = ShoppingListItemWidgetOffer_MembersInjector.create(FormattingHelper_Factory.create(), providePicassoProvider);

        this.shoppingListItemWidgetGenericMembersInjector = ShoppingListItemWidgetGeneric_MembersInjector.create(FormattingHelper_Factory.create());

        this.loyaltyRewardItemMembersInjector = LoyaltyRewardItem_MembersInjector.create(providePicassoProvider);

        this.productItemWidgetMembersInjector = ProductItemWidget_MembersInjector.create(FormattingHelper_Factory.create());

        this.cardWidgetMembersInjector = CardWidget_MembersInjector.create(FormattingHelper_Factory.create());

        // Uses providePaidTrackerProvider and localeControllerProvider from the first pass.
        this.trackingSessionControllerProvider = DoubleCheck.provider(TrackingSessionController_Factory.create(provideSharedPreferencesProvider, providePaidTrackerProvider, localeControllerProvider));

        this.provideFavouritedLastSavedAddressPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideFavouritedLastSavedAddressPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // Its last dependency, the favourited-address preference, is set on the line above. The
        // noOp injector means no post-construction fields.
        this.userLocationsControllerProvider = DoubleCheck.provider(UserLocationsController_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider, dataRepositoryProvider, locationControllerProvider, provideEventBusProvider, provideFavouritedLastSavedAddressPreferenceProvider, provideSharedPreferencesProvider, userControllerProvider));

        // Needs userLocationsControllerProvider, so it must follow that assignment.
        this.tutorialControllerProvider = DoubleCheck.provider(TutorialController_Factory.create(MembersInjectors.noOp(), userControllerProvider, userLocationsControllerProvider, provideEventBusProvider, provideSharedPreferencesProvider));

        this.provideLastSeenDeprecatedApiDialogTimestampPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLastSeenDeprecatedApiDialogTimestampPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        // Built by ControllerModule from DataRepository and the timestamp preference on the line
        // above.
        this.apiVersionControllerProvider = DoubleCheck.provider(ControllerModule_ApiVersionControllerFactory.create(builder.controllerModule, dataRepositoryProvider, provideLastSeenDeprecatedApiDialogTimestampPreferenceProvider));

        this.provideAppContainerProvider = DoubleCheck.provider(UiModule_ProvideAppContainerFactory.create(builder.uiModule));

        // Not DoubleCheck-wrapped. The cached list below is what fixes which interceptor instance
        // the Google client uses.
        this.googleApiInterceptorProvider = GoogleApiInterceptor_Factory.create(localeControllerProvider);

        this.provideGoogleInterceptorsProvider = DoubleCheck.provider(GoogleApiModule_ProvideGoogleInterceptorsFactory.create(builder.googleApiModule, provideHttpLoggingInterceptorProvider, googleApiInterceptorProvider));

        // Unlike the auth and resource chains, no dedicated client provider is made here. The
        // Google Retrofit factory receives the base client and the interceptor list directly.
        this.provideGoogleRetrofitProvider = DoubleCheck.provider(CoreGoogleApiModule_ProvideGoogleRetrofitFactory.create(builder.coreGoogleApiModule, okHttpClientProvider, provideGoogleInterceptorsProvider, provideGsonProvider));

        this.provideGoogleApiServiceProvider = DoubleCheck.provider(GoogleApiModule_ProvideGoogleApiServiceFactory.create(builder.googleApiModule, provideGoogleRetrofitProvider));

        this.bannerUIControllerProvider = DoubleCheck.provider(BannerUIController_Factory.create(provideDeviceTypeProvider, locationControllerProvider));

        this.provideWebBaseUrlProvider = DoubleCheck.provider(ApiCommonModule_ProvideWebBaseUrlFactory.create(builder.apiCommonModule, provideApiConstantsProvider));

        this.provideDisplayRateAppDialogPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideDisplayRateAppDialogPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShouldShoppingListRefreshPrefProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShouldShoppingListRefreshPrefFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideLastRateAppDialogTimestampPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLastRateAppDialogTimestampPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideWebAuthRedirectPathProvider = DoubleCheck.provider(ApiCommonModule_ProvideWebAuthRedirectPathFactory.create(builder.apiCommonModule));

        this.provideLastNewAppVersionTimestampPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideLastNewAppVersionTimestampPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShouldPromptCalendarAddConfirmationPreferenceProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShouldPromptCalendarAddConfirmationPreferenceFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.provideShoppingListUncheckedItemsCountPrefProvider = DoubleCheck.provider(CorePersistenceModule_ProvideShoppingListUncheckedItemsCountPrefFactory.create(builder.corePersistenceModule, provideSharedPreferencesProvider));

        this.linkDataWrapperProvider = DoubleCheck.provider(LinkDataWrapper_Factory.create());

        this.linkDataResolverProvider = DoubleCheck.provider(LinkDataResolver_Factory.create());

        // The handler is built from the two raw link providers set just above.
        this.facebookDeferredLinkHandlerProvider = DoubleCheck.provider(FacebookDeferredLinkHandler_Factory.create(linkDataWrapperProvider, linkDataResolverProvider));

        this.locationUtilsProvider = DoubleCheck.provider(LocationUtils_Factory.create());

        // The facility mapper combines the context, locale, location and LocationUtils.
        this.facilityPresentableMapperProvider = DoubleCheck.provider(FacilityPresentableMapper_Factory.create(provideApplicationContextProvider, localeControllerProvider, locationControllerProvider, locationUtilsProvider));

        this.colorProvider = DoubleCheck.provider(ColorProvider_Factory.create(provideApplicationContextProvider));

        // Uses the facility mapper and color provider assigned directly above, plus an inline
        // FormattingHelper.
        this.priorityOfferPresentableMapperProvider = DoubleCheck.provider(PriorityOfferPresentableMapper_Factory.create(FormattingHelper_Factory.create(), localeControllerProvider, facilityPresentableMapperProvider, colorProvider));

        this.workerSchedulerProvider = DoubleCheck.provider(UtilModule_WorkerSchedulerFactory.create(builder.utilModule));

        this.mainSchedulerProvider = DoubleCheck.provider(UtilModule_MainSchedulerFactory.create(builder.utilModule));
    }

    /**
     * inject(App) sets the App's dependencies through appMembersInjector, which holds
     * appControllerProvider.
     */
    @Override
    public void inject(App app) {
        appMembersInjector.injectMembers(app);
    }

    @Override
    public void inject(AppController appController) {
        // Sets nothing on the passed AppController. AppController receives its collaborators only
        // through appControllerProvider.
        MembersInjectors.noOp().injectMembers(appController);
    }

    @Override
    public void inject(AppUpdateService appUpdateService) {
        // Each inject method below delegates to its prebuilt injector, which reads the cached
        // providers at call time.
        appUpdateServiceMembersInjector.injectMembers(appUpdateService);
    }

    @Override
    public void inject(ExpandableInfoWidget expandableInfoWidget) {
        expandableInfoWidgetMembersInjector.injectMembers(expandableInfoWidget);
    }

    @Override
    public void inject(FcmInstanceIdService fcmInstanceIdService) {
        fcmInstanceIdServiceMembersInjector.injectMembers(fcmInstanceIdService);
    }

    @Override
    public void inject(FcmListenerService fcmListenerService) {
        fcmListenerServiceMembersInjector.injectMembers(fcmListenerService);
    }

    @Override
    public void inject(GalleryListWidget galleryListWidget) {
        galleryListWidgetMembersInjector.injectMembers(galleryListWidget);
    }

    @Override
    public void inject(GeofencePeriodicUpdateService geofencePeriodicUpdateService) {
        geofencePeriodicUpdateServiceMembersInjector.injectMembers(geofencePeriodicUpdateService);
    }

    @Override
    public void inject(GeofenceRegisterService geofenceRegisterService) {
        geofenceRegisterServiceMembersInjector.injectMembers(geofenceRegisterService);
    }

    @Override
    public void inject(GeofenceSyncService geofenceSyncService) {
        geofenceSyncServiceMembersInjector.injectMembers(geofenceSyncService);
    }

    @Override
    public void inject(LocationAvailabilityCheckService locationAvailabilityCheckService) {
        locationAvailabilityCheckServiceMembersInjector.injectMembers(locationAvailabilityCheckService);
    }

    @Override
    public void inject(StoreHeaderWidget storeHeaderWidget) {
        storeHeaderWidgetMembersInjector.injectMembers(storeHeaderWidget);
    }

    @Override
    public void inject(MainFacilityDetailsWidget mainFacilityDetailsWidget) {
        mainFacilityDetailsWidgetMembersInjector.injectMembers(mainFacilityDetailsWidget);
    }

    @Override
    public void inject(OfferHeaderWidget offerHeaderWidget) {
        offerHeaderWidgetMembersInjector.injectMembers(offerHeaderWidget);
    }

    @Override
    public void inject(ShoppingListItemWidgetOffer shoppingListItemWidgetOffer) {
        shoppingListItemWidgetOfferMembersInjector.injectMembers(shoppingListItemWidgetOffer);
    }

    @Override
    public void inject(ShoppingListItemWidgetGeneric shoppingListItemWidgetGeneric) {
        shoppingListItemWidgetGenericMembersInjector.injectMembers(shoppingListItemWidgetGeneric);
    }

    @Override
    public void inject(LoyaltyRewardItem loyaltyRewardItem) {
        loyaltyRewardItemMembersInjector.injectMembers(loyaltyRewardItem);
    }

    @Override
    public void inject(ProductItemWidget productItemWidget) {
        productItemWidgetMembersInjector.injectMembers(productItemWidget);
    }

    @Override
    public void inject(CardWidget cardWidget) {
        cardWidgetMembersInjector.injectMembers(cardWidget);
    }

    @Override
    public DataRepository dataRepository() {
        // Returns the cached repository, the same instance that controllers and trackers in this
        // graph hold.
        return dataRepositoryProvider.get();
    }

    @Override
    public ResourceApiService resourceApiService() {
        // Same ResourceApiService instance that DataRepository uses.
        return resourceApiServiceProvider.get();
    }

    @Override
    public TrackingSessionController trackingSessionController() {
        // First call builds the session controller from paid tracker and locale, and later calls
        // return that object.
        return trackingSessionControllerProvider.get();
    }

    @Override
    public LocaleController localeController() {
        return localeControllerProvider.get();
    }

    @Override
    public TutorialController tutorialController() {
        return tutorialControllerProvider.get();
    }

    @Override
    public UserController userController() {
        return userControllerProvider.get();
    }

    @Override
    public AuthSessionController authSessionController() {
        // Same session object used by ApiAuthenticator, AuthorizationRequestInterceptor and
        // UserController.
        return authSessionControllerProvider.get();
    }

    @Override
    public PushNotificationsController pushNotificationsController() {
        return pushNotificationsControllerProvider.get();
    }

    @Override
    public CacheController cacheController() {
        // Shares the okhttp3 Cache with the base OkHttpClient.
        return cacheControllerProvider.get();
    }

    @Override
    public LocationController locationController() {
        return locationControllerProvider.get();
    }

    @Override
    public SettingsController settingsController() {
        return settingsControllerProvider.get();
    }

    @Override
    public UserLocationsController userLocationsController() {
        return userLocationsControllerProvider.get();
    }

    @Override
    public SyncController syncController() {
        // First call constructs SyncController and, through it, any of its fourteen inputs not
        // built yet.
        return syncControllerProvider.get();
    }

    @Override
    public MigrationController migrationController() {
        return migrationControllerProvider.get();
    }

    @Override
    public Tracker tracker() {
        // Returns the aggregate tracker combining the five tracker types, not any single one of
        // them.
        return provideAggregateTrackerProvider.get();
    }

    @Override
    public SubscriptionsController subscriptionsController() {
        return subscriptionsControllerProvider.get();
    }

    @Override
    public GeofenceController geofenceController() {
        // Same controller injected into AppController and the geofence services.
        return geofenceControllerProvider.get();
    }

    @Override
    public CountriesController countriesController() {
        return countriesControllerProvider.get();
    }

    @Override
    public UpdateTutorialController updateTutorialController() {
        return updateTutorialControllerProvider.get();
    }

    @Override
    public ApiVersionController apiVersionController() {
        return apiVersionControllerProvider.get();
    }

    @Override
    public AccountController accountController() {
        // Comes from provideAccountManagerProvider2, the AccountModule result typed as
        // AccountController.
        return provideAccountManagerProvider2.get();
    }

    @Override
    public AppContainer appContainer() {
        return provideAppContainerProvider.get();
    }

    @Override
    public GoogleApiService googleApiService() {
        // Returns the service built on the Google Retrofit, which uses the base client and Gson.
        return provideGoogleApiServiceProvider.get();
    }

    @Override
    public AuthApiService authApiService() {
        // Returns the auth-chain service, whose client lacks the authenticator and authorization
        // interceptor.
        return authApiServiceProvider.get();
    }

    @Override
    public EventBus eventBus() {
        // The single EventBus shared across this component.
        return provideEventBusProvider.get();
    }

    @Override
    public LoyaltyPointsController loyaltyPointsController() {
        return loyaltyPointsControllerProvider.get();
    }

    @Override
    public BannerUIController bannerUiController() {
        return bannerUIControllerProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
        // The SharedPreferences underlying every preference accessor here.
        return provideSharedPreferencesProvider.get();
    }

    @Override
    public LongPreference lastSeenDeprecatedDialog() {
        // Same timestamp preference that ApiVersionController receives.
        return provideLastSeenDeprecatedApiDialogTimestampPreferenceProvider.get();
    }

    @Override
    public IntPreference numberOfUnseenNotificationsPreference() {
        return provideNumberOfUnseenNotificationsPreferenceProvider.get();
    }

    @Override
    public String webBaseUrl() {
        // Computed once from ApiConstants and then cached.
        return provideWebBaseUrlProvider.get();
    }

    @Override
    public StringPreference unitsPreference() {
        return provideUnitsPreferenceProvider.get();
    }

    @Override
    public BooleanPreference favouritedLastSavedAddress() {
        return provideFavouritedLastSavedAddressPreferenceProvider.get();
    }

    @Override
    public BooleanPreference displayRateAppDialogPreference() {
        return provideDisplayRateAppDialogPreferenceProvider.get();
    }

    @Override
    public BooleanPreference shouldShoppingListRefreshPref() {
        return provideShouldShoppingListRefreshPrefProvider.get();
    }

    @Override
    public LongPreference lastRateAppDialogTimestampPreference() {
        return provideLastRateAppDialogTimestampPreferenceProvider.get();
    }

    @Override
    public String webAuthRedirectPath() {
        // Comes from ApiCommonModule without reading ApiConstants.
        return provideWebAuthRedirectPathProvider.get();
    }

    @Override
    public LongPreference lastNewAppVersionTimestampPreference() {
        return provideLastNewAppVersionTimestampPreferenceProvider.get();
    }

    @Override
    public BooleanPreference shouldPromptForCalendarConfirmationPref() {
        return provideShouldPromptCalendarAddConfirmationPreferenceProvider.get();
    }

    @Override
    public IntPreference shoppingListUncheckedItemsCountPref() {
        return provideShoppingListUncheckedItemsCountPrefProvider.get();
    }

    @Override
    public BooleanPreference shouldOpenLocationsScreen() {
        // Same flag that LocationController receives, and named differently here.
        return provideShouldShowLocationsScreenProvider.get();
    }

    @Override
    public BooleanPreference locationPermissionsInfoShown() {
        return provideLocationPermissionsInfoShownProvider.get();
    }

    @Override
    public BooleanPreference shouldShowUnsubscribeDialog() {
        return provideShouldShowUnsubscribeDialogProvider.get();
    }

    @Override
    public IntPreference geofenceSyncDistance() {
        // Same preference object GeofenceController receives.
        return geofenceSyncDistanceProvider.get();
    }

    @Override
    public DeviceType deviceType() {
        return provideDeviceTypeProvider.get();
    }

    @Override
    public Picasso picasso() {
        // Picasso built on the base OkHttpClient, and the one the widget injectors use.
        return providePicassoProvider.get();
    }

    @Override
    public PaidTracker paidTracker() {
        return providePaidTrackerProvider.get();
    }

    @Override
    public OEWATracker oewaTracker() {
        return provideOEWATrackerProvider.get();
    }

    @Override
    public Resources resources() {
        return provideResourcesProvider.get();
    }

    @Override
    public FrameworkInitializer frameworkInitializer() {
        // Returns the initializer holding the Timber trees from LoggingModule.
        return provideFrameworkInitializerProvider.get();
    }

    @Override
    public FormattingHelper formattingHelper() {
        // Unlike the other accessors, this builds a new FormattingHelper on every call; nothing
        // here shares or caches it.
        return new FormattingHelper();
    }

    @Override
    public Executor executor() {
        // Same Executor that CacheController was built with.
        return executorProvider.get();
    }

    @Override
    public FacebookDeferredLinkHandler facebookDeferredAppLinkHandler() {
        return facebookDeferredLinkHandlerProvider.get();
    }

    @Override
    public FacilityPresentableMapper facilityPresentableMapper() {
        return facilityPresentableMapperProvider.get();
    }

    @Override
    public PriorityOfferPresentableMapper priorityOfferPresentableMapper() {
        return priorityOfferPresentableMapperProvider.get();
    }

    @Override
    public Scheduler workerScheduler() {
        // Cached scheduler. Repeated calls return the same Scheduler object.
        return workerSchedulerProvider.get();
    }

    @Override
    public Scheduler mainScheduler() {
        return mainSchedulerProvider.get();
    }

    @Override
    public LocationUtils locationUtils() {
        return locationUtilsProvider.get();
    }

    @Override
    public ColorProvider colorProvider() {
        // The field and accessor share the name colorProvider; this returns the cached
        // ColorProvider.
        return colorProvider.get();
    }

    /**
     * Collects module instances, and any module left unset is created by build(). Setting a module
     * replaces the default that build() would otherwise create.
     */
    public static final class Builder {

        private AppModule appModule;

        private ContextModule contextModule;

        private CoreNetworkModule coreNetworkModule;

        private NetworkModule networkModule;

        private CorePersistenceModule corePersistenceModule;

        private UtilModule utilModule;

        private AuthApiModule authApiModule;

        private ApiModule apiModule;

        private CoreAuthApiModule coreAuthApiModule;

        private ApiCommonModule apiCommonModule;

        private ResourceApiModule resourceApiModule;

        private CoreResourceApiModule coreResourceApiModule;

        private PersistenceModule persistenceModule;

        private AccountModule accountModule;

        private CoreUiModule coreUiModule;

        private TrackerModule trackerModule;

        private LoggingModule loggingModule;

        private ControllerModule controllerModule;

        private UiModule uiModule;

        private GoogleApiModule googleApiModule;

        private CoreGoogleApiModule coreGoogleApiModule;

        private Builder() {
        }

        /**
         * Fills in defaults for every unset module except AppModule, then builds the component.
         * The defaults are written back into the builder, so a second build() reuses those same
         * module objects.
         */
        public AppComponent build() {
            // AppModule has no default because it is the source of the Application. Omitting it
            // fails with IllegalStateException naming the module class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            // Each later check creates the module with its no-argument constructor only when the
            // caller did not supply one.
            if (contextModule == null) {
                this.contextModule = new ContextModule();
            }

            if (coreNetworkModule == null) {
                this.coreNetworkModule = new CoreNetworkModule();
            }

            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            if (corePersistenceModule == null) {
                this.corePersistenceModule = new CorePersistenceModule();
            }

            if (utilModule == null) {
                this.utilModule = new UtilModule();
            }

            if (authApiModule == null) {
                this.authApiModule = new AuthApiModule();
            }

            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }

            if (coreAuthApiModule == null) {
                this.coreAuthApiModule = new CoreAuthApiModule();
            }

            if (apiCommonModule == null) {
                this.apiCommonModule = new ApiCommonModule();
            }

            if (resourceApiModule == null) {
                this.resourceApiModule = new ResourceApiModule();
            }

            if (coreResourceApiModule == null) {
                this.coreResourceApiModule = new CoreResourceApiModule();
            }

            if (persistenceModule == null) {
                this.persistenceModule = new PersistenceModule();
            }

            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }

            if (coreUiModule == null) {
                this.coreUiModule = new CoreUiModule();
            }

            if (trackerModule == null) {
                this.trackerModule = new TrackerModule();
            }

            if (loggingModule == null) {
                this.loggingModule = new LoggingModule();
            }

            if (controllerModule == null) {
                this.controllerModule = new ControllerModule();
            }

            if (uiModule == null) {
                this.uiModule = new UiModule();
            }

            if (googleApiModule == null) {
                this.googleApiModule = new GoogleApiModule();
            }

            if (coreGoogleApiModule == null) {
                this.coreGoogleApiModule = new CoreGoogleApiModule();
            }

            // The constructor reads these module fields immediately, so changes to the builder
            // after this call do not affect the returned component.
            return new DaggerAppComponent(this);
        }

        /**
         * Every setter rejects null through Preconditions.checkNotNull and returns the builder for
         * chaining. Calling a setter twice keeps the last module.
         */
        public Builder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Accepts a DataModule only to reject null. The argument is not stored, so passing one
         * changes nothing in the built component.
         */
        @Deprecated
        public Builder dataModule(DataModule dataModule) {
            Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * ControllerModule supplies the geofence and API version controllers when set.
         */
        public Builder controllerModule(ControllerModule controllerModule) {
            this.controllerModule = Preconditions.checkNotNull(controllerModule);
            return this;
        }

        public Builder apiCommonModule(ApiCommonModule apiCommonModule) {
            this.apiCommonModule = Preconditions.checkNotNull(apiCommonModule);
            return this;
        }

        public Builder googleApiModule(GoogleApiModule googleApiModule) {
            this.googleApiModule = Preconditions.checkNotNull(googleApiModule);
            return this;
        }

        public Builder coreGoogleApiModule(CoreGoogleApiModule coreGoogleApiModule) {
            this.coreGoogleApiModule = Preconditions.checkNotNull(coreGoogleApiModule);
            return this;
        }

        public Builder resourceApiModule(ResourceApiModule resourceApiModule) {
            this.resourceApiModule = Preconditions.checkNotNull(resourceApiModule);
            return this;
        }

        public Builder coreResourceApiModule(CoreResourceApiModule coreResourceApiModule) {
            this.coreResourceApiModule = Preconditions.checkNotNull(coreResourceApiModule);
            return this;
        }

        public Builder authApiModule(AuthApiModule authApiModule) {
            this.authApiModule = Preconditions.checkNotNull(authApiModule);
            return this;
        }

        public Builder coreAuthApiModule(CoreAuthApiModule coreAuthApiModule) {
            this.coreAuthApiModule = Preconditions.checkNotNull(coreAuthApiModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * NetworkModule decides the base OkHttpClient and the log level, so replacing it changes
         * every network chain.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder coreNetworkModule(CoreNetworkModule coreNetworkModule) {
            this.coreNetworkModule = Preconditions.checkNotNull(coreNetworkModule);
            return this;
        }

        public Builder persistenceModule(PersistenceModule persistenceModule) {
            this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
            return this;
        }

        /**
         * CorePersistenceModule backs most preference providers, so a replacement changes how all
         * of them are created.
         */
        public Builder corePersistenceModule(CorePersistenceModule corePersistenceModule) {
            this.corePersistenceModule = Preconditions.checkNotNull(corePersistenceModule);
            return this;
        }

        public Builder uiModule(UiModule uiModule) {
            this.uiModule = Preconditions.checkNotNull(uiModule);
            return this;
        }

        public Builder coreUiModule(CoreUiModule coreUiModule) {
            this.coreUiModule = Preconditions.checkNotNull(coreUiModule);
            return this;
        }

        public Builder utilModule(UtilModule utilModule) {
            this.utilModule = Preconditions.checkNotNull(utilModule);
            return this;
        }

        /**
         * TrackerModule builds every tracker and the aggregate, so supplying another instance
         * swaps the whole tracking setup.
         */
        public Builder trackerModule(TrackerModule trackerModule) {
            this.trackerModule = Preconditions.checkNotNull(trackerModule);
            return this;
        }

        public Builder loggingModule(LoggingModule loggingModule) {
            this.loggingModule = Preconditions.checkNotNull(loggingModule);
            return this;
        }
    }
}
