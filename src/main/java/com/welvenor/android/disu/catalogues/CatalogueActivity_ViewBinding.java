/*
 * Looks up the catalogue screen's views under a root view, stores them in a CatalogueActivity's
 * fields and routes pager and button events to the activity's methods. The constructor fails at
 * once if a required id is missing or has the wrong type, and it keeps its own reference to each
 * view it gives a listener. unbind() undoes all of this: it nulls the activity's fields, detaches
 * each listener it added and drops its references. It may run only once per binding.
 */
package com.welvenor.android.disu.catalogues;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.banners.SmartAdWidget;
import com.welvenor.android.disu.core.ui.widget.HackyViewPager;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.notifications.SubscriptionSection;

public class CatalogueActivity_ViewBinding<T extends CatalogueActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that it has already
   * run.
   */
  protected T target;

  private View cataloguePagerView;

  /**
   * Kept so unbind can remove exactly this listener, since a ViewPager can hold several and
   * removal matches by instance.
   */
  private ViewPager.OnPageChangeListener cataloguePagerOnPageChangeListener;

  /**
   * This and the view fields below are kept only so unbind can clear their click listeners.
   */
  private View previousButtonView;

  private View nextButtonView;

  private View facilityLogoView;

  private View closeButtonView;

  private View closeCatalogueButtonView;

  private View shareButtonView;

  /**
   * Must run on the main thread once the layout holding source exists; each findRequired call
   * throws if its id is absent.
   */
  @UiThread
  public CatalogueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // The description names both the field and the method, so a missing-view error says which of
    // them needed the view.
    view = Utils.findRequiredView(source, R.id.vp_catalogue, "field 'cataloguePager' and method 'onPageSelected'");
    // castView checks that the view found under vp_catalogue is a HackyViewPager and throws with
    // this description if not.
    target.cataloguePager = Utils.castView(view, R.id.vp_catalogue, "field 'cataloguePager'", HackyViewPager.class);
    cataloguePagerView = view;
    // Only page selection is forwarded, with p0 as the newly selected page index; both scroll
    // callbacks are left empty.
    cataloguePagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(cataloguePagerOnPageChangeListener);
    target.navigationButtonsContainer = Utils.findRequiredView(source, R.id.rl_navigation_buttons_container, "field 'navigationButtonsContainer'");
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'previousButton' and method 'onPreviousButtonClicked'");
    target.previousButton = Utils.castView(view, R.id.btn_previous, "field 'previousButton'", ImageButton.class);
    previousButtonView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls onPreviousButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'onNextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.btn_next, "field 'nextButton'", ImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
    // Plain views with no listener are stored on the target and need nothing undone in unbind
    // beyond nulling the field.
    target.topOverlayCatalogue = Utils.findRequiredView(source, R.id.top_overlay_catalogues, "field 'topOverlayCatalogue'");
    target.topOverlay = Utils.findRequiredView(source, R.id.top_overlay, "field 'topOverlay'");
    target.bottomOverlay = Utils.findRequiredView(source, R.id.bottom_overlay, "field 'bottomOverlay'");
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_top_lbl, "field 'tvHeaderTitle'", TextView.class);
    target.tvPageNumberIndicator = Utils.findRequiredViewAsType(source, R.id.tv_header_top_page_number_indicator, "field 'tvPageNumberIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facility_logo, "field 'facilityLogo' and method 'onFacilityPressed'");
    target.facilityLogo = Utils.castView(view, R.id.facility_logo, "field 'facilityLogo'", ImageView.class);
    facilityLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacilityPressed();
      }
    });
    target.subscriptionSection = Utils.findRequiredViewAsType(source, R.id.subscription_section, "field 'subscriptionSection'", SubscriptionSection.class);
    target.smartAdWidget = Utils.findRequiredViewAsType(source, R.id.smart_ad_view, "field 'smartAdWidget'", SmartAdWidget.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // btn_close is bound only for its click and never stored on the target; it and
    // btn_close_catalogue both call onClosePressed.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClosePressed'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_catalogue, "method 'onClosePressed'");
    closeCatalogueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onSharePressed'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a second call lands here and throws instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set on the target, so the activity holds no view from this
    // binding afterwards.
    target.loadingLayout = null;
    target.cataloguePager = null;
    target.navigationButtonsContainer = null;
    target.previousButton = null;
    target.nextButton = null;
    target.topOverlayCatalogue = null;
    target.topOverlay = null;
    target.bottomOverlay = null;
    target.tvHeaderTitle = null;
    target.tvPageNumberIndicator = null;
    target.facilityLogo = null;
    target.subscriptionSection = null;
    target.smartAdWidget = null;
    target.progressBar = null;

    ((ViewPager) cataloguePagerView).removeOnPageChangeListener(cataloguePagerOnPageChangeListener);
    cataloguePagerOnPageChangeListener = null;
    cataloguePagerView = null;
    // Each listener is removed before its view reference is dropped, because after that nothing
    // here can reach the view again.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    facilityLogoView.setOnClickListener(null);
    facilityLogoView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    closeCatalogueButtonView.setOnClickListener(null);
    closeCatalogueButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    this.target = null;
  }
}
