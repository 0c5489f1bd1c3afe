/*
 * Maps an offers resource. Attributes give its text, validity, store availability, prices and
 * tracking data, while relationships give the main image, company, content provider and multimedia
 * list. Unknown attributes are ignored, and primitive fields fall back to 0 or false when absent.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("offers")
public class OfferResource extends BaseResource {

    @JsonProperty("title")
    public String title;

    @JsonProperty("description")
    public String description;

    /**
     * A string, unlike the numeric price fields below.
     */
    @JsonProperty("discount_percent")
    public String discountPercent;

    @JsonProperty("top_seller")
    public boolean topSeller;

    @JsonProperty("available_in_all_stores")
    public boolean availableInAllStores;

    @JsonProperty("available_in_one_store")
    public boolean availableInOneStore;

    @JsonProperty("valid_forever")
    public boolean validForever;

    /**
     * The validity dates stay raw strings, and validForever is a separate flag.
     */
    @JsonProperty("valid_from")
    public String validFrom;

    @JsonProperty("valid_until")
    public String validUntil;

    /**
     * Elements are typed as BaseResource, so the list can hold more than one resource kind.
     */
    @Relationship("multimedia")
    public List<BaseResource> multimedia;

    @Relationship("main_image")
    public ImageResource mainImage;

    @JsonProperty("tracking_url")
    public String trackingUrl;

    /**
     * Filled from detail_view_url, not from a key named url.
     */
    @JsonProperty("detail_view_url")
    public String url;

    @Relationship("company")
    public CompanyResource companyResource;

    @Relationship("content_provider")
    public BaseResource contentProvider;

    @JsonProperty("external_url")
    public String externalUrl;

    @JsonProperty("external_url_caption")
    public String externalUrlCaption;

    /**
     * Doubles read as 0.0 when absent, which this class cannot tell apart from a real zero price.
     */
    @JsonProperty("original_price")
    public double originalPrice;

    @JsonProperty("price")
    public double price;

    @JsonProperty("currency")
    public String currency;

    @JsonProperty("price_prefix")
    public String pricePrefix;

    @JsonProperty("original_price_prefix")
    public String originalPricePrefix;

    @JsonProperty("price_color")
    public String priceColor;

    @JsonProperty("group_offer")
    public boolean groupOffer;

    /**
     * Boxed Long, so an absent shopping_list_id stays null.
     */
    @JsonProperty("shopping_list_id")
    public Long shoppingListId;

    @Override
    public String getType() {
        return "offers";
    }
}
