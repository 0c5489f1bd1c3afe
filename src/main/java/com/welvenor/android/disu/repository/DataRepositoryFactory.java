/*
 * Translates between JSON:API documents and the app's domain models in both directions, and builds
 * request bodies for outgoing calls. Incoming data enters through the static entry points, which
 * take either a parsed JSONAPIDocument or a Retrofit Response, unwrap the resource or list, and
 * pass each element to a private mapper such as getOffer or getStore. Lists that mix resource
 * types go through getContent, which picks a mapper by the resource's type string, so nested
 * stores, offers, images and companies are built recursively by the same small set of mappers.
 * Entry points that take a Response first branch on isSuccessful: success maps the body or its
 * meta, failure parses the error body through getErrors. Outgoing data goes the other way: a
 * domain object is copied into a resource and wrapped by getRequestBody. No state is kept between
 * calls; the meta and error helpers create a fresh Jackson ObjectMapper on each call.
 */
package com.welvenor.android.disu.repository;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.ErrorUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.Links;
import com.github.jasminb.jsonapi.models.errors.Errors;
import com.welvenor.android.disu.core.model.ApiVersionInfo;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.CataloguePage;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.CompanyCategorySubscription;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.model.ExternalUrl;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.Gender;
import com.welvenor.android.disu.core.model.Image;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.LatestVersionInfo;
import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.model.Marker;
import com.welvenor.android.disu.core.model.MarkerItem;
import com.welvenor.android.disu.core.model.MarkerItemAction;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Notification;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.StoreCategoryNode;
import com.welvenor.android.disu.core.model.SubscribedCompanyCategoryInfo;
import com.welvenor.android.disu.core.model.SubscribedSearchTermInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.model.SubscriptionsResponse;
import com.welvenor.android.disu.core.model.Suggestion;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.core.model.Token;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.model.Unit;
import com.welvenor.android.disu.core.model.UpdateTutorial;
import com.welvenor.android.disu.core.model.UpdateTutorialSlide;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.model.UserSettings;
import com.welvenor.android.disu.core.model.Video;
import com.welvenor.android.disu.core.model.WorkingHours;
import com.welvenor.android.disu.core.utils.NullReplaceUtils;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.fcm.PushNotificationPayload;
import com.welvenor.android.disu.geofencing.GeofenceItem;
import com.welvenor.android.disu.geofencing.GeofenceMeta;
import com.welvenor.android.disu.geofencing.GeofenceResult;
import com.welvenor.android.disu.repository.model.BaseDetailsMeta;
import com.welvenor.android.disu.repository.model.DeviceBody;
import com.welvenor.android.disu.repository.model.LoyaltyMeta;
import com.welvenor.android.disu.repository.model.LoyaltyRewardOrderBody;
import com.welvenor.android.disu.repository.model.LoyaltyRewardOrderMeta;
import com.welvenor.android.disu.repository.model.PushNotificationMeta;
import com.welvenor.android.disu.repository.model.RegistrationBodyBase;
import com.welvenor.android.disu.repository.model.RegistrationBodyFacebook;
import com.welvenor.android.disu.repository.model.RegistrationBodyGoogle;
import com.welvenor.android.disu.repository.model.RegistrationBodyNjuskalo;
import com.welvenor.android.disu.repository.model.RegistrationBodyStandard;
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
import com.welvenor.android.disu.repository.scheme.Pagination;
import com.welvenor.android.disu.repository.scheme.ResultData;
import com.welvenor.android.disu.repository.scheme.ResultDataWithMeta;
import com.welvenor.android.disu.search.SuggestionsMeta;
import com.welvenor.android.disu.services.resource.entity.AdServerTargetingMeta;
import com.welvenor.android.disu.services.resource.entity.ApiVersionInfoMeta;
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
import com.welvenor.android.disu.services.resource.entity.RegistrationMetaResource;
import com.welvenor.android.disu.services.resource.entity.ResetPasswordMetaResource;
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
import com.welvenor.android.disu.services.resource.entity.TokenResource;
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
import com.welvenor.android.disu.tracking.paid.PaidView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Every member is static and the only fields are the three level constants, so each result depends
 * solely on the arguments passed in and the mappers can be called in any order.
 */
public final class DataRepositoryFactory {

    /**
     * Category levels as carried in CategoryResource.nodeLevel. The same values serve as the
     * switch labels in getStoreCategoryNodes and as the level handed to each StoreCategoryNode, so
     * changing one constant changes both which categories are grouped together and the level the
     * resulting node reports.
     */
    private static final int STORE_CATEGORY_NODE_FIRST = 0;
    private static final int STORE_CATEGORY_NODE_SECOND = 1;
    private static final int STORE_CATEGORY_NODE_THIRD = 2;

    /**
     * Builds the suggestion list plus its meta for the search screen. A null document or a
     * document without data gives an empty list rather than null, and the meta is read separately
     * through getMeta, so callers always receive a ResultDataWithMeta even when no suggestions
     * came back.
     */
    static ResultDataWithMeta<List<Suggestion>, SuggestionsMeta> getSearchSuggestions(JSONAPIDocument<List<SuggestionsResource>> document) {
        final List<Suggestion> suggestions = new ArrayList<>();
        if (document != null && document.get() != null) {
            for (SuggestionsResource suggestionsResource : document.get()) {
                // Null entries are skipped here, so every element added to the list comes from a
                // non-null resource and getSuggestion's own null branch is not reached from this
                // loop.
                if (suggestionsResource != null) {
                    suggestions.add(getSuggestion(suggestionsResource));
                }
            }
        }

        // The meta is converted from the document's raw meta map into SuggestionsMeta by Jackson;
        // it is independent of the data list, so it is read whether or not any suggestions were
        // found.
        SuggestionsMeta meta = getMeta(document, SuggestionsMeta.class);

        return new ResultDataWithMeta<>(suggestions, meta);
    }

    /**
     * Maps one suggestion resource. The type string becomes an int code through getSuggestionType,
     * and the origin goes through the generic getContent dispatcher, so an origin with a type
     * getContent does not know ends up as a null origin after a log entry.
     */
    private static Suggestion getSuggestion(SuggestionsResource suggestionsResource) {
        return suggestionsResource == null ? null
                : new Suggestion(
                suggestionsResource.getId(),
                suggestionsResource.label,
                suggestionsResource.description,
                getSuggestionType(suggestionsResource),
                getContent(suggestionsResource.origin)
        );
    }

    /**
     * Maps the server's suggestion type text to the int codes used by Suggestion.SuggestionType.
     * For example "company" gives 2 and "topic" gives 4. The field is switched on directly, so it
     * must be non-null; a String switch dereferences its value.
     */
    @Suggestion.SuggestionType
    private static int getSuggestionType(final SuggestionsResource suggestionsResource) {
        int suggestionType;
        switch (suggestionsResource.suggestionType) {
            case "search":
                suggestionType = 1;
                break;
            case "company":
                suggestionType = 2;
                break;
            case "shopping-center":
                suggestionType = 3;
                break;
            case "topic":
                suggestionType = 4;
                break;
            // Any type not listed, including differently cased text such as "Company", becomes -1,
            // so new server-side suggestion types arrive as -1 until a case is added here.
            default:
                suggestionType = -1;
        }
        return suggestionType;
    }

    /**
     * Collects the mixed content of a super-content feed. Only six resource types are accepted;
     * each accepted element is mapped by getContent and cast to SuperContent, and everything else
     * is logged and left out, so the result can be shorter than the document's data list.
     */
    static List<SuperContent> getSuperContent(JSONAPIDocument<List<BaseResource>> document) {
        List<SuperContent> contentList = new ArrayList<>();

        // A document with no data gives an empty list; the document itself is dereferenced without
        // a check, so callers must pass a non-null document.
        if (document.get() != null) {
            for (BaseResource contentResource : document.get()) {
                // Types that getContent can map but that are not listed here, such as
                // "shopping-centers", "videos" or "images", fall through to the default branch and
                // are dropped from the feed.
                switch (contentResource.getType()) {
                    case "promotion-pages":
                    case "topics":
                    case "catalogues":
                    case "stores":
                    case "offers":
                    case "external-urls":
                        // The cast relies on the Content built for each accepted type also being a
                        // SuperContent; adding a case here for a type whose model is not a
                        // SuperContent would throw ClassCastException at this line.
                        contentList.add((SuperContent) getContent(contentResource));
                        break;
                    default:
                        Timber.e(contentResource.getType(), "Unknown super content type:");
                        break;
                }
            }
        }

        return contentList;
    }

    /**
     * Store details screen: the store itself plus the common details meta. getStore returns null
     * when the document has no data, so the DetailsData may carry a null store alongside a meta
     * object.
     */
    static DetailsData<Store> getStoreData(JSONAPIDocument<StoreResource> document) {
        return new DetailsData<>(
                getStore(document.get()),
                getMeta(document, BaseDetailsMeta.class)
        );
    }

    /**
     * Converts a page of stores. When the data list is empty or missing, the result is returned
     * exactly as the no-argument constructor left it, with neither data nor pagination set, so
     * callers must be ready for that shape as well as for a filled page.
     */
    static ContentListData<Store> getStoreListData(JSONAPIDocument<List<StoreResource>> document) {
        final ContentListData<Store> result = new ContentListData<>();
        if (document.get() != null && !document.get().isEmpty()) {
            final List<Store> storeList = new ArrayList<>();
            for (BaseResource baseResource : document.get()) {
                // The type check guards the cast below: elements whose JSON:API type is not
                // "stores" are skipped instead of being cast to StoreResource, so a list can carry
                // other types without breaking the mapping.
                if (baseResource.getType().equals("stores")) {
                    storeList.add(getStore((StoreResource) baseResource));
                }
            }
            result.setData(storeList);
            // Pagination is set only inside the non-empty branch, so an empty page reports no next
            // link even if the server sent one; getOfferListData, by contrast, always reads the
            // links.
            final Pagination pagination = getPagination(document.getLinks());
            result.setPagination(pagination);
        }
        return result;
    }

    /**
     * Groups a flat category list into up to three level nodes. For example categories at levels
     * 0, 0 and 2 give two nodes: level 0 with two categories and level 2 with one; level 1 is left
     * out because it stays empty.
     */
    static List<StoreCategoryNode> getStoreCategoryNodes(JSONAPIDocument<List<CategoryResource>> document) {
        List<StoreCategoryNode> nodes = new ArrayList<>();

        StoreCategoryNode firstLevel = new StoreCategoryNode(STORE_CATEGORY_NODE_FIRST);
        StoreCategoryNode secondLevel = new StoreCategoryNode(STORE_CATEGORY_NODE_SECOND);
        StoreCategoryNode thirdLevel = new StoreCategoryNode(STORE_CATEGORY_NODE_THIRD);

        // The document's data is iterated without a null check, so this method expects a document
        // whose data list is present.
        for (CategoryResource categoryResource : document.get()) {
            switch (categoryResource.nodeLevel) {
                case STORE_CATEGORY_NODE_FIRST:
                    firstLevel.getCategories().add(getStoreCategory(categoryResource));
                    break;
                case STORE_CATEGORY_NODE_SECOND:
                    secondLevel.getCategories().add(getStoreCategory(categoryResource));
                    break;
                case STORE_CATEGORY_NODE_THIRD:
                    thirdLevel.getCategories().add(getStoreCategory(categoryResource));
                    break;
                // Categories whose level is outside 0 to 2 are ignored silently, so they never
                // appear in any node.
                default:
                    break;
            }
        }

        // The fixed order of this list is the order of the returned nodes, so the result is always
        // sorted from the first level to the third regardless of the order of categories in the
        // response.
        List<StoreCategoryNode> transientNodes = Arrays.asList(
                firstLevel,
                secondLevel,
                thirdLevel);

        // Only levels that received at least one category are returned
        for (StoreCategoryNode transientNode : transientNodes) {
            if (!transientNode.getCategories().isEmpty()) {
                nodes.add(transientNode);
            }
        }

        return nodes;
    }

    /**
     * Shopping center details: the mapped center plus the common details meta; the center is null
     * when the document has no data.
     */
    static DetailsData<ShoppingCenter> getShoppingCenterData(JSONAPIDocument<ShoppingCenterResource> document) {
        return new DetailsData<>(
                getShoppingCenter(document.get()),
                getMeta(document, BaseDetailsMeta.class)
        );
    }

    /**
     * Builds a gallery from the document's data list; only images and videos are kept, and a
     * missing list gives an empty gallery rather than null.
     */
    static Gallery getShoppingCenterGallery(JSONAPIDocument<List<BaseResource>> document) {
        return getGallery(document.get());
    }

    /**
     * Offer details: the mapped offer plus the common details meta. This is the only public entry
     * point of the factory; the others are package-private.
     */
    public static DetailsData<Offer> getOfferDetails(JSONAPIDocument<OfferResource> document) {
        return new DetailsData<>(
                getOffer(document.get()),
                getMeta(document, BaseDetailsMeta.class)
        );
    }

    /**
     * Converts a page of offers. Elements whose type is not "offers" are skipped before the cast,
     * and the pagination is read from the links even when no offers were found, so an empty page
     * can still point to a next page.
     */
    static ContentListData<Offer> getOfferListData(JSONAPIDocument<List<BaseResource>> document) {
        final List<Offer> offers = new ArrayList<>();
        if (document.get() != null) {
            for (BaseResource baseResource : document.get()) {
                if (baseResource.getType().equals("offers")) {
                    offers.add(getOffer((OfferResource) baseResource));
                }
            }
        }
        final Pagination pagination = getPagination(document.getLinks());
        return new ContentListData<>(pagination, offers);
    }

    /**
     * Nearby facilities screen: mixed content, pagination and ad-server targeting. When the meta
     * is absent or lacks the targeting block, the targeting passed on is null rather than an empty
     * value.
     */
    static NearbyFacilitiesData getNearbyFacilitiesData(JSONAPIDocument<List<BaseResource>> document) {
        final AdServerTargetingMeta adServerTargetingMeta = getMeta(document, AdServerTargetingMeta.class);
        return new NearbyFacilitiesData(
                getContents(document.get()),
                getPagination(document.getLinks()),
                adServerTargetingMeta != null ? adServerTargetingMeta.adServerTargeting : null
        );
    }

    /**
     * Maps every industry in the document; a missing data list gives an empty list, and a null
     * element becomes a null entry because getIndustry returns null for it.
     */
    static List<Industry> getIndustries(JSONAPIDocument<List<IndustryResource>> document) {
        final List<Industry> industryList = new ArrayList<>();
        if (document.get() != null) {
            for (IndustryResource industryResource : document.get()) {
                industryList.add(getIndustry(industryResource));
            }
        }
        return industryList;
    }

    /**
     * Single category lookup; returns null when the document carries no data.
     */
    static StoreCategory getCategoryDetails(JSONAPIDocument<CategoryResource> document) {
        return getStoreCategory(document.get());
    }

    /**
     * Single topic lookup; returns null when the document carries no data.
     */
    static Topic getTopicDetails(JSONAPIDocument<TopicResource> document) {
        return getTopic(document.get());
    }

    /**
     * Single promotion lookup; returns null when the document carries no data.
     */
    static Promotion getPromotionDetails(JSONAPIDocument<PromotionResource> document) {
        return getPromotion(document.get());
    }

    /**
     * Catalogue details: the mapped catalogue with its pages, facility and company, plus the
     * common details meta.
     */
    static DetailsData<Catalogue> getCatalogueDetails(JSONAPIDocument<CatalogueResource> document) {
        return new DetailsData<>(
                getCatalogue(document.get()),
                getMeta(document, BaseDetailsMeta.class)
        );
    }

    /**
     * Maps every catalogue in the document; each catalogue's pages, markers, facility and company
     * are built along with it by getCatalogue.
     */
    static List<Catalogue> getCatalogues(JSONAPIDocument<List<CatalogueResource>> document) {
        final List<Catalogue> catalogues = new ArrayList<>();
        if (document.get() != null) {
            for (CatalogueResource catalogueResource : document.get()) {
                catalogues.add(getCatalogue(catalogueResource));
            }
        }
        return catalogues;
    }

    /**
     * Maps the marker items of a catalogue page; each item carries its actions and image, and a
     * missing data list gives an empty list.
     */
    static List<MarkerItem> getMarkerItems(JSONAPIDocument<List<CataloguePageMarkerResource>> document) {
        final List<MarkerItem> markerItems = new ArrayList<>();
        if (document.get() != null) {
            for (CataloguePageMarkerResource cataloguePageMarkerResource : document.get()) {
                markerItems.add(getCataloguesPagesMarkerItem(cataloguePageMarkerResource));
            }
        }
        return markerItems;
    }

    /**
     * On success the loyalty order meta is read from the response body; on failure the errors are
     * parsed from the error body. The same success-or-errors split is used by the other
     * Response-based entry points below.
     */
    static EmptyResultWithMeta<LoyaltyRewardOrderMeta> getLoyaltyRewardOrderResult(Response<JSONAPIDocument<BaseResource>> response) {
        return response.isSuccessful() ?
                new EmptyResultWithMeta<>(getMeta(response.body(), LoyaltyRewardOrderMeta.class))
                : new EmptyResultWithMeta<>(getErrors(response));
    }

    /**
     * Wraps the device's id, active flag and test flag into a JSON:API request document for device
     * registration.
     */
    static JSONAPIDocument<DeviceResource> getDeviceRegistrationBody(DeviceBody deviceBody) {
        return getRequestBody(getDeviceResource(deviceBody));
    }

    /**
     * Notifications list with pagination; each element is mapped through getContent, so
     * notification items need the "devices-notifications-items" type and any unknown type is
     * dropped.
     */
    static ContentListData<Content> getNotificationsData(JSONAPIDocument<List<BaseResource>> document) {
        return new ContentListData<>(
                getPagination(document.getLinks()),
                getContents(document.get())
        );
    }

    /**
     * Builds the full subscription picture from one device resource: companies, company
     * catalogues, shopping centers, search terms and company categories. Each list helper returns
     * an empty list for a missing field, so a partial response still yields a complete
     * SubscriptionsResponse.
     */
    static ResultData<SubscriptionsResponse> getSubscriptions(Response<JSONAPIDocument<DeviceSubscriptionsResource>> response) {
        ResultData<SubscriptionsResponse> result;

        if (response.isSuccessful()) {
            // On success the body and its data are dereferenced directly, so a successful response
            // must carry a device subscriptions resource.
            final DeviceSubscriptionsResource subscriptionsResource = response.body().get();
            final SubscriptionsResponse subscriptions = new SubscriptionsResponse(
                    getSubscriptionsCompany(subscriptionsResource.subscriptionCompanies),
                    getSubscriptionsCompanyCatalogues(subscriptionsResource.subscriptionCompanyCatalogues),
                    getSubscriptionsShoppingCenters(subscriptionsResource.subscriptionShoppingCenters),
                    getSubscriptionsSearchTerms(subscriptionsResource.subscriptionSearchTerms),
                    getSubscriptionsCompanyCategories(subscriptionsResource.subscriptionCompanyCategories)
            );
            result = new ResultData<>(subscriptions);
        } else {
            result = new ResultData<>(getErrors(response));
        }
        return result;
    }

    /**
     * Converts the subscriptions to send into JSON:API resources, one per entry and in the same
     * order. An entry whose type getSubscriptionResource does not handle adds a null element to
     * the list that is sent.
     */
    static JSONAPIDocument<List<BaseResource>> getSubscriptionsBody(List<SubscriptionInfo> subscriptionInfoList) {
        List<BaseResource> subscriptionResources = new ArrayList<>();
        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            subscriptionResources.add(getSubscriptionResource(subscriptionInfo));
        }
        return getRequestBody(subscriptionResources);
    }

    /**
     * Maps every loyalty reward in the document; a missing data list gives an empty list.
     */
    static List<LoyaltyReward> getLoyaltyRewards(JSONAPIDocument<List<LoyaltyRewardResource>> document) {
        final List<LoyaltyReward> loyaltyRewards = new ArrayList<>();
        if (document.get() != null) {
            for (LoyaltyRewardResource loyaltyRewardResource : document.get()) {
                loyaltyRewards.add(getLoyaltyReward(loyaltyRewardResource));
            }
        }
        return loyaltyRewards;
    }

    /**
     * Copies the shipping details of a reward order into a request resource; the body must be
     * non-null as its getters are called directly.
     */
    static JSONAPIDocument<LoyaltyRewardOrderResource> getLoyaltyRewardOrderBody(@NonNull LoyaltyRewardOrderBody body) {
        final LoyaltyRewardOrderResource loyaltyRewardOrderResource = new LoyaltyRewardOrderResource(
                body.getFirstName(),
                body.getLastName(),
                body.getAddress(),
                body.getAddressNumber(),
                body.getCity(),
                body.getZipCode(),
                body.getCountryId()
        );
        return getRequestBody(loyaltyRewardOrderResource);
    }

    /**
     * Wraps a promotion code into a request document for redeeming it.
     */
    static JSONAPIDocument<PromotionCodeResource> getPromotionCodeBody(@NonNull String promotionCode) {
        return getRequestBody(new PromotionCodeResource(promotionCode));
    }

    /**
     * On success the loyalty meta, which carries the updated loyalty state, is read from the body;
     * on failure the parsed errors are returned instead.
     */
    static EmptyResultWithMeta<LoyaltyMeta> getPromotionCodeRedeemResult(Response<JSONAPIDocument<BaseResource>> response) {
        return response.isSuccessful() ?
                new EmptyResultWithMeta<>(getMeta(response.body(), LoyaltyMeta.class))
                : new EmptyResultWithMeta<>(getErrors(response));
    }

    /**
     * Builds the request document for reporting a user action to the loyalty service.
     */
    static JSONAPIDocument<LoyaltyActionResource> getLoyaltyActionBody(UserLoyaltyAction userLoyaltyAction) {
        return getRequestBody(getLoyaltyActionResource(userLoyaltyAction));
    }

    /**
     * Copies the action together with the id and type of the content it refers to.
     */
    private static LoyaltyActionResource getLoyaltyActionResource(UserLoyaltyAction userLoyaltyAction) {
        return new LoyaltyActionResource(
                userLoyaltyAction.getUserAction(),
                userLoyaltyAction.getContentId(),
                userLoyaltyAction.getContentType()
        );
    }

    /**
     * Same success-or-errors split as getPromotionCodeRedeemResult, reading LoyaltyMeta on
     * success.
     */
    static EmptyResultWithMeta<LoyaltyMeta> getLoyaltyActionResult(Response<JSONAPIDocument<BaseResource>> response) {
        return response.isSuccessful() ?
                new EmptyResultWithMeta<>(getMeta(response.body(), LoyaltyMeta.class))
                : new EmptyResultWithMeta<>(getErrors(response));
    }

    /**
     * On success maps the units in the body; on failure carries the parsed errors instead of data.
     */
    static ResultData<List<Unit>> getUnitsResult(Response<JSONAPIDocument<List<UnitResource>>> response) {
        return response.isSuccessful() ?
                new ResultData<>(getUnits(response.body())) :
                new ResultData<>(getErrors(response));
    }

    /**
     * Maps every static page in the document; ids must be decimal text because getStaticPage
     * parses them with Long.parseLong.
     */
    static List<StaticPage> getStaticPages(JSONAPIDocument<List<StaticPageResource>> document) {
        final List<StaticPage> staticPages = new ArrayList<>();
        if (document.get() != null) {
            for (StaticPageResource staticPageResource : document.get()) {
                staticPages.add(getStaticPage(staticPageResource));
            }
        }
        return staticPages;
    }

    /**
     * Single static page lookup; returns null when the document has no data.
     */
    @Nullable
    static StaticPage getStaticPage(JSONAPIDocument<StaticPageResource> document) {
        return getStaticPage(document.get());
    }

    /**
     * Wraps a paid view event into a log request document; see getLogResource for the copied
     * fields.
     */
    static JSONAPIDocument<LogResource> getLogBody(@NonNull PaidView paidView) {
        return getRequestBody(getLogResource(paidView));
    }

    /**
     * On success maps the settings resource, which becomes null when the body has no data; on
     * failure carries the parsed errors.
     */
    static ResultData<UserSettings> getDeviceSettingsResult(Response<JSONAPIDocument<DeviceSettingsResource>> response) {
        return response.isSuccessful() ?
                new ResultData<>(getDeviceSettings(response.body().get())) :
                new ResultData<>(getErrors(response));
    }

    /**
     * Copies the two notification flags into a request document for saving device settings.
     */
    static JSONAPIDocument<DeviceSettingsResource> getDeviceSettingsBody(UserSettings userSettings) {
        return getRequestBody(getDeviceSettingsResource(userSettings));
    }

    /**
     * Builds the logged-in user's profile. Every field except the avatar URL and account providers
     * passes through NullReplaceUtils.replaceNull before being set. The id is then parsed with
     * Long.parseLong, so it must be decimal text fitting in a long or a NumberFormatException
     * propagates.
     */
    static UserInfo getUserInfo(JSONAPIDocument<UserResource> document) {
        UserResource userResource = document.get();
        UserInfo userInfo = new UserInfo();
        userInfo.setId(Long.parseLong(NullReplaceUtils.replaceNull(userResource.getId())));
        userInfo.setEmail(NullReplaceUtils.replaceNull(userResource.email));
        userInfo.setDisplayName(NullReplaceUtils.replaceNull(userResource.displayName));
        userInfo.setFirstName(NullReplaceUtils.replaceNull(userResource.firstName));
        userInfo.setLastName(NullReplaceUtils.replaceNull(userResource.lastName));
        userInfo.setAddress(NullReplaceUtils.replaceNull(userResource.address));
        userInfo.setAddressNumber(NullReplaceUtils.replaceNull(userResource.addressNumber));
        userInfo.setZipCode(NullReplaceUtils.replaceNull(userResource.zipCode));
        userInfo.setCity(NullReplaceUtils.replaceNull(userResource.city));
        userInfo.setCountryId(NullReplaceUtils.replaceNull(userResource.countryId));
        userInfo.setLoyaltyPoints(NullReplaceUtils.replaceNull(userResource.points));
        userInfo.setActivated(NullReplaceUtils.replaceNull(userResource.activated));
        // Gender.from turns the server's gender value into the Gender model.
        userInfo.setGender(Gender.from(NullReplaceUtils.replaceNull(userResource.gender)));
        userInfo.setExpiryPointsDate(NullReplaceUtils.replaceNull(userResource.expiryPointsDate));
        userInfo.setExpiryPointsSum(NullReplaceUtils.replaceNull(userResource.expiryPointsSum));
        userInfo.setShoppingListItems(NullReplaceUtils.replaceNull(userResource.shoppingListItems));
        userInfo.setAvatarUrl(userResource.avatarUrl);
        userInfo.setAccountProvider(userResource.accountProviders);
        return userInfo;
    }

    /**
     * Copies the editable profile fields, including current and new password, into a request
     * document for updating the user.
     */
    static JSONAPIDocument<UserResource> getUserUpdateBody(UserInfoBody userInfoBody) {
        return getRequestBody(getUserResource(userInfoBody));
    }

    /**
     * Chooses the registration body by the type reported by the request object. "google",
     * "njuskalo" and "facebook" produce token-based resources; anything else is treated as a
     * standard email and password registration.
     */
    static <T extends RegistrationBodyBase> JSONAPIDocument<UserRegistrationResource> getUserRegistrationBody(T registrationBody) {
        UserRegistrationResource userRegistrationResource;
        switch (registrationBody.getType()) {
            case "google":
                userRegistrationResource = getGoogleRegistrationBody((RegistrationBodyGoogle) registrationBody);
                break;
            case "njuskalo":
                userRegistrationResource = getNjuskaloRegistrationBody((RegistrationBodyNjuskalo) registrationBody);
                break;
            case "facebook":
                userRegistrationResource = getFacebookRegistrationBody((RegistrationBodyFacebook) registrationBody);
                break;
            // The cast requires that any registration body whose type is not one of the three
            // token-based values is a RegistrationBodyStandard; another subclass reaching this
            // branch throws ClassCastException.
            default:
                userRegistrationResource = getStandardRegistrationBody((RegistrationBodyStandard) registrationBody);
                break;
        }
        return getRequestBody(userRegistrationResource);
    }

    /**
     * On success reads the registration status, token and new-user flag from the body's meta; on
     * failure returns the parsed errors.
     */
    static EmptyResultWithMeta<RegistrationMeta> getRegistrationResult(Response<JSONAPIDocument<BaseResource>> response) {
        return response.isSuccessful() ?
                new EmptyResultWithMeta<>(getRegistrationMeta(response.body())) :
                new EmptyResultWithMeta<>(getErrors(response));
    }

    /**
     * On success reads the token from the reset password meta; on failure returns the parsed
     * errors.
     */
    static EmptyResultWithMeta<ResetPasswordMeta> getResetPasswordResult(Response<JSONAPIDocument<BaseResource>> response) {
        return response.isSuccessful() ?
                new EmptyResultWithMeta<>(getResetPasswordMeta(response.body())) :
                new EmptyResultWithMeta<>(getErrors(response));
    }

    /**
     * Reads the API status and message from the document's meta; the meta is used without a null
     * check, so the response must carry it.
     */
    static ApiVersionInfo getApiVersionInfo(JSONAPIDocument<BaseResource> document) {
        ApiVersionInfoMeta meta = getMeta(document, ApiVersionInfoMeta.class);
        return new ApiVersionInfo(meta.status, meta.message);
    }

    /**
     * Builds the reset password meta holding only the token; the meta resource is dereferenced
     * directly, so the response must include meta.
     */
    private static ResetPasswordMeta getResetPasswordMeta(JSONAPIDocument<BaseResource> document) {
        final ResetPasswordMetaResource resetPasswordMetaResource = getMeta(document, ResetPasswordMetaResource.class);
        final ResetPasswordMeta meta = new ResetPasswordMeta();
        meta.setToken(getToken(resetPasswordMetaResource.tokenResource));
        return meta;
    }

    /**
     * Unlike the reset password variant, a missing meta is tolerated here: the RegistrationMeta is
     * returned with nothing set.
     */
    private static RegistrationMeta getRegistrationMeta(JSONAPIDocument<BaseResource> document) {
        final RegistrationMetaResource registrationMetaResource = getMeta(document, RegistrationMetaResource.class);
        final RegistrationMeta meta = new RegistrationMeta();
        if (registrationMetaResource != null) {
            meta.setRegistrationStatus(registrationMetaResource.registrationStatus);
            meta.setToken(getToken(registrationMetaResource.tokenResource));
            meta.setNewUser(registrationMetaResource.newUser);
        }
        return meta;
    }

    /**
     * Copies access and refresh tokens; returns null when the response carries no token.
     */
    @Nullable
    private static Token getToken(TokenResource tokenResource) {
        final Token token;
        if (tokenResource == null) {
            token = null;
        } else {
            token = new Token();
            token.setAccessToken(tokenResource.accessToken);
            token.setRefreshToken(tokenResource.refreshToken);
        }
        return token;
    }

    /**
     * The standard registration sends email and password, while the token-based variants below
     * send only the provider's token with their type name.
     */
    private static UserRegistrationResource getStandardRegistrationBody(RegistrationBodyStandard registrationBody) {
        return new UserRegistrationResource(
                "standard",
                registrationBody.getEmail(),
                registrationBody.getPassword());
    }

    private static UserRegistrationResource getGoogleRegistrationBody(RegistrationBodyGoogle registrationBody) {
        return new UserRegistrationResource(
                "google",
                registrationBody.getToken()
        );
    }

    private static UserRegistrationResource getFacebookRegistrationBody(RegistrationBodyFacebook registrationBody) {
        return new UserRegistrationResource(
                "facebook",
                registrationBody.getToken()
        );
    }

    private static UserRegistrationResource getNjuskaloRegistrationBody(RegistrationBodyNjuskalo registrationBody) {
        return new UserRegistrationResource(
                "njuskalo",
                registrationBody.getToken()
        );
    }

    /**
     * Copies the profile fields and both passwords in the order the UserResource constructor
     * expects; reordering arguments here would send values under the wrong keys.
     */
    private static UserResource getUserResource(UserInfoBody userInfoBody) {
        UserResource userResource = new UserResource(
                userInfoBody.getFirstName(),
                userInfoBody.getLastName(),
                userInfoBody.getAddress(),
                userInfoBody.getAddressNumber(),
                userInfoBody.getZipCode(),
                userInfoBody.getCity(),
                userInfoBody.getCountryId(),
                userInfoBody.getGender(),
                userInfoBody.getPassword(),
                userInfoBody.getNewPassword()
        );
        return userResource;
    }

    /**
     * Copies the daily and manual notification flags into a settings resource.
     */
    private static DeviceSettingsResource getDeviceSettingsResource(UserSettings userSettings) {
        return new DeviceSettingsResource(
                userSettings.getDailyNotifications(),
                userSettings.getManualNotifications()
        );
    }

    /**
     * Maps the two notification flags back into UserSettings; returns null when the response had
     * no data.
     */
    @Nullable
    private static UserSettings getDeviceSettings(DeviceSettingsResource resource) {
        final UserSettings userSettings;
        if (resource == null) {
            userSettings = null;
        } else {
            userSettings = new UserSettings();
            userSettings.setDailyNotifications(resource.dailyNotifications);
            userSettings.setManualNotifications(resource.manualNotifications);
        }
        return userSettings;
    }

    /**
     * Copies each field of the paid view into the log resource, including the content, company and
     * store ids, timestamp, click type, location and hash.
     */
    private static LogResource getLogResource(@NonNull PaidView paidView) {
        LogResource logResource = new LogResource();
        logResource.contentType = paidView.getTypeName();
        logResource.contentId = paidView.getContentId();
        logResource.companyId = paidView.getCompanyId();
        logResource.storeId = paidView.getStoreId();
        logResource.timestamp = paidView.getTimestamp();
        logResource.clickType = paidView.getClickType();
        logResource.latitude = paidView.getLatitude();
        logResource.longitude = paidView.getLongitude();
        logResource.locationName = paidView.getLocationName();
        logResource.hash = paidView.getHash();
        return logResource;
    }

    /**
     * Returns null for a missing resource; otherwise the id is parsed as a long, so it must be
     * decimal text.
     */
    @Nullable
    private static StaticPage getStaticPage(StaticPageResource staticPageResource) {
        return staticPageResource == null ? null
                : new StaticPage(
                Long.parseLong(staticPageResource.getId()),
                staticPageResource.title,
                staticPageResource.content);
    }

    /**
     * Maps every unit in the document; a missing data list gives an empty list.
     */
    private static List<Unit> getUnits(JSONAPIDocument<List<UnitResource>> document) {
        final List<Unit> units = new ArrayList<>();
        if (document.get() != null) {
            for (UnitResource unitResource : document.get()) {
                units.add(getUnit(unitResource));
            }
        }
        return units;
    }

    /**
     * Returns null for a missing resource; otherwise builds the unit from its parsed id and name.
     */
    @Nullable
    private static Unit getUnit(UnitResource unitResource) {
        return unitResource == null ? null
                : new Unit(
                Long.parseLong(unitResource.getId()),
                unitResource.name
        );
    }

    /**
     * Maps a reward, renaming two fields on the way: remainingAvailability becomes the stock and
     * pointCost becomes the price. The image is always set, since getImage returns an empty Image
     * when the reward has none.
     */
    @Nullable
    private static LoyaltyReward getLoyaltyReward(LoyaltyRewardResource loyaltyRewardResource) {
        final LoyaltyReward loyaltyReward;
        if (loyaltyRewardResource == null) {
            loyaltyReward = null;
        } else {
            loyaltyReward = new LoyaltyReward();
            loyaltyReward.setId(Long.parseLong(loyaltyRewardResource.getId()));
            loyaltyReward.setName(loyaltyRewardResource.name);
            loyaltyReward.setDescriptionLong(loyaltyRewardResource.descriptionLong);
            loyaltyReward.setBenefits(loyaltyRewardResource.benefits);
            loyaltyReward.setStock(loyaltyRewardResource.remainingAvailability);
            loyaltyReward.setPrice(loyaltyRewardResource.pointCost);
            loyaltyReward.setOrderRestrictionType(loyaltyRewardResource.orderRestrictionType);
            loyaltyReward.setUserRestrictionType(loyaltyRewardResource.userRestrictionType);
            loyaltyReward.setImage(getImage(loyaltyRewardResource.imageResource));
        }
        return loyaltyReward;
    }

    /**
     * Builds the request resource for one subscription by its type. Company, shopping center and
     * company catalogue subscriptions send only the id; search subscriptions send the term, and
     * company category subscriptions send the company and category ids.
     */
    @Nullable
    private static BaseResource getSubscriptionResource(SubscriptionInfo subscriptionInfo) {
        BaseResource baseResource;
        switch (subscriptionInfo.getType()) {
            case COMPANY_NOTIFICATIONS:
                baseResource = new SubscriptionCompanyResource(subscriptionInfo.getId());
                break;
            case SHOPPING_CENTER_NOTIFICATIONS:
                baseResource = new SubscriptionShoppingCentersResource(subscriptionInfo.getId());
                break;
            case COMPANY_CATALOGUE_NOTIFICATIONS:
                baseResource = new SubscriptionCompanyCataloguesResource(subscriptionInfo.getId());
                break;
            // The cast requires search subscriptions to be SubscribedSearchTermInfo objects, since
            // only the term is sent and not the id.
            case SEARCH_NOTIFICATIONS:
                final String searchTerm = ((SubscribedSearchTermInfo) subscriptionInfo).getTerm();
                baseResource = new SubscriptionSearchTermResource(searchTerm);
                break;
            // The cast requires company category subscriptions to be SubscribedCompanyCategoryInfo
            // objects with both a company and a category present.
            case COMPANY_CATEGORY_NOTIFICATIONS:
                baseResource = new SubscriptionCompanyCategoriesResource(
                        ((SubscribedCompanyCategoryInfo) subscriptionInfo).getCompany().getId(),
                        ((SubscribedCompanyCategoryInfo) subscriptionInfo).getCategory().getId()
                );
                break;
            // An unhandled type is logged at debug level and yields null, which
            // getSubscriptionsBody adds to its list as is.
            default:
                Timber.d(subscriptionInfo.getType().name(), "Unknown subscription info type: ");
                baseResource = null;
                break;
        }
        return baseResource;
    }

    /**
     * Maps the geofences to register plus the distance used for resyncing them. The sync distance
     * is 0 when the document has no meta; it is read through the document's own getMeta(Class)
     * rather than the getMeta helper.
     */
    static GeofenceResult getGeofenceResult(JSONAPIDocument<List<GeofenceResource>> document) {
        final List<GeofenceItem> geofences = new ArrayList<>();

        if (document.get() != null) {
            for (GeofenceResource geofenceResource : document.get()) {
                geofences.add(getGeofence(geofenceResource));
            }
        }
        final GeofenceMeta meta = document.getMeta(GeofenceMeta.class);

        // Kept at 0 when meta is absent, so callers always receive a number even without meta.
        int syncDistance = 0;
        if (meta != null) {
            syncDistance = meta.syncDistance;
        }

        return new GeofenceResult(syncDistance, geofences);
    }

    /**
     * On success maps the country list; on failure returns the parsed errors.
     */
    static ResultData<List<Country>> getCountriesResult(Response<JSONAPIDocument<List<CountryResource>>> response) {
        return response.isSuccessful() ?
                new ResultData<>(getCountries(response.body())) :
                new ResultData<>(getErrors(response));
    }

    /**
     * On success maps the tutorial and its slides, which is null when the body has no data; on
     * failure returns the parsed errors.
     */
    static ResultData<UpdateTutorial> getUpdateTutorialResult(Response<JSONAPIDocument<TutorialResource>> response) {
        return response.isSuccessful() ?
                new ResultData<>(getUpdateTutorial(response.body())) :
                new ResultData<>(getErrors(response));
    }

    /**
     * Describes the newest app version for an update prompt; returns null when the document
     * carries no data.
     */
    @Nullable
    static LatestVersionInfo getLatestVersionInfo(JSONAPIDocument<MobileVersionResource> document) {
        final MobileVersionResource mobileVersionResource = document.get();
        final LatestVersionInfo latestVersionInfo;

        if (mobileVersionResource == null) {
            latestVersionInfo = null;
        } else {
            latestVersionInfo = new LatestVersionInfo();
            latestVersionInfo.setTitle(mobileVersionResource.title);
            latestVersionInfo.setLastUpdateTimestamp(parseTimestamp(mobileVersionResource.versionRelease));
            // The version must be an integer string, for example "42", because it is parsed with
            // Integer.parseInt; any other text throws NumberFormatException.
            latestVersionInfo.setLatestVersion(Integer.parseInt(mobileVersionResource.version));
            latestVersionInfo.setMessage(mobileVersionResource.message);
            latestVersionInfo.setTextNegative(mobileVersionResource.negativeButton);
            latestVersionInfo.setTextPositive(mobileVersionResource.positiveButton);
        }

        return latestVersionInfo;
    }


    /**
     * Wraps the email into a request document asking for a password reset.
     */
    static JSONAPIDocument<UserRequestPasswordResource> getRequestPasswordBody(String email) {
        return getRequestBody(new UserRequestPasswordResource(email));
    }

    /**
     * Wraps the reset token and the new password into a request document that completes a password
     * reset.
     */
    static JSONAPIDocument<UserResetPasswordResource> getResetPasswordBody(String resetToken, String password) {
        return getRequestBody(new UserResetPasswordResource(resetToken, password));
    }

    /**
     * Copies the id, active flag and test flag of the device into a resource.
     */
    private static DeviceResource getDeviceResource(DeviceBody deviceBody) {
        return new DeviceResource(
                deviceBody.getId(),
                deviceBody.isActive(),
                deviceBody.isTestDevice()
        );
    }

    /**
     * Sends only the latitude and longitude of the Android Location; accuracy, time and the other
     * fields are not copied.
     */
    static JSONAPIDocument<DeviceLocationResource> getDeviceLocationBody(Location userLocation) {
        return getRequestBody(getDeviceLocationResource(userLocation));
    }

    private static DeviceLocationResource getDeviceLocationResource(Location userLocation) {
        return new DeviceLocationResource(
                userLocation.getLatitude(),
                userLocation.getLongitude());
    }

    /**
     * Returns null when the document has no data; otherwise the id is parsed as an int, so it must
     * be integer text.
     */
    @Nullable
    private static UpdateTutorial getUpdateTutorial(JSONAPIDocument<TutorialResource> document) {
        final TutorialResource tutorialResource = document.get();
        return tutorialResource == null ? null
                : new UpdateTutorial(
                Integer.parseInt(tutorialResource.getId()),
                getTutorialSlides(tutorialResource.slideResources)
        );
    }

    /**
     * Maps the slides in order; a missing list gives an empty list, and a null slide becomes a
     * null entry.
     */
    private static List<UpdateTutorialSlide> getTutorialSlides(List<TutorialSlideResource> slideResources) {
        final List<UpdateTutorialSlide> updateTutorialSlides = new ArrayList<>();
        if (slideResources != null) {
            for (TutorialSlideResource tutorialSlideResource : slideResources) {
                updateTutorialSlides.add(getTutorialSlide(tutorialSlideResource));
            }
        }
        return updateTutorialSlides;
    }

    /**
     * Copies the slide's text, background color and image; the image is never null because
     * getImage returns an empty Image for a missing resource.
     */
    @Nullable
    private static UpdateTutorialSlide getTutorialSlide(TutorialSlideResource tutorialSlideResource) {
        final UpdateTutorialSlide updateTutorialSlide;
        if (tutorialSlideResource == null) {
            updateTutorialSlide = null;
        } else {
            updateTutorialSlide = new UpdateTutorialSlide();
            updateTutorialSlide.setTitle(tutorialSlideResource.title);
            updateTutorialSlide.setDescription(tutorialSlideResource.description);
            updateTutorialSlide.setHeadline(tutorialSlideResource.headline);
            updateTutorialSlide.setBgColor(tutorialSlideResource.backgroundColor);
            updateTutorialSlide.setImage(getImage(tutorialSlideResource.imageResource));
        }
        return updateTutorialSlide;
    }

    /**
     * Maps every country in the document; a missing data list gives an empty list.
     */
    private static List<Country> getCountries(JSONAPIDocument<List<CountryResource>> document) {
        final List<Country> countries = new ArrayList<>();
        if (document.get() != null) {
            for (CountryResource countryResource : document.get()) {
                countries.add(getCountry(countryResource));
            }
        }
        return countries;
    }

    /**
     * Returns null for a missing resource; otherwise builds the country from its parsed id and
     * name.
     */
    @Nullable
    private static Country getCountry(CountryResource countryResource) {
        return countryResource == null ? null
                : new Country(
                Long.parseLong(countryResource.getId()),
                countryResource.name
        );
    }

    /**
     * Maps one geofence, copying its position, radius, timings and transition type. When the
     * geofence belongs to a store or shopping center, that facility's id and type are recorded as
     * its origin; other providers leave the origin unset.
     */
    @Nullable
    private static GeofenceItem getGeofence(GeofenceResource geofenceResource) {
        final GeofenceItem geofenceItem;

        if (geofenceResource == null) {
            geofenceItem = null;
        } else {
            geofenceItem = new GeofenceItem();
            geofenceItem.setId(Long.parseLong(geofenceResource.getId()));
            geofenceItem.setName(geofenceResource.name);
            geofenceItem.setLatitude(geofenceResource.latitude);
            geofenceItem.setLongitude(geofenceResource.longitude);
            geofenceItem.setRadius(geofenceResource.radius);
            // A missing duration becomes -1; for example a duration of 60000 is stored as 60000
            // ms, while no value at all gives -1.
            geofenceItem.setDurationMs(
                    geofenceResource.durationMs != null ? geofenceResource.durationMs.longValue() : -1L
            );
            geofenceItem.setTransitionType(getGeofenceTransitionType(geofenceResource.transitionType));
            geofenceItem.setLoiteringDelayMs(geofenceResource.loiteringDelayMs);
            geofenceItem.setNotificationResponsivenessMs(geofenceResource.notificationResponsivenessMs);

            // getFacility accepts only "stores" and "shopping-centers" resources; anything else
            // gives null, and the origin fields are then left untouched.
            final Facility facility = getFacility(geofenceResource.facility);
            if (facility != null) {
                geofenceItem.setOriginId(facility.getId());
                geofenceItem.setOriginType(facility.getType());
            }
        }
        return geofenceItem;
    }

    /**
     * Maps the numeric transition code to text by comparing against the three GeofenceResource
     * constants; any other code gives "unknown".
     */
    private static String getGeofenceTransitionType(int transitionType) {
        return transitionType == GeofenceResource.TRANSITION_TYPE_DWELL ? "dwell"
                : transitionType == GeofenceResource.TRANSITION_TYPE_ENTER ? "enter"
                : transitionType == GeofenceResource.TRANSITION_TYPE_EXIT ? "exit" : "unknown";
    }

    /**
     * Each subscription pairs a company with a store category; a missing list gives an empty list.
     */
    private static List<CompanyCategorySubscription> getSubscriptionsCompanyCategories(List<SubscriptionCompanyCategoriesResource> subscriptionCompanyCategoriesResources) {
        final List<CompanyCategorySubscription> companyCategorySubscriptionList = new ArrayList<>();
        if (subscriptionCompanyCategoriesResources != null) {
            for (SubscriptionCompanyCategoriesResource subscriptionCompanyCategoriesResource : subscriptionCompanyCategoriesResources) {
                companyCategorySubscriptionList.add(new CompanyCategorySubscription(
                        getCompany(subscriptionCompanyCategoriesResource.companyResource),
                        getStoreCategory(subscriptionCompanyCategoriesResource.categoryResource)));
            }
        }
        return companyCategorySubscriptionList;
    }

    /**
     * Only the term text of each subscription is kept; a missing list gives an empty list.
     */
    private static List<String> getSubscriptionsSearchTerms(List<SubscriptionSearchTermResource> subscriptionSearchTermResources) {
        final List<String> searchTermsList = new ArrayList<>();
        if (subscriptionSearchTermResources != null) {
            for (SubscriptionSearchTermResource subscriptionSearchTermResource : subscriptionSearchTermResources) {
                searchTermsList.add(subscriptionSearchTermResource.searchTerm);
            }
        }
        return searchTermsList;
    }

    /**
     * Each shopping center subscription is mapped through getShoppingCenter, so a missing center
     * becomes a null entry.
     */
    private static List<ShoppingCenter> getSubscriptionsShoppingCenters(List<SubscriptionShoppingCentersResource> subscriptionShoppingCentersResources) {
        final List<ShoppingCenter> shoppingCentersList = new ArrayList<>();
        if (subscriptionShoppingCentersResources != null) {
            for (SubscriptionShoppingCentersResource subscriptionShoppingCentersResource : subscriptionShoppingCentersResources) {
                shoppingCentersList.add(getShoppingCenter(subscriptionShoppingCentersResource.shoppingCenterResource));
            }
        }
        return shoppingCentersList;
    }

    /**
     * Company catalogue subscriptions are returned as plain companies; the catalogue part of the
     * subscription is not represented.
     */
    private static List<Company> getSubscriptionsCompanyCatalogues(List<SubscriptionCompanyCataloguesResource> subscriptionCompanyCataloguesResources) {
        final List<Company> companyList = new ArrayList<>();
        if (subscriptionCompanyCataloguesResources != null) {
            for (SubscriptionCompanyCataloguesResource subscriptionCompanyCataloguesResource : subscriptionCompanyCataloguesResources) {
                companyList.add(getCompany(subscriptionCompanyCataloguesResource.companyResource));
            }
        }
        return companyList;
    }

    /**
     * Each company subscription is mapped through getCompany, so a missing company becomes a null
     * entry.
     */
    private static List<Company> getSubscriptionsCompany(List<SubscriptionCompanyResource> subscriptionCompanyResources) {
        final List<Company> companyList = new ArrayList<>();
        if (subscriptionCompanyResources != null) {
            for (SubscriptionCompanyResource subscriptionCompanyResource : subscriptionCompanyResources) {
                companyList.add(getCompany(subscriptionCompanyResource.companyResource));
            }
        }
        return companyList;
    }

    /**
     * Maps every shopping list entry by its type; an unknown type adds a null entry after a log
     * message.
     */
    static List<ShoppingListItem> getShoppingListData(JSONAPIDocument<List<BaseResource>> document) {
        final List<ShoppingListItem> shoppingListItems = new ArrayList<>();

        if (document.get() != null) {
            for (BaseResource baseShoppingItem : document.get()) {
                shoppingListItems.add(getShoppingListItem(baseShoppingItem));
            }
        }
        return shoppingListItems;
    }

    /**
     * Builds the request for saving one shopping list entry. Offer entries and generic entries
     * take their fields in different constructor orders, so arguments must follow each constructor
     * exactly.
     */
    static JSONAPIDocument<BaseResource> getShoppingListBody(ShoppingListItemBody shoppingListItemBody) {
        BaseResource baseResource = null;

        // Offer entries send the unit, amount, checked flag and offer id; they carry no free text
        // title.
        if (shoppingListItemBody.getType().equals(ShoppingListItem.Type.OFFER)) {
            baseResource = new ShoppingListOfferResource(
                    shoppingListItemBody.getId(),
                    shoppingListItemBody.getUnitId(),
                    shoppingListItemBody.getAmount(),
                    shoppingListItemBody.getChecked(),
                    shoppingListItemBody.getOfferId()
            );
        } else if (shoppingListItemBody.getType().equals(ShoppingListItem.Type.GENERIC)) {
            // Generic entries send their title instead of an offer id, with checked before amount.
            baseResource = new ShoppingListSearchTermResource(
                    shoppingListItemBody.getId(),
                    shoppingListItemBody.getTitle(),
                    shoppingListItemBody.getChecked(),
                    shoppingListItemBody.getAmount(),
                    shoppingListItemBody.getUnitId()
            );
        }
        // For a type that is neither OFFER nor GENERIC the document wraps null.
        return new JSONAPIDocument<>(baseResource);
    }

    /**
     * On success maps the saved item from the response body; on failure returns a ResultData that
     * holds only the parsed errors.
     */
    static ResultData<ShoppingListItem> getShoppingListResult(Response<JSONAPIDocument<BaseResource>> response) {
        return response.isSuccessful() ?
                new ResultData<>(getShoppingListItem(response.body().get())) :
                getResultDataWithError(response);
    }

    /**
     * Used for calls whose success carries no data; failure returns the parsed errors.
     */
    static EmptyResult getEmptyResult(Response<JSONAPIDocument<BaseResource>> response) {
        return response.isSuccessful() ?
                new EmptyResult() :
                getEmptyResultWithError(response);
    }

    /**
     * Maps the user's saved locations; a missing data list gives an empty list.
     */
    static List<UserLocation> getUserLocations(JSONAPIDocument<List<UserLocationResource>> document) {
        final List<UserLocation> userLocations = new ArrayList<>();

        if (document.get() != null) {
            for (UserLocationResource userLocationResource : document.get()) {
                userLocations.add(getUserLocation(userLocationResource));
            }
        }
        return userLocations;
    }

    /**
     * On success maps the returned location, which is null when the body has no data; on failure
     * returns the parsed errors.
     */
    static ResultData<UserLocation> getUserLocationResult(Response<JSONAPIDocument<UserLocationResource>> response) {
        final ResultData<UserLocation> result;

        if (response.isSuccessful()) {
            final UserLocationResource userLocationResource = response.body().get();
            result = new ResultData<>(getUserLocation(userLocationResource));
        } else {
            result = new ResultData<>(getErrors(response));
        }

        return result;
    }

    /**
     * Copies the saved location's id, position, name and address into a request document.
     */
    static JSONAPIDocument<UserLocationResource> getUserLocationBody(UserLocation userLocation) {
        return getRequestBody(getUserLocationResource(userLocation));
    }

    /**
     * Builds the request for sending a push notification to one device, copying its message,
     * title, open action, id, tab and origin.
     */
    static JSONAPIDocument<PushNotificationResource> getPushNotificationBody(String deviceId, PushNotificationPayload pushNotificationPayload) {
        return getRequestBody(getTestNotificationResource(deviceId, pushNotificationPayload));
    }

    /**
     * A successful call can still report a failed push through its meta; the meta is used without
     * a null check, so a successful response must include it.
     */
    static EmptyResult getPushNotificationResult(Response<JSONAPIDocument<BaseResource>> response) {
        final EmptyResult emptyResult;
        if (response.isSuccessful()) {
            final PushNotificationMeta meta = response.body().getMeta(PushNotificationMeta.class);
            // An unsuccessful push is reported as a result with an empty error list
            emptyResult = meta.result.success ? new EmptyResult() : new EmptyResult(new ArrayList<Error>());
        } else {
            emptyResult = new EmptyResult(getErrors(response));
        }
        return emptyResult;
    }

    /**
     * Copies the device id and the payload fields in the order the resource constructor expects.
     */
    private static PushNotificationResource getTestNotificationResource(String deviceId, PushNotificationPayload pushNotificationPayload) {
        return new PushNotificationResource(
                deviceId,
                pushNotificationPayload.getMessage(),
                pushNotificationPayload.getTitle(),
                pushNotificationPayload.getOpenAction(),
                pushNotificationPayload.getId(),
                pushNotificationPayload.getOpenTab(),
                pushNotificationPayload.getOrigin());
    }

    /**
     * Returns null for a missing resource; otherwise every field, including the id before parsing,
     * passes through NullReplaceUtils.replaceNull.
     */
    @Nullable
    private static UserLocation getUserLocation(UserLocationResource userLocationResource) {
        return userLocationResource == null ? null
                : new UserLocation(
                Long.parseLong(NullReplaceUtils.replaceNull(userLocationResource.getId())),
                NullReplaceUtils.replaceNull(userLocationResource.latitude),
                NullReplaceUtils.replaceNull(userLocationResource.longitude),
                NullReplaceUtils.replaceNull(userLocationResource.alias),
                NullReplaceUtils.replaceNull(userLocationResource.address)
        );
    }

    /**
     * The location's name is passed in the alias position of the resource, matching the alias
     * field read by getUserLocation.
     */
    private static UserLocationResource getUserLocationResource(UserLocation userLocation) {
        return new UserLocationResource(
                userLocation.getId(),
                userLocation.getLatitude(),
                userLocation.getLongitude(),
                userLocation.getName(),
                userLocation.getAddress());
    }

    /**
     * Returns null for a missing resource; otherwise the id is parsed as an int and the parent id
     * and name are copied.
     */
    @Nullable
    private static StoreCategory getStoreCategory(CategoryResource categoryResource) {
        return categoryResource == null ? null
                : new StoreCategory(
                Integer.parseInt(categoryResource.getId()),
                categoryResource.parentId,
                categoryResource.name
        );
    }

    /**
     * Maps an industry for display; the icon URL is taken from the thumbnail of the industry's
     * main image.
     */
    @Nullable
    private static Industry getIndustry(IndustryResource industryResource) {
        final Industry industry;
        if (industryResource == null) {
            industry = null;
        } else {
            industry = new Industry();
            industry.setId(Long.parseLong(industryResource.getId()));
            industry.setName(industryResource.name);
            industry.setIconColor(industryResource.color);
            // getImage returns an empty Image when the main image is missing, so the icon URL is
            // then that empty image's thumbnail.
            final Image image = getImage(industryResource.mainImage);
            industry.setIconUrl(image != null ? image.getThumbnail() : "");
        }
        return industry;
    }

    /**
     * Maps a store with its working hours, company, shopping center and nested content; each
     * nested part is built by its own mapper, and the content list drops elements of unknown type.
     */
    private static Store getStore(StoreResource storeResource) {
        final Store store;
        if (storeResource == null) {
            store = null;
        } else {
            store = new Store();
            store.setId(Long.parseLong(storeResource.getId()));
            store.setName(storeResource.name);
            store.setLatitude(storeResource.latitude);
            store.setLongitude(storeResource.longitude);
            store.setCity(storeResource.city);
            store.setStreet(storeResource.street);
            store.setOpenStatus(storeResource.open);
            store.setUrl(storeResource.url);
            store.setPostalCode(storeResource.postalCode);
            store.setPhoneNumber(storeResource.phoneNumber);
            store.setOffersCount(storeResource.offersCount);
            store.setCataloguesCount(storeResource.cataloguesCount);
            store.setGeneralInfoMessage(storeResource.generalInfo);
            store.setGeneralInfoIconUrl(storeResource.generalInfoImage);
            store.setExternalUrlCaption(storeResource.externalUrlCaption);
            store.setExternalUrlWithTracking(storeResource.externalUrlWithTracking);
            store.setWorkingHours(getWorkingHours(storeResource.workingHoursList));
            store.setCompany(getCompany(storeResource.companyResource));
            store.setShoppingCenter(getShoppingCenter(storeResource.shoppingCenterResource));
            // Nested content goes through getContents, so a store's related offers, catalogues or
            // videos are mapped recursively by the same dispatcher.
            store.setContent(getContents(storeResource.contents));
            store.setOpenTab(storeResource.openTab);
            store.setTrackingUrl(NullReplaceUtils.replaceNull(storeResource.trackingUrl));
            store.setUpsold(NullReplaceUtils.replaceNull(Boolean.valueOf(storeResource.upsold)));
        }
        return store;
    }

    /**
     * Maps a shopping center with its working hours, logo and nested content; returns null for a
     * missing resource.
     */
    private static ShoppingCenter getShoppingCenter(ShoppingCenterResource shoppingCenterResource) {
        final ShoppingCenter shoppingCenter;
        if (shoppingCenterResource == null) {
            shoppingCenter = null;
        } else {
            shoppingCenter = new ShoppingCenter();
            shoppingCenter.setId(Long.parseLong(shoppingCenterResource.getId()));
            shoppingCenter.setName(shoppingCenterResource.name);
            shoppingCenter.setOffersCount(shoppingCenterResource.offersCount);
            shoppingCenter.setCataloguesCount(shoppingCenterResource.cataloguesCount);
            shoppingCenter.setDistance(shoppingCenterResource.distance);
            shoppingCenter.setLongitude(shoppingCenterResource.longitude);
            shoppingCenter.setLatitude(shoppingCenterResource.latitude);
            shoppingCenter.setCity(shoppingCenterResource.city);
            shoppingCenter.setStreet(shoppingCenterResource.street);
            shoppingCenter.setPostalCode(shoppingCenterResource.postalCode);
            shoppingCenter.setOpenStatus(shoppingCenterResource.open);
            shoppingCenter.setExternalUrlCaption(shoppingCenterResource.externalUrlCaption);
            shoppingCenter.setExternalUrlWithTracking(shoppingCenterResource.externalUrlWithTracking);
            shoppingCenter.setPhoneNumber(shoppingCenterResource.phoneNumber);
            shoppingCenter.setParkingInfo(shoppingCenterResource.parkingInfo);
            shoppingCenter.setWorkingHours(getWorkingHours(shoppingCenterResource.workingHoursResourceList));
            shoppingCenter.setUpsold(shoppingCenterResource.upsold);
            shoppingCenter.setLogo(getImage(shoppingCenterResource.logo));
            shoppingCenter.setContent(getContents(shoppingCenterResource.contentList));
        }
        return shoppingCenter;
    }

    /**
     * Maps a marker item with its title, image and list of actions; returns null for a missing
     * resource.
     */
    @Nullable
    private static MarkerItem getCataloguesPagesMarkerItem(CataloguePageMarkerResource cataloguePageMarkerResource) {
        final MarkerItem markerItem;
        if (cataloguePageMarkerResource == null) {
            markerItem = null;
        } else {
            markerItem = new MarkerItem();
            markerItem.setId(Long.parseLong(cataloguePageMarkerResource.getId()));
            markerItem.setTitle(cataloguePageMarkerResource.title);
            markerItem.setMarkerItemActions(getCataloguesPagesMarkerLinks(cataloguePageMarkerResource.markerItemActions));
            markerItem.setImage(getImage(cataloguePageMarkerResource.imageResource));
        }
        return markerItem;
    }

    /**
     * Never returns null despite its annotation: a missing list gives an empty action list.
     */
    @Nullable
    private static List<MarkerItemAction> getCataloguesPagesMarkerLinks(List<CatalogueMarkerLinkResource> markerLinkResourceList) {
        final List<MarkerItemAction> markerItemActionList = new ArrayList<>();
        if (markerLinkResourceList != null) {
            for (CatalogueMarkerLinkResource catalogueMarkerLinkResource : markerLinkResourceList) {
                markerItemActionList.add(getCataloguesPagesMarkerLink(catalogueMarkerLinkResource));
            }
        }
        return markerItemActionList;
    }

    /**
     * Has no null guard, so each element of the action list must be non-null; the action type text
     * is turned into an enum by MarkerItemAction.Type.from.
     */
    private static MarkerItemAction getCataloguesPagesMarkerLink(CatalogueMarkerLinkResource markerLinkResource) {
        final MarkerItemAction markerItemAction = new MarkerItemAction();
        markerItemAction.setTitle(markerLinkResource.title);
        markerItemAction.setOfferId(markerLinkResource.offerId);
        markerItemAction.setOfferTitle(markerLinkResource.offerTitle);
        markerItemAction.setExternalUrl(markerLinkResource.externalUrl);
        markerItemAction.setShareUrl(markerLinkResource.shareUrl);
        markerItemAction.setType(MarkerItemAction.Type.from(markerLinkResource.actionType));
        markerItemAction.setShoppingListItemId(markerLinkResource.shoppingListItemId);
        return markerItemAction;
    }

    /**
     * Maps a video, using its main image as the placeholder shown before playback; returns null
     * for a missing resource.
     */
    @Nullable
    private static Video getVideo(VideoResource videoResource) {
        final Video video;
        if (videoResource == null) {
            video = null;
        } else {
            video = new Video();
            video.setId(Long.parseLong(videoResource.getId()));
            video.setUrl(videoResource.url);
            video.setExternalVideoCode(videoResource.code);
            video.setPlaceholder(getImage(videoResource.mainImage));
            video.setTitle(videoResource.title);
        }
        return video;
    }

    /**
     * Maps a topic with its image and text; returns null for a missing resource.
     */
    @Nullable
    private static Topic getTopic(TopicResource topicResource) {
        final Topic topic;
        if (topicResource == null) {
            topic = null;
        } else {
            topic = new Topic();
            topic.setId(Long.parseLong(topicResource.getId()));
            topic.setImage(getImage(topicResource.imageResource));
            topic.setDescription(topicResource.description);
            topic.setHeadline(topicResource.headline);
            topic.setTitle(topicResource.title);
        }
        return topic;
    }

    /**
     * Maps a promotion page with its gallery, lead image and validity end; a blank validTo gives a
     * timestamp of 0.
     */
    @Nullable
    private static Promotion getPromotion(PromotionResource promotionResource) {
        final Promotion promotion;
        if (promotionResource == null) {
            promotion = null;
        } else {
            promotion = new Promotion();
            promotion.setId(Long.parseLong(promotionResource.getId()));
            promotion.setTitle(promotionResource.title);
            promotion.setLabel(promotionResource.label);
            promotion.setDescription(promotionResource.descriptionText);
            promotion.setButtonText(promotionResource.buttonText);
            // The content type text is turned into an enum by Promotion.ContentType.from.
            promotion.setContentType(Promotion.ContentType.from(promotionResource.contentType));
            promotion.setLoginRequired(promotionResource.loginRequired);
            promotion.setValidToTs(parseTimestamp(promotionResource.validTo));
            promotion.setContentId(promotionResource.contentId);
            promotion.setContent(promotionResource.content);
            promotion.setGallery(getGallery(promotionResource.multimediaList));
            promotion.setLeadImage(getImage(promotionResource.leadImage));
        }
        return promotion;
    }

    /**
     * Maps a catalogue page's image and the markers placed on it; returns null for a missing
     * resource.
     */
    @Nullable
    private static CataloguePage getCataloguePage(CataloguePageResource cataloguePageResource) {
        final CataloguePage cataloguePage;
        if (cataloguePageResource == null) {
            cataloguePage = null;
        } else {
            cataloguePage = new CataloguePage();
            cataloguePage.setImage(getImage(cataloguePageResource.imageResource));
            cataloguePage.setMarkers(getMarkers(cataloguePageResource.cataloguePageMarkerItemResources));
        }
        return cataloguePage;
    }

    /**
     * Each marker keeps its parsed id and its x and y position on the page; elements must be
     * non-null since no guard is applied.
     */
    private static List<Marker> getMarkers(List<CataloguePageMarkerItemResource> cataloguePageMarkerItemResources) {
        final List<Marker> markers = new ArrayList<>();
        if (cataloguePageMarkerItemResources != null) {
            for (CataloguePageMarkerItemResource cataloguePageMarkerItemResource : cataloguePageMarkerItemResources) {
                markers.add(new Marker(
                        Long.parseLong(cataloguePageMarkerItemResource.getId()),
                        cataloguePageMarkerItemResource.xAxis,
                        cataloguePageMarkerItemResource.yAxis)
                );
            }
        }
        return markers;
    }

    /**
     * Maps an offer with its prices, validity, images, company, gallery and providing facility.
     * Prices become text through parsePrice, and blank validity dates become 0 through
     * parseTimestamp.
     */
    @Nullable
    private static Offer getOffer(OfferResource offerResource) {
        final Offer offer;
        if (offerResource == null) {
            offer = null;
        } else {
            offer = new Offer();
            offer.setId(Long.parseLong(offerResource.getId()));
            offer.setTitle(offerResource.title);
            // The current and original prices both go through parsePrice, so either can come out
            // as empty text.
            offer.setCurrentPrice(parsePrice(offerResource.price));
            offer.setCurrentPricePrefix(NullReplaceUtils.replaceNull(offerResource.pricePrefix));
            offer.setCurrentPriceColor(offerResource.priceColor);
            offer.setOriginalPrice(parsePrice(offerResource.originalPrice));
            offer.setOriginalPricePrefix(NullReplaceUtils.replaceNull(offerResource.originalPricePrefix));
            offer.setCurrency(offerResource.currency);
            offer.setValidFromTs(parseTimestamp(offerResource.validFrom));
            offer.setValidUntilTs(parseTimestamp(offerResource.validUntil));
            offer.setValidForever(offerResource.validForever);
            offer.setDiscountPercent(offerResource.discountPercent);
            offer.setProductDesc(offerResource.description);
            offer.setTopSeller(offerResource.topSeller);
            offer.setShoppingListItemId(offerResource.shoppingListId);
            offer.setAvailableInAllStores(offerResource.availableInAllStores);
            offer.setAvailableInOneStore(offerResource.availableInOneStore);
            offer.setLeadImage(getImage(offerResource.mainImage));
            offer.setCompany(getCompany(offerResource.companyResource));
            offer.setGallery(getGallery(offerResource.multimedia));
            offer.setFacility(getFacility(offerResource.contentProvider));
            offer.setUrl(offerResource.url);
            offer.setExternalLinkUrl(offerResource.externalUrl);
            offer.setExternalLinkCaption(offerResource.externalUrlCaption);
            offer.setGroupOffer(offerResource.groupOffer);
            offer.setTrackingUrl(NullReplaceUtils.replaceNull(offerResource.trackingUrl));
        }
        return offer;
    }

    // A zero price is shown as no price
    private static String parsePrice(double price) {
        // String.valueOf gives Java's double text: for example 12.5 becomes "12.5" and 10 becomes
        // "10.0".
        return price == 0 ? "" : String.valueOf(price);
    }

    /**
     * Only stores and shopping centers count as facilities; any other provider type, or no
     * provider, gives null.
     */
    @Nullable
    private static Facility getFacility(BaseResource contentProvider) {
        return contentProvider == null || !(contentProvider.getType().equals("stores") || contentProvider.getType().equals("shopping-centers")) ?
                null : (Facility) getContent(contentProvider);
    }

    /**
     * Builds a gallery from images and videos only; other types are skipped, and a missing list
     * gives an empty gallery, so the result is never null.
     */
    @Nullable
    private static Gallery getGallery(List<BaseResource> multimedia) {
        List<Media> mediaList = new ArrayList<>();
        if (multimedia != null) {
            for (BaseResource media : multimedia) {
                if (media.getType().equals("images") || media.getType().equals("videos")) {
                    mediaList.add((Media) getContent(media));
                }
            }
        }
        return new Gallery(mediaList);
    }

    /**
     * Maps a catalogue with its pages, lead image, facility and company; the open and page-view
     * tracking URLs are copied as given.
     */
    @Nullable
    private static Catalogue getCatalogue(CatalogueResource catalogueResource) {
        final Catalogue catalogue;
        if (catalogueResource == null) {
            catalogue = null;
        } else {
            catalogue = new Catalogue();
            catalogue.setId(Long.parseLong(catalogueResource.getId()));
            catalogue.setTitle(catalogueResource.title);
            catalogue.setValidFromTs(parseTimestamp(catalogueResource.validFrom));
            catalogue.setValidUntilTs(parseTimestamp(catalogueResource.validUntil));
            catalogue.setValidForever(catalogueResource.validForever);
            catalogue.setPageCount(catalogueResource.pageCount);
            catalogue.setUrl(catalogueResource.url);
            catalogue.setTrackingUrl(catalogueResource.trackingUrlOpen);
            catalogue.setPageTrackingUrl(catalogueResource.trackingUrlPageView);
            catalogue.setLeadImage(getImage(catalogueResource.mainImage));
            catalogue.setPages(getCataloguePages(catalogueResource.cataloguePageResources));
            catalogue.setFacility(getFacility(catalogueResource.contentProvider));
            catalogue.setCompany(getCompany(catalogueResource.companyResource));
        }
        return catalogue;
    }

    /**
     * Maps the catalogue's pages in order; a null page becomes a null entry.
     */
    private static List<CataloguePage> getCataloguePages(List<CataloguePageResource> cataloguePageResources) {
        final List<CataloguePage> cataloguePages = new ArrayList<>();
        if (cataloguePageResources != null) {
            for (CataloguePageResource cataloguePageResource : cataloguePageResources) {
                cataloguePages.add(getCataloguePage(cataloguePageResource));
            }
        }
        return cataloguePages;
    }

    /**
     * Maps a company with its logo; returns null for a missing resource.
     */
    @Nullable
    private static Company getCompany(CompanyResource companyResource) {
        final Company company;
        if (companyResource == null) {
            company = null;
        } else {
            company = new Company();
            company.setId(Long.parseLong(companyResource.getId()));
            company.setLogo(getImage(companyResource.logo));
            company.setName(companyResource.name);
        }
        return company;
    }

    /**
     * Never returns null despite its annotation: a missing resource gives an empty Image, so
     * callers can read thumbnail and original without a null check.
     */
    @Nullable
    private static Image getImage(ImageResource imageResource) {
        final Image image;
        if (imageResource == null) {
            image = new Image();
        } else {
            image = new Image();
            image.setId(Long.parseLong(imageResource.getId()));
            image.setThumbnail(imageResource.thumbnail);
            image.setOriginal(imageResource.original);
        }
        return image;
    }

    /**
     * Only the next link is kept; when there is none, the Pagination is returned without a next
     * URL.
     */
    private static Pagination getPagination(Links links) {
        Pagination pagination = new Pagination();
        if (links != null && links.getNext() != null) {
            pagination.setNextUrl(links.getNext().getHref());
        }
        return pagination;
    }

    /**
     * Generic content list with pagination; elements of unknown type are dropped.
     */
    static ContentListData<Content> getContentListData(JSONAPIDocument<List<BaseResource>> document) {
        return new ContentListData<>(
                getPagination(document.getLinks()),
                getContents(document.get())
        );
    }

    /**
     * Maps each element through getContent and drops nulls, so unknown types and null elements
     * never reach the result.
     */
    private static List<Content> getContents(List<BaseResource> contentResourcesList) {
        final List<Content> contentList = new ArrayList<>();
        if (contentResourcesList != null) {
            for (BaseResource contentResource : contentResourcesList) {
                final Content content = getContent(contentResource);
                if (content != null) {
                    contentList.add(content);
                }
            }
        }
        return contentList;
    }

    /**
     * Central dispatcher for polymorphic content. The JSON:API type string selects both the cast
     * and the mapper; the cast relies on the JSON:API converter having built the matching resource
     * subclass for that type, so a type and class that do not match would throw
     * ClassCastException.
     */
    @Nullable
    private static Content getContent(BaseResource contentResource) {
        Content content = null;
        if (contentResource != null) {
            switch (contentResource.getType()) {
                case "offers":
                    final OfferResource offerResource = (OfferResource) contentResource;
                    content = getOffer(offerResource);
                    break;
                case "stores":
                    final StoreResource storeResource = (StoreResource) contentResource;
                    content = getStore(storeResource);
                    break;
                case "catalogues":
                    final CatalogueResource catalogueResource = (CatalogueResource) contentResource;
                    content = getCatalogue(catalogueResource);
                    break;
                case "shopping-centers":
                    final ShoppingCenterResource shoppingCenterResource = (ShoppingCenterResource) contentResource;
                    content = getShoppingCenter(shoppingCenterResource);
                    break;
                case "videos":
                    final VideoResource nearbyRelatedVideoResource = (VideoResource) contentResource;
                    content = getVideo(nearbyRelatedVideoResource);
                    break;
                case "external-urls":
                    final ExternalUrlResource nearbyExternalUrlResource = (ExternalUrlResource) contentResource;
                    content = getExternalUrl(nearbyExternalUrlResource);
                    break;
                case "topics":
                    final TopicResource nearbyTopicResource = (TopicResource) contentResource;
                    content = getTopic(nearbyTopicResource);
                    break;
                case "promotion-pages":
                    final PromotionResource nearbyPromotionResource = (PromotionResource) contentResource;
                    content = getPromotion(nearbyPromotionResource);
                    break;
                case "catalogues-pages":
                    final CataloguePageResource nearbyCataloguePageResource = (CataloguePageResource) contentResource;
                    content = getCataloguePage(nearbyCataloguePageResource);
                    break;
                case "companies":
                    final CompanyResource companyResource = (CompanyResource) contentResource;
                    content = getCompany(companyResource);
                    break;
                case "images":
                    final ImageResource imageResource = (ImageResource) contentResource;
                    content = getImage(imageResource);
                    break;
                case "devices-notifications-items":
                    final NotificationResource notificationResource = (NotificationResource) contentResource;
                    content = getNotification(notificationResource);
                    break;
                // Unknown types are logged and return null, which getContents drops but
                // getSuperContent and getSuggestion do not filter out.
                default:
                    Timber.e(contentResource.getType(), "Unknown resource type: ");
                    break;
            }
        }
        return content;
    }

    /**
     * Maps an external link with its image and title; the title passes through
     * NullReplaceUtils.replaceNull.
     */
    @Nullable
    private static ExternalUrl getExternalUrl(ExternalUrlResource nearbyExternalUrlResource) {
        final ExternalUrl externalUrl;
        if (nearbyExternalUrlResource == null) {
            externalUrl = null;
        } else {
            externalUrl = new ExternalUrl();
            externalUrl.setId(Long.parseLong(nearbyExternalUrlResource.getId()));
            externalUrl.setImage(getImage(nearbyExternalUrlResource.imageResource));
            externalUrl.setTitle(NullReplaceUtils.replaceNull(nearbyExternalUrlResource.title));
            externalUrl.setUrl(nearbyExternalUrlResource.url);
        }

        return externalUrl;
    }

    /**
     * Maps each day's name, closed flag, timestamp and opening intervals; a missing list gives an
     * empty list.
     */
    private static List<WorkingHours> getWorkingHours(List<WorkingHoursResource> workingHoursResources) {
        final List<WorkingHours> workingHoursList = new ArrayList<>();

        if (workingHoursResources != null) {
            for (WorkingHoursResource workingHoursResource : workingHoursResources) {
                workingHoursList.add(new WorkingHours(
                        workingHoursResource.name,
                        workingHoursResource.closed,
                        workingHoursResource.timestamp,
                        getIntervals(workingHoursResource.intervalResources)
                ));
            }
        }
        return workingHoursList;
    }

    /**
     * Copies each interval's start and end as given; a missing list gives an empty list.
     */
    private static List<WorkingHours.Interval> getIntervals(List<WorkingHoursResource.IntervalResource> intervalResources) {
        final List<WorkingHours.Interval> intervalList = new ArrayList<>();

        if (intervalResources != null) {
            for (WorkingHoursResource.IntervalResource intervalResource : intervalResources) {
                intervalList.add(new WorkingHours.Interval(
                        intervalResource.start,
                        intervalResource.end
                ));
            }
        }
        return intervalList;
    }

    /**
     * A blank date gives 0; otherwise Joda parses the ISO 8601 text, for example
     * "1970-01-01T00:00:01Z" gives 1000 ms.
     */
    private static long parseTimestamp(final String date) {
        return Strings.isBlank(date) ? 0 : DateTime.parse(date).getMillis();
    }

    /**
     * Maps a notification; its id comes from the open action id, and the category id is stored as
     * text through String.valueOf.
     */
    @Nullable
    private static Notification getNotification(NotificationResource notificationResource) {
        final Notification notification;

        if (notificationResource == null) {
            notification = null;
        } else {
            notification = new Notification();
            notification.setId(notificationResource.openActionId);
            notification.setOpenAction(notificationResource.openAction);
            notification.setOpenTab(notificationResource.openTab);
            notification.setCategoryId(String.valueOf(notificationResource.categoryId));
            notification.setTitle(notificationResource.title);
            notification.setMessage(notificationResource.message);
            notification.setTimestamp(parseTimestamp(notificationResource.timestamp));
            notification.setVisible(notificationResource.visible);
            notification.setImage(getImage(notificationResource.logoResource));
        }
        return notification;
    }

    /**
     * The extra type parameter lets the result be typed to match the success branch it is paired
     * with.
     */
    private static <T, D> ResultData<D> getResultDataWithError(Response<T> response) {
        return new ResultData<>(getErrors(response));
    }

    /**
     * Same error parsing as getErrors, wrapped in an EmptyResult.
     */
    private static <T> EmptyResult getEmptyResultWithError(Response<T> response) {
        return new EmptyResult(getErrors(response));
    }

    /**
     * Wraps a resource as the single data element of a JSON:API document ready to be sent.
     */
    private static <T> JSONAPIDocument<T> getRequestBody(T dataResource) {
        return new JSONAPIDocument<>(dataResource);
    }

    /**
     * Parses the response's error body as a JSON:API errors document. An IOException while reading
     * it is printed and the list collected so far, possibly empty, is returned, so callers cannot
     * tell an unreadable body from one with no errors.
     */
    private static <T> List<Error> getErrors(Response<T> response) {
        final List<Error> errorList = new ArrayList<>();

        try {
            // ErrorUtils maps the error body with a fresh ObjectMapper into the library's Errors
            // model.
            final Errors convertedError = ErrorUtils.parseErrorResponse(new ObjectMapper(), response.errorBody(), Errors.class);
            if (convertedError != null) {
                for (com.github.jasminb.jsonapi.models.errors.Error convertedErrorItem : convertedError.getErrors()) {
                    errorList.add(getError(convertedErrorItem));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorList;
    }

    /**
     * Copies status, detail, code and title of one library error into the app's Error model.
     */
    private static Error getError(com.github.jasminb.jsonapi.models.errors.Error convertedErrorItem) {
        return new Error(
                convertedErrorItem.getStatus(),
                convertedErrorItem.getDetail(),
                convertedErrorItem.getCode(),
                convertedErrorItem.getTitle());
    }

    /**
     * Converts the document's raw meta map into the requested class with Jackson; callers such as
     * getNearbyFacilitiesData and getRegistrationMeta guard against a null result.
     */
    private static <T, M> M getMeta(JSONAPIDocument<T> document, Class<M> classMeta) {
        return new ObjectMapper().convertValue(document.getMeta(), classMeta);
    }

    /**
     * Maps a shopping list entry by its type. Missing amounts become 0, and missing expired or
     * checked flags become false, so a partially filled item still produces a usable entry.
     */
    @Nullable
    private static ShoppingListItem getShoppingListItem(BaseResource shoppingItem) {
        ShoppingListItem shoppingListItem;
        switch (shoppingItem.getType()) {
            case "shopping-list-offers":
                ShoppingListOfferResource shoppingListOfferResource = (ShoppingListOfferResource) shoppingItem;
                shoppingListItem = new ShoppingListItemOffer(
                        Long.parseLong(shoppingListOfferResource.getId()),
                        getOffer(shoppingListOfferResource.offerResource),
                        getUnit(shoppingListOfferResource.unitResource),
                        shoppingListOfferResource.amount != null ? shoppingListOfferResource.amount.floatValue() : 0.f,
                        shoppingListOfferResource.expired != null && shoppingListOfferResource.expired,
                        shoppingListOfferResource.checked != null && shoppingListOfferResource.checked
                );
                break;
            case "shopping-list-search-terms":
                ShoppingListSearchTermResource shoppingListSearchTermResource = (ShoppingListSearchTermResource) shoppingItem;
                shoppingListItem = new ShoppingListItemGeneric(
                        Long.parseLong(shoppingListSearchTermResource.getId()),
                        shoppingListSearchTermResource.title,
                        getUnit(shoppingListSearchTermResource.unitResource),
                        shoppingListSearchTermResource.amount != null ? shoppingListSearchTermResource.amount.floatValue() : 0.f,
                        shoppingListSearchTermResource.offerCount != null ? shoppingListSearchTermResource.offerCount.intValue() : 0,
                        shoppingListSearchTermResource.checked != null && shoppingListSearchTermResource.checked
                );
                break;
            // Any other type is logged and mapped to null.
            default:
                Timber.e(shoppingItem.getType(), "Unknown shopping list item!");
                shoppingListItem = null;
        }
        return shoppingListItem;
    }
}
