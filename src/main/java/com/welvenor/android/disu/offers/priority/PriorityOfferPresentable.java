/*
 * Holds the display-ready values for one priority offer, built through its Builder. The details
 * widget reads them directly through package-private final fields. Prices arrive as strings the
 * mapper has already formatted, and the has* checks decide whether each optional element is shown.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.facilities.FacilityPresentable;

class PriorityOfferPresentable {

    final String title;
    final String leadImageUrl;
    final String originalPrice;
    final String currentPrice;
    final int originalPriceColor;
    final int currentPriceColor;
    final String currency;
    final String discountPercent;
    final String externalLinkCaption;
    final boolean isTopSeller;
    final FacilityPresentable facilityPresentable;
    final String originalPricePrefix;
    final String currentPricePrefix;

    /**
     * Copies each builder value once. With final fields and no setters, the object does not change
     * after construction.
     */
    private PriorityOfferPresentable(Builder builder) {
        title = builder.title;
        leadImageUrl = builder.leadImageUrl;
        originalPrice = builder.originalPrice;
        originalPricePrefix = builder.originalPricePrefix;
        originalPriceColor = builder.originalPriceColor;
        currentPrice = builder.currentPrice;
        currentPriceColor = builder.currentPriceColor;
        currency = builder.currency;
        currentPricePrefix = builder.currentPricePrefix;
        discountPercent = builder.discountPercent;
        externalLinkCaption = builder.externalLinkCaption;
        isTopSeller = builder.isTopSeller;
        facilityPresentable = builder.facilityPresentable;
    }

    /**
     * The same pattern holds for all four checks: an element counts as present only when
     * Strings.isBlank rejects its string. The widget uses the results to set the discount label,
     * link button and each price to VISIBLE or GONE.
     */
    boolean hasDiscountLabel() {
        return !Strings.isBlank(discountPercent);
    }

    boolean hasExternalLink() {
        return !Strings.isBlank(externalLinkCaption);
    }

    boolean hasOriginalPrice() {
        return !Strings.isBlank(originalPrice);
    }

    boolean hasCurrentPrice() {
        return !Strings.isBlank(currentPrice);
    }

    /**
     * A mutable builder whose setters return this for chaining. Strings start as empty strings
     * rather than null, both colours start at -1, isTopSeller starts false, and the facility
     * defaults to one built from an empty FacilityPresentable.Builder. No field is null after
     * build() unless a setter was given null.
     */
    static final class Builder {
        private String title = "";
        private String leadImageUrl = "";
        private String originalPrice = "";
        private String originalPricePrefix = "";
        private String currentPrice = "";
        private int currentPriceColor = -1;
        private int originalPriceColor = -1;
        private String currency = "";
        private String currentPricePrefix = "";
        private String discountPercent = "";
        private String externalLinkCaption = "";
        private boolean isTopSeller;
        private FacilityPresentable facilityPresentable = new FacilityPresentable.Builder().build();

        Builder() {
        }

        Builder title(String val) {
            title = val;
            return this;
        }

        Builder leadImageUrl(String val) {
            leadImageUrl = val;
            return this;
        }

        Builder originalPrice(String val) {
            originalPrice = val;
            return this;
        }

        Builder originalPricePrefix(String val) {
            originalPricePrefix = val;
            return this;
        }

        Builder originalPriceColor(int val) {
            originalPriceColor = val;
            return this;
        }

        Builder currentPrice(String val) {
            currentPrice = val;
            return this;
        }

        Builder currentPriceColor(int val) {
            currentPriceColor = val;
            return this;
        }

        Builder currency(String val) {
            currency = val;
            return this;
        }

        Builder currentPricePrefix(String val) {
            currentPricePrefix = val;
            return this;
        }

        Builder discountPercent(String val) {
            discountPercent = val;
            return this;
        }

        Builder externalLinkCaption(String val) {
            externalLinkCaption = val;
            return this;
        }

        Builder isTopSeller(boolean val) {
            isTopSeller = val;
            return this;
        }

        Builder facilityPresentable(FacilityPresentable val) {
            facilityPresentable = val;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several presentables.
         */
        PriorityOfferPresentable build() {
            return new PriorityOfferPresentable(this);
        }
    }
}
