package com.welvenor.android.disu.countries;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.welvenor.android.disu.core.model.Country;

import java.util.List;

/**
 * The countries of an address form's spinner, shown by name; an item's id is the country id.
 */
public class CountrySpinnerAdapter extends ArrayAdapter<Country> {

    public CountrySpinnerAdapter(Context context, List<Country> countries) {
        super(context, android.R.layout.simple_spinner_item, countries);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    /**
     * The position of the country with this id, or 0 (the first) when there is none.
     */
    public int getItemPositionById(long countryId) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getId() == countryId) {
                return i;
            }
        }
        return 0;
    }
}
