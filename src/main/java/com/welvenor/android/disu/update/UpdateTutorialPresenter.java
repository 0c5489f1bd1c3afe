/*
 * Presenter contract for the update tutorial screen: set up with a view and tutorial, then respond
 * to page changes and the close button.
 */
package com.welvenor.android.disu.update;

import com.welvenor.android.disu.core.model.UpdateTutorial;
import com.welvenor.android.disu.core.mvp.BasePresenter;

interface UpdateTutorialPresenter extends BasePresenter<UpdateTutorialView> {
  void init(UpdateTutorialView view, UpdateTutorial updateTutorial);

  void onSliderPageChanged(int position);

  void onCloseButtonPressed();
}
