package com.welvenor.android.disu.core.utils;

import android.util.Patterns;

/**
 * Static string helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * True for null, "" and text of white space only.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isEmailValid(String email) {
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * The number in the text, or 0 when it is null or no integer.
     */
    public static int convertToInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number in the text, or 0 when it is null or no integer.
     */
    public static long convertToLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0L;
        }
    }
}
