/*
 * Declares the HTTP API as a Retrofit interface: Retrofit generates the implementation, and each
 * method becomes one request built from its verb annotation, path, @Path, @Query and @Body
 * parameters, with bodies carried as JSON:API documents. Return types are mixed between
 * rx.Observable (RxJava 1), io.reactivex.Single (RxJava 2) and plain Call, so the Retrofit
 * instance needs a call adapter for each plus a converter for JSONAPIDocument. Methods that wrap
 * the document in Response hand every reply to the caller with its status and headers, while those
 * returning the bare document report a non-2xx reply as an error. Latitude and longitude are boxed
 * Doubles throughout, and Retrofit omits a query parameter whose value is null, so a caller with
 * no location sends no filter[lat] or filter[lng].
 */
package com.welvenor.android.disu.services.resource;

import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.welvenor.android.disu.services.resource.entity.BaseResource;
import com.welvenor.android.disu.services.resource.entity.CataloguePageMarkerResource;
import com.welvenor.android.disu.services.resource.entity.CatalogueResource;
import com.welvenor.android.disu.services.resource.entity.CategoryResource;
import com.welvenor.android.disu.services.resource.entity.CountryResource;
import com.welvenor.android.disu.services.resource.entity.DeviceLocationResource;
import com.welvenor.android.disu.services.resource.entity.DeviceResource;
import com.welvenor.android.disu.services.resource.entity.DeviceSettingsResource;
import com.welvenor.android.disu.services.resource.entity.DeviceSubscriptionsResource;
import com.welvenor.android.disu.services.resource.entity.GeofenceResource;
import com.welvenor.android.disu.services.resource.entity.IndustryResource;
import com.welvenor.android.disu.services.resource.entity.LogResource;
import com.welvenor.android.disu.services.resource.entity.LoyaltyActionResource;
import com.welvenor.android.disu.services.resource.entity.LoyaltyRewardOrderResource;
import com.welvenor.android.disu.services.resource.entity.LoyaltyRewardResource;
import com.welvenor.android.disu.services.resource.entity.MobileVersionResource;
import com.welvenor.android.disu.services.resource.entity.OfferResource;
import com.welvenor.android.disu.services.resource.entity.PromotionCodeResource;
import com.welvenor.android.disu.services.resource.entity.PromotionResource;
import com.welvenor.android.disu.services.resource.entity.PushNotificationResource;
import com.welvenor.android.disu.services.resource.entity.ShoppingCenterResource;
import com.welvenor.android.disu.services.resource.entity.StaticPageResource;
import com.welvenor.android.disu.services.resource.entity.StoreResource;
import com.welvenor.android.disu.services.resource.entity.SuggestionsResource;
import com.welvenor.android.disu.services.resource.entity.TopicResource;
import com.welvenor.android.disu.services.resource.entity.TutorialResource;
import com.welvenor.android.disu.services.resource.entity.UnitResource;
import com.welvenor.android.disu.services.resource.entity.UserLocationResource;
import com.welvenor.android.disu.services.resource.entity.UserRegistrationResource;
import com.welvenor.android.disu.services.resource.entity.UserRequestPasswordResource;
import com.welvenor.android.disu.services.resource.entity.UserResetPasswordResource;
import com.welvenor.android.disu.services.resource.entity.UserResource;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Paths in the annotations below are relative and resolve against the Retrofit base URL; a path
 * starting with "/" resolves from the host root instead.
 */
public interface ResourceApiService {

    /**
     * Interface fields are implicitly public static final; this is a value for the sort query
     * parameter of search, searchCatalogues, searchOffers and getStoreContentObservable, and
     * passing null there leaves sort out.
     */
    String SORT_NEW = "new";

    /**
     * Returns the bare document, so a non-2xx reply arrives through onError rather than as an
     * item; the payload is one MobileVersionResource, not a list.
     */
    @GET("mobile-versions")
    Observable<JSONAPIDocument<MobileVersionResource>> getLatestVersionInfo();

    /**
     * Wrapped in Response, so even a non-2xx reply is emitted as an item; in that case body() is
     * null and the content sits in errorBody().
     */
    @GET("countries")
    Observable<Response<JSONAPIDocument<List<CountryResource>>>> getCountries();

    @GET("units")
    Observable<Response<JSONAPIDocument<List<UnitResource>>>> getUnits();

    /**
     * Posts one LogResource document and reads the reply only as a generic BaseResource.
     */
    @POST("logs")
    Observable<Response<JSONAPIDocument<BaseResource>>> log(@Body
            JSONAPIDocument<LogResource> document);

    // Tutorial
    @GET("tutorials")
    Observable<Response<JSONAPIDocument<TutorialResource>>> getTutorial(
            @Query("filter[version]")
                    int version
    );

    /**
     * Takes no parameters, so every caller gets the same list; it is unwrapped, so HTTP failures
     * surface as errors.
     */
    @GET("industries")
    Observable<JSONAPIDocument<List<IndustryResource>>> getIndustries();

    // Geofence
    @GET("geofences")
    Observable<JSONAPIDocument<List<GeofenceResource>>> getGeofences(
            @Query("page[limit]")
                    Integer limit,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Search
    @GET("autosuggest")
    Observable<JSONAPIDocument<List<SuggestionsResource>>> getSearchSuggestions(
            @Query("filter[term]")
                    String searchTerm,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Takes the same four query parameters as searchCatalogues and searchOffers, and only the path
     * differs; the elements are declared as BaseResource, so any narrower type must be checked at
     * runtime.
     */
    @GET("search")
    Observable<JSONAPIDocument<List<BaseResource>>> search(
            @Query("filter[term]")
                    String searchTerm,
            @Query("sort")
                    String sort,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Like search, but under search/catalogues; a null searchTerm leaves filter[term] out of the
     * query entirely.
     */
    @GET("search/catalogues")
    Observable<JSONAPIDocument<List<BaseResource>>> searchCatalogues(
            @Query("filter[term]")
                    String searchTerm,
            @Query("sort")
                    String sort,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Offer-only variant of search with the same optional parameters.
     */
    @GET("search/offers")
    Observable<JSONAPIDocument<List<BaseResource>>> searchOffers(
            @Query("filter[term]")
                    String searchTerm,
            @Query("sort")
                    String sort,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Device synchronization
    @POST("devices")
    Observable<Response<JSONAPIDocument<BaseResource>>> deviceRegistration(@Body
            JSONAPIDocument<DeviceResource> document);

    /**
     * Uses PATCH on a sub-path of devices, whereas registration POSTs to devices; the Response
     * wrapper lets the caller judge success by the status code.
     */
    @PATCH("devices/location")
    Observable<Response<JSONAPIDocument<BaseResource>>> syncDeviceLocation(@Body
            JSONAPIDocument<DeviceLocationResource> document);

    // Categories
    @GET("categories/{id}")
    Observable<JSONAPIDocument<CategoryResource>> getCategoryDetails(@Path("id")
            long id);

    // Catalogues
    @GET("catalogues/{id}")
    Observable<JSONAPIDocument<CatalogueResource>> getCatalogueDetails(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    @GET("catalogues/{id}/page-markers/{markerId}")
    Observable<JSONAPIDocument<List<CataloguePageMarkerResource>>> getMarkerItems(@Path("id")
            long id,
            @Path("markerId")
                    long markerId,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Related catalogues come back typed as CatalogueResource, unlike the related offer content,
     * which is generic BaseResource.
     */
    @GET("catalogues/{id}/related")
    Observable<JSONAPIDocument<List<CatalogueResource>>> getRelatedCatalogues(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Offers
    @GET("offers/{id}")
    Single<JSONAPIDocument<OfferResource>> getOfferResource(
            @Path("id")
                    long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng);

    /**
     * Sends the same request as getOfferResource; only the return type differs, an RxJava 1
     * Observable instead of an RxJava 2 Single, which yields exactly one item or an error.
     */
    @Deprecated
    @GET("offers/{id}")
    Observable<JSONAPIDocument<OfferResource>> getOfferDetails(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng);


    /**
     * Differs from getOfferPriorityContent only in the last path segment, related versus
     * related-priority; the id and location filters are the same.
     */
    @GET("offers/{id}/related")
    Observable<JSONAPIDocument<List<BaseResource>>> getOfferContent(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Same parameters as getOfferContent, aimed at the related-priority sub-resource.
     */
    @GET("offers/{id}/related-priority")
    Observable<JSONAPIDocument<List<BaseResource>>> getOfferPriorityContent(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Topics
    @GET("topics/{id}")
    Observable<JSONAPIDocument<TopicResource>> getTopicDetails(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Returns the topic's content as generic BaseResource items, while topics/{id} returns the
     * topic itself.
     */
    @GET("topics/{id}/content")
    Observable<JSONAPIDocument<List<BaseResource>>> getTopicContent(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Promotions
    @GET("promotion-pages/{id}")
    Observable<JSONAPIDocument<PromotionResource>> getPromotionDetails(@Path("id")
            long id);

    // Static pages
    @GET("static-pages")
    Observable<JSONAPIDocument<List<StaticPageResource>>> getStaticPages();

    /**
     * Fetches one static page by id; the list form getStaticPages takes no parameters at all.
     */
    @GET("static-pages/{id}")
    Observable<JSONAPIDocument<StaticPageResource>> getStaticPageDetails(@Path("id")
            long id);

    // Facilities
    @GET("facilities/featured")
    Observable<JSONAPIDocument<List<BaseResource>>> getFeaturedFacilities(
            @Query("filter[industry_id]")
                    long industryId,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng,
            @Query("page[number]")
                    int pageNumber
    );

    /**
     * Same parameters as getFeaturedFacilities; pageNumber is a primitive int, so a page number is
     * always sent and the caller chooses which page to fetch.
     */
    @GET("facilities")
    Observable<JSONAPIDocument<List<BaseResource>>> getAllFacilities(
            @Query("filter[industry_id]")
                    long industryId,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng,
            @Query("page[number]")
                    int pageNumber
    );

    // Shopping centers
    @Deprecated
    @GET("shopping-centers/{id}")
    Observable<JSONAPIDocument<ShoppingCenterResource>> getShoppingCenterDetailsObservable(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Shopping centers
    @GET("shopping-centers/{id}")
    Single<JSONAPIDocument<ShoppingCenterResource>> getShoppingCenterDetails(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );


    /**
     * The content, stores and galleries requests share the shopping-center id and location
     * filters; only the stores request adds an open-state filter.
     */
    @GET("shopping-centers/{id}/content")
    Observable<JSONAPIDocument<List<BaseResource>>> getShoppingCenterContent(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * isOpen is a boxed Integer: null drops filter[store_open] from the query, and any other value
     * is sent as its decimal text, e.g. 1 becomes filter[store_open]=1.
     */
    @GET("shopping-centers/{id}/stores")
    Observable<JSONAPIDocument<List<StoreResource>>> getShoppingCenterStores(@Path("id")
            long id,
            @Query("filter[store_open]")
                    Integer isOpen,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Gallery items are typed only as BaseResource.
     */
    @GET("shopping-centers/{id}/galleries")
    Observable<JSONAPIDocument<List<BaseResource>>> getShoppingCenterGallery(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Companies
    @GET("companies/{id}/stores")
    Observable<JSONAPIDocument<List<StoreResource>>> getCompanyStores(@Path("id")
            long id,
            @Query("filter[store_open]")
                    Integer isOpen,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng,
            @Query("page[limit]")
                    Integer limit
    );

    // Stores
    @GET("stores/{id}")
    Single<JSONAPIDocument<StoreResource>> getStoreDetails(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Stores
    @Deprecated
    @GET("stores/{id}")
    Observable<JSONAPIDocument<StoreResource>> getStoreDetailsObservable(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Takes only the path id, with no location filters, unlike most store requests here.
     */
    @GET("stores/{id}/categories")
    Observable<JSONAPIDocument<List<CategoryResource>>> getStoreCategories(@Path("id")
            long id);

    /**
     * sort, categoryId, lat and lng are all boxed, so each one passed as null is left out; for
     * example, sort SORT_NEW with a null categoryId sends sort=new and no filter[category_id].
     */
    @GET("stores/{id}/content")
    Observable<JSONAPIDocument<List<BaseResource>>> getStoreContentObservable(@Path("id")
            long id,
            @Query("sort")
                    String sort,
            @Query("filter[category_id]")
                    Long categoryId,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * This catalogue-only slice of a store's content takes just the location, with no sort or
     * category filter.
     */
    @GET("stores/{id}/content/catalogues")
    Observable<JSONAPIDocument<List<BaseResource>>> getStoreCataloguesObservable(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Offer-only slice of store content, with the same parameters as the catalogue slice.
     */
    @GET("stores/{id}/content/offers")
    Observable<JSONAPIDocument<List<BaseResource>>> getStoreOffersObservable(@Path("id")
            long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Notifications
    @GET("devices/notifications")
    Observable<JSONAPIDocument<List<BaseResource>>> getNotifications(
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Subscriptions

    @GET("devices/subscriptions")
    Observable<Response<JSONAPIDocument<DeviceSubscriptionsResource>>> getSubscriptions();

    /**
     * Adding and removing subscriptions use the same path and body type and differ only in verb,
     * PUT here and POST in removeSubscriptions, so the verb alone tells the two requests apart.
     */
    @PUT("devices/subscriptions")
    Observable<Response<JSONAPIDocument<BaseResource>>> addSubscriptions(@Body
            JSONAPIDocument<List<BaseResource>> resources);

    @POST("devices/subscriptions")
    Observable<Response<JSONAPIDocument<BaseResource>>> removeSubscriptions(@Body
            JSONAPIDocument<List<BaseResource>> resources);

    // Device Settings
    @GET("devices/settings")
    Observable<Response<JSONAPIDocument<DeviceSettingsResource>>> getDeviceSettings();

    /**
     * The reply is read as a DeviceSettingsResource, the same document type that was sent.
     */
    @PATCH("devices/settings")
    Observable<Response<JSONAPIDocument<DeviceSettingsResource>>> updateDeviceSettings(@Body
            JSONAPIDocument<DeviceSettingsResource> document);

    // UserResource
    @POST("users/registration")
    Call<JSONAPIDocument<BaseResource>> register(@Body
            JSONAPIDocument<UserRegistrationResource> userRegistrationDocument);

    /**
     * Unlike register and resetPassword, this request is reactive, and its Response wrapper
     * exposes the status code.
     */
    @POST("users/password/request")
    Observable<Response<JSONAPIDocument<BaseResource>>> requestPassword(@Body
            JSONAPIDocument<UserRequestPasswordResource> document);

    /**
     * Like register, this returns a Retrofit Call: nothing is sent until the caller runs execute()
     * or enqueue(), and one Call can run only once, so a retry needs clone().
     */
    @POST("users/password/reset")
    Call<JSONAPIDocument<BaseResource>> resetPassword(@Body
            JSONAPIDocument<UserResetPasswordResource> document);

    @POST("users/logout")
    Observable<Response<JSONAPIDocument<BaseResource>>> logout();

    /**
     * Takes no id or filters; the user comes back as a bare document, so non-2xx replies surface
     * as errors.
     */
    @GET("users")
    Observable<JSONAPIDocument<UserResource>> getUserDetails();

    /**
     * Takes a full UserResource document and reads the reply only as BaseResource inside Response.
     */
    @PATCH("users")
    Observable<Response<JSONAPIDocument<BaseResource>>> updateUserDetails(@Body
            JSONAPIDocument<UserResource> document);

    /**
     * industryId is a primitive long and is always sent, while the location filters may be null
     * and then omitted.
     */
    @GET("super-content")
    Observable<JSONAPIDocument<List<BaseResource>>> getSuperContentObservable(
            @Query("filter[industry_id]")
                    long industryId,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // Shopping list
    @GET("users/shopping-list")
    Observable<JSONAPIDocument<List<BaseResource>>> getShoppingList(@Query("filter[lat]")
            Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Adds filter[term] to the location filters used by the plain shopping-list request.
     */
    @GET("users/shopping-list/search")
    Observable<JSONAPIDocument<List<BaseResource>>> searchShoppingList(@Query("filter[term]")
            String searchTerm,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * The document carries the item in the body, while lat and lng travel in the URL of the same
     * POST.
     */
    @POST("users/shopping-list")
    Observable<Response<JSONAPIDocument<BaseResource>>> addToShoppingList(
            @Body
                    JSONAPIDocument<BaseResource> document,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * This DELETE has no body, only the item id in the path and an optional location in the query.
     */
    @DELETE("users/shopping-list/{id}")
    Observable<Response<JSONAPIDocument<BaseResource>>> removeShoppingListItem(
            @Path("id")
                    long id,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    /**
     * Parameters come in the order id, body, then location, so this call is not shaped like
     * addToShoppingList, which has no id.
     */
    @PATCH("users/shopping-list/{id}")
    Observable<Response<JSONAPIDocument<BaseResource>>> updateShoppingListItem(
            @Path("id")
                    long id,
            @Body
                    JSONAPIDocument<BaseResource> document,
            @Query("filter[lat]")
                    Double lat,
            @Query("filter[lng]")
                    Double lng
    );

    // UserLocation
    @GET("users/locations")
    Observable<JSONAPIDocument<List<UserLocationResource>>> getUsersLocations();

    /**
     * The reply body is typed as UserLocationResource, so the created location can be read back
     * from the Response.
     */
    @POST("users/locations")
    Observable<Response<JSONAPIDocument<UserLocationResource>>> addUserLocation(@Body
            JSONAPIDocument<UserLocationResource> document);

    /**
     * The update returns the location as a UserLocationResource, while the delete below returns
     * only a BaseResource.
     */
    @PATCH("users/locations/{id}")
    Observable<Response<JSONAPIDocument<UserLocationResource>>> updateUserLocation(@Path("id")
            long id,
            @Body
                    JSONAPIDocument<UserLocationResource> document
    );

    @DELETE("users/locations/{id}")
    Observable<Response<JSONAPIDocument<BaseResource>>> deleteUserLocation(@Path("id")
            long locationId);

    // Version
    @GET("/version/status")
    Observable<JSONAPIDocument<BaseResource>> checkApiVersionStatus(
            @Query("filter[version]")
                    String version);

    // Loyalty
    @POST("users/loyalties")
    Observable<Response<JSONAPIDocument<BaseResource>>> registerLoyaltyAction(
            @Body
                    JSONAPIDocument<LoyaltyActionResource> loyaltyActionDocument
    );

    /**
     * Takes no parameters and returns the reward list unwrapped.
     */
    @GET("users/loyalties/rewards")
    Observable<JSONAPIDocument<List<LoyaltyRewardResource>>> getLoyaltyRewards();

    /**
     * The reward id goes in the path and the order details in the body; for example, id 7 posts to
     * users/loyalties/rewards/7/order.
     */
    @POST("users/loyalties/rewards/{id}/order")
    Observable<Response<JSONAPIDocument<BaseResource>>> orderLoyaltyReward(
            @Path("id") long id,
            @Body JSONAPIDocument<LoyaltyRewardOrderResource> loyaltyRewardOrderResourceJSONAPIDocument);

    /**
     * The parameter is named loyaltyActionDocument, but it carries a PromotionCodeResource
     * document.
     */
    @POST("users/loyalties/promotion-codes")
    Observable<Response<JSONAPIDocument<BaseResource>>> redeemPromotionCode(
            @Body
                    JSONAPIDocument<PromotionCodeResource> loyaltyActionDocument
    );

    /**
     * The leading slash makes this path absolute, so Retrofit resolves it from the host root and
     * drops any path segment in the base URL, unlike the relative devices/... paths above.
     */
    @POST("/devices/notifications")
    Observable<Response<JSONAPIDocument<BaseResource>>> sendPushNotification(
            @Body JSONAPIDocument<PushNotificationResource> pushNotificationDocument);

    @GET
    Observable<JSONAPIDocument<List<BaseResource>>> loadMoreContent(@Url String url);

    /**
     * Same mechanism as loadMoreContent, but the elements are typed as StoreResource.
     */
    @GET
    Observable<JSONAPIDocument<List<StoreResource>>> loadMoreStores(@Url String url);
}
