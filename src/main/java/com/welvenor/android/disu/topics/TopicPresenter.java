/*
 * Presenter contract for the topic screen: the view calls one init form, by topic id or with an
 * already loaded Topic, then forwards user actions and asks about paging state.
 */
package com.welvenor.android.disu.topics;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface TopicPresenter
    extends LifecyclePresenter<TopicView> {

  void init(TopicView view, long topicId);

  void init(TopicView view, Topic topic);

  void onHomeButtonPressed();

  void onSearchButtonPressed();

  void onOfferItemClicked(int position, Offer item);

  void onCatalogueItemClicked(int position, Catalogue item);

  void onRetryPressed();

  void onLoadMoreRequested();

  boolean isLoading();

  boolean hasLoadedAllItems();
}
