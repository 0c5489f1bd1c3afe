/*
 * Works as the screen for picking, searching and saving user locations, acting as a passive view
 * for LocationsPresenter. User events from the search widget, the place prediction rows, the
 * auto-location switch, the update button and returning screens are passed to the presenter. The
 * presenter calls back through the LocationsView methods to render the current, saved and
 * suggested locations, show predictions, tutorials, dialogs and progress, and navigate. The order
 * of setup matters: injectDependencies must fill presenter, onCreateView binds the views, and
 * onActivityCreated wires the listeners and hands this view to the presenter. After that,
 * viewAnimator switches between the progress, overview and filtered prediction layouts.
 */
package com.welvenor.android.disu.location;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.search.SearchWidget;
import com.welvenor.android.disu.services.google.model.PlacePrediction;
import com.welvenor.android.disu.teaser.TeaserActivity;
import com.welvenor.android.disu.tutorial.SimpleTutorialInfoView;
import com.welvenor.android.disu.tutorial.TutorialView;

import java.util.List;

import javax.inject.Inject;

public class LocationsFragment extends BaseFragment
        implements LocationsView, PlacePredictionsAdapter.Listener, SearchWidget.Listener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * The request codes onActivityResult handles: the edit screen and the device location
     * settings screen. A screen started for a result under any other code gets no callback to the
     * presenter from this fragment.
     */
    private static final int REQUEST_CODE = 1;
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 2;
    /**
     * Passed to the host's permission request; the grant or denial does not come back through
     * onActivityResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 50;

    @BindView(R.id.ll_saved_locations)
    LinearLayout savedLocationsContainer;
    @BindView(R.id.rv_place_predictions)
    RecyclerView rvPlacePredictions;
    @BindView(R.id.ll_suggested_locations_container)
    LinearLayout suggestedLocationsContainer;
    @BindView(R.id.liv_current_location)
    LocationItemWidget livCurrentLocation;
    @BindView(R.id.search_widget)
    SearchWidget searchWidget;
    /**
     * This scroll view has the same id that showFavouriteLocationsOverlay selects in viewAnimator,
     * so it is the overview child as well as the scroll target.
     */
    @BindView(R.id.locations_overview_layout)
    ScrollView contentScrollView;
    @BindView(R.id.view_animator)
    BetterViewAnimator viewAnimator;
    @BindView(R.id.empty_view)
    View placePredictionEmptyView;
    @BindView(R.id.simple_tutorial_info_view)
    SimpleTutorialInfoView tutorialInfoView;
    @BindView(R.id.sw_automatic_location_update)
    SwitchCompat automaticLocationUpdateSwitch;
    @BindView(R.id.section_saved_locations)
    View sectionSavedLocations;
    /**
     * Set in onActivityCreated and null before then, so every method that uses it must run after
     * that callback.
     */
    private HomeActivity activity;
    private TutorialView editLocationTutorialView;

    /**
     * Filled by injectDependencies; onActivityCreated calls init on it, so injection has to happen
     * first.
     */
    @Inject LocationsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.locations_fragment, container, false);
        // Besides the fields, this also connects the @OnClick handler onToggleLocationClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        activity = (HomeActivity) getActivity();

        editLocationTutorialView = new TutorialView(getContext());
        searchWidget.setListener(this);
        // The fragment is its own switch listener; setAutoLocationSwitchState depends on
        // re-attaching this same instance.
        automaticLocationUpdateSwitch.setOnCheckedChangeListener(this);
        rvPlacePredictions.addItemDecoration(new DividerItemDecoration(
                getResources().getDrawable(R.drawable.div_light)));

        // The presenter gets its view reference here, before bindPresenter passes it to the base
        // fragment.
        presenter.init(this);
        bindPresenter(presenter);
    }

    @Override
    public void injectDependencies() {
        // Builds the location component on top of the app-wide component, and that component sets
        // the presenter field.
        DaggerLocationComponent.builder()
                               .appComponent(component())
                               .build()
                               .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful save counts from the edit screen; any result from the device
        // location settings screen is a return from settings.
        if (requestCode == REQUEST_CODE) {
            // LocationEditActivity decides from the result code and returned intent whether the
            // edit was saved; other results are ignored.
            if (LocationEditActivity.locationSaveSuccess(resultCode, data))
                presenter.onLocationEditLocationSaved();
        } else if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            presenter.onReturnedFromLocationServicesSettings();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroyView();
    }

    @Override
    public void onPredictionInfoClick(PlacePredictionItemWidget itemView) {
        presenter.onPredictionInfoPressed(itemView);
    }

    @Override
    public void onPredictionUseAsCurrentClick(PlacePrediction prediction) {
        presenter.onPredictionUseAsCurrentPressed(prediction);
    }

    @Override
    public void onPredictionSaveToFavoritesClick(PlacePrediction prediction) {
        presenter.onPredictionSaveToFavouritesPressed(prediction);
    }

    @Override
    public void onClearPressed() {
        presenter.onSearchClearPressed();
    }

    @Override
    public void onClosePressed() {
        presenter.onSearchClosePressed();
    }

    @Override
    public void onTextChanged(String text) {
        presenter.onSearchInputChanged(text);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onAutolocateTogglePressed(isChecked);
    }

    @OnClick(R.id.ib_location_update)
    void onToggleLocationClicked() {
        presenter.onLocationUpdatePressed();
    }

    /**
     * This method and the one below are public but not overrides, so whatever receives the
     * permission result must call them to reach the presenter.
     */
    public void onLocationPermissionGranted() {
        presenter.onLocationPermissionGranted();
    }

    public void onLocationPermissionDenied() {
        presenter.onLocationPermissionDenied();
    }

    @Override
    public void onScrollToTop() {
        presenter.onScrollToTopRequested();
    }

    @Override
    public void setupCurrentLocationView(UserLocation userLocation,
                                         LocationItemWidget.Listener listener) {
        // The current location can be used as current or saved to favourites, but it cannot be
        // edited.
        livCurrentLocation.bind(userLocation);
        livCurrentLocation.setUseAsCurrentEnabled(true);
        livCurrentLocation.setSaveToFavoritesEnabled(true);
        livCurrentLocation.setEditEnabled(false);
        livCurrentLocation.setListener(listener);
    }

    @Override
    public void setupSavedLocationsContainer(List<UserLocation> savedLocations,
                                             LocationItemWidget.Listener listener,
                                             boolean isLoggedIn) {
        // The header and the list are hidden together when the list is empty or the user is logged
        // out. For example, with three saved locations and no login, the visibility is GONE, yet
        // the three widgets are still built into the hidden container.
        int savedLocationsVisibility= (savedLocations.isEmpty() || !isLoggedIn) ? View.GONE : View.VISIBLE;
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        savedLocationsContainer.removeAllViews();
        savedLocationsContainer.setVisibility(savedLocationsVisibility);
        sectionSavedLocations.setVisibility(savedLocationsVisibility);

        for (UserLocation userLocation : savedLocations) {
            LocationItemWidget locationItemWidget = new LocationItemWidget(getContext());
            locationItemWidget.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            locationItemWidget.setEditEnabled(true);
            locationItemWidget.setUseAsCurrentEnabled(true);
            // Saving to favourites is turned off because these entries are already saved; only
            // saved rows can be edited.
            locationItemWidget.setSaveToFavoritesEnabled(false);
            locationItemWidget.bind(userLocation);
            locationItemWidget.setListener(listener);
            savedLocationsContainer.addView(locationItemWidget);
        }
    }

    @Override
    public void setupSuggestedLocations(List<UserLocation> suggestedLocations,
                                        LocationItemWidget.Listener listener,
                                        boolean isLoggedIn) {
        // Unlike the saved section, this method never changes visibility; it only replaces the
        // rows.
        suggestedLocationsContainer.removeAllViews();
        for (UserLocation suggestedLocation : suggestedLocations) {
            LocationItemWidget locationItemWidget = new LocationItemWidget(getContext());
            locationItemWidget.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            locationItemWidget.setEditEnabled(false);
            // Favourites depend on login, so a logged-out user sees suggestions without the save
            // action.
            locationItemWidget.setSaveToFavoritesEnabled(isLoggedIn);
            locationItemWidget.setUseAsCurrentEnabled(true);
            locationItemWidget.bind(suggestedLocation);
            locationItemWidget.setListener(listener);
            suggestedLocationsContainer.addView(locationItemWidget);
        }
    }

    @Override
    public void clearSearch() {
        searchWidget.reset();
        AndroidUtils.hideKeyboard(getActivity());
    }

    @Override
    public void setAutoLocationSwitchState(boolean checked) {
        // Detach the listener so the programmatic change isn't reported as a user toggle
        automaticLocationUpdateSwitch.setOnCheckedChangeListener(null);
        automaticLocationUpdateSwitch.setChecked(checked);
        automaticLocationUpdateSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void showSearchProgressOverlay() {
        viewAnimator.setDisplayedChildId(R.id.progress_bar_layout);
    }

    @Override
    public void showFavouriteLocationsOverlay() {
        viewAnimator.setDisplayedChildId(R.id.locations_overview_layout);
    }

    @Override
    public void cancelEditLocationTutorial() {
        editLocationTutorialView.cancelTutorialShowing();
    }

    @Override
    public void showPlacePredictions(List<PlacePrediction> placePredictionList,
                                     boolean isLoggedIn) {
        // Each call builds a new adapter and layout manager, replacing the previous list entirely.
        PlacePredictionsAdapter adapter =
                new PlacePredictionsAdapter(getContext(), placePredictionList, isLoggedIn);
        adapter.setListener(this);
        LinearLayoutManager lm =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvPlacePredictions.setLayoutManager(lm);
        rvPlacePredictions.setAdapter(adapter);
        // The empty view shows when there are no predictions, while the filtered layout is still
        // displayed.
        placePredictionEmptyView.setVisibility(
                placePredictionList.isEmpty() ? View.VISIBLE : View.GONE);
        viewAnimator.setDisplayedChildId(R.id.filtered_locations_layout);
    }

    @Override
    public void collapseOtherPlacePredictionItemViews(PlacePredictionItemWidget expandedPredictionItemView) {
        collapseOtherLocationItemViews(rvPlacePredictions, expandedPredictionItemView);
    }

    @Override
    public void collapseOtherSavedLocationItemViews(LocationItemWidget expandedLocationItemWidget) {
        collapseOtherLocationItemViews(savedLocationsContainer, expandedLocationItemWidget);
    }

    @Override
    public void collapseOtherSuggestedLocationItemViews(LocationItemWidget expandedLocationItemWidget) {
        collapseOtherLocationItemViews(suggestedLocationsContainer, expandedLocationItemWidget);
    }

    @Override
    public void showErrorMessageFailedToFindLocation() {
        // This error appears as a long toast, whereas the request-failed error below goes through
        // the host activity.
        Toast.makeText(activity, R.string.locations_fragment_msg_failed_to_find_location,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessageLocationRequestFailed() {
        activity.showErrorMessage(getString(R.string.location_request_failed_message));
    }

    @Override
    public void navigateToLocationEditScreen(UserLocation location, int type) {
        // The type argument is used as the request code, and onActivityResult reports a save only
        // when it equals REQUEST_CODE.
        startActivityForResult(LocationEditActivity.getIntent(getContext(), location), type);
    }

    @Override
    public void showLocationsTeaserTutorial() {
        tutorialInfoView.setVisibility(View.VISIBLE);
        tutorialInfoView.setTitle(getString(R.string.tutorial_title_location_screen_unlogged_teaser));
        tutorialInfoView.setMessage(getString(R.string.tutorial_message_location_screen_unlogged_teaser));
        // The eyes visibility is set only here; showSaveLocationTutorial leaves it as it was.
        tutorialInfoView.setEyesVisibility(View.VISIBLE);
        // Each tutorial method replaces the single click listener, so a tap reaches only the
        // presenter callback for the tutorial shown last.
        tutorialInfoView.setOnClickListener(v -> presenter.onLocationsTeaserTutorialPressed());
    }

    @Override
    public void showSaveLocationTutorial() {
        tutorialInfoView.setVisibility(View.VISIBLE);
        tutorialInfoView.setTitle(getString(R.string.tutorial_title_location_screen_save_location));
        tutorialInfoView.setMessage(getString(R.string.tutorial_message_location_screen_save_location));
        tutorialInfoView.setOnClickListener(v -> presenter.onSaveLocationTutorialPressed());
    }

    @Override
    public void hideSaveLocationTutorial() {
        tutorialInfoView.setVisibility(View.GONE);
    }

    @Override
    public void openAuthActivity() {
        startActivity(new Intent(getContext(), TeaserActivity.class));
    }

    @Override
    public void navigateToNearbyTab() {
        activity.navigateToNearbyTab();
    }

    @Override
    public void showLocationServicesSettingsDialog() {
        // There are three buttons, for confirm, set address and cancel. Each dismisses the dialog
        // before notifying the presenter.
        LocationHelpers.createLocationServicesSettingsDialog(activity,
                (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    presenter.onLocationServicesSettingsDialogConfirm();
                },
                (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    presenter.onLocationServicesSettingsDialogSetAddress();
                },
                (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    presenter.onLocationServicesSettingsDialogCancel();
                }).show();
    }

    @Override
    public void navigateToDeviceLocationSettingsScreen(int requestCode) {
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result comes back to onActivityResult and is handled only if requestCode equals
        // LOCATION_SETTINGS_REQUEST_CODE.
        startActivityForResult(settingsIntent, requestCode);
    }

    @Override
    public void requestLocationPermissions() {
        // Only fine location is requested, through the host activity, under
        // LOCATION_PERMISSION_REQUEST_CODE.
        activity.requestAppPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void showLocationPermissionInfoView() {
        LocationPermissionInfoFragment dialog = LocationPermissionInfoFragment.getInstance();
        // The presenter is notified before the dialog is dismissed.
        dialog.setListener(() -> {
            presenter.onLocationPermissionDialogConfirm();
            dialog.dismiss();
        });
        dialog.show(activity.getSupportFragmentManager(), "tag");
    }

    @Override
    public void showLocationPermissionError() {
        activity.showPermissionDeniedInfo(R.string.location_permission_denied_info_message);
    }

    @Override
    public void showKeyboardAndSelectSearchInput() {
        // A simulated touch on the search input gives it focus, which brings up the keyboard.
        AndroidUtils.simulateTouchOnView(searchWidget.getSearchInputView());
    }

    @Override
    public void scrollToTop() {
        contentScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void showProgressLocationRequest() {
        // This variant shows a location-request message; showProgress below shows the host's
        // progress dialog with no message argument.
        activity.showProgressDialog(getString(R.string.location_request_toast_message));
    }

    @Override
    public void showProgress() {
        activity.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        activity.hideProgressDialog();
    }

    @Override
    public void showConfirmCurrentLocationDialog(Location location, Address address) {
        // Both callbacks notify the presenter first and dismiss afterwards, the reverse of the
        // order in the location services dialog.
        LocationHelpers.createCurrentLocationDialog(getContext(), address,
                (dialogInterface, which) -> {
                    presenter.onCurrentLocationDialogConfirmed(location, address);
                    dialogInterface.dismiss();
                },
                (dialogInterface, which) -> {
                    presenter.onCurrentLocationDialogDeclined();
                    dialogInterface.dismiss();
                }).show();
    }

    /**
     * Every child is cast to LocationItemWidget, so each container must hold only such widgets;
     * PlacePredictionItemWidget is passed here as one. The expanded widget is matched by reference
     * and stays open while every other child collapses. For the RecyclerView, getChildCount counts
     * only the children currently laid out.
     */
    private void collapseOtherLocationItemViews(ViewGroup container,
                                                LocationItemWidget expandedLocationItemWidget) {
        for (int i = 0; i < container.getChildCount(); i++) {
            LocationItemWidget view = (LocationItemWidget) container.getChildAt(i);
            if (view != expandedLocationItemWidget) {
                view.collapse();
            }
        }
    }
}
