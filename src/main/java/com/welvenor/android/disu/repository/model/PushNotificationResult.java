/*
 * Carries the success flag of a push result. Unknown keys are ignored, and a missing flag stays
 * false.
 */
package com.welvenor.android.disu.repository.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushNotificationResult {

    @JsonProperty("success")
    public boolean success;

}
