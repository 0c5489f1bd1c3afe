/*
 * Operations the similar-catalogues presenter drives on its screen: show a list, report a pressed
 * position and toggle overlays.
 */
package com.welvenor.android.disu.catalogues;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;

interface CatalogueSimilarView extends BaseView {
  void showSimilarCatalogues(@NonNull final List<Catalogue> catalogues);

  void notifySimilarCataloguePressed(final int position);

  void toggleOverlayViews();
}
