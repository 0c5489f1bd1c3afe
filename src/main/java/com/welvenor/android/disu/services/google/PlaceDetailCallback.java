/*
 * Turns a Retrofit place-details callback into two outcomes. onSuccess gets the place when the
 * body is usable; onError is called in every other case, including network failures.
 */
package com.welvenor.android.disu.services.google;

import com.welvenor.android.disu.services.google.model.PlaceDetail;
import com.welvenor.android.disu.services.google.model.PlaceDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a found place to onSuccess; a failed call or a place that wasn't found goes to onError.
 */
public abstract class PlaceDetailCallback implements Callback<PlaceDetailsResponse> {

    private static final String STATUS_OK = "OK";

    @Override
    public void onResponse(Call<PlaceDetailsResponse> call, Response<PlaceDetailsResponse> response) {
        final PlaceDetailsResponse body = response.body();
        // Requires a status of exactly "OK" and a non-null result, geometry and location, so
        // onSuccess can read the location without null checks. An HTTP error response leaves
        // body() null and goes to onError.
        if (body != null && STATUS_OK.equals(body.status) && body.result != null
                && body.result.geometry != null && body.result.geometry.location != null) {
            onSuccess(body.result);
        } else {
            onError();
        }
    }

    @Override
    public void onFailure(Call<PlaceDetailsResponse> call, Throwable t) {
        onError();
    }

    protected abstract void onSuccess(PlaceDetail placeDetail);

    protected abstract void onError();
}
