/*
 * Connects FacilityInfoItemWidget's annotated view fields to the views with matching ids inside a
 * source view, and clears them again. The constructor assigns every field once. unbind() nulls
 * each field and then the target, so a second unbind call throws IllegalStateException.
 */
package com.welvenor.android.disu.facilities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class FacilityInfoItemWidget_ViewBinding<T extends FacilityInfoItemWidget> implements Unbinder {

    /**
     * Holds the widget until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public FacilityInfoItemWidget_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws an exception that names the field in the
        // given description.
        target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", ImageView.class);
        target.featuredLabel = Utils.findRequiredViewAsType(source, R.id.tv_featured_lbl, "field 'featuredLabel'", TextView.class);
        target.additionalLabel = Utils.findRequiredViewAsType(source, R.id.tv_additional_label, "field 'additionalLabel'", TextView.class);
        target.workingStatus = Utils.findRequiredViewAsType(source, R.id.tv_working_status, "field 'workingStatus'", TextView.class);
        target.facilityMetaWidget = Utils.findRequiredViewAsType(source, R.id.facility_meta_widget, "field 'facilityMetaWidget'", FacilityMetaWidget.class);
        // These two fields are plain View, so only a presence check is done and no type check.
        target.bottomDivider = Utils.findRequiredView(source, R.id.div_bottom, "field 'bottomDivider'");
        target.shoppingCenterIcon = Utils.findRequiredView(source, R.id.iv_shopping_list_icon, "field 'shoppingCenterIcon'");
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing use the same reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.logo = null;
        target.featuredLabel = null;
        target.additionalLabel = null;
        target.workingStatus = null;
        target.facilityMetaWidget = null;
        target.bottomDivider = null;
        target.shoppingCenterIcon = null;
        target.name = null;

        this.target = null;
    }
}
