/*
 * Builds the Retrofit instance for the JSON:API resource backend, together with the converter
 * chain it needs. resourceConverter registers the resource entity classes. jsonapiConverterFactory
 * wraps that converter for Retrofit. retrofit then combines the factory with the @ResourceApi
 * OkHttpClient and base URL. Dagger resolves them in dependency order: converter, then factory,
 * then Retrofit. All three are @PerApplication scoped, and retrofit also writes its result into a
 * public static field.
 */
package com.welvenor.android.disu.services.resource;

import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;
import com.welvenor.android.disu.di.qualifiers.ResourceApi;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.ApiCommonModule;
import com.welvenor.android.disu.services.resource.entity.BaseResource;
import com.welvenor.android.disu.services.resource.entity.CatalogueMarkerLinkResource;
import com.welvenor.android.disu.services.resource.entity.CataloguePageMarkerItemResource;
import com.welvenor.android.disu.services.resource.entity.CataloguePageMarkerResource;
import com.welvenor.android.disu.services.resource.entity.CataloguePageResource;
import com.welvenor.android.disu.services.resource.entity.CatalogueResource;
import com.welvenor.android.disu.services.resource.entity.CategoryResource;
import com.welvenor.android.disu.services.resource.entity.CompanyResource;
import com.welvenor.android.disu.services.resource.entity.CountryResource;
import com.welvenor.android.disu.services.resource.entity.DeviceLocationResource;
import com.welvenor.android.disu.services.resource.entity.DeviceResource;
import com.welvenor.android.disu.services.resource.entity.DeviceSettingsResource;
import com.welvenor.android.disu.services.resource.entity.DeviceSubscriptionsResource;
import com.welvenor.android.disu.services.resource.entity.ExternalUrlResource;
import com.welvenor.android.disu.services.resource.entity.GeofenceResource;
import com.welvenor.android.disu.services.resource.entity.ImageResource;
import com.welvenor.android.disu.services.resource.entity.IndustryResource;
import com.welvenor.android.disu.services.resource.entity.LogResource;
import com.welvenor.android.disu.services.resource.entity.LoyaltyActionResource;
import com.welvenor.android.disu.services.resource.entity.LoyaltyRewardOrderResource;
import com.welvenor.android.disu.services.resource.entity.LoyaltyRewardResource;
import com.welvenor.android.disu.services.resource.entity.MobileVersionResource;
import com.welvenor.android.disu.services.resource.entity.NotificationResource;
import com.welvenor.android.disu.services.resource.entity.OfferResource;
import com.welvenor.android.disu.services.resource.entity.PromotionCodeResource;
import com.welvenor.android.disu.services.resource.entity.PromotionResource;
import com.welvenor.android.disu.services.resource.entity.PushNotificationResource;
import com.welvenor.android.disu.services.resource.entity.ShoppingCenterResource;
import com.welvenor.android.disu.services.resource.entity.ShoppingListOfferResource;
import com.welvenor.android.disu.services.resource.entity.ShoppingListSearchTermResource;
import com.welvenor.android.disu.services.resource.entity.StaticPageResource;
import com.welvenor.android.disu.services.resource.entity.StoreResource;
import com.welvenor.android.disu.services.resource.entity.SubscriptionCompanyCataloguesResource;
import com.welvenor.android.disu.services.resource.entity.SubscriptionCompanyCategoriesResource;
import com.welvenor.android.disu.services.resource.entity.SubscriptionCompanyResource;
import com.welvenor.android.disu.services.resource.entity.SubscriptionSearchTermResource;
import com.welvenor.android.disu.services.resource.entity.SubscriptionShoppingCentersResource;
import com.welvenor.android.disu.services.resource.entity.SuggestionsResource;
import com.welvenor.android.disu.services.resource.entity.TopicResource;
import com.welvenor.android.disu.services.resource.entity.TutorialResource;
import com.welvenor.android.disu.services.resource.entity.TutorialSlideResource;
import com.welvenor.android.disu.services.resource.entity.UnitResource;
import com.welvenor.android.disu.services.resource.entity.UserLocationResource;
import com.welvenor.android.disu.services.resource.entity.UserRegistrationResource;
import com.welvenor.android.disu.services.resource.entity.UserRequestPasswordResource;
import com.welvenor.android.disu.services.resource.entity.UserResetPasswordResource;
import com.welvenor.android.disu.services.resource.entity.UserResource;
import com.welvenor.android.disu.services.resource.entity.VideoResource;
import com.welvenor.android.disu.services.resource.entity.WorkingHoursResource;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module(
        includes = {
                ApiCommonModule.class
        }
)
public class CoreResourceApiModule {
    // Assigned as a side effect whenever the retrofit provider method runs. It is null until the
    // @ResourceApi Retrofit is first requested, so static readers must not run before injection
    // has built it.
    public static Retrofit retrofit;

    // Consumers must ask for this binding with the @ResourceApi qualifier, as
    // ResourceApiModule.resourceApiService does; an unqualified Retrofit request does not match
    // it.
    @Provides
    @ResourceApi
    @PerApplication
    public Retrofit retrofit(
            @ResourceApi final OkHttpClient client,
            @ResourceApi final HttpUrl baseUrl,
            final JSONAPIConverterFactory jsonapiConverterFactory) {
        // Both the RxJava 1 and RxJava 2 call adapters are registered, so service methods may
        // return either library's reactive types. Retrofit tries the adapter factories in
        // registration order and uses the first one that accepts a method's return type. Request
        // and response bodies go through the JSON:API converter factory.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(jsonapiConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit;
    }

    // The factory depends on the shared ResourceConverter, so the body types it can convert are
    // limited to the classes registered in resourceConverter below.
    @Provides
    @PerApplication
    JSONAPIConverterFactory jsonapiConverterFactory(final ResourceConverter resourceConverter) {
        // Wraps the converter so that Retrofit can use it both to serialize request bodies and to
        // parse response bodies.
        return new JSONAPIConverterFactory(resourceConverter);
    }

    // Every resource entity class has to appear in this list. The converter cannot map a JSON:API
    // payload whose type has no registered class, so a new resource type must be added here before
    // any service method uses it.
    @Provides
    @PerApplication
    ResourceConverter resourceConverter() {
        // Registers 49 classes, with BaseResource first. This method builds a new converter on
        // each call; reuse within a component comes from @PerApplication.
        return new ResourceConverter(
                BaseResource.class,
                CatalogueResource.class,
                CataloguePageResource.class,
                CataloguePageMarkerResource.class,
                CataloguePageMarkerItemResource.class,
                CatalogueMarkerLinkResource.class,
                OfferResource.class,
                TopicResource.class,
                PromotionResource.class,
                CompanyResource.class,
                ImageResource.class,
                VideoResource.class,
                StoreResource.class,
                ShoppingCenterResource.class,
                ExternalUrlResource.class,
                WorkingHoursResource.class,
                IndustryResource.class,
                CategoryResource.class,
                NotificationResource.class,
                DeviceResource.class,
                DeviceSubscriptionsResource.class,
                SubscriptionSearchTermResource.class,
                SubscriptionCompanyResource.class,
                SubscriptionCompanyCataloguesResource.class,
                SubscriptionCompanyCategoriesResource.class,
                SubscriptionShoppingCentersResource.class,
                GeofenceResource.class,
                LoyaltyRewardResource.class,
                LoyaltyRewardOrderResource.class,
                PromotionCodeResource.class,
                LoyaltyActionResource.class,
                CountryResource.class,
                UnitResource.class,
                TutorialResource.class,
                TutorialSlideResource.class,
                MobileVersionResource.class,
                StaticPageResource.class,
                LogResource.class,
                DeviceLocationResource.class,
                DeviceSettingsResource.class,
                UserResource.class,
                UserRegistrationResource.class,
                UserRequestPasswordResource.class,
                UserResetPasswordResource.class,
                ShoppingListOfferResource.class,
                ShoppingListSearchTermResource.class,
                UserLocationResource.class,
                PushNotificationResource.class,
                SuggestionsResource.class
        );
    }
}
