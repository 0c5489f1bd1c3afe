package com.welvenor.android.disu.services.google;

import com.welvenor.android.disu.services.google.model.PlaceDetailsResponse;
import com.welvenor.android.disu.services.google.model.PlacesAutoCompleteResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Place search: predictions for typed text and the details of a predicted place. GoogleApiInterceptor
 * adds the key and language.
 */
public interface GoogleApiService {

    @GET("autocomplete/json")
    Call<PlacesAutoCompleteResponse> getPlacesPredictions(@Query("input") String query);

    @GET("details/json")
    Call<PlaceDetailsResponse> getPlaceDetails(@Query("placeid") String placeId);
}
