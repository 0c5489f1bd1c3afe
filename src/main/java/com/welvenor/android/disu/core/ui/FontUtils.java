/*
 * Loads six typefaces from the app's assets into public static fields and hands them out through
 * getters, through getFont by index, or through setFont, which applies one to a whole view tree.
 * initFonts must run before any getter, getFont or setFont call, or they return or apply null.
 * Calling initFonts again replaces every field with a newly loaded typeface.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

@SuppressWarnings("WeakerAccess")
public final class FontUtils {

    /**
     * These indices are private, so callers of getFont pass the raw numbers 1 to 6.
     */
    private static final int FONT_ROBOTO_BOLD = 1;

    private static final int FONT_ROBOTO_MEDIUM = 2;

    private static final int FONT_ROBOTO_REGULAR = 3;

    private static final int FONT_ROBOTO_LIGHT = 4;

    private static final int FONT_PLATFORM_MEDIUM = 5;

    private static final int FONT_ROBOTO_CONDENSED_REGULAR = 6;

    public static Typeface ROBOTO_BOLD;

    public static Typeface ROBOTO_MEDIUM;

    public static Typeface ROBOTO_REGULAR;

    public static Typeface ROBOTO_LIGHT;

    public static Typeface PLATFORM_MEDIUM;

    public static Typeface ROBOTO_CONDENSED_REGULAR;

    private FontUtils() {
    }

    /**
     * Typeface.createFromAsset throws a RuntimeException if an asset file is missing, leaving the
     * fields that were not yet assigned unchanged.
     */
    public static void initFonts(Context context) {
        ROBOTO_BOLD = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        ROBOTO_MEDIUM = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        ROBOTO_REGULAR = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        ROBOTO_LIGHT = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        PLATFORM_MEDIUM = Typeface.createFromAsset(context.getAssets(), "fonts/Platform-Medium.otf");
        ROBOTO_CONDENSED_REGULAR = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
    }

    public static Typeface getRobotoBold() {
        return ROBOTO_BOLD;
    }

    public static Typeface getRobotoMedium() {
        return ROBOTO_MEDIUM;
    }

    public static Typeface getRobotoRegular() {
        return ROBOTO_REGULAR;
    }

    public static Typeface getRobotoLight() {
        return ROBOTO_LIGHT;
    }

    public static Typeface getPlatformMedium() {
        return PLATFORM_MEDIUM;
    }

    public static Typeface getRobotoCondensedRegular() {
        return ROBOTO_CONDENSED_REGULAR;
    }

    /**
     * For example, 5 returns PLATFORM_MEDIUM, and 0 or 7 throws IllegalArgumentException.
     */
    public static Typeface getFont(int font) {
        Typeface typeface;
        switch (font) {
            case FONT_ROBOTO_BOLD:
                typeface = ROBOTO_BOLD;
                break;
            case FONT_ROBOTO_MEDIUM:
                typeface = ROBOTO_MEDIUM;
                break;
            case FONT_ROBOTO_REGULAR:
                typeface = ROBOTO_REGULAR;
                break;
            case FONT_ROBOTO_LIGHT:
                typeface = ROBOTO_LIGHT;
                break;
            case FONT_PLATFORM_MEDIUM:
                typeface = PLATFORM_MEDIUM;
                break;
            case FONT_ROBOTO_CONDENSED_REGULAR:
                typeface = ROBOTO_CONDENSED_REGULAR;
                break;
            default:
                throw new IllegalArgumentException("There is no font for index: " + font);
        }
        return typeface;
    }

    public static void setFont(View view, Typeface typeFace) {
        // The ViewGroup check comes first, so containers are only walked, and a leaf gets the
        // typeface only if it is a TextView or a subclass of it. Other leaves are skipped.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setFont(((ViewGroup) view).getChildAt(i), typeFace);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeFace);
        }
    }
}
