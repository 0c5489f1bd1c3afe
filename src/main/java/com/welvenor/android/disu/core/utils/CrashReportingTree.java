package com.welvenor.android.disu.core.utils;

import android.util.Log;

import timber.log.Timber;

/**
 * A Timber tree that hands warnings and errors on to crash reporting (CrashlyticsLogger); lower
 * priorities are dropped.
 */
public class CrashReportingTree extends Timber.Tree {

    private final CrashlyticsLogger logger = new CrashlyticsLogger();

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.WARN) {
            logger.i(message);
        } else if (t != null) {
            logger.e(t, message);
        } else {
            logger.e(message);
        }
    }
}
