/*
 * Screen operations the teaser presenter calls on TeaserActivity: show a page, mark success,
 * close.
 */
package com.welvenor.android.disu.teaser;

import com.welvenor.android.disu.core.mvp.BaseView;

interface TeaserActivityView extends BaseView {
  void setTeaserPage(int pageIndex);
  void setResultSuccess();
  void close();
}
