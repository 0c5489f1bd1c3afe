/*
 * Maps gender to integer codes, which Gson reads and writes as the strings "0", "1" and "2".
 */
package com.welvenor.android.disu.core.model;

import com.google.gson.annotations.SerializedName;

public enum Gender {
    @SerializedName("0")
    UNSPECIFIED(0),
    @SerializedName("1")
    FEMALE(1),
    @SerializedName("2")
    MALE(2);

    public int value;

    Gender(int value) {
        this.value = value;
    }

    /**
     * Scans the constants in order; any code other than 0, 1 or 2 throws IllegalArgumentException.
     */
    public static Gender from(int value) {
        for (final Gender gender : values()) {
            if (gender.value == value) {
                return gender;
            }
        }

        throw new IllegalArgumentException("There is no gender mapping for key: " + value);
    }

}
