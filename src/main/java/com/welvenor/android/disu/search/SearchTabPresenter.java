package com.welvenor.android.disu.search;

import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;

import java.util.List;

/**
 * Presenter for a single tab of the search screen.
 */
interface SearchTabPresenter extends BaseFragmentPresenter<SearchTabView> {
  /**
   * Appends a further page to the tab. onSetData replaces the whole list instead.
   */
  void onAddData(List<Content> data, boolean hasMore);

  void onSetData(List<Content> data, boolean hasMore);
}
