/*
 * Holds the application-wide loyalty message and relays points-gained notifications to a single
 * listener on the main thread. Callers set, read and clear loyaltyMeta, and hasLoyaltyMessage
 * tells whether one is present. The listener defaults to a no-op, so notifications sent before any
 * registration are dropped.
 */
package com.welvenor.android.disu.loyalty;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.repository.model.LoyaltyMeta;

import javax.inject.Inject;

@PerApplication
public class LoyaltyPointsController {

  private LoyaltyMeta loyaltyMeta;

  private final Context context;
  private LoyaltyPointsGainListener loyaltyPointsGainListener = LoyaltyPointsGainListener.NULL_LISTENER;

  @Inject
  public LoyaltyPointsController(@ApplicationContext Context context) {
    this.context = context;
  }

  /**
   * Safe to call from any thread; the listener call is posted to the main looper and runs later,
   * not before this method returns.
   */
  public void onLoyaltyPointsGained(int pointsAwarded, String successMessage) {
    Handler mainHandler = new Handler(context.getMainLooper());

    // The lambda reads the listener field when it runs, so a listener set after posting but before
    // running still receives the call.
    Runnable myRunnable =
      () -> loyaltyPointsGainListener.onLoyaltyPointsGained(pointsAwarded, successMessage);

    mainHandler.post(myRunnable);
  }

  public boolean hasLoyaltyMessage() {
    return loyaltyMeta != null;
  }

  public void setLoyaltyMessage(LoyaltyMeta loyaltyMeta) {
    this.loyaltyMeta = loyaltyMeta;
  }

  public LoyaltyMeta getLoyaltyMeta() {
    return loyaltyMeta;
  }

  public void clearLoyaltyMessage() {
    loyaltyMeta = null;
  }

  public void setLoyaltyPointsGainListener(@NonNull LoyaltyPointsGainListener listener) {
    this.loyaltyPointsGainListener = listener;
  }

  /**
   * Requires a message to be present: with loyaltyMeta null this throws NullPointerException, so
   * check hasLoyaltyMessage first.
   */
  public String getSuccessMessage() {
    return loyaltyMeta.getSuccessMessage();
  }

  public interface LoyaltyPointsGainListener {
    void onLoyaltyPointsGained(int pointsAwarded, String successMessage);

    LoyaltyPointsGainListener NULL_LISTENER = (pointsAwarded, successMessage) -> {
    };
  }
}
