/*
 * Wraps the remote resource service behind one repository that the rest of the app calls for
 * stores, shopping centres, offers, catalogues, search, subscriptions, loyalty, user account,
 * shopping list and device data. Most methods build one service request and map its raw response
 * to a model or result wrapper with a static DataRepositoryFactory converter. Location-aware
 * requests read the current latitude and longitude from the location controller when the method is
 * called. Store details take a second request that replaces the store's partial shopping centre
 * with full centre details. Offer and loyalty changes clear matching caches in the cache
 * controller before the request goes out. Deprecated Observable methods sit beside their Single
 * replacements.
 */
package com.welvenor.android.disu.repository;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.exceptions.InvalidTypeException;
import com.welvenor.android.disu.core.model.ApiVersionInfo;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.LatestVersionInfo;
import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.model.MarkerItem;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.StoreCategoryNode;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.model.SubscriptionsResponse;
import com.welvenor.android.disu.core.model.Suggestion;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.model.Unit;
import com.welvenor.android.disu.core.model.UpdateTutorial;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.model.UserSettings;
import com.welvenor.android.disu.di.qualifiers.ApiVersion;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.fcm.PushNotificationPayload;
import com.welvenor.android.disu.fcm.PushNotificationsController;
import com.welvenor.android.disu.geofencing.GeofenceResult;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.model.DeviceBody;
import com.welvenor.android.disu.repository.model.LoyaltyMeta;
import com.welvenor.android.disu.repository.model.LoyaltyRewardOrderBody;
import com.welvenor.android.disu.repository.model.LoyaltyRewardOrderMeta;
import com.welvenor.android.disu.repository.model.RegistrationBodyBase;
import com.welvenor.android.disu.repository.model.RegistrationMeta;
import com.welvenor.android.disu.repository.model.ResetPasswordMeta;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;
import com.welvenor.android.disu.repository.model.UserInfoBody;
import com.welvenor.android.disu.repository.model.UserLoyaltyAction;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.repository.scheme.DetailsData;
import com.welvenor.android.disu.repository.scheme.EmptyResult;
import com.welvenor.android.disu.repository.scheme.EmptyResultWithMeta;
import com.welvenor.android.disu.repository.scheme.Error;
import com.welvenor.android.disu.repository.scheme.NearbyFacilitiesData;
import com.welvenor.android.disu.repository.scheme.ResultData;
import com.welvenor.android.disu.repository.scheme.ResultDataWithMeta;
import com.welvenor.android.disu.search.SuggestionsMeta;
import com.welvenor.android.disu.services.resource.ResourceApiService;
import com.welvenor.android.disu.tracking.paid.PaidView;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Marked with the PerApplication scope, so the injector shares one repository within that scope.
 * The repository keeps no mutable state of its own, only the injected collaborators below.
 */
@PerApplication
public class DataRepository {

  /**
   * Every network request in this class goes through this service. The factory converters turn
   * each raw response into the returned type.
   */
  private final ResourceApiService resourceApiService;
  /**
   * Read only by sendPushNotification, to attach this device's registration id to the outgoing
   * payload.
   */
  private final PushNotificationsController pushNotificationsController;
  /**
   * Used only before requests that change loyalty or shopping-list state, so that cached offers,
   * markers or rewards are dropped.
   */
  private final CacheController cacheController;
  /**
   * Source of the coordinates that getLatitude and getLongitude attach to location-aware requests.
   */
  private final LocationController locationController;
  /**
   * Sent by checkApiVersion so the server can report the status of the API version this build
   * uses.
   */
  private final String apiVersion;

  /**
   * Built by the injector. The apiVersion string arrives through the ApiVersion qualifier, so it
   * is told apart from other injected strings.
   */
  @Inject
  public DataRepository(
      ResourceApiService resourceApiService,
      PushNotificationsController pushNotificationsController,
      CacheController cacheController,
      LocationController locationController,
      @ApiVersion String apiVersion
  ) {
    this.resourceApiService = resourceApiService;
    this.pushNotificationsController = pushNotificationsController;
    this.cacheController = cacheController;
    this.locationController = locationController;
    this.apiVersion = apiVersion;
  }

  // ----------------------------------------------------------------------------------------------
  // Core
  // ----------------------------------------------------------------------------------------------
  public Observable<ApiVersionInfo> checkApiVersion() {
    // Sends the injected version string and lets the factory turn the status response into an
    // ApiVersionInfo.
    return resourceApiService
        .checkApiVersionStatus(apiVersion)
        .map(DataRepositoryFactory::getApiVersionInfo);
  }

  /**
   * Returns {@link Store} with included {@link ShoppingCenter}
   *
   * @param storeId {@link Store} id
   * @return Observable {@link DetailsData<Store>}
   * @deprecated {@link #getStoreDetails}
   */
  @Deprecated
  public Observable<DetailsData<Store>> getStoreDetailsData(long storeId) {
    // Observable form of store details. It chains includeShoppingCenterIfNeeded, so a second
    // request runs only when the store belongs to a shopping centre, and the store is emitted once
    // that request completes.
    return resourceApiService
        .getStoreDetailsObservable(storeId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getStoreData)
        .flatMap(this::includeShoppingCenterIfNeeded);
  }

  /**
   * Returns {@link Store} with included {@link ShoppingCenter}
   *
   * @param storeId {@link Store} id
   * @return Single {@link DetailsData<Store>}
   */
  public Single<DetailsData<Store>> getStoreDetails(long storeId) {
    // Single form of getStoreDetailsData. Coordinates are read now, when the chain is built, and
    // includeShoppingCenter may add a second request for the full centre.
    return resourceApiService
        .getStoreDetails(storeId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getStoreData)
        .flatMap(this::includeShoppingCenter);
  }

  /**
   * StoreDetails does not contain Full Shopping Center details, so here we populate them.
   *
   * @return store details data with full shopping center details.
   * @deprecated {@link #includeShoppingCenter}
   */
  @Deprecated
  final Observable<DetailsData<Store>> includeShoppingCenterIfNeeded(
      final DetailsData<Store> storeDetailsData) {

    // A store with no shopping centre needs no second request and goes straight to the else branch
    // unchanged.
    if (storeDetailsData.data.hasShoppingCenter()) {
      // The partial centre supplies only the id for the full-details request. The map writes the
      // full centre into the same DetailsData instance and returns it, so the caller gets the
      // original wrapper with its centre replaced. If the centre request fails, the whole store
      // load fails with it.
      return getShoppingCenterDetails(storeDetailsData.data.getShoppingCenter().getId())
          .map(shoppingCenterDetailsData -> {
            // populate full shopping center details
            storeDetailsData.data.setShoppingCenter(shoppingCenterDetailsData.data);
            return storeDetailsData;
          });
    } else {
      // Wraps the unchanged data so both branches return the same stream type for flatMap.
      return Observable.just(storeDetailsData);
    }
  }

  /**
   * StoreDetails does not contain Full Shopping Center details, so here we populate them.
   *
   * @return store details data with full shopping center details.
   */
  final Single<DetailsData<Store>> includeShoppingCenter(
      final DetailsData<Store> storeDetailsData) {

    // Same flow as the deprecated method, but through the Single centre request
    // getShoppingCenterDetailsData. The store wrapper is changed in place before it is emitted.
    if (storeDetailsData.data.hasShoppingCenter()) {
      return getShoppingCenterDetailsData(storeDetailsData.data.getShoppingCenter().getId())
          .map(shoppingCenterDetailsData -> {
            // populate full shopping center details
            storeDetailsData.data.setShoppingCenter(shoppingCenterDetailsData.data);
            return storeDetailsData;
          });
    } else {
      // Stores with no shopping centre are emitted as is, with no extra request.
      return Single.just(storeDetailsData);
    }
  }

  /**
   * Offers of one store near the current coordinates, mapped to the shared content list shape.
   */
  public Observable<ContentListData<Content>> getStoreOffers(long storeId) {
    return resourceApiService
        .getStoreOffersObservable(storeId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  /**
   * Catalogues of one store, mapped the same way as getStoreOffers.
   */
  public Observable<ContentListData<Content>> getStoreCatalogues(long storeId) {
    return resourceApiService
        .getStoreCataloguesObservable(storeId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<ContentListData<Content>> getStoreNewContent(long storeId) {
    // Asks for the store's content with the "new" filter and no category. getStoreFilterContent
    // passes the opposite pair.
    return resourceApiService
        .getStoreContentObservable(storeId, "new", null, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<ContentListData<Content>> getStoreFilterContent(long storeId, long categoryId) {
    // Filters the store's content by category id only, leaving the text filter null.
    return resourceApiService
        .getStoreContentObservable(storeId, null, categoryId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  /**
   * Category tree of a store. This request sends no coordinates.
   */
  public Observable<List<StoreCategoryNode>> getStoreCategories(long storeId) {
    return resourceApiService
        .getStoreCategories(storeId)
        .map(DataRepositoryFactory::getStoreCategoryNodes);
  }

  /**
   * Fetches the given URL as is, with no coordinates added, and uses the same content-list
   * converter as the first-page methods. A following page therefore comes back in the same shape.
   */
  public Observable<ContentListData<Content>> loadMoreContent(String url) {
    return resourceApiService
        .loadMoreContent(url)
        .map(DataRepositoryFactory::getContentListData);
  }

  /**
   * @deprecated {@link #getShoppingCenterDetailsData}
   */
  @Deprecated
  public Observable<DetailsData<ShoppingCenter>> getShoppingCenterDetails(long shoppingCenterId) {
    // Deprecated Observable counterpart of getShoppingCenterDetailsData.
    // includeShoppingCenterIfNeeded and getFacilityDetails still call it.
    return resourceApiService
        .getShoppingCenterDetailsObservable(shoppingCenterId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getShoppingCenterData);
  }

  public Single<DetailsData<ShoppingCenter>> getShoppingCenterDetailsData(long shoppingCenterId) {
    // Single request for full shopping-centre details. includeShoppingCenter and
    // getFacilityFullDetails use it.
    return resourceApiService
        .getShoppingCenterDetails(shoppingCenterId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getShoppingCenterData);
  }

  public Observable<ContentListData<Content>> getShoppingCenterContent(long shoppingCenterId) {
    // Content of a shopping centre near the current coordinates.
    return resourceApiService
        .getShoppingCenterContent(shoppingCenterId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<ContentListData<Store>> getShoppingCenterStores(long shoppingCenterId) {
    // Passes null as the second argument, where getShoppingCenterStoresOpened passes 1. The two
    // methods differ only in that argument.
    return resourceApiService
        .getShoppingCenterStores(shoppingCenterId, null, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getStoreListData);
  }

  public Observable<ContentListData<Store>> loadMoreStores(String url) {
    // Paged stores from the given URL, mapped with the same store-list converter as the first
    // page.
    return resourceApiService
        .loadMoreStores(url)
        .map(DataRepositoryFactory::getStoreListData);
  }

  public Observable<List<SuperContent>> getSuperContent(long industryId) {
    // Super content for one industry, mapped straight to a list rather than a paged wrapper.
    return resourceApiService
        .getSuperContentObservable(industryId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getSuperContent);
  }

  public Observable<NearbyFacilitiesData> getFeaturedFacilitiesData(long industryId) {
    // Featured facilities for an industry. It shares the converter and the trailing argument 1
    // with getAllFacilitiesData and differs only in the endpoint.
    return resourceApiService
        .getFeaturedFacilities(industryId, getLatitude(), getLongitude(), 1)
        .map(DataRepositoryFactory::getNearbyFacilitiesData);
  }

  public Observable<NearbyFacilitiesData> getAllFacilitiesData(long industryId) {
    // All facilities for an industry, converted into the same NearbyFacilitiesData shape as the
    // featured list.
    return resourceApiService
        .getAllFacilities(industryId, getLatitude(), getLongitude(), 1)
        .map(DataRepositoryFactory::getNearbyFacilitiesData);
  }

  public Observable<List<Industry>> getIndustries() {
    // Industries list. This request sends no coordinates.
    return resourceApiService
        .getIndustries()
        .map(DataRepositoryFactory::getIndustries);
  }

  public Observable<StoreCategory> getCategoryDetails(long categoryId) {
    // Category details. No coordinates are sent.
    return resourceApiService
        .getCategoryDetails(categoryId)
        .map(DataRepositoryFactory::getCategoryDetails);
  }

  /**
   * @deprecated {@link #getOfferDetailsData(long)}
   */
  @Deprecated
  public Observable<DetailsData<Offer>> getOfferData(long offerId) {
    // Deprecated Observable path that calls the getOfferDetails endpoint. The Single replacement
    // calls getOfferResource, and both use the same converter.
    return resourceApiService
        .getOfferDetails(offerId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getOfferDetails);
  }

  public Single<DetailsData<Offer>> getOfferDetailsData(long offerId) {
    // Single offer details, the method that replaces getOfferData.
    return resourceApiService
        .getOfferResource(offerId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getOfferDetails);
  }

  public Observable<ContentListData<Content>> getOfferContent(long offerId) {
    // Content related to an offer, in the shared content-list shape.
    return resourceApiService
        .getOfferContent(offerId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<ContentListData<Offer>> getOfferPriorityOffers(long offerId) {
    // Priority offers for an offer, mapped with the offer-list converter rather than the generic
    // content one.
    return resourceApiService
        .getOfferPriorityContent(offerId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getOfferListData);
  }

  /**
   * @deprecated {@link #getFacilityFullDetails(Facility)}
   */
  @Deprecated
  public Observable<Facility> getFacilityDetails(Facility facility) {
    // Unpacks the facility's type and id and hands them to the deprecated overload below.
    return getFacilityDetails(facility.getType(), facility.getId());
  }

  /**
   * Gets facilities full details (facilities which have additional full details data).
   *
   * @return facility observable.
   * @deprecated {@link #getFacilityFullDetails(ItemType, long)}
   */
  @Deprecated
  public Observable<Facility> getFacilityDetails(ItemType type, long id) {
    // Any type other than STORE goes to the shopping-centre request, so no type is rejected here.
    // The Single replacement returns an error for unknown types instead.
    if (type.equals(ItemType.STORE)) {
      return getStoreDetailsData(id)
          .map(storeDetailsData -> storeDetailsData.data);
    } else {
      return getShoppingCenterDetails(id)
          .map(data -> data.data);
    }
  }

  /**
   * Gets facilities full details (facilities which have additional full details data).
   *
   * @return single observer.
   */
  public Single<Facility> getFacilityFullDetails(Facility facility) {
    // Unpacks the facility's type and id and hands them to the overload below, which picks the
    // request.
    return getFacilityFullDetails(facility.getType(), facility.getId());
  }

  public Single<Facility> getFacilityFullDetails(ItemType itemType, long id) {
    // Each branch drops the DetailsData wrapper and emits only the facility. A store still comes
    // with its full shopping centre filled in by getStoreDetails.
    switch (itemType) {
      case STORE:
        return getStoreDetails(id)
            .map(storeDetailsData -> storeDetailsData.data);
      case SHOPPING_CENTER:
        return getShoppingCenterDetailsData(id)
            .map(data -> data.data);
      default:
        // Unsupported types come back as an error Single carrying the type's value, rather than as
        // a thrown exception. Callers handle it in onError.
        return Single.error(new InvalidTypeException(itemType.value));
    }
  }

  public Observable<Gallery> getShoppingCenterGallery(long id) {
    // Gallery of a shopping centre near the current coordinates.
    return resourceApiService
        .getShoppingCenterGallery(id, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getShoppingCenterGallery);
  }

  public Observable<ContentListData<Store>> getCompanyStores(long companyId) {
    // All stores of a company: the second and last arguments are both null.
    return resourceApiService
        .getCompanyStores(companyId, null, getLatitude(), getLongitude(), null)
        .map(DataRepositoryFactory::getStoreListData);
  }

  public Observable<ContentListData<Store>> getCompanyStoresOpened(long companyId) {
    // Same request as getCompanyStores but with 1 as the second argument, matching how
    // getShoppingCenterStoresOpened differs from getShoppingCenterStores.
    return resourceApiService
        .getCompanyStores(companyId, 1, getLatitude(), getLongitude(), null)
        .map(DataRepositoryFactory::getStoreListData);
  }

  public Observable<ContentListData<Store>> getShoppingCenterStoresOpened(long shoppingCenterId) {
    // Opened variant of getShoppingCenterStores, with 1 in the second argument instead of null.
    return resourceApiService
        .getShoppingCenterStores(shoppingCenterId, 1, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getStoreListData);
  }

  public Observable<Topic> getTopicDetails(long topicId) {
    // Topic details near the current coordinates.
    return resourceApiService
        .getTopicDetails(topicId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getTopicDetails);
  }

  public Observable<ContentListData<Content>> getTopicContent(long topicId) {
    // Content of one topic, in the shared content-list shape.
    return resourceApiService
        .getTopicContent(topicId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<Promotion> getPromotionDetails(long promotionId) {
    // Promotion details. This request sends no coordinates.
    return resourceApiService
        .getPromotionDetails(promotionId)
        .map(DataRepositoryFactory::getPromotionDetails);
  }

  public Observable<Store> getClosestStore(long companyId) {
    // Passes 1 as the last argument, where getCompanyStores passes null, and keeps only the first
    // store of the mapped list.
    return resourceApiService
        .getCompanyStores(companyId, null, getLatitude(), getLongitude(), 1)
        .map(content -> {
          ContentListData<Store> data = DataRepositoryFactory.getStoreListData(content);
          // An empty list makes the stream emit null rather than an error. Otherwise the first
          // store returned is emitted, for example the first of three.
          return !data.hasData() ? null : data.getData().get(0);
        });
  }

  public Observable<DetailsData<Catalogue>> getCatalogueDetails(long catalogueId) {
    // Catalogue details wrapped in DetailsData near the current coordinates.
    return resourceApiService
        .getCatalogueDetails(catalogueId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getCatalogueDetails);
  }

  public Observable<List<Catalogue>> setSimilarCatalogues(long catalogueId) {
    // Despite its name it stores nothing. It fetches the catalogues related to catalogueId and
    // emits them as a list.
    return resourceApiService
        .getRelatedCatalogues(catalogueId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getCatalogues);
  }

  public Observable<List<MarkerItem>> getMarkerItems(long markerId, long catalogueId) {
    // The method takes markerId first, but the service gets catalogueId first, so the order flips
    // here. Keep the two in step if either signature changes.
    return resourceApiService
        .getMarkerItems(catalogueId, markerId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getMarkerItems);
  }

  public Observable<ContentListData<Content>> search(String query, @Nullable String type) {
    // The nullable type is passed through unchanged. Null leaves the type choice to the server.
    return resourceApiService
        .search(query, type, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<ContentListData<Content>> searchOffers(String query, @Nullable String type) {
    // Offer search with the same arguments and converter as search, but a different endpoint.
    return resourceApiService
        .searchOffers(query, type, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<ContentListData<Content>> searchCatalogues(String query,
                                                               @Nullable String type) {
    // Catalogue search. It differs from search only in the endpoint.
    return resourceApiService
        .searchCatalogues(query, type, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<ResultDataWithMeta<List<Suggestion>, SuggestionsMeta>> getSearchSuggestions(
      String query) {
    // Suggestions come back with a SuggestionsMeta beside the list, so the result keeps both in a
    // ResultDataWithMeta.
    return resourceApiService
        .getSearchSuggestions(query, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getSearchSuggestions);
  }

  public Observable<ContentListData<Content>> getNotifications() {
    // Notifications use their own converter, getNotificationsData, rather than the generic
    // content-list one.
    return resourceApiService
        .getNotifications(getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getNotificationsData);
  }

  public Observable<EmptyResult> registerDevice(DeviceBody deviceBody) {
    // The factory turns the DeviceBody into the request body, and the response is reduced to an
    // EmptyResult.
    return resourceApiService
        .deviceRegistration(DataRepositoryFactory.getDeviceRegistrationBody(deviceBody))
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public Observable<ResultData<SubscriptionsResponse>> getSubscriptions() {
    // Current subscriptions, wrapped in ResultData.
    return resourceApiService.getSubscriptions()
        .map(DataRepositoryFactory::getSubscriptions);
  }

  public Observable<EmptyResult> removeSubscription(SubscriptionInfo subscriptionInfo) {
    // Wraps the single item in an immutable one-element list and uses the bulk path, so both forms
    // send the same body shape.
    return removeSubscriptions(Collections.singletonList(subscriptionInfo));
  }

  public Observable<EmptyResult> removeSubscriptions(List<SubscriptionInfo> subscriptionInfoList) {
    // All items go in one request body. Removing two subscriptions means one call, not two.
    return resourceApiService.removeSubscriptions(DataRepositoryFactory.getSubscriptionsBody(subscriptionInfoList))
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public Observable<EmptyResult> addSubscription(SubscriptionInfo subscriptionInfo) {
    // Same one-element wrapping as removeSubscription, over the bulk add path.
    return addSubscriptions(Collections.singletonList(subscriptionInfo));
  }

  public Observable<EmptyResult> addSubscriptions(List<SubscriptionInfo> subscriptionInfoList) {
    // Adds every given subscription in a single request.
    return resourceApiService.addSubscriptions(DataRepositoryFactory.getSubscriptionsBody(subscriptionInfoList))
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public Observable<GeofenceResult> getGeofences(Integer page, Double latitude, Double longitude) {
    // Unlike the other location-aware methods, this one uses the coordinates and page passed in
    // rather than the location controller's. All three are boxed and passed through as given.
    return resourceApiService.getGeofences(page, latitude, longitude)
        .map(DataRepositoryFactory::getGeofenceResult);
  }

  public Observable<List<LoyaltyReward>> getLoyaltyRewards() {
    // Available loyalty rewards, mapped to a plain list.
    return resourceApiService.getLoyaltyRewards()
        .map(DataRepositoryFactory::getLoyaltyRewards);
  }

  public Observable<EmptyResultWithMeta<LoyaltyRewardOrderMeta>> orderLoyaltyReward(final long id,
                                                                                    final LoyaltyRewardOrderBody body) {
    // The rewards cache is cleared when this method is called, before the returned Observable is
    // subscribed and whether or not the order later succeeds.
    cacheController.invalidateLoyaltyRewardsCache();
    // The reward id goes in the path. The factory builds the body, and the response meta describes
    // the order.
    return resourceApiService.orderLoyaltyReward(id, DataRepositoryFactory.getLoyaltyRewardOrderBody(body))
        .map(DataRepositoryFactory::getLoyaltyRewardOrderResult);
  }

  public Observable<EmptyResultWithMeta<LoyaltyMeta>> redeemPromoCode(final String promoCode) {
    // The factory wraps the code in a request body, and the result carries a LoyaltyMeta.
    return resourceApiService.redeemPromotionCode(DataRepositoryFactory.getPromotionCodeBody(promoCode))
        .map(DataRepositoryFactory::getPromotionCodeRedeemResult);
  }

  public Observable<EmptyResultWithMeta<LoyaltyMeta>> registerLoyaltyAction(
      UserLoyaltyAction userLoyaltyAction) {
    // Sends one loyalty action and returns the LoyaltyMeta the server includes with the empty
    // result.
    return resourceApiService.registerLoyaltyAction(
        DataRepositoryFactory.getLoyaltyActionBody(userLoyaltyAction))
        .map(DataRepositoryFactory::getLoyaltyActionResult);
  }

  public Observable<ResultData<List<Country>>> getCountries() {
    if ("wgw".contains("wgw")) {
      return resourceApiService.getCountries()
          .map(DataRepositoryFactory::getCountriesResult);
    } else {
      ResultData<List<Country>> result = new ResultData<>(new ArrayList<>());
      return Observable.just(result);
    }
  }

  public Observable<ResultData<List<Unit>>> getUnits() {
    // Units list, wrapped in ResultData.
    return resourceApiService.getUnits()
        .map(DataRepositoryFactory::getUnitsResult);
  }

  public Observable<ResultData<UpdateTutorial>> getUpdateTutorial(final int currentVersionCode) {
    // Sends the caller's current version code so the server can pick the tutorial that goes with
    // it.
    return resourceApiService.getTutorial(currentVersionCode)
        .map(DataRepositoryFactory::getUpdateTutorialResult);
  }

  public Observable<LatestVersionInfo> getLatestVersionInfo() {
    // Latest app version information.
    return resourceApiService.getLatestVersionInfo()
        .map(DataRepositoryFactory::getLatestVersionInfo);
  }

  public Observable<List<StaticPage>> getStaticPages() {
    // List of static pages.
    return resourceApiService.getStaticPages()
        .map(DataRepositoryFactory::getStaticPages);
  }

  public Observable<StaticPage> getStaticPageDetails(long id) {
    // One static page by id.
    return resourceApiService.getStaticPageDetails(id)
        .map(DataRepositoryFactory::getStaticPage);
  }

  public Observable<EmptyResult> logPaidView(@NonNull PaidView paidView) {
    // Sends one paid-view log entry. The PaidView must not be null, since it is turned straight
    // into the request body.
    return resourceApiService.log(DataRepositoryFactory.getLogBody(paidView))
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public Observable<EmptyResult> syncDeviceLocation(@NonNull Location location) {
    // Sends the Location given by the caller, not the location controller's current coordinates.
    return resourceApiService.syncDeviceLocation(DataRepositoryFactory.getDeviceLocationBody(location))
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public Observable<ResultData<UserSettings>> getDeviceSettings() {
    // Device settings, wrapped in ResultData.
    return resourceApiService.getDeviceSettings()
        .map(DataRepositoryFactory::getDeviceSettingsResult);
  }

  public Observable<ResultData<UserSettings>> updateDeviceSettings(UserSettings userSettings) {
    // The update response goes through the same converter as getDeviceSettings, so callers get the
    // saved settings back in the same shape.
    return resourceApiService
        .updateDeviceSettings(DataRepositoryFactory.getDeviceSettingsBody(userSettings))
        .map(DataRepositoryFactory::getDeviceSettingsResult);
  }

  public Observable<UserInfo> getUserInfo() {
    // Details of the signed-in user.
    return resourceApiService
        .getUserDetails()
        .map(DataRepositoryFactory::getUserInfo);
  }

  public Observable<EmptyResult> updateUserInfo(UserInfoBody userInfoBody) {
    // The factory builds the update body. The response is reduced to an EmptyResult.
    return resourceApiService
        .updateUserDetails(DataRepositoryFactory.getUserUpdateBody(userInfoBody))
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public <T extends RegistrationBodyBase> EmptyResultWithMeta<RegistrationMeta> register(T body) throws IOException {
    // Runs the call on the calling thread and blocks until it completes. Network failures come out
    // as IOException, not as an error stream, and the factory turns the response into a
    // registration result with its meta.
    return DataRepositoryFactory.getRegistrationResult(
        resourceApiService.register(DataRepositoryFactory.getUserRegistrationBody(body)).execute());
  }

  public Observable<EmptyResult> logout() {
    // Ends the session on the server, and the response is reduced to an EmptyResult.
    return resourceApiService
        .logout()
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public Observable<EmptyResult> requestPassword(String email) {
    // Asks the server for a password email. Only the address is sent.
    return resourceApiService
        .requestPassword(DataRepositoryFactory.getRequestPasswordBody(email))
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public EmptyResultWithMeta<ResetPasswordMeta> resetPassword(String token, String password) throws IOException {
    // Blocking like register. The token and the new password go in one body, and the factory maps
    // the response, meta included.
    return DataRepositoryFactory.getResetPasswordResult(
        resourceApiService.resetPassword(
            DataRepositoryFactory.getResetPasswordBody(token, password)).execute());
  }

  public Observable<List<ShoppingListItem>> getShoppingList() {
    // Shopping list near the current coordinates, mapped to a plain list of items.
    return resourceApiService
        .getShoppingList(getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getShoppingListData);
  }

  public Observable<ContentListData<Content>> searchShoppingList(String query) {
    // Searches content for the shopping list, mapped to the shared content-list shape.
    return resourceApiService.searchShoppingList(query, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getContentListData);
  }

  public Observable<ResultData<ShoppingListItem>> addToShoppingList(ShoppingListItemBody itemBody) {
    // Only offer items clear caches: the cache of that one offer and the catalogue-page marker
    // cache. Other item types leave every cache untouched.
    if (itemBody.getType().equals(ShoppingListItem.Type.OFFER)) {
      cacheController.invalidateOffersCache(itemBody.getOfferId());
      cacheController.invalidateCataloguePageMarkerCache();
    }
    // Coordinates are sent with the body, and the response is converted into the stored item.
    return resourceApiService
        .addToShoppingList(
            DataRepositoryFactory.getShoppingListBody(itemBody), getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getShoppingListResult);
  }

  public Observable<EmptyResult> removeFromShoppingList(long shoppingItemId) {
    // Only the shopping-list item id is known here, so the parameterless form clears every cached
    // offer along with the marker cache, whatever type the item was.
    cacheController.invalidateOffersCache();
    cacheController.invalidateCataloguePageMarkerCache();
    return resourceApiService
        .removeShoppingListItem(shoppingItemId, getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public Observable<ResultData<ShoppingListItem>> updateShoppingListItem(ShoppingListItemBody item) {
    // The item's own id addresses the update, and the same item is also converted into the body.
    return resourceApiService
        .updateShoppingListItem(item.getId(),
            DataRepositoryFactory.getShoppingListBody(item), getLatitude(), getLongitude())
        .map(DataRepositoryFactory::getShoppingListResult);
  }

  public Observable<List<UserLocation>> getUserLocations() {
    // Saved user locations, as a plain list.
    return resourceApiService
        .getUsersLocations()
        .map(DataRepositoryFactory::getUserLocations);
  }

  public Observable<ResultData<UserLocation>> addUserLocation(UserLocation location) {
    // The factory builds the body from the location, and the response carries the saved location.
    return resourceApiService
        .addUserLocation(DataRepositoryFactory.getUserLocationBody(location))
        .map(DataRepositoryFactory::getUserLocationResult);
  }

  public Observable<ResultData<UserLocation>> updateUserLocation(UserLocation location) {
    // The location's id selects what to update, while the whole location becomes the body.
    return resourceApiService
        .updateUserLocation(location.getId(), DataRepositoryFactory.getUserLocationBody(location))
        .map(DataRepositoryFactory::getUserLocationResult);
  }

  public Observable<EmptyResult> deleteUserLocation(long locationId) {
    // Deletes a saved location by id and reduces the response to an EmptyResult.
    return resourceApiService
        .deleteUserLocation(locationId)
        .map(DataRepositoryFactory::getEmptyResult);
  }

  public Observable<EmptyResult> sendPushNotification(final PushNotificationPayload notificationPayload) {
    // The registration id is read from the push controller now, when the method is called, and
    // goes into the body with the payload.
    return resourceApiService
        .sendPushNotification(DataRepositoryFactory.getPushNotificationBody(
            pushNotificationsController.getRegistrationId(), notificationPayload)
        )
        .map(DataRepositoryFactory::getEmptyResult);
  }

  // ----------------------------------------------------------------------------------------------
  // Helpers
  // ----------------------------------------------------------------------------------------------

  public static String buildErrorMessageString(List<Error> errorList) {
    // Same as the two-argument form with no default, so an empty or null list falls back to the
    // string resource.
    return buildErrorMessageString(errorList, null);
  }

  public static String buildErrorMessageString(List<Error> errorList, @Nullable String defaultMessage) {
    // The default is used only when there are no errors. Any non-empty list overrides it.
    String errorMessage = defaultMessage;
    if (errorList != null && !errorList.isEmpty()) {
      StringBuilder builder = new StringBuilder();
      // Joins the titles with the platform line separator and puts none after the last. Titles "A"
      // and "B" give "A", separator, "B", and a single title gives just that title.
      for (int i = 0; i < errorList.size(); i++) {
        Error error = errorList.get(i);
        builder.append(error.getTitle());
        if (i < errorList.size() - 1) {
          builder.append(System.getProperty("line.separator"));
        }
      }
      errorMessage = builder.toString();
    } else {
      // Null and empty lists both take this branch and are logged as a warning before the fallback
      // is chosen.
      Timber.w("No error messages found, errorList: %s", errorList);
      if (errorMessage == null) {
        // Falls back to the general error text only when the caller gave no default. This reads
        // the app context through App.
        errorMessage = App.getAppContext().getString(R.string.general_api_error_message);
      }
    }
    return errorMessage;
  }

  /**
   * Read when a request method is called, so each request carries the controller's latitude at
   * that moment as a boxed value.
   */
  private Double getLatitude() {
    return locationController.getLocationLatitude();
  }

  /**
   * Longitude counterpart of getLatitude, read in the same way for each request.
   */
  private Double getLongitude() {
    return locationController.getLocationLongitude();
  }
}
