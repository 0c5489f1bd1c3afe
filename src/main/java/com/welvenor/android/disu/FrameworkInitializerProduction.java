/*
 * Performs one-time library setup against a Context. It starts Fabric with Crashlytics, plants
 * each supplied Timber tree, then loads fonts and initialises Joda-Time for Android.
 */
package com.welvenor.android.disu;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.welvenor.android.disu.core.ui.FontUtils;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public class FrameworkInitializerProduction implements FrameworkInitializer {
    protected final Context context;
    private final List<Timber.Tree> loggingTrees;

    public FrameworkInitializerProduction(Context context, List<Timber.Tree> loggingTrees) {
        this.context = context;
        this.loggingTrees = loggingTrees;
    }

    @Override
    public void init() {
        Fabric.with(context, new Crashlytics());

        // An empty list plants nothing, leaving later Timber calls without any output.
        for (Timber.Tree tree : loggingTrees) {
            Timber.plant(tree);
        }

        FontUtils.initFonts(context);
        JodaTimeAndroid.init(context);
    }
}
