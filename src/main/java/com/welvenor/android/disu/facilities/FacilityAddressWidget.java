/*
 * Compound view that inflates its own address layout and shows a facility's street, its postal
 * code and city through a format string, and, for stores with a shopping center, that center's
 * name. bindTo fills the views and stores a listener; the click handlers wired by ButterKnife
 * forward map, address and shopping-center taps to that listener and do nothing while none is set.
 */
package com.welvenor.android.disu.facilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Store;

public class FacilityAddressWidget extends LinearLayout {
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_place)
    TextView tvPlace;

    @BindView(R.id.tv_shopping_center_label)
    TextView tvShoppingCenterLabel;

    private Listener listener;

    public FacilityAddressWidget(Context context) {
        this(context,
                null);
    }

    public FacilityAddressWidget(Context context,
                                 AttributeSet attrs) {
        this(context,
                attrs,
                0);
    }

    public FacilityAddressWidget(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
        super(context,
                attrs,
                defStyleAttr);

        // attachToRoot is true, so the layout's views become children of this LinearLayout;
        // ButterKnife.bind must follow, because it looks up the bound ids among those children.
        LayoutInflater.from(context)
                .inflate(R.layout.facility_address_widget,
                        this,
                        true);

        ButterKnife.bind(this);
    }

    public void bindTo(Facility facility,
                       Listener listener) {

        // Replaces any listener from an earlier bindTo call, so only the latest one receives taps.
        this.listener = listener;

        tvAddress.setText(facility.getStreet());
        // The resource format receives postal code first and city second, matching its
        // placeholders in that order.
        tvPlace.setText(String.format(getContext().getString(R.string.facility_address_widget_address_city_format),
                facility.getPostalCode(),
                facility.getCity()));

        // The cast runs only when isStore is true, thanks to the short-circuit &&; otherwise the
        // label is set to GONE, so rebinding to another facility hides a name left from an earlier
        // store.
        if (facility.isStore() && ((Store) facility).hasShoppingCenter()) {
            tvShoppingCenterLabel.setText(((Store) facility).getShoppingCenter().getName());
            tvShoppingCenterLabel.setVisibility(VISIBLE);
        } else {
            tvShoppingCenterLabel.setVisibility(GONE);
        }
    }

    @OnClick(R.id.iv_google_maps)
    public void onShowOnMapPressed() {
        // listener stays null until bindTo runs, so taps before binding are ignored.
        if (listener != null) {
            listener.onShowOnMapsPressed();
        }
    }

    @OnClick(R.id.address_container)
    public void onAddressPressed() {
        if (listener != null) {
            listener.onAddressPressed();
        }
    }

    @OnClick(R.id.tv_shopping_center_label)
    public void onShoppingCenterInfoPressed() {
        if (listener != null) {
            listener.onShoppingCenterInfoPressed();
        }
    }

    /**
     * One callback for each of the three tappable areas bound with OnClick above.
     */
    public interface Listener {
        void onShowOnMapsPressed();

        void onAddressPressed();

        void onShoppingCenterInfoPressed();
    }
}
