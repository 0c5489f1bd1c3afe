/*
 * View contract driven by the presenter: set up the slider, show slide texts, set indicator
 * visibility and close the screen.
 */
package com.welvenor.android.disu.update;

import com.welvenor.android.disu.core.model.UpdateTutorial;
import com.welvenor.android.disu.core.mvp.BaseView;

interface UpdateTutorialView extends BaseView {
  void setupSliderView(UpdateTutorial updateTutorial);

  void close();

  void setHeadline(String headline);

  void setTitle(String title);

  void setDescription(String description);

  /**
   * Takes Android View visibility constants. The presenter passes View.GONE.
   */
  void setSliderIndicatorVisibility(int visibility);
}
