/*
 * Holds the display-ready values for one facility row: title, logo URL, formatted distance,
 * working-status text and colour, and item type. Instances are created only through Builder, whose
 * fields start at empty strings, colour 0 and ItemType.UNKNOWN. Values are copied once in the
 * constructor and exposed as final fields. FacilityInfoItemWidget and FacilityMetaWidget read them
 * when binding.
 */
package com.welvenor.android.disu.facilities;

import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.utils.Strings;

public class FacilityPresentable {

    public final String title;
    public final String leadImageUrl;
    public final String distance;
    public final String workingStatusText;
    /**
     * A resolved colour int; the default of 0 is used when no colour is set.
     */
    public final int workingStatusColor;
    public final ItemType itemType;

    private FacilityPresentable(FacilityPresentable.Builder builder) {
        this.title = builder.title;
        this.leadImageUrl = builder.leadImageUrl;
        this.distance = builder.distance;
        this.workingStatusText = builder.workingStatusText;
        this.workingStatusColor = builder.workingStatusColor;
        itemType = builder.itemType;
    }

    /**
     * The widget shows the status row only when this returns true, so the default empty text keeps
     * the row hidden.
     */
    public boolean hasWorkingStatus() {
        return !Strings.isBlank(workingStatusText);
    }

    public static final class Builder {

        /**
         * These defaults apply to every field the caller does not set. Passing null to a setter
         * replaces the default with null.
         */
        private String title = "";
        private String leadImageUrl = "";
        private String distance = "";
        private String workingStatusText = "";
        /**
         * Boxed but never null, since the only setter takes an int. It is unboxed when copied into
         * the final int field.
         */
        private Integer workingStatusColor = 0;
        private ItemType itemType = ItemType.UNKNOWN;

        public Builder title(String val) {
            this.title = val;
            return this;
        }

        public Builder leadImageUrl(String val) {
            this.leadImageUrl = val;
            return this;
        }

        public Builder distance(String val) {
            this.distance = val;
            return this;
        }

        public Builder workingStatusText(String val) {
            this.workingStatusText = val;
            return this;
        }

        public Builder workingStatusColor(int val) {
            this.workingStatusColor = val;
            return this;
        }

        public Builder itemType(ItemType val) {
            this.itemType = val;
            return this;
        }

        /**
         * Each call creates a new instance, so one builder can produce several values.
         */
        public FacilityPresentable build() {
            return new FacilityPresentable(this);
        }
    }
}
