/*
 * Connects an AddressFormWidget to its inflated views: the constructor finds each required child
 * by id, stores it in the widget's fields and hooks the country spinner's selection callback, and
 * unbind reverses all of it. A lookup throws an exception naming the field when its view is
 * missing, so the layout must contain every id listed. The spinner is also kept in a field of its
 * own so its listener can still be detached after the widget's reference is cleared.
 */
package com.welvenor.android.disu.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;

public class AddressFormWidget_ViewBinding<T extends AddressFormWidget> implements Unbinder {
  protected T target;

  private View view2131689646;

  @UiThread
  public AddressFormWidget_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", FloatingTextInputWidget.class);
    target.addressNumber = Utils.findRequiredViewAsType(source, R.id.address_number, "field 'addressNumber'", FloatingTextInputWidget.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'zipCode'", FloatingTextInputWidget.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", FloatingTextInputWidget.class);
    target.tvAddAsFavouriteLocation = Utils.findRequiredViewAsType(source, R.id.tv_add_as_favourite_location, "field 'tvAddAsFavouriteLocation'", TextView.class);
    // Found once as a plain View because it serves both the spinnerCountry field and the selection
    // method; castView then checks that it is a Spinner.
    view = Utils.findRequiredView(source, R.id.spinner_country, "field 'spinnerCountry' and method 'onItemSelected'");
    target.spinnerCountry = Utils.castView(view, R.id.spinner_country, "field 'spinnerCountry'", Spinner.class);
    view2131689646 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
      ) {
        // Only the position is passed on; the widget re-reads the selected id from the spinner
        // itself.
        target.onItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.tvUnsupportedCountryWarning = Utils.findRequiredViewAsType(source, R.id.tv_unsupported_country_warning, "field 'tvUnsupportedCountryWarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already unbound, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address = null;
    target.addressNumber = null;
    target.zipCode = null;
    target.city = null;
    target.tvAddAsFavouriteLocation = null;
    target.spinnerCountry = null;
    target.tvUnsupportedCountryWarning = null;

    ((AdapterView<?>) view2131689646).setOnItemSelectedListener(null);
    view2131689646 = null;

    this.target = null;
  }
}
