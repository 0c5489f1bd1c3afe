/*
 * Injected once per application scope, it turns hex strings and color resource ids into color
 * ints, resolving resources against the application context.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.scopes.PerApplication;

import javax.inject.Inject;

@PerApplication
public class ColorProvider {

    private final Context context;

    @Inject ColorProvider(@ApplicationContext Context context) {
        this.context = context;
    }

    public int parseColor(String colorHexCode) {
        // Color.parseColor throws IllegalArgumentException for strings it does not recognize.
        return Color.parseColor(colorHexCode);
    }

    @ColorInt
    public int getColorResource(@ColorRes int colorResId) {
        // ContextCompat resolves the color on every platform level.
        return ContextCompat.getColor(context, colorResId);
    }
}
