/*
 * Connects the brochures grid and the fallback view of a BrochureHistoryView to the views with
 * matching ids, and can clear those fields once.
 */
package com.brivitro.android.activity.startscreen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.android.R;
import com.brivitro.android.offers.OffersGridView;

public class BrochureHistoryView_ViewBinding implements Unbinder {
    private BrochureHistoryView target;

    public BrochureHistoryView_ViewBinding(BrochureHistoryView target) {
        // The view itself is used as the root in which the child views are looked up.
        this(target, target);
    }

    public BrochureHistoryView_ViewBinding(BrochureHistoryView target, View source) {
        this.target = target;

        target.brochures = Utils.findRequiredViewAsType(source, R.id.brochures, "field 'brochures'", OffersGridView.class);
        target.fallback = Utils.findRequiredView(source, R.id.fallback, "field 'fallback'");
    }

    @Override
    public void unbind() {
        BrochureHistoryView target = this.target;
        // A second unbind fails, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brochures = null;
        target.fallback = null;
    }
}
