/*
 * Renders one store as a list row: each constructor inflates the store_list_widget layout into
 * this frame and binds its child views. bindTo then fills the row from a Store: the name, the
 * working status, and either the full address or the logo. Distance and other facility details are
 * delegated to FacilityMetaWidget. bindTo binds that widget first and, for non-company lists, then
 * tells it to hide the distance.
 */
package com.welvenor.android.disu.stores;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.facilities.FacilityMetaWidget;

import java.util.Locale;

public class StoreListWidget extends FrameLayout {

    @BindView(R.id.tv_name) TextView name;
    @BindView(R.id.tv_store_address) TextView address;

    @BindView(R.id.tv_working_status) TextView workingStatus;

    @BindView(R.id.iv_logo) AppCompatImageView ivLogo;

    @BindView(R.id.facility_meta_info) FacilityMetaWidget facilityMetaWidget;

    /**
     * All three constructors pass their arguments on to init, so inflation and binding happen the
     * same way however the view is created.
     */
    public StoreListWidget(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public StoreListWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StoreListWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this frame.
     * ButterKnife.bind has to come after inflation because it looks up the fields' ids inside this
     * view.
     */
    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.store_list_widget, this, true);
        // In the layout editor preview the method returns before binding, so the annotated fields
        // stay null there and bindTo would fail on them.
        if (isInEditMode()) return;

        ButterKnife.bind(this);
    }

    /**
     * Needs init to have bound the fields first. lastLocation and locale are only handed to
     * facilityMetaWidget, and picasso is used only for the logo in the non-company branch.
     */
    public void bindTo(final Store store, final Location lastLocation, final ItemType listType, final Picasso picasso,
            final Locale locale) {
        name.setText(store.getName());
        facilityMetaWidget.bindTo(store, lastLocation, locale);

        // The status text and its colour both come from the store for the current context. Stores
        // without an open status set the view to GONE, so it takes no space in the row.
        if (store.hasOpenStatus()) {
            workingStatus.setText(store.getWorkingStatusMessage(getContext()));
            workingStatus.setTextColor(store.getWorkingStatusColor(getContext()));
            workingStatus.setVisibility(View.VISIBLE);
        } else {
            workingStatus.setVisibility(View.GONE);
        }

        // listType must be non-null since equals is called on it; every type other than COMPANY
        // takes the logo branch.
        if (listType.equals(ItemType.COMPANY)) {
            address.setText(store.getFullAddressFromFacility());
        } else {
            // Non-company lists show the store logo instead of the address and distance
            ivLogo.setVisibility(View.VISIBLE);
            // The thumbnail of store.getLogo() is loaded through PicassoHelper into ivLogo, so a
            // store reaching this branch needs a non-null logo.
            PicassoHelper.displayImage(
                    picasso,
                    store.getLogo().getThumbnail(),
                    ivLogo,
                    true
            );
            address.setVisibility(View.GONE);
            // This runs after facilityMetaWidget.bindTo above, so it hides whatever distance that
            // call may have shown.
            facilityMetaWidget.hideDistance();
        }
    }
}
