/*
 * Binds StoreListActivity's views by id on construction and releases them in unbind(). The pager
 * gets an OnPageChangeListener that forwards only page selections. The binding keeps both the
 * pager view and that listener so unbind can remove exactly the listener it added. Every lookup is
 * required and throws if an id is missing or the view has the wrong type.
 */
package com.welvenor.android.disu.stores.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.FreezableViewPager;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;

/**
 * Looks up the activity's views and forwards page selections of the pager to onPageSelected.
 */
public class StoreListActivity_ViewBinding<T extends StoreListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept as a plain View so that unbind can still reach the pager after target.viewPager is
   * nulled.
   */
  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public StoreListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // Bound as a plain View, so no type check applies to it.
    target.companyInfo = Utils.findRequiredView(source, R.id.company_info, "field 'companyInfo'");
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.storeListContainer = Utils.findRequiredViewAsType(source, R.id.store_list_container, "field 'storeListContainer'", LinearLayout.class);
    // The pager is found once and then cast, so the same view backs both the field and the
    // listener. castView throws if the view is not a FreezableViewPager.
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", FreezableViewPager.class);
    viewPagerView = view;
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      // Only selections are forwarded, with the new page index; scroll progress and scroll-state
      // changes are ignored.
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
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.facilityInfoItemWidget = Utils.findRequiredViewAsType(source, R.id.facility_info_item, "field 'facilityInfoItemWidget'", FacilityInfoItemWidget.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.companyInfo = null;
    target.contentContainer = null;
    target.storeListContainer = null;
    target.viewPager = null;
    target.loadingLayout = null;
    target.facilityInfoItemWidget = null;
    target.viewAnimator = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // Clearing these after the removal drops the binding's last references to the pager and to the
    // listener, whose anonymous class refers to the activity.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;

    this.target = null;
  }
}
