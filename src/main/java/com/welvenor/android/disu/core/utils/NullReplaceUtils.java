/*
 * Turns nullable strings and boxed values into non-null values or primitives. Each type has two
 * overloads: one uses a caller-supplied fallback, and the other uses a fixed default of empty
 * string, false or zero. Each one-argument overload only delegates to the two-argument form with
 * its default constant.
 */
package com.welvenor.android.disu.core.utils;

import android.support.annotation.Nullable;

public final class NullReplaceUtils {

    /**
     * These are the defaults for the one-argument overloads. Changing one affects every caller
     * that omits a fallback.
     */
    private static final String DEFAULT_STRING = "";
    private static final boolean DEFAULT_BOOLEAN = false;
    private static final int DEFAULT_INT = 0;
    private static final long DEFAULT_LONG = 0L;
    private static final double DEFAULT_DOUBLE = 0d;


    public static String replaceNull(@Nullable final String source) {
        return replaceNull(source, DEFAULT_STRING);
    }

    /**
     * The fallback itself is returned unchecked, so replaceNull(null, null) still yields null.
     */
    public static String replaceNull(@Nullable final String source,
                                     final String replaceWithIfNull) {
        return source != null
                ? source
                : replaceWithIfNull;
    }

    public static boolean replaceNull(@Nullable final Boolean source) {
        return replaceNull(source, DEFAULT_BOOLEAN);
    }

    public static boolean replaceNull(@Nullable final Boolean source,
                                      final boolean replaceWithIfNull) {
        // The source is unboxed only on the non-null branch, so a null never throws;
        // replaceNull((Boolean) null, true) returns true.
        return source != null
                ? source
                : replaceWithIfNull;
    }

    public static int replaceNull(@Nullable final Integer source) {
        return replaceNull(source, DEFAULT_INT);
    }

    /**
     * Example: replaceNull((Integer) null) returns 0 through DEFAULT_INT, and replaceNull(7, 3)
     * returns 7.
     */
    public static int replaceNull(@Nullable final Integer source, final int replaceWithIfNull) {
        return source != null
                ? source
                : replaceWithIfNull;
    }

    public static long replaceNull(@Nullable final Long source) {
        return replaceNull(source, DEFAULT_LONG);
    }

    public static long replaceNull(@Nullable final Long source,
                                   final long replaceWithIfNull) {
        return source != null
                ? source
                : replaceWithIfNull;
    }

    public static double replaceNull(@Nullable final Double source) {
        return replaceNull(source, DEFAULT_DOUBLE);
    }

    public static double replaceNull(@Nullable final Double source,
                                     final double replaceWithIfNull) {
        return source != null
                ? source
                : replaceWithIfNull;
    }
}
