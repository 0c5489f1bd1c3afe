/*
 * Holds three public compile-time boolean flags, each set to true.
 */
package com.welvenor.android.disu;

public class Features {
    public static final boolean OEWA_ENABLED = true;

    public static final boolean LOYALTY_ENABLED = true;

    public static final boolean BANNERS_ENABLED = true;
}
