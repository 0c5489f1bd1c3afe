/*
 * Turns a place name into an Address off the main thread. doInBackground asks Geocoder for at most
 * one match. onPostExecute then passes the result to the listener on the main thread, or null when
 * nothing was found or the lookup failed.
 */
package com.welvenor.android.disu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Used to get an address location from the string (named e.g. Klagenfurt)
 */
class GeocodeTask extends AsyncTask<String, Void, Address> {

  private Context mContext;
  private Listener mListener;

  GeocodeTask(Context context, Listener listener) {
    mContext = context;
    mListener = listener;
  }

  @Override
  protected Address doInBackground(String... address) {
    Timber.i("Geocoder present: %b", Geocoder.isPresent());
    Address resultAddress = null;
    // Only the first argument is searched. Executing with no arguments throws
    // ArrayIndexOutOfBoundsException here.
    String searchedAddress = address[0];
    Timber.d("Searching for address: %s", searchedAddress);

    try {
      Geocoder coder = new Geocoder(mContext);
      List<Address> addresses = coder.getFromLocationName(searchedAddress, 1);

      if (addresses != null && !addresses.isEmpty()) {
        Timber.d("Address found: %s", addresses.get(0).getFeatureName());
        resultAddress = addresses.get(0);
      } else {
        String errorMessage = "Nothing found for searched address: " + searchedAddress;
        Timber.e(errorMessage);
      }
    } catch (IOException ex) {
      // An IOException from the lookup is only logged, which leaves the result null.
      Timber.d(ex.getMessage());
    }

    return resultAddress;
  }

  @Override
  protected void onPostExecute(final Address address) {
    super.onPostExecute(address);

    // A cancelled task, or one with no listener, gets no callback.
    if (mListener != null && !isCancelled()) {
      mListener.onComplete(address);
    }
  }

  public interface Listener {
    void onComplete(Address address);
  }
}
