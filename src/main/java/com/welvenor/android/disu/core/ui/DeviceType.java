/*
 * Wraps the integer resource device_type as one of three kinds: handset, 7-inch tablet or 10-inch
 * tablet. from reads the resource and maps 0, 1 and 2 to those kinds, and it throws for any other
 * value. The instance predicates and the static predicates test the same field the same way; the
 * static ones take the DeviceType as a parameter.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.content.res.Resources;

import com.welvenor.android.disu.R;

public class DeviceType {

    public static final int HANDSET = 0;

    public static final int TABLET_7 = 1;

    public static final int TABLET_10 = 2;

    private final int type;

    /**
     * Package-private, so outside this package instances come only from from, which allows only
     * the three known codes.
     */
    DeviceType(int type) {
        this.type = type;
    }

    public boolean isHandset() {
        return type == HANDSET;
    }

    public boolean isTablet() {
        return type == TABLET_7 || type == TABLET_10;
    }

    public boolean isTablet7() {
        return type == TABLET_7;
    }

    public boolean isTablet10() {
        return type == TABLET_10;
    }

    public static DeviceType from(Context context) {
        Resources resources = context.getResources();
        int deviceTypeInt = resources.getInteger(R.integer.device_type);
        DeviceType type;
        // The resource is read a second time here; the value stored above is used only in the
        // error message.
        switch (resources.getInteger(R.integer.device_type)) {
            case HANDSET:
                type = new DeviceType(HANDSET);
                break;
            case TABLET_7:
                type = new DeviceType(TABLET_7);
                break;
            case TABLET_10:
                type = new DeviceType(TABLET_10);
                break;
            default:
                throw new IllegalArgumentException("There is no device with type " + deviceTypeInt);
        }
        return type;
    }

    public static boolean isHandset(DeviceType deviceType) {
        return deviceType.type == HANDSET;
    }

    public static boolean isTablet(DeviceType deviceType) {
        return deviceType.type == TABLET_7 || deviceType.type == TABLET_10;
    }

    public static boolean isTablet7(DeviceType deviceType) {
        return deviceType.type == TABLET_7;
    }

    public static boolean isTablet10(DeviceType deviceType) {
        return deviceType.type == TABLET_10;
    }
}
