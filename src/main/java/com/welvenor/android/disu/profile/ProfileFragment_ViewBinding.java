/*
 * Binds the view pager, tab layout and the logged-in and logged-out containers to a
 * ProfileFragment, and forwards each page selection to onPageChange. The pager and its listener
 * are kept so unbind can remove exactly that listener before releasing the fragment.
 */
package com.welvenor.android.disu.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Binds ProfileFragment's views by id and passes page selections of the pager to onPageChange;
 * unbind undoes both.
 */
public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public ProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. castView throws if the view is not a
    // ViewPager.
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll progress and scroll-state changes are ignored.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.nonLoggedContainer = Utils.findRequiredView(source, R.id.fl_non_logged_container, "field 'nonLoggedContainer'");
    target.loggedContainer = Utils.findRequiredView(source, R.id.logged_container, "field 'loggedContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The pager used for the removal below is held in viewPagerView, so clearing target.viewPager
    // first does not affect it.
    target.viewPager = null;
    target.tabLayout = null;
    target.nonLoggedContainer = null;
    target.loggedContainer = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // The pager can hold several listeners, so without the removal above it would keep calling
    // onPageChange on the released fragment.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;

    this.target = null;
  }
}
