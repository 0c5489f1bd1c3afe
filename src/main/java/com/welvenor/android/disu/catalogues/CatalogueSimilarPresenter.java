/*
 * Contract for the similar-catalogues presenter: it is initialized with its view and the list to
 * show, then receives item presses and background presses.
 */
package com.welvenor.android.disu.catalogues;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.mvp.BasePresenter;

import java.util.List;

interface CatalogueSimilarPresenter extends BasePresenter<CatalogueSimilarView> {

  void init(@NonNull final CatalogueSimilarView view, @NonNull final List<Catalogue> similarCatalogues);

  void onCataloguePressed(final int catalogueId);

  void onBackgroundPressed();
}
