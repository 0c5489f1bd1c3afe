/*
 * The two facility lists of the nearby screen: featured ones and all ones.
 */
package com.welvenor.android.disu.nearby;

public enum NearbyTab {
    FEATURED,
    ALL
}
