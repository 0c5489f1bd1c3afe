/*
 * Binds the locations fragment's view fields to views looked up by id in the inflated layout,
 * wires one click handler, and releases it all in unbind. The constructor fills each field on the
 * target through Utils.findRequiredView or findRequiredViewAsType, which throw when an id is
 * missing or the view has another type; the string argument names the field or method in that
 * message. The ib_location_update view is kept in locationUpdateView so unbind can detach its
 * listener. unbind works once after the constructor: it nulls every field, and a second call
 * throws.
 */
package com.welvenor.android.disu.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.search.SearchWidget;
import com.welvenor.android.disu.tutorial.SimpleTutorialInfoView;

public class LocationsFragment_ViewBinding<T extends LocationsFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; it is not a field of the target.
   */
  private View locationUpdateView;

  /**
   * Writes straight into the target's fields, so target must be non-null and its layout already
   * inflated into source.
   */
  @UiThread
  public LocationsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewAnimator =
        Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    target.livCurrentLocation =
        Utils.findRequiredViewAsType(source, R.id.liv_current_location, "field 'livCurrentLocation'",
            LocationItemWidget.class);
    target.savedLocationsContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_saved_locations, "field 'savedLocationsContainer'",
            LinearLayout.class);
    target.contentScrollView =
        Utils.findRequiredViewAsType(source, R.id.locations_overview_layout, "field 'contentScrollView'",
            ScrollView.class);
    target.sectionSavedLocations =
        Utils.findRequiredView(source, R.id.section_saved_locations, "field 'sectionSavedLocations'");
    target.suggestedLocationsContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_suggested_locations_container, "field 'suggestedLocationsContainer'",
            LinearLayout.class);
    target.rvPlacePredictions =
        Utils.findRequiredViewAsType(source, R.id.rv_place_predictions, "field 'rvPlacePredictions'",
            RecyclerView.class);
    target.placePredictionEmptyView =
        Utils.findRequiredView(source, R.id.empty_view, "field 'placePredictionEmptyView'");
    target.tutorialInfoView =
        Utils.findRequiredViewAsType(source, R.id.simple_tutorial_info_view, "field 'tutorialInfoView'",
            SimpleTutorialInfoView.class);
    target.searchWidget =
        Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'searchWidget'", SearchWidget.class);
    target.automaticLocationUpdateSwitch =
        Utils.findRequiredViewAsType(source, R.id.sw_automatic_location_update, "field 'automaticLocationUpdateSwitch'",
            SwitchCompat.class);
    View view =
        Utils.findRequiredView(source, R.id.ib_location_update, "method 'onToggleLocationClicked'");
    locationUpdateView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onToggleLocationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleLocationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag: it is null after the first unbind, so a
    // second call throws instead of touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;
    target.livCurrentLocation = null;
    target.savedLocationsContainer = null;
    target.contentScrollView = null;
    target.sectionSavedLocations = null;
    target.suggestedLocationsContainer = null;
    target.rvPlacePredictions = null;
    target.placePredictionEmptyView = null;
    target.tutorialInfoView = null;
    target.searchWidget = null;
    target.automaticLocationUpdateSwitch = null;

    // Detaching the listener drops the anonymous class's captured target, so a view that outlives
    // the binding no longer calls into the fragment.
    locationUpdateView.setOnClickListener(null);
    locationUpdateView = null;

    this.target = null;
  }
}
