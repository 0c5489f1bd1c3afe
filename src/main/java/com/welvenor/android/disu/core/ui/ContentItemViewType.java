/*
 * Integer view type codes for content list items: header, facility, product and banner.
 */
package com.welvenor.android.disu.core.ui;

public final class ContentItemViewType {

    public static final int HEADER = 1;

    public static final int FACILITY = 2;

    public static final int PRODUCT = 3;

    public static final int BANNER = 100;
}
