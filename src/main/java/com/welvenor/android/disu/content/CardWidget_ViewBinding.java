/*
 * Connects CardWidget's seven child-view fields to views found by id under a source view, and
 * clears them again on unbind. It keeps the target so that unbind knows which fields to null.
 */
package com.welvenor.android.disu.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class CardWidget_ViewBinding<T extends CardWidget> implements Unbinder {
    protected T target;

    /**
     * Each id must exist under source with the declared type. Otherwise findRequiredViewAsType
     * fails with an error that names the field given in its message argument.
     */
    @UiThread
    public CardWidget_ViewBinding(T target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.iv_card_image, "field 'image'", ImageView.class);
        target.imageOverlay = Utils.findRequiredViewAsType(source, R.id.iv_card_image_overlay, "field 'imageOverlay'", ImageView.class);
        target.flagText = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'flagText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'originalPriceText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceText'", TextView.class);
        target.pageCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_page_count_info, "field 'pageCountInfo'", TextView.class);
    }

    /**
     * Nulls every bound view field and then the target. A second call finds the target null and
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.imageOverlay = null;
        target.flagText = null;
        target.titleText = null;
        target.originalPriceText = null;
        target.priceText = null;
        target.pageCountInfo = null;

        // Clearing the target is what makes any later unbind call fail rather than silently run
        // again.
        this.target = null;
    }
}
