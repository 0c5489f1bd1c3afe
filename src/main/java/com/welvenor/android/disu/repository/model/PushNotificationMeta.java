/*
 * Jackson reads the android key of a push response into a PushNotificationResult and ignores other
 * keys.
 */
package com.welvenor.android.disu.repository.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushNotificationMeta {

    @JsonProperty("android")
    public PushNotificationResult result;

}
