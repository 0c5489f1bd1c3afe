// Stand-in for SmartAdServer's SASAdView, an ad service that can't be had here: loading an ad
// shows a plain 320x50 dp placeholder marked "Ad" and reports it loaded to the handler, on the
// main thread after the caller returns; a destroyed view loads nothing.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smartadserver.android.library.model.SASAdElement;

public class SASAdView extends FrameLayout {
  private static final int WIDTH_DP = 320;
  private static final int HEIGHT_DP = 50;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private boolean destroyed;

  public SASAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The placeholder ad is the same wherever the device is. */
  public void setCoordinates(double latitude, double longitude) {
  }

  public void loadAd(int siteId, String pageId, int formatId, boolean master, String target,
      AdResponseHandler handler) {
    mainHandler.post(() -> {
      if (destroyed) {
        handler.adLoadingFailed(new IllegalStateException("The ad view was destroyed"));
        return;
      }
      removeAllViews();
      TextView placeholder = new TextView(getContext());
      placeholder.setText("Ad");
      placeholder.setGravity(Gravity.CENTER);
      placeholder.setTextColor(Color.DKGRAY);
      placeholder.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
      addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      handler.adLoadingCompleted(new SASAdElement(WIDTH_DP, HEIGHT_DP));
    });
  }

  public void executeOnUIThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }

  public void onDestroy() {
    destroyed = true;
    mainHandler.removeCallbacksAndMessages(null);
    removeAllViews();
  }

  public interface AdResponseHandler {
    void adLoadingCompleted(SASAdElement adElement);

    void adLoadingFailed(Exception e);
  }
}
