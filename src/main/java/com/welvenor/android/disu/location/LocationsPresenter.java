/*
 * Declares the callbacks the locations screen sends to its presenter: view teardown, permission
 * and location-services dialog results, search input, the auto-locate switch, tutorial taps and
 * actions on place prediction rows. It extends BaseFragmentPresenter typed to LocationsView and is
 * package-private, so only this package can use it.
 */
package com.welvenor.android.disu.location;

import android.location.Address;
import android.location.Location;

import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;
import com.welvenor.android.disu.services.google.model.PlacePrediction;

interface LocationsPresenter extends BaseFragmentPresenter<LocationsView> {

    /**
     * Separate from the base lifecycle calls; it marks the point where the view is gone and
     * background work must stop.
     */
    void onDestroyView();

    void onReturnedFromLocationServicesSettings();

    void onLocationPermissionGranted();

    void onLocationPermissionDenied();

    void onLocationUpdatePressed();

    void onSaveLocationTutorialPressed();

    void onLocationServicesSettingsDialogConfirm();

    void onLocationServicesSettingsDialogSetAddress();

    void onLocationServicesSettingsDialogCancel();

    /**
     * Carries the fix and address the user accepted in the confirm dialog.
     */
    void onCurrentLocationDialogConfirmed(Location currentLocation, Address currentAddress);

    void onCurrentLocationDialogDeclined();

    void onScrollToTopRequested();

    void onLocationEditLocationSaved();

    void onLocationsTeaserTutorialPressed();

    void onSearchClosePressed();

    void onSearchClearPressed();

    /**
     * isChecked is the switch's new state after the tap.
     */
    void onAutolocateTogglePressed(boolean isChecked);

    void onSearchInputChanged(String locationName);

    void onLocationPermissionDialogConfirm();

    //----- List items actions
    void onPredictionInfoPressed(PlacePredictionItemWidget itemView);

    void onPredictionUseAsCurrentPressed(PlacePrediction prediction);

    void onPredictionSaveToFavouritesPressed(PlacePrediction prediction);
}
