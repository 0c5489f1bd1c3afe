/*
 * Display and navigation operations the topic presenter drives; initializeView receives the first
 * page with location and locale, addMoreContent later appends a page, and each call passes hasMore
 * for paging.
 */
package com.welvenor.android.disu.topics;

import android.location.Location;

import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.mvp.BaseView;

import java.util.List;
import java.util.Locale;

interface TopicView
    extends BaseView {

  void close();

  void navigateToHomeScreen();

  void navigateToSearchScreen();

  void openOfferActivity(long id);

  void openCatalogueActivity(long id);

  void showLoadingView();

  void showErrorView();

  void initializeView(Topic topic, List<Content> contents, boolean hasMore, Location location, Locale locale);

  void addMoreContent(List<Content> contents, boolean hasMore);
}
