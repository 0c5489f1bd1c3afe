/*
 * Turns a tapped push notification into a screen to open. The view hands over the payload through
 * init, and each onResume or retry runs handleNotification. That method lowers the
 * unseen-notification counter, then branches on the origin and, for manual notifications, on the
 * open action. Every manual action fetches data through the repository on the io scheduler and
 * delivers it on the main thread. The presenter then opens the matching screen or the notification
 * centre tab and closes the view. Fetch failures are logged and show an error view, from which
 * retry runs the whole flow again.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.di.qualifiers.NumberOfUnseenNotificationsPreference;
import com.welvenor.android.disu.fcm.NotificationOrigin;
import com.welvenor.android.disu.fcm.NotificationProcessingException;
import com.welvenor.android.disu.fcm.PushNotificationPayload;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.DetailsData;
import com.welvenor.android.disu.services.auth.AuthSessionController;
import com.welvenor.android.disu.tracking.Tracker;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class NotificationResolvingPresenterImpl implements NotificationResolvingPresenter {

  private final AuthSessionController authSessionController;
  private final Tracker tracker;
  private final DataRepository dataRepository;
  private final IntPreference unseenNotificationsPreference;
  /**
   * Set only by the two-argument init; after the one-argument init it stays null.
   */
  private NotificationResolvingView view;
  /**
   * Kept so that onResume and onRetryPressed can replay the same notification.
   */
  private PushNotificationPayload payload;

  @Inject
  NotificationResolvingPresenterImpl(AuthSessionController authSessionController,
                                     Tracker tracker,
                                     DataRepository dataRepository,
                                     @NumberOfUnseenNotificationsPreference IntPreference unseenNotificationsPreference) {
    this.authSessionController = authSessionController;
    this.tracker = tracker;
    this.dataRepository = dataRepository;
    this.unseenNotificationsPreference = unseenNotificationsPreference;
  }

  @Override
  public void init(NotificationResolvingView view) {
    // Called when no payload came with the screen: it logs and closes at once and stores neither
    // field.
    Timber.e("Notification resolving activity started without payload");
    view.close();
  }

  @Override
  public void init(NotificationResolvingView view, PushNotificationPayload payload) {
    this.view = view;
    this.payload = payload;
  }

  @Override
  public void onCreate() {
    // no-op
  }

  @Override
  public void onStart() {
    // no-op
  }

  @Override
  public void onResume() {
    // Runs on every resume, so coming back to this screen repeats the fetch and decrements the
    // counter again.
    handleNotification(payload);
  }

  @Override
  public void onStop() {
    // no-op
  }

  @Override
  public void onPause() {
    // no-op
  }

  @Override
  public void onDestroy() {
    // no-op
  }

  @Override
  public void onRetryPressed() {
    handleNotification(payload);
    // Shown after the request has started; for a daily notification the view has already been
    // asked to close by this point.
    view.showLoadingView();
  }

  private void handleNotification(PushNotificationPayload payload) {
    // A missing payload closes the screen without touching the unseen counter.
    if (payload == null) {
      Timber.e(new NotificationProcessingException(), "Payload not provided");
      view.close();
      return;
    }

    // The guard keeps the counter from going below zero: 3 becomes 2, while 0 stays 0. The
    // decrement happens before the origin is checked, so unknown origins and actions still count
    // as seen.
    if (unseenNotificationsPreference.get() > 0) {
      unseenNotificationsPreference.set(unseenNotificationsPreference.get() - 1);
    }

    // Any origin other than DAILY or MANUAL falls to the default branch, which logs the payload
    // and closes.
    NotificationOrigin origin = NotificationOrigin.fromInteger(payload.getOrigin());
    switch (origin) {
      case DAILY:
        handleDailyNotification(payload);
        break;
      case MANUAL:
        handleManualNotification(payload);
        break;
      default: {
        String message = String.format("Failed to handle payload - unknown ORIGIN. Payload: %s",
            payload.toString());
        Timber.e(new NotificationProcessingException(), message);

        view.close();
      }
    }
  }

  /**
   * Daily notifications need no fetch: they are tracked, the notification centre tab opens, and
   * the view closes.
   */
  private void handleDailyNotification(PushNotificationPayload payload) {
    tracker.onDailyNotificationPressed(payload);
    view.openNotificationCenterTab();
    view.close();
  }

  private void handleManualNotification(PushNotificationPayload payload) {
    Timber.d("Handling payload: %s", payload.toString());
    Timber.d("Handling open action <%s> for item with id <%d>", payload.getOpenAction(), payload.getId());

    String actionName = payload.getOpenAction();

    // Action names are matched exactly and case-sensitively; "company" leads to the closest store
    // of that company, and anything unlisted logs and closes.
    switch (actionName) {
      case "company":
        handleOpenCompanyAction(payload);
        break;
      case "shopping_center":
        handleOpenShoppingCenterAction(payload);
        break;
      case "offer":
        handleOpenOfferAction(payload);
        break;
      case "catalog_detail":
        handleOpenCatalogueAction(payload);
        break;
      case "promotion":
        handleOpenPromotionAction(payload);
        break;
      case "topic":
        handleOpenTopicAction(payload);
        break;
      default: {
        String message = String.format("Failed to handle payload - unknown ACTION. Payload: %s",
            payload.toString());
        Timber.e(new NotificationProcessingException(), message);
        view.close();
      }
    }
  }

  private void handleOpenTopicAction(final PushNotificationPayload payload) {
    // Tracked before the fetch, so the press is recorded even when loading the topic fails.
    tracker.onNotificationTopicPressed(payload);

    dataRepository
        .getTopicDetails(payload.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Topic>() {
          @Override
          public void onCompleted() {
            // no-op
          }

          @Override
          public void onError(Throwable e) {
            onNotificationHandlingFailed(payload, "fetching topic", e);
          }

          @DebugLog
          @Override
          public void onNext(Topic topic) {
            view.openTopicActivity(topic);
            view.close();
          }
        });
  }

  /**
   * Unlike topic and promotion, tracking happens only in onNext, with the fetched shopping center
   * rather than the payload.
   */
  private void handleOpenShoppingCenterAction(final PushNotificationPayload payload) {
    dataRepository
        .getShoppingCenterDetails(payload.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<DetailsData<ShoppingCenter>>() {
          @Override
          public void onCompleted() {
            // no-op
          }

          @Override
          public void onError(Throwable e) {
            onNotificationHandlingFailed(payload, "fetching shopping center", e);
          }

          @Override
          public void onNext(DetailsData<ShoppingCenter> details) {
            Timber.d("Shopping center info successfully fetched");

            tracker.onNotificationShoppingCenterPressed(details.data);
            view.openShoppingCenterActivity(details.data.getId());
            view.close();
          }
        });
  }

  private void handleOpenCatalogueAction(final PushNotificationPayload payload) {
    // Two chained requests: first the catalogue details, then the facility details for the
    // catalogue's facility. The fetched facility replaces the one on the catalogue before it is
    // emitted, and a failure in either request reaches onError.
    dataRepository
        .getCatalogueDetails(payload.getId())
        .flatMap(detailsData ->
            dataRepository
                .getFacilityDetails(detailsData.data.getFacility())
                .map(facility -> {
                  detailsData.data.setFacility(facility);
                  return detailsData;
                }))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<DetailsData<Catalogue>>() {
          @Override
          public void onCompleted() {
            // no-op
          }

          @Override
          public void onError(Throwable e) {
            onNotificationHandlingFailed(payload, "fetching catalogue", e);
          }

          @Override
          public void onNext(DetailsData<Catalogue> details) {
            // A catalogue whose id is -1 sends the user to the notification centre instead; the
            // view closes in both branches.
            if (hasCatalogueExpired(details.data)) {
              Timber.w("Catalogue with id %d has expired or does not exist.", payload.getId());
              tracker.onNotificationCatalogueExpiredPressed(payload);
              view.openNotificationCenterTab();
            } else {
              Timber.d("Catalogue with id %d successfully fetched", payload.getId());
              tracker.onNotificationCataloguePressed(payload, details.data);
              view.openCatalogueActivity(details.data.getId());
            }
            view.close();
          }
        });
  }

  private void handleOpenOfferAction(final PushNotificationPayload payload) {
    // Captured once for the log lines in onNext.
    final long id = payload.getId();

    // Same two-step fetch as for catalogues: the offer's facility is loaded and written back onto
    // the offer before delivery.
    dataRepository
        .getOfferData(payload.getId())
        .flatMap(detailsData ->
            dataRepository
                .getFacilityDetails(detailsData.data.getFacility())
                .map(facility -> {
                  detailsData.data.setFacility(facility);
                  return detailsData;
                }))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<DetailsData<Offer>>() {
          @Override
          public void onCompleted() {
            // no-op
          }

          @Override
          public void onError(Throwable e) {
            onNotificationHandlingFailed(payload, "fetching offer", e);
          }

          @Override
          public void onNext(DetailsData<Offer> details) {
            // Treats a null offer or an id of -1 as expired and falls back to the notification
            // centre tab.
            if (hasOfferExpired(details.data)) {
              Timber.w("Offer with id %d has expired or does not exist.", id);
              tracker.onNotificationOfferExpiredPressed(payload);
              view.openNotificationCenterTab();
            } else {
              Timber.d("Offer with id %d successfully fetched", id);
              tracker.onNotificationOfferPressed(payload, details.data);
              view.openOfferActivity(details.data.getId());
            }
            view.close();
          }
        });
  }

  private void handleOpenCompanyAction(final PushNotificationPayload payload) {
    // The payload id is passed as the key for the closest-store lookup. The store's own id is then
    // opened, together with the original payload.
    dataRepository
        .getClosestStore(payload.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Store>() {
          @Override
          public void onCompleted() {
            // no-op
          }

          @Override
          public void onError(Throwable e) {
            onNotificationHandlingFailed(payload, "fetching store", e);
          }

          @Override
          public void onNext(Store store) {
            Timber.d("Closest store info successfully fetched");
            long storeId = store.getId();
            tracker.onNotificationCompanyPressed(payload, store);
            view.openStoreActivity(payload, storeId);
            view.close();
          }
        });
  }

  private void handleOpenPromotionAction(final PushNotificationPayload payload) {
    // Tracked before the fetch, so it is recorded even when the request fails.
    tracker.onNotificationPromotionPressed(payload);

    dataRepository
        .getPromotionDetails(payload.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Promotion>() {
          @Override
          public void onCompleted() {
            // no-op
          }

          @Override
          public void onError(Throwable e) {
            onNotificationHandlingFailed(payload, "fetching promotion", e);
          }

          @Override
          public void onNext(Promotion promotion) {
            // Opens the promotion only if it is valid forever or carries valid-to information;
            // otherwise it shows the notification centre tab.
            if (promotion.isValidForever() || promotion.hasValidToDateInfo()) {
              view.openPromotionActivity(promotion);
            } else {
              view.openNotificationCenterTab();
            }
            view.close();
          }
        });
  }

  /**
   * Leaves the view open on failure, so the user stays on the error view and can press retry.
   */
  private void onNotificationHandlingFailed(final PushNotificationPayload payload,
                                            String when,
                                            Throwable e) {
    logNotificationHandlingFailed(payload, when, e);

    // The error view is suppressed while an auth session is in progress; the failure is still
    // logged.
    if (!authSessionController.isAuthInProgress()) {
      view.showErrorView();
    }
  }

  private void logNotificationHandlingFailed(PushNotificationPayload payload,
                                             String when,
                                             Throwable e) {
    // The stage label, for example "fetching offer", tells which request failed.
    String message = String.format("Processing failed for payload when %s. Payload: %s . Message: %s",
        when,
        payload.toString(),
        e.getMessage());

    Timber.e(new NotificationProcessingException(), message);
  }

  private boolean hasCatalogueExpired(Catalogue catalogue) {
    // Only the id value -1 counts as expired here; unlike the offer check, a null catalogue is not
    // tested.
    return catalogue.getId() == -1;
  }

  private boolean hasOfferExpired(Offer offer) {
    return offer == null || offer.getId() == -1;
  }
}
