package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvenor.android.disu.R;

import java.util.List;

/**
 * Static view helpers: dp conversion, screen size, the overflow popup menu and the list layout
 * managers (a two-column grid on 10-inch tablets, a plain list elsewhere).
 */
public final class UIHelpers {

    private static final int TABLET_10_COLUMNS = 2;

    private UIHelpers() {
    }

    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A row of the overflow popup menu with the given title.
     */
    public static View getMenuItem(Context context, String title) {
        final View view = LayoutInflater.from(context).inflate(R.layout.popup_menu_item, null);
        ((TextView) view.findViewById(R.id.tv_menu_item_title)).setText(title);
        return view;
    }

    /**
     * A row of the overflow popup menu with the given title and icon.
     */
    public static View getMenuItem(Context context, String title, @DrawableRes int icon) {
        final View view = getMenuItem(context, title);
        final ImageView iconView = (ImageView) view.findViewById(R.id.iv_menu_item_icon);
        iconView.setImageResource(icon);
        iconView.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Shows the content in a focusable popup below the anchor; a touch outside closes it.
     */
    public static PopupWindow showPopupMenu(Context context, View content, View anchor) {
        final PopupWindow popupWindow = new PopupWindow(content,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    /**
     * On 10-inch tablets a two-column grid in which the given positions take the full row,
     * elsewhere a vertical list.
     */
    public static RecyclerView.LayoutManager createLayoutManager(Context context, DeviceType deviceType,
                                                                 List<Integer> fullRowPositions) {
        if (deviceType.isTablet10()) {
            final GridLayoutManager layoutManager = new GridLayoutManager(context, TABLET_10_COLUMNS);
            layoutManager.setSpanSizeLookup(getSpanSizeLookup(fullRowPositions));
            return layoutManager;
        }
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static GridLayoutManager.SpanSizeLookup getSpanSizeLookup(final List<Integer> fullRowPositions) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return fullRowPositions.contains(position) ? TABLET_10_COLUMNS : 1;
            }
        };
    }
}
