/*
 * Presenter contract for one catalogue page: init with the page's data, then the view reports page
 * taps, marker taps and the image load result.
 */
package com.welvenor.android.disu.catalogues;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.CataloguePage;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Marker;
import com.welvenor.android.disu.core.mvp.BasePresenter;

interface CataloguePagePresenter
    extends BasePresenter<CataloguePageView> {

  /**
   * Takes the view along with the catalogue, facility and page, so everything a page needs arrives
   * in one call.
   */
  void init(CataloguePageView view,
      Catalogue catalogue,
      Facility facility,
      CataloguePage page);

  void onPagePressed();

  void onMarkerPressed(Marker marker);

  void onImageLoadSuccess();

  void onImageLoadFailed();
}
