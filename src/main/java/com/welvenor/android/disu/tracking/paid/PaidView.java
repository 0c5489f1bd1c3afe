/*
 * Value object for one paid-view record: what content was viewed, for which company and store,
 * when, whether it was charged, where the user was, and a hash over those fields. It can only be
 * made through Builder, whose setters chain and whose build copies every field into a new
 * PaidView. It has no setters, so its fields are fixed after build. getTypeName turns the content
 * type into a plural resource name, and toString lists every field.
 */
package com.welvenor.android.disu.tracking.paid;

import timber.log.Timber;

public class PaidView {
    private PaidViewHolder.PaidViewType contentType;

    /**
     * PaidTracker passes an int id narrowed from a long, stored here widened back to long.
     */
    private long contentId;

    private long companyId;

    private long storeId;

    private String timestamp;

    /**
     * 1 when the view was charged to the company, 0 otherwise, as set by PaidTracker.
     */
    private int clickType;

    /**
     * Coordinates are read from LocationController at the moment the record is built.
     */
    private double latitude;

    private double longitude;

    private String locationName;

    /**
     * Hex SHA-1 of the dotted string built in PaidTracker.createHash.
     */
    private String hash;

    /**
     * Copies each builder field; a field the builder never set keeps its Java default, 0 for
     * numbers and null for strings and contentType.
     */
    private PaidView(final Builder builder) {
        this.contentType = builder.contentType;
        this.contentId = builder.contentId;
        this.companyId = builder.companyId;
        this.storeId = builder.storeId;
        this.timestamp = builder.timestamp;
        this.clickType = builder.clickType;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.locationName = builder.locationName;
        this.hash = builder.hash;
    }

    public PaidViewHolder.PaidViewType getType() {
        return contentType;
    }

    public long getContentId() {
        return contentId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getClickType() {
        return clickType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getHash() {
        return hash;
    }

    /**
     * Returns offers, catalogues or stores; NONE falls to the default branch, which logs an error
     * and returns an empty string.
     */
    public String getTypeName() {
        String type = "";
        switch (contentType) {
            case OFFER:
                type = "offers";
                break;
            case CATALOGUE:
                type = "catalogues";
                break;
            case STORE:
                type = "stores";
                break;
            default:
                Timber.e("Unknown content type: %s", contentType.name());
                break;
        }

        return type;
    }

    @Override
    public String toString() {
        return "PaidView{" +
                "contentType=" + contentType +
                ", contentId=" + contentId +
                ", companyId=" + companyId +
                ", storeId=" + storeId +
                ", timestamp='" + timestamp + '\'' +
                ", clickType=" + clickType +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", locationName='" + locationName + '\'' +
                ", hash='" + hash + '\'' +
                '}';
    }

    /**
     * Mutable builder. Each setter returns this for chaining, and build does not reset anything,
     * so one builder can produce several PaidViews that share its current values.
     */
    public static class Builder {
        private PaidViewHolder.PaidViewType contentType;

        private long contentId;

        private long companyId;

        private long storeId;

        private String timestamp;

        private int clickType;

        private double latitude;

        private double longitude;

        private String locationName;

        private String hash;

        public Builder setContentType(final PaidViewHolder.PaidViewType contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setContentId(final long contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setCompanyId(final long companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder setStoreId(final long storeId) {
            this.storeId = storeId;
            return this;
        }

        public Builder setTimestamp(final String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setClickType(final int clickType) {
            this.clickType = clickType;
            return this;
        }

        public Builder setLatitude(final double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(final double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setLocationName(final String locationName) {
            this.locationName = locationName;
            return this;
        }

        public Builder setHash(final String hash) {
            this.hash = hash;
            return this;
        }

        public PaidView build() {
            return new PaidView(this);
        }
    }
}
