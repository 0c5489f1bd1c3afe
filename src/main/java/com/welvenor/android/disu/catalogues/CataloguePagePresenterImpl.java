/*
 * Drives one catalogue page: init stores the view, catalogue, facility and the page's markers,
 * then asks the view for a spinner, marker icons and the image. Load success hides the spinner and
 * shows every marker, failure only hides it, and a marker tap passes catalogue, facility brand,
 * type and marker id to the view.
 */
package com.welvenor.android.disu.catalogues;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.CataloguePage;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Marker;

import java.util.List;

import javax.inject.Inject;

class CataloguePagePresenterImpl implements CataloguePagePresenter {

  private CataloguePageView view;
  private Catalogue catalogue;
  private Facility facility;
  private List<Marker> markers;

  @Inject
  CataloguePagePresenterImpl() {

  }

  /**
   * Left empty; the four-argument init does the setup.
   */
  @Override
  public void init(CataloguePageView view) {
  }

  @Override
  public void init(CataloguePageView cataloguePageView, Catalogue catalogue, Facility facility,
      CataloguePage cataloguePage) {
    this.view = cataloguePageView;
    this.catalogue = catalogue;
    this.facility = facility;
    markers = cataloguePage.getMarkers();

    // Markers are set up before the image load starts, so their icons already exist when
    // onImageLoadSuccess makes them visible.
    view.showProgress();
    view.setupMarkers(markers);
    view.showImage(cataloguePage.getImage().getOriginal());
  }

  @Override
  public void onPagePressed() {
    view.togglePageOverlay();
  }

  @Override
  public void onMarkerPressed(Marker marker) {
    view.showMarkerItems(catalogue, facility.getBrand(), facility.getType(), marker.getId());
  }

  @Override
  public void onImageLoadSuccess() {
    view.hideProgress();
    // Iterates the same list passed to setupMarkers, so each lookup in the view finds an icon.
    for (Marker marker : markers) {
      view.showMarkerView(marker);
    }
  }

  @Override
  public void onImageLoadFailed() {
    view.hideProgress();
  }
}
