package com.welvenor.android.disu.core.model;

/**
 * The "properly" checks and the "at all" checks differ: a date can be present without counting as
 * properly defined. Timestamps are in milliseconds.
 */
public interface Expirable {
    /**
     * Defines is the start date for entity defined properly
     *
     * @return true if the validFrom date is defined
     */
    boolean hasValidFromDateInfo();

    /**
     * Defines is the end date for entity defined properly
     *
     * @return true if the validUntil date is defined
     */
    boolean hasValidToDateInfo();

    /**
     * Defines is the start date for entity defined at all
     *
     * @return true if the validFrom date is defined
     */
    boolean hasFromDateInfo();

    /**
     * Defines is the end date for entity defined at all
     *
     * @return true if the validUntil date is defined
     */
    boolean hasToDateInfo();

    /**
     * Gets the time in millis for the validFrom field
     *
     * @return a timestamp
     */
    long getValidFromTs();

    /**
     * Gets the time in millis for the expiration date field
     *
     * @return a timestamp
     */
    long getValidUntilTs();

    /**
     * Defines is the entity valid for a single day
     *
     * @return true If valid for single day
     */
    boolean isValidForSingleDay();

    /**
     * Defines is the entity has end date defined properly
     * If the end date is smaller than start date that means
     * that the item is set to be valid forever
     *
     * @return true if it is valid forever
     */
    boolean isValidForever();
}
