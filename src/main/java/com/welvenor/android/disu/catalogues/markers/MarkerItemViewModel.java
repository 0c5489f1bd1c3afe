/*
 * Copies a MarkerItem's image, title and actions into a row model for the expandable list. The
 * actions are exposed as its child rows, and a mutable expanded flag is reported as the row's
 * initial state.
 */
package com.welvenor.android.disu.catalogues.markers;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.welvenor.android.disu.core.model.MarkerItem;

import java.util.List;

class MarkerItemViewModel extends MarkerItem implements ParentListItem {

  private boolean isExpanded = false;

  MarkerItemViewModel(MarkerItem markerItem) {
    image = markerItem.getImage();
    title = markerItem.getTitle();
    markerItemActions = markerItem.getMarkerItemActions();
  }

  @Override
  public List<?> getChildItemList() {
    return getMarkerItemActions();
  }

  @Override
  public boolean isInitiallyExpanded() {
    return isExpanded;
  }

  /**
   * The list reads this value through isInitiallyExpanded, so it only matters if it is set before
   * the adapter is built.
   */
  void setInitiallyExpanded(boolean initiallyExpanded) {
    isExpanded = initiallyExpanded;
  }
}
