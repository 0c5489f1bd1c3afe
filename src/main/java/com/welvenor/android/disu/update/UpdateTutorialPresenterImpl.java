/*
 * Drives the view from the tutorial's slides. init stores the view and tutorial, sets up the
 * slider and shows the texts of page 0. Each page change shows the texts of that page.
 */
package com.welvenor.android.disu.update;

import android.view.View;

import com.welvenor.android.disu.core.model.UpdateTutorial;

import javax.inject.Inject;

class UpdateTutorialPresenterImpl implements UpdateTutorialPresenter {
  private UpdateTutorialView view;
  private UpdateTutorial updateTutorial;

  @Inject UpdateTutorialPresenterImpl() {

  }

  /**
   * Does nothing, so view stays null. The two-argument init must run before any other method,
   * because those dereference view and updateTutorial.
   */
  @Override
  public void init(UpdateTutorialView view) {

  }

  @Override public void init(UpdateTutorialView view, UpdateTutorial updateTutorial) {
    this.view = view;
    this.updateTutorial = updateTutorial;

    // With exactly one slide the indicator is hidden. With none, get(0) below throws
    // IndexOutOfBoundsException, so at least one slide is required.
    if (updateTutorial.getSlides().size() == 1) {
      view.setSliderIndicatorVisibility(View.GONE);
    }

    view.setupSliderView(updateTutorial);

    updateTextsForPage(0);
  }

  @Override public void onSliderPageChanged(int position) {
    updateTextsForPage(position);
  }

  @Override public void onCloseButtonPressed() {
    view.close();
  }

  /**
   * position must be a valid index into the slides list.
   */
  private void updateTextsForPage(int position) {
    view.setHeadline(updateTutorial.getSlides().get(position).getHeadline());
    view.setTitle(updateTutorial.getSlides().get(position).getTitle());
    view.setDescription(updateTutorial.getSlides().get(position).getDescription());
  }
}
