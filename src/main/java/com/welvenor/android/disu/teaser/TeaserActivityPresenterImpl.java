/*
 * Keeps the view given to init and turns page requests, successful child results and back presses
 * into calls on it.
 */
package com.welvenor.android.disu.teaser;

import javax.inject.Inject;

class TeaserActivityPresenterImpl implements TeaserActivityPresenter {

  private TeaserActivityView view;

  @Inject
  TeaserActivityPresenterImpl() {
  }

  /**
   * The single-argument init closes the view without storing it.
   */
  @Override
  public void init(TeaserActivityView view) {
    view.close();
  }

  @Override
  public void init(TeaserActivityView view, int teaserPageIndex) {
    this.view = view;
    view.setTeaserPage(teaserPageIndex);
  }

  @Override
  public void onActivityResult(boolean isSuccess, int requestCode) {
    // Only a successful result with request code 10 sets the OK result and closes; every other
    // result is ignored.
    if (isSuccess && requestCode == 10) {
      view.setResultSuccess();
      view.close();
    }
  }

  @Override
  public void onBackPressed() {
    view.close();
  }
}
