/*
 * Maps a catalogues-pages-markers-items-links JSON:API resource, which holds a link's URLs, title
 * and action type plus the offer it points to, and ignores unknown attributes.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("catalogues-pages-markers-items-links")
public class CatalogueMarkerLinkResource extends BaseResource {

    @JsonProperty("external_url")
    public String externalUrl;

    @JsonProperty("share_url")
    public String shareUrl;

    @JsonProperty("link_title")
    public String title;

    @JsonProperty("action_type")
    public String actionType;

    @JsonProperty("offer_id")
    public long offerId;

    @JsonProperty("offer_title")
    public String offerTitle;

    /**
     * Boxed, so an absent shopping_list_item_id stays null, while the primitive offerId above
     * reads as 0 when its key is absent.
     */
    @JsonProperty("shopping_list_item_id")
    public Long shoppingListItemId;

    @Override
    public String getType() {
        return "catalogues-pages-markers-items-links";
    }

}
