/*
 * Screen for editing one saved location, acting as the passive view of LocationEditPresenter. Each
 * user event (name edits, button presses, marker drags, map long-clicks, my-location updates, the
 * my-location checkbox) is forwarded to the presenter, which drives the screen back through the
 * LocationEditView methods below. onCreate picks one of three presenter init calls from the intent
 * extras. The map exists only after initializeMap requests it and onMapReady stores it, and the
 * marker only after setupMap, so the map and marker setters need that order. Geocoding and reverse
 * geocoding run in task objects whose results go back to the presenter, and onDestroy cancels
 * both.
 */
package com.welvenor.android.disu.location;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class LocationEditActivity extends BaseActivity implements
    LocationEditView, OnMapReadyCallback, FloatingTextInputWidget.Listener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener,
    GoogleMap.OnMyLocationChangeListener {

  /**
   * Result extra that setResultLocationSaved sets to true; callers read it through
   * locationSaveSuccess.
   */
  public static final String EXTRA_LOCATION_SAVED = "extra_location_saved";
  /**
   * Keys for the two start modes; onCreate checks the UserLocation key first, so it wins if both
   * are present.
   */
  private static final String EXTRA_USER_LOCATION = "extra_location";
  private static final String EXTRA_USER_LOCATION_NAME = "extra_location_name";

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.location_name_input)
  FloatingTextInputWidget locationNameInput;
  @BindView(R.id.btn_save)
  AppCompatButton btnSave;
  @BindView(R.id.tv_delete)
  TextView btnDelete;
  @BindView(R.id.tv_use_as_current)
  TextView btnUse;
  @BindView(R.id.fl_content_container)
  FrameLayout contentContainer;

  /**
   * Created in onCreate and not cancelled by touches outside it, so it stays until hideProgress
   * dismisses it.
   */
  private ProgressDialog progressDialog;
  /**
   * Null until onMapReady; setupMap, setMyLocationEnabled, setMapLocationAnimated and
   * onMapLongClick dereference it.
   */
  private GoogleMap googleMap;
  /**
   * Null until setupMap adds it; onMapLongClick reports marker != null so the presenter knows
   * whether one exists.
   */
  private Marker marker;

  /**
   * Most recently started tasks, kept so onDestroy and cancelCurrentReverseGeocodingTasks can
   * cancel them.
   */
  private GeocodeTask geocodeTask;
  private ReverseGeocodeTask reverseGeocodeTask;

  @Inject
  LocationEditPresenter presenter;

  /**
   * Starts the screen for an existing location; onCreate hands it to the UserLocation init.
   */
  public static Intent getIntent(Context context, UserLocation userLocation) {
    final Intent intent = new Intent(context, LocationEditActivity.class);
    intent.putExtra(EXTRA_USER_LOCATION, userLocation);
    return intent;
  }

  /**
   * Starts the screen from a location name only; onCreate hands it to the String init.
   */
  public static Intent getIntent(Context context, String locationName) {
    final Intent intent = new Intent(context, LocationEditActivity.class);
    intent.putExtra(EXTRA_USER_LOCATION_NAME, locationName);
    return intent;
  }

  /**
   * True only when all three hold, e.g. RESULT_OK with data whose saved extra is true; a null data
   * intent or a missing extra gives false.
   */
  public static boolean locationSaveSuccess(final int resultCode, final Intent data) {
    return resultCode == Activity.RESULT_OK
        && data != null
        && data.getBooleanExtra(EXTRA_LOCATION_SAVED, false);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.location_edit_activity);
    // Binding needs the layout already set, so it must follow setLayout; the bound views are used
    // by the lines after it.
    ButterKnife.bind(this);
    setInfoMessageContainer(contentContainer);
    setCustomActionbarView(toolbar, R.string.location_edit_activity_toolbar_title, false, true);
    progressDialog = new ProgressDialog(this);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setMessage(getString(R.string.default_loading_message));

    // With neither extra present the presenter is initialised with no location at all.
    if (getIntent().hasExtra(EXTRA_USER_LOCATION)) {
      presenter.init(this,
          (UserLocation) getIntent().getParcelableExtra(EXTRA_USER_LOCATION));
    } else if (getIntent().hasExtra(EXTRA_USER_LOCATION_NAME)) {
      presenter.init(this,
          getIntent().getStringExtra(EXTRA_USER_LOCATION_NAME));
    } else {
      presenter.init(this);
    }
  }

  @Override
  protected void injectDependencies() {
    // Supplies the presenter and the base activity fields through the location component built on
    // the app component.
    DaggerLocationComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @Override
  protected void onDestroy() {
    // Both tasks are cancelled before the activity goes away; the reverse geocoding one through
    // the same method the presenter uses.
    if (geocodeTask != null) {
      geocodeTask.cancel(true);
    }
    cancelCurrentReverseGeocodingTasks();
    super.onDestroy();
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      // The toolbar's Up arrow behaves exactly like the back button.
      case android.R.id.home:
        onBackPressed();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // The map is stored first because the presenter's onMapReady may call setupMap, which needs
    // it.
    this.googleMap = googleMap;
    presenter.onMapReady();
  }

  @Override
  public void onMarkerDragStart(Marker marker) {
    Timber.d("Marker drag started.");
  }

  @Override
  public void onMarkerDrag(Marker marker) {

  }

  @Override
  public void onMarkerDragEnd(Marker marker) {
    presenter.onMarkerDragEnd(marker.getPosition().latitude, marker.getPosition().longitude);
  }

  @Override
  public void onMapLongClick(LatLng latLng) {
    // The marker presence and my-location state are read at click time so the presenter can choose
    // how to treat the click.
    presenter.onMapLongClick(marker != null, googleMap.isMyLocationEnabled(), latLng.latitude,
        latLng.longitude);
  }

  @Override
  public void onMyLocationChange(Location location) {
    // Only fires once setupMap has registered this listener and the my-location layer is turned
    // on.
    presenter.onMapLocationChanged(location.getLatitude(), location.getLongitude());
  }

  @OnCheckedChanged(R.id.cb_my_location)
  void toggleMyLocation(boolean checked) {
    presenter.onMyLocationTogglePressed(checked);
  }

  @Override
  public void onTextChanged(String text) {
    presenter.onLocationNameChanged(text);
  }

  @OnClick(R.id.tv_use_as_current)
  void useLocationAsCurrent() {
    presenter.onLocationUsePressed();
  }

  @OnClick(R.id.btn_save)
  void saveLocation() {
    presenter.onLocationSavePressed();
  }

  @OnClick(R.id.tv_delete)
  void deleteLocation() {
    presenter.onLocationDeletePressed();
  }

  @Override
  public void setResultLocationSaved() {
    final Intent data = new Intent();
    data.putExtra(EXTRA_LOCATION_SAVED, true);
    setResult(Activity.RESULT_OK, data);
  }

  @Override
  public void setLocationAddress(String addressName) {
    tvAddress.setText(addressName);
  }

  @Override
  public void setLocationNameAndListener(String locationName) {
    locationNameInput.setText(locationName);
    locationNameInput.setListener(this);
  }

  @Override
  public void initializeMap() {
    final MapFragment mapFragment =
        (MapFragment) getFragmentManager().findFragmentById(R.id.map_fragment);
    mapFragment.getMapAsync(this);
  }

  @Override
  public void setupDeleteBtnVisibility(boolean visible) {
    btnDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setupUseBtnVisibility(boolean visible) {
    btnUse.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setSaveBtnEnabled(boolean enabled) {
    btnSave.setEnabled(enabled);
  }

  @Override
  public void startGeocoding(final String locationName, final Locale locale) {
    // A found address yields its coordinates with the typed name; no address yields the fallback
    // location with the fallback address's locality as name, so the presenter always gets a
    // UserLocation.
    geocodeTask = new GeocodeTask(this, address -> {
      final UserLocation userLocation;
      if (address != null) {
        userLocation =
            new UserLocation(address.getLatitude(), address.getLongitude(), locationName);
      } else {
        final Location fallbackLocation = LocationHelpers.createFallbackLocation();
        final Address fallbackAddress = LocationHelpers.createFallbackAddress(locale);
        userLocation = new UserLocation(
            fallbackLocation.getLatitude(),
            fallbackLocation.getLongitude(),
            fallbackAddress.getLocality());
      }
      presenter.onGeocodingFinished(userLocation);
    });
    geocodeTask.execute(locationName);
  }

  @Override
  public void startReverseGeocoding(double latitude, double longitude, final Locale locale) {
    // A null address becomes the unknown-address string, so the presenter always gets a display
    // name.
    reverseGeocodeTask = new ReverseGeocodeTask(this, locale, address -> {
      String addressName;
      if (address != null) {
        addressName = LocationHelpers.getFormattedAddressName(address);
      } else {
        addressName = getString(R.string.saved_location_address_unknown);
      }
      presenter.onReverseGeocodingFinished(addressName);
    });
    reverseGeocodeTask.execute(new LatLng(latitude, longitude));
  }

  @Override
  public void cancelCurrentReverseGeocodingTasks() {
    if (reverseGeocodeTask != null) {
      reverseGeocodeTask.cancel(true);
    }
  }

  @Override
  public void setupMap(double latitude, double longitude) {
    final LatLng latLng = new LatLng(latitude, longitude);
    // The map starts with the my-location layer and its button off; the presenter can turn the
    // layer on later through setMyLocationEnabled.
    googleMap.setMyLocationEnabled(false);
    // Listeners are attached here, so no drag, long-click or my-location events arrive before
    // setupMap runs.
    googleMap.setOnMarkerDragListener(this);
    googleMap.setOnMapLongClickListener(this);
    googleMap.setOnMyLocationChangeListener(this);
    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    // Zoom 13 is also used by setMapLocationAnimated, so both keep the same zoom.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
    // Draggable pin at the start position; its drag end is reported through onMarkerDragEnd.
    marker = googleMap.addMarker(
        new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))
            .draggable(true)
            .position(latLng));
  }

  @Override
  public void setMyLocationEnabled(boolean enabled) {
    googleMap.setMyLocationEnabled(enabled);
  }

  @Override
  public void setMarkerDraggable(boolean draggable) {
    marker.setDraggable(draggable);
  }

  @Override
  public void setMarkerPosition(double latitude, double longitude) {
    marker.setPosition(new LatLng(latitude, longitude));
  }

  @Override
  public void setMapLocationAnimated(double latitude, double longitude) {
    // Moves the camera smoothly and resets the zoom to 13 whatever the user had zoomed to.
    googleMap.animateCamera(
        CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13));
  }

  @Override
  public void showProgress() {
    progressDialog.show();
  }

  @Override
  public void hideProgress() {
    progressDialog.dismiss();
  }

  @Override
  public void showDefaultErrorMessage() {
    Toast.makeText(this, R.string.default_error_message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void navigateToHomeScreen() {
    // Delegates to the base activity's home navigation.
    navigateHomeScreen();
  }

  @Override
  public void close() {
    finish();
  }
}
