/*
 * Static helpers that tint menu icons, drawables, image views and switch parts with
 * DrawableCompat, color the status bar on Lollipop and later, and map list positions to a
 * repeating palette of category colors. Most tinting helpers wrap a drawable first, so the tint
 * also works below API 21, where DrawableCompat.wrap may return a different object than it was
 * given.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;

public final class ColorUtils {

    /**
     * Visits only the menu's direct items, and items without an icon are left unchanged.
     */
    public static void tintAllMenuIcons(Menu menu, @ColorInt int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            tintMenuItemIcon(item, color);
        }
    }

    private static void tintMenuItemIcon(MenuItem item, @ColorInt int color) {
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            //noinspection deprecation,deprecation
            Drawable wrapped = DrawableCompat.wrap(drawable);
            //noinspection ConstantConditions deprecation,deprecation
            drawable.mutate();
            //noinspection deprecation,deprecation
            DrawableCompat.setTint(wrapped, color);
            // The tint sits on the wrapper, which can differ from the original drawable, so the
            // wrapper has to replace the item's icon for the tint to show.
            item.setIcon(wrapped);
        }
    }

    public static void setDrawableTint(Drawable drawable, @ColorInt int tintColor) {
        // Mutating before tinting keeps the tint off other drawables that share the same resource
        // state.
        Drawable wrap = DrawableCompat.wrap(drawable);
        //noinspection deprecation
        DrawableCompat.setTint(wrap.mutate(), tintColor);
    }

    public static void setColorStateListTint(Context context, View parentView, @IdRes int imageViewResId, @ColorRes int colorStateListId) {
        // Looks the ImageView up under parentView by id and delegates to the overload below.
        ImageView imageView = ButterKnife.findById(parentView, imageViewResId);
        setColorStateListTint(context, imageView, colorStateListId);
    }

    public static void setColorStateListTint(Context context, ImageView view, @ColorRes int colorStateListId) {
        Drawable wrapped = DrawableCompat.wrap(view.getDrawable());
        //noinspection deprecation
        DrawableCompat.setTintList(wrapped, ContextCompat.getColorStateList(context, colorStateListId));
        // With a ColorStateList the tint follows the view's drawable states, and the wrapper is
        // set back so it is the drawable that gets drawn.
        view.setImageDrawable(wrapped);
    }

    /**
     * A null tint list clears any tint set earlier.
     */
    public static void removeDrawableTint(Drawable drawable) {
        //noinspection deprecation
        DrawableCompat.setTintList(drawable, null);
    }

    public static void changeStatusBarColor(Window window, @ColorInt int color) {
        // setStatusBarColor exists only from API 21, so older devices are left unchanged. The
        // translucent flag must be cleared and the system bar background flag added, or the color
        // would not be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(color);
        }
    }

    public static void setSwitchColor(Context context, SwitchCompat switchCompat, @ColorRes int colorResId) {
        // A negative attribute matches the state being false, so the first row is unchecked and
        // the second checked. Each color array follows this row order.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        // Thumb: gray when unchecked, the given color when checked. Track: light gray when
        // unchecked, gray when checked.
        int[] thumbColors = new int[]{
                ContextCompat.getColor(context, R.color.gray),
                ContextCompat.getColor(context, colorResId)};
        int[] trackColors = new int[]{
                ContextCompat.getColor(context, R.color.gray_light),
                ContextCompat.getColor(context, R.color.gray)};
        //noinspection deprecation
        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getThumbDrawable()), new ColorStateList(states, thumbColors));
        //noinspection deprecation
        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getTrackDrawable()), new ColorStateList(states, trackColors));
    }

    /**
     * Uses the static application context, so it does not depend on the caller's context.
     */
    public static int getCategoryColor(int position) {
        Context context = App.getAppContext();
        int color;
        // The palette repeats every 13 positions, and the resource order does not follow the
        // index: position 14 gives remainder 1 and category_color2. A negative position gives a
        // negative remainder in Java, for example -1, which falls to the default,
        // category_color12.
        switch (position % 13) {
            case 0:
                color = ContextCompat.getColor(context, R.color.category_color0);
                break;
            case 1:
                color = ContextCompat.getColor(context, R.color.category_color2);
                break;
            case 2:
                color = ContextCompat.getColor(context, R.color.category_color3);
                break;
            case 3:
                color = ContextCompat.getColor(context, R.color.category_color1);
                break;
            case 4:
                color = ContextCompat.getColor(context, R.color.category_color4);
                break;
            case 5:
                color = ContextCompat.getColor(context, R.color.category_color5);
                break;
            case 6:
                color = ContextCompat.getColor(context, R.color.category_color6);
                break;
            case 7:
                color = ContextCompat.getColor(context, R.color.category_color7);
                break;
            case 8:
                color = ContextCompat.getColor(context, R.color.category_color8);
                break;
            case 9:
                color = ContextCompat.getColor(context, R.color.category_color9);
                break;
            case 10:
                color = ContextCompat.getColor(context, R.color.category_color10);
                break;
            case 11:
                color = ContextCompat.getColor(context, R.color.category_color11);
                break;
            case 12:
                color = ContextCompat.getColor(context, R.color.category_color13);
                break;
            default:
                color = ContextCompat.getColor(context, R.color.category_color12);
        }
        return color;
    }
}
