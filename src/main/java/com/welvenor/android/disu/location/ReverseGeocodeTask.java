/*
 * Looks up an address for a coordinate on a background thread using the platform Geocoder and the
 * given locale. The first match is handed to the Listener on the main thread. Failures and empty
 * results both produce null, so the listener must handle a null address.
 */
package com.welvenor.android.disu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

class ReverseGeocodeTask extends AsyncTask<LatLng, Void, Address> {

  private final Context context;

  private final Listener listener;

  private final Locale locale;

  ReverseGeocodeTask(Context context, Locale locale, Listener listener) {
    this.context = context;
    this.listener = listener;
    this.locale = locale;
  }

  @Override
  protected Address doInBackground(final LatLng... params) {
    Timber.i("Geocoder present: %b", Geocoder.isPresent());
    // Only the first coordinate is used, and calling execute() with no arguments throws here.
    final LatLng latLng = params[0];
    Address address = null;
    try {
      Geocoder geocoder = new Geocoder(context, locale);
      List<android.location.Address> addressMap = geocoder.getFromLocation(
          latLng.latitude,
          latLng.longitude,
          1);
      if (addressMap != null && addressMap.size() > 0) {
        Timber.d("Received address from geocoder = %s", addressMap.get(0));
        address = addressMap.get(0);
      } else {
        Timber.d("Nothing received from geocoder for current location");
      }
    } catch (IOException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }

    return address;
  }

  @Override
  protected void onPostExecute(Address address) {
    super.onPostExecute(address);

    // A null listener or a cancelled task means nothing is delivered.
    if (listener != null && !isCancelled()) {
      listener.onComplete(address);
    }
  }

  public interface Listener {
    void onComplete(Address address);
  }
}
