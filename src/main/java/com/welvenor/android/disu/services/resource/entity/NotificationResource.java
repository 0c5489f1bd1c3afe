/*
 * Maps a devices-notifications-items resource for one notification: its title and message, open
 * tab and action data, a visibility flag, a created time and a logo image.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("devices-notifications-items")
public class NotificationResource extends BaseResource {

    @JsonProperty("title")
    public String title;

    @JsonProperty("message")
    public String message;

    @JsonProperty("open_tab")
    public int openTab;

    @JsonProperty("category_id")
    public long categoryId;

    @JsonProperty("open_action")
    public String openAction;

    /**
     * openAction and openActionId are strings, while openTab and categoryId are numbers that read
     * as 0 when absent.
     */
    @JsonProperty("open_action_id")
    public String openActionId;

    @JsonProperty("visible")
    public boolean visible;

    /**
     * Filled from the created key and kept as a raw string.
     */
    @JsonProperty("created")
    public String timestamp;

    @Relationship("logo")
    public ImageResource logoResource;

    @Override
    public String getType() {
        return "devices-notifications-items";
    }
}
