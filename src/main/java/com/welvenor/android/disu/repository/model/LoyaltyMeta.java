/*
 * Loyalty result metadata that Jackson fills from points_awarded, points and success_confirmation,
 * skipping unknown keys.
 */
package com.welvenor.android.disu.repository.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyMeta {

    @JsonProperty("points_awarded")
    private int pointsAwarded;

    @JsonProperty("points")
    private int points;

    @JsonProperty("success_confirmation")
    private String successMessage;

    public int getPoints() {
        return points;
    }

    public int getPointsAwarded() {
        return pointsAwarded;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * True only for a positive award. A zero or negative points_awarded gives false, and so does a
     * missing key, which leaves the default 0.
     */
    public boolean hasAwardedPoints() {
        return pointsAwarded > 0;
    }

}
