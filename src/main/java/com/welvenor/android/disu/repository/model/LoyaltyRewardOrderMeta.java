/*
 * Holds the points value that Jackson maps from the points key. The no-arg constructor sets it to
 * 0 before any mapping.
 */
package com.welvenor.android.disu.repository.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoyaltyRewardOrderMeta {
    @JsonProperty("points")
    private final int points;

    public LoyaltyRewardOrderMeta() {
        points = 0;
    }

    public int getPoints() {
        return points;
    }
}
