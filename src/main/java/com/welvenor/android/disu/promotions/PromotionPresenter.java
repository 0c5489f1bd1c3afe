/*
 * Contract for the promotion screen's presenter. The view first calls one init overload with an id
 * or an already loaded Promotion, then forwards button presses, gallery taps and the login result.
 */
package com.welvenor.android.disu.promotions;

import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.mvp.LifecyclePresenter;

interface PromotionPresenter extends LifecyclePresenter<PromotionView> {
  void init(PromotionView view, long promotionId);

  void init(PromotionView view, Promotion promotion);

  void onActionButtonPressed();

  void onRetryButtonPressed();

  void onGalleryPressed();

  void onGalleryItemPressed(Media item);

  void onActivityResult(int requestCode, boolean success);

  void onSearchPressed();

  void onHomePressed();
}
