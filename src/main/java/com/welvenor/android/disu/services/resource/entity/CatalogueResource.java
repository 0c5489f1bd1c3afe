/*
 * Maps a catalogue resource. Its attributes give the title, URL, validity window, discount,
 * tracking URLs and page count, and its relationships give the main image, company, pages and
 * content provider. Unknown attributes are ignored.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("catalogues")
public class CatalogueResource extends BaseResource {

    @Relationship("main_image")
    public ImageResource mainImage;

    @Relationship("company")
    public CompanyResource companyResource;

    @Relationship("pages")
    public List<CataloguePageResource> cataloguePageResources;

    /**
     * Read from its own attribute, not derived from the size of cataloguePageResources.
     */
    @JsonProperty("page_count")
    public int pageCount;

    @JsonProperty("tracking_url_page_view")
    public String trackingUrlPageView;

    @JsonProperty("tracking_url_open")
    public String trackingUrlOpen;

    /**
     * Typed as BaseResource, so this class does not fix which resource kind the provider is.
     */
    @Relationship("content_provider")
    public BaseResource contentProvider;

    @JsonProperty("title")
    public String title;

    @JsonProperty("url")
    public String url;

    @JsonProperty("valid_forever")
    public boolean validForever;

    /**
     * Both validity dates stay raw strings, and this class does no date parsing.
     */
    @JsonProperty("valid_from")
    public String validFrom;

    @JsonProperty("valid_until")
    public String validUntil;

    /**
     * A string, not a number, so the value is kept exactly as sent.
     */
    @JsonProperty("discount_percent")
    public String discountPercent;

    @Override
    public String getType() {
        return "catalogues";
    }
}
