package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Shows content descriptions (tooltips) as toasts on long click.
 */
public class CheatSheet {

    /**
     * Toast height can't be measured before showing, so a fixed 48dp is used. At density 2 that is
     * 96 px.
     */
    private static final int ESTIMATED_TOAST_HEIGHT_DIPS = 48;

    /**
     * Setup a {@link View} using its {@link View#setContentDescription(CharSequence)} method.
     */
    public static void setup(final View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view) {
                // Reads the description at click time, so later setContentDescription changes are
                // picked up.
                return showCheatSheet(view, view.getContentDescription());
            }
        });
    }

    /**
     * Setup a {@link View} using a string resource.
     */
    public static void setup(final View view, final int textResId) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view) {
                return showCheatSheet(view, view.getContext().getString(textResId));
            }
        });
    }

    /**
     * Setup a {@link View} using an arbitrary text {@link CharSequence}.
     */
    public static void setup(final View view, final CharSequence text) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view) {
                return showCheatSheet(view, text);
            }
        });
    }

    /**
     * Remove a {@link View} from receiving cheat sheet long clicks.
     */
    public static void remove(final View view) {
        view.setOnLongClickListener(null);
    }

    private static boolean showCheatSheet(View view, CharSequence text) {
        // Returning false leaves the long click unconsumed when there is no text to show.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        final int[] screenPos = new int[2]; // origin is device display
        final Rect displayFrame = new Rect(); // includes decorations (e.g. status bar)
        view.getLocationOnScreen(screenPos);
        view.getWindowVisibleDisplayFrame(displayFrame);
        final Context context = view.getContext();
        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();
        // The x offset is taken from screen centre because the gravity is CENTER_HORIZONTAL. A
        // view centred at 300 on a 1080 px screen gives 300 - 540 = -240.
        final int viewCenterX = screenPos[0] + viewWidth / 2;
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final int estimatedToastHeight =
            (int) (ESTIMATED_TOAST_HEIGHT_DIPS * context.getResources().getDisplayMetrics().density);
        Toast cheatSheet = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Views closer to the screen top than one toast height have no room above, so the toast
        // goes below them.
        boolean showBelow = screenPos[1] < estimatedToastHeight;
        // y offsets subtract displayFrame.top because TOP gravity is measured from below the
        // status bar.
        if (showBelow) {
            // Show below
            // Offsets are after decorations (e.g. status bar) are factored in
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                viewCenterX - screenWidth / 2,
                screenPos[1] - displayFrame.top + viewHeight);
        } else {
            // Show above
            // Offsets are after decorations (e.g. status bar) are factored in
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                viewCenterX - screenWidth / 2,
                screenPos[1] - displayFrame.top - estimatedToastHeight);
        }
        cheatSheet.show();
        return true;
    }
}
