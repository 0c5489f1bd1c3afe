/*
 * Presenter contract for TeaserActivity: it receives the view with the starting page, then child
 * results and back navigation.
 */
package com.welvenor.android.disu.teaser;

import com.welvenor.android.disu.core.mvp.BasePresenter;

interface TeaserActivityPresenter extends BasePresenter<TeaserActivityView> {
  void init(TeaserActivityView view, int teaserPageIndex);
  void onActivityResult(boolean isSuccess, int requestCode);
  void onBackPressed();
}
