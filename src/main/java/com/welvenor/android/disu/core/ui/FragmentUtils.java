/*
 * Builds tags of the form "android:switcher:<viewPagerId>:<position>", so id 5 and position 2 give
 * "android:switcher:5:2".
 */
package com.welvenor.android.disu.core.ui;

public class FragmentUtils {

    public static String getFragmentTag(int viewPagerId, int fragmentPosition) {
        return "android:switcher:" + viewPagerId + ":" + fragmentPosition;
    }
}
