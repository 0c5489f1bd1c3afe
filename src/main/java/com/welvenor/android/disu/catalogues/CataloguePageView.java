/*
 * Operations the page presenter calls on its screen: spinner, marker icons and their dialog, page
 * image and overlay toggle.
 */
package com.welvenor.android.disu.catalogues;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Marker;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;

interface CataloguePageView
    extends BaseView {

  void showProgress();

  void hideProgress();

  void showMarkerView(Marker marker);

  /**
   * The second argument receives the facility's brand from the presenter.
   */
  void showMarkerItems(Catalogue catalogue, String facilityBranch,
      ItemType itemType, long markerId);

  void showImage(String imageUrl);

  void togglePageOverlay();

  void setupMarkers(List<Marker> markers);
}
