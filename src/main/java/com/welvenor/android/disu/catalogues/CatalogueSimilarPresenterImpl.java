/*
 * Stores the view passed to the two-argument init, shows the given list on it at once, and
 * forwards item and background presses back to that same view.
 */
package com.welvenor.android.disu.catalogues;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.Catalogue;

import java.util.List;

import javax.inject.Inject;

class CatalogueSimilarPresenterImpl implements CatalogueSimilarPresenter {

  /**
   * Set only by the two-argument init, and both press handlers dereference it, so that init must
   * run before any press is delivered.
   */
  private CatalogueSimilarView view;

  @Inject
  CatalogueSimilarPresenterImpl() {

  }

  @Override
  public void init(@NonNull final CatalogueSimilarView view) {
    // no-op
  }

  @Override
  public void init(@NonNull final CatalogueSimilarView view, @NonNull final List<Catalogue> similarCatalogues) {
    this.view = view;

    this.view.showSimilarCatalogues(similarCatalogues);
  }

  @Override
  public void onCataloguePressed(final int position) {
    this.view.notifySimilarCataloguePressed(position);
  }

  @Override
  public void onBackgroundPressed() {
    view.toggleOverlayViews();
  }
}
