/*
 * Each setupView call discards the previous rows and adds one plain TextView per string, stacked
 * vertically.
 */
package com.welvenor.android.disu.loyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Lists a reward's benefits, one bulleted line each.
 */
public class LoyaltyRewardBenefitsViewGroup extends LinearLayout {

    public LoyaltyRewardBenefitsViewGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setupView(final List<String> benefits) {
        // Clearing comes before the null check, so a null list empties the group instead of
        // leaving the old rows.
        removeAllViews();
        if (benefits == null) {
            return;
        }
        for (final String benefit : benefits) {
            final TextView row = new TextView(getContext());
            row.setText("\u2022 " + benefit);
            addView(row);
        }
    }
}
