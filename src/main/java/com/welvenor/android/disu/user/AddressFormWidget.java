/*
 * Composite form view that inflates an address layout into itself, binds its child fields, and
 * relays edits to one optional InputChangeListener. Each of the four text inputs and the country
 * spinner forwards its change to the matching listener method, while the setters and getters read
 * and write the inputs directly. setupCountryPicker fills the country spinner and must run before
 * setSelectedCountry or getCountryName can work. A styled attribute decides at construction
 * whether the favourite-location row is shown, and setupAddAsFavouriteLocationButton restyles it
 * later.
 */
package com.welvenor.android.disu.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.countries.CountrySpinnerAdapter;

import java.util.List;

public class AddressFormWidget extends FrameLayout {

    @BindView(R.id.address) FloatingTextInputWidget address;
    @BindView(R.id.address_number) FloatingTextInputWidget addressNumber;
    @BindView(R.id.zip_code) FloatingTextInputWidget zipCode;
    @BindView(R.id.city) FloatingTextInputWidget city;
    @BindView(R.id.tv_add_as_favourite_location) TextView tvAddAsFavouriteLocation;
    @BindView(R.id.spinner_country) Spinner spinnerCountry;
    @BindView(R.id.tv_unsupported_country_warning) TextView tvUnsupportedCountryWarning;

    /**
     * Only stored here; it is attached to the row the next time setupAddAsFavouriteLocationButton
     * runs with true, so setting it afterwards has no effect until then.
     */
    private View.OnClickListener addAsFavouriteLocationListener;
    private InputChangeListener inputChangeListener;
    /**
     * Null until setupCountryPicker runs, and setSelectedCountry dereferences it.
     */
    private CountrySpinnerAdapter adapter;

    public AddressFormWidget(@NonNull Context context) {
        this(context, null);
    }

    public AddressFormWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressFormWidget(@NonNull Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation with attachToRoot true must come before ButterKnife.bind, because binding
        // looks up the children this call adds.
        LayoutInflater.from(context).inflate(R.layout.address_form_layout, this, true);
        ButterKnife.bind(this);
        TypedArray a = getContext()
                .obtainStyledAttributes(attrs, R.styleable.AddressFormWidget, defStyleAttr, 0);
        // Reads index 0 of the AddressFormWidget styleable; when that attribute is absent the row
        // defaults to GONE.
        boolean showAddAsFavouriteLocation = a.getBoolean(0, false);
        tvAddAsFavouriteLocation.setVisibility(showAddAsFavouriteLocation ? VISIBLE : GONE);
        // Recycling returns the TypedArray to a shared pool, so it must not be read after this
        // line.
        a.recycle();

        // In the layout editor preview the input listeners are not wired, but the row visibility
        // set above still applies.
        if (isInEditMode()) {
            return;
        }

        // Each lambda reads inputChangeListener when the text changes rather than now, so a
        // listener set after construction still receives events and a null one simply drops them.
        address.setListener(text -> {
            if (inputChangeListener != null) {inputChangeListener.onAddressChanged(text);}
        });

        addressNumber.setListener(text -> {
            if (inputChangeListener != null) {inputChangeListener.onAddressNumberChanged(text);}
        });

        zipCode.setListener(text -> {
            if (inputChangeListener != null) {inputChangeListener.onZipCodeChanged(text);}
        });

        city.setListener(text -> {
            if (inputChangeListener != null) {inputChangeListener.onCityChanged(text);}
        });
    }

    /**
     * The position argument is ignored; the reported id comes from the spinner's adapter through
     * getSelectedItemId.
     */
    @OnItemSelected(R.id.spinner_country) void onItemSelected(int position) {
        if (inputChangeListener != null) {
            inputChangeListener.onCountryChanged(spinnerCountry.getSelectedItemId());
        }
    }

    public void setInputChangeListener(InputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    public void setAddAsFavouriteLocationListener(OnClickListener addAsFavouriteLocationListener) {
        this.addAsFavouriteLocationListener = addAsFavouriteLocationListener;
    }

    public void setUnsupportedCountryWarningVisibility(boolean visible) {
        tvUnsupportedCountryWarning.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAddress(String text) {
        address.setText(text);
    }

    public void setAddressNumber(String text) {
        addressNumber.setText(text);
    }

    public void setZipCode(String text) {
        zipCode.setText(text);
    }

    public void setCity(String text) {
        city.setText(text);
    }

    public String getAddress() {
        return address.getText();
    }

    public String getAddressNumber() {
        return addressNumber.getText();
    }

    public String getZipCode() {
        return zipCode.getText();
    }

    public String getCity() {
        return city.getText();
    }

    /**
     * Requires setupCountryPicker to have supplied at least one Country, since the selected item
     * is cast and dereferenced.
     */
    public String getCountryName() {
        Country country = (Country) spinnerCountry.getSelectedItem();
        return country.getName();
    }

    /**
     * With true the text takes the primary colour and the green chevron, and clicks go to the
     * stored listener; with false clicks are cleared by passing null.
     */
    public void setupAddAsFavouriteLocationButton(boolean isAddedAsFavourite) {
        tvAddAsFavouriteLocation.setTextColor(isAddedAsFavourite ?
                                              getResources().getColor(R.color.primary) :
                                              getResources().getColor(R.color.primary_text));

        tvAddAsFavouriteLocation.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                isAddedAsFavourite ? R.drawable.ic_chevron_right_green : R.drawable.ic_chevron_location_element,
                0);
        tvAddAsFavouriteLocation.setOnClickListener(isAddedAsFavourite ? addAsFavouriteLocationListener : null);
    }

    /**
     * Replaces any previous adapter, so ids later passed to setSelectedCountry are resolved
     * against this list.
     */
    public void setupCountryPicker(List<Country> countries) {
        adapter = new CountrySpinnerAdapter(getContext(), countries);
        spinnerCountry.setAdapter(adapter);
    }

    public void disableCountryPicker() {
        spinnerCountry.setEnabled(false);
        spinnerCountry.setBackgroundResource(R.drawable.line_grey);
    }

    /**
     * Maps the id to a position through the adapter, so setupCountryPicker must be called first.
     */
    public void setSelectedCountry(long countryIds) {
        spinnerCountry.setSelection(adapter.getItemPositionById(countryIds));
    }

    /**
     * Callback notified when some of the form values change.
     */
    public interface InputChangeListener {

        void onAddressChanged(String address);

        void onAddressNumberChanged(String addressNumber);

        void onZipCodeChanged(String zipCode);

        void onCityChanged(String city);

        void onCountryChanged(long countryId);
    }
}
