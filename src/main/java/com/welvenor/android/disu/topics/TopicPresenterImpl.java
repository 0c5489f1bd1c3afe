/*
 * Drives the topic screen: init stores the view and topic id, onResume and retry load the topic
 * and its first content page together and hand them to the view, and onLoadMoreRequested appends
 * further pages using the stored pagination. Requests run on the io scheduler with results
 * observed on the main thread, and onDestroy unsubscribes both pending requests.
 */
package com.welvenor.android.disu.topics;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.mvp.BaseLifecyclePresenterImpl;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ContentListData;
import com.welvenor.android.disu.tracking.Tracker;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class TopicPresenterImpl
    extends BaseLifecyclePresenterImpl<TopicView> implements TopicPresenter {

  private final DataRepository dataRepository;
  private final Tracker tracker;
  private final LocationController locationController;
  private final LocaleController localeController;

  /**
   * True only while a next-page request is in flight; cleared on both success and error so paging
   * can ask again.
   */
  private boolean isLoadingMore;
  private long topicId;
  /**
   * Stays null until init supplies a Topic or the first fetch loads one; fetchTopic uses that null
   * check to choose between a network lookup and the stored object.
   */
  private Topic topic;
  /**
   * Set by fetchTopic's zip function and extended in place by each loaded page; it supplies the
   * next-page URL and hasMore, so load-more and hasLoadedAllItems need a completed fetch first.
   */
  private ContentListData<Content> contentData;
  private TopicView view;
  private Subscription topicSubscription;
  private Subscription loadMoreSubscription;

  @Inject
  TopicPresenterImpl(DataRepository dataRepository,
                     Tracker tracker,
                     LocationController locationController,
                     LocaleController localeController) {
    this.dataRepository = dataRepository;
    this.tracker = tracker;
    this.locationController = locationController;
    this.localeController = localeController;
  }

  @Override
  public void init(TopicView view) {
    this.view = view;
    // Reached when neither a topic id nor a Topic was given: the problem is logged and the view
    // closed at once.
    Timber.e("Activity started without needed parameters and it will be closed.");
    view.close();
  }

  @Override
  public void init(TopicView view, long topicId) {
    this.view = view;
    this.topicId = topicId;
  }

  @Override
  public void init(TopicView view, Topic topic) {
    init(view, topic.getId());
    this.topic = topic;
  }

  @Override
  public void onResume() {
    if (this.topic != null) {
      tracker.onTopicScreenShown(topic);
    }
    fetchTopic();
  }

  @Override
  public void onDestroy() {
    if (topicSubscription != null) {
      topicSubscription.unsubscribe();
    }
    if (loadMoreSubscription != null) {
      loadMoreSubscription.unsubscribe();
    }
  }

  @Override
  public void onHomeButtonPressed() {
    view.navigateToHomeScreen();
  }

  @Override
  public void onSearchButtonPressed() {
    view.navigateToSearchScreen();
  }

  @Override
  public void onOfferItemClicked(int position, Offer item) {
    tracker.onTopicScreenOfferPressed(position, item);
    view.openOfferActivity(item.getId());
  }

  @Override
  public void onCatalogueItemClicked(int position, Catalogue item) {
    tracker.onTopicScreenCataloguePressed(position, item);
    view.openCatalogueActivity(item.getId());
  }

  @Override
  public void onRetryPressed() {
    fetchTopic();
  }

  @Override
  public void onLoadMoreRequested() {
    isLoadingMore = true;
    // The new page is requested from the URL held in the current pagination, which is replaced
    // once the page arrives.
    loadMoreSubscription = dataRepository.loadMoreContent(this.contentData.getNextUrl())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ContentListData<Content>>() {
          @Override
          public void onCompleted() {
          }

          @DebugLog
          @Override
          public void onError(Throwable e) {
            isLoadingMore = false;
          }

          @Override
          public void onNext(ContentListData<Content> data) {
            // Appends items and swaps pagination before telling the view, so the next request uses
            // the new next URL.
            TopicPresenterImpl.this.contentData.addData(data.getData());
            TopicPresenterImpl.this.contentData.setPagination(data.getPagination());
            TopicPresenterImpl.this.view.addMoreContent(data.getData(), data.hasMore());
            isLoadingMore = false;
          }
        });
  }

  @Override
  public boolean isLoading() {
    return isLoadingMore;
  }

  @Override
  public boolean hasLoadedAllItems() {
    return !contentData.hasMore();
  }

  private void fetchTopic() {
    view.showLoadingView();
    // Captured before the fetch, because the zip function sets topic and would otherwise hide
    // whether onResume already tracked it.
    final boolean trackOnLoad = topic == null;
    topicSubscription = Observable.zip(
        topic == null ? dataRepository.getTopicDetails(topicId) : Observable.just(topic),
        dataRepository.getTopicContent(topicId),
        (loadedTopic, loadedContent) -> {
          topic = loadedTopic;
          contentData = loadedContent;
          return loadedContent;
        }
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ContentListData<Content>>() {
          @Override
          public void onCompleted() {
          }

          @DebugLog
          @Override
          public void onError(Throwable e) {
            view.showErrorView();
          }

          @Override
          public void onNext(ContentListData<Content> contentData) {
            view.initializeView(
                TopicPresenterImpl.this.topic,
                contentData.getData(),
                contentData.hasMore(),
                locationController.getLocation(),
                localeController.getLocale()
            );
            // Example: init by id leaves topic null, so onResume skips tracking and this branch
            // tracks after load; init with a Topic tracks in onResume and skips here.
            if (trackOnLoad) {
              tracker.onTopicScreenShown(TopicPresenterImpl.this.topic);
            }
          }
        });
  }
}
