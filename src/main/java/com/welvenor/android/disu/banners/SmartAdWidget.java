/*
 * FrameLayout that inflates a layout holding an SASBannerView inside a root frame, loads ads into
 * it, and animates its size once a load ends. BannerUIController calls bindTo with a handler, and
 * that handler calls animateResizeSuccess or animateResizeFailure. Both of those hop to the UI
 * thread through the banner view. onDestroy forwards to the banner view's own onDestroy.
 */
package com.welvenor.android.disu.banners;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.ui.UIHelpers;

import timber.log.Timber;

public class SmartAdWidget extends FrameLayout {

  @BindView(R.id.banner_view)
  SASBannerView bannerView;

  @BindView(R.id.root)
  FrameLayout rootView;

  public SmartAdWidget(@NonNull Context context) {
    this(context, null);
  }

  public SmartAdWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmartAdWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Skipped in the layout editor, so bannerView and rootView stay null there, and the other
    // methods would fail if called in edit mode.
    if (!isInEditMode()) {
      final LayoutInflater inflater = LayoutInflater.from(context);
      inflater.inflate(R.layout.smart_ad_layout, this, true);
      ButterKnife.bind(this);
    }

    if (!isInEditMode() && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Below API 17 the banner is rendered in software.
      bannerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  public void bindTo(SmartAdInfo adInfo, SASAdView.AdResponseHandler adResponseHandler) {
    Timber.d("Loading ad - %s", adInfo);

    // Coordinates are set before loadAd so that they go with this request.
    bannerView.setCoordinates(adInfo.getLatitude(), adInfo.getLongitude());
    bannerView.loadAd(
        adInfo.getSiteId(),
        adInfo.getPageId(),
        adInfo.getFormatId(),
        adInfo.isMaster(),
        adInfo.getTarget(),
        adResponseHandler
    );
  }

  public void onDestroy() {
    bannerView.onDestroy();
  }

  public void animateResizeSuccess(SASAdElement adElement) {
    bannerView.executeOnUIThread(() -> {
      // The root's width is read before the banner's width changes and then written back to the
      // root's params. This holds the root at its current width while the banner takes the ad's
      // portrait width in pixels.
      int rootWidth = rootView.getMeasuredWidth();
      int bannerHeight = UIHelpers.convertDpToPixel(adElement.getPortraitHeight(), getContext());
      int bannerWidth = UIHelpers.convertDpToPixel(adElement.getPortraitWidth(), getContext());

      ViewGroup.LayoutParams params = bannerView.getLayoutParams();
      params.width = bannerWidth;
      bannerView.setLayoutParams(params);
      rootView.getLayoutParams().width = rootWidth;

      animateResize(bannerHeight);
    });
  }

  public void animateResizeFailure() {
    bannerView.executeOnUIThread(() -> animateResize(0));
  }

  /**
   * Animates from the root's current height to heightPx. Each frame writes the value into both the
   * banner's and the root's layout params, and setLayoutParams on the root requests the relayout.
   */
  private void animateResize(int heightPx) {
    ValueAnimator heightAnimator = ValueAnimator.ofInt(rootView.getHeight(), heightPx);
    heightAnimator.addUpdateListener(animation -> {
      int val = (Integer) heightAnimator.getAnimatedValue();

      ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
      layoutParams.height = val;

      layoutParams = rootView.getLayoutParams();
      layoutParams.height = val;

      rootView.setLayoutParams(layoutParams);
    });
    heightAnimator.start();
  }
}
