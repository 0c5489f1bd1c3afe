/*
 * Contract the notification presenter drives: it asks the view to open one destination or the
 * notification centre tab and then close, or to show an error or loading state.
 */
package com.welvenor.android.disu.notifications;

import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.mvp.BaseView;
import com.welvenor.android.disu.fcm.PushNotificationPayload;

interface NotificationResolvingView extends BaseView {

  /**
   * Receives the original payload along with the id of the store that was looked up.
   */
  void openStoreActivity(PushNotificationPayload payload, long storeId);

  void openCatalogueActivity(long catalogueId);

  void openShoppingCenterActivity(long shoppingCenterId);

  void openOfferActivity(long offerId);

  void openPromotionActivity(Promotion promotion);

  void openTopicActivity(Topic topic);

  void openNotificationCenterTab();

  void close();

  void showErrorView();

  void showLoadingView();
}
