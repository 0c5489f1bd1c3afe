/*
 * Connects a HomeActivity to its inflated layout. The constructor finds six views by id inside
 * source, checks each one against its expected class and stores it in the activity's fields. It
 * also attaches listeners that forward page selection, clicks on the toolbar title and clicks on
 * the filter button to methods of the activity. The views that carry listeners are kept in this
 * object's own fields as well, so unbind can detach exactly those listeners. unbind clears the
 * fields and listeners and may run only once per binding.
 */
package com.welvenor.android.disu.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.core.ui.widget.FreezableViewPager;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  private View toolbarTitleView;

  private View industryFilterFabView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // target is final so the anonymous listeners below can capture it. They call the activity
    // through that captured reference, not through this.target.
    View view;
    // findRequiredViewAsType fails with an exception when the id is not found under source or when
    // the view has another type. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source,
        R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Views that also get a listener are looked up and cast in two steps. Their description names
    // both the field and the activity method wired to that view.
    view =
        Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onViewPagerPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", FreezableViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded to the activity; the two scroll callbacks stay empty. The
    // listener object is kept in a field because removeOnPageChangeListener needs the same
    // instance.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onViewPagerPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.title, "field 'toolbarTitle' and method 'onToolbarTitlePressed'");
    target.toolbarTitle = Utils.castView(view, R.id.title, "field 'toolbarTitle'", FontTextView.class);
    toolbarTitleView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in before the main thread
    // re-enables it after the first one, so a fast double tap reaches onToolbarTitlePressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onToolbarTitlePressed();
      }
    });
    target.contentContainer = Utils.findRequiredViewAsType(source,
        R.id.fl_content_container, "field 'contentContainer'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_industry_filter, "field 'industryFilterView' and method 'onIndustryFilterPressed'");
    target.industryFilterView = Utils.castView(view, R.id.fab_industry_filter, "field 'industryFilterView'", FloatingActionButton.class);
    industryFilterFabView = view;
    // Same debounced wiring as the toolbar title; the filter button's clicks go to
    // onIndustryFilterPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onIndustryFilterPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind finds target already null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbarTitle = null;
    target.contentContainer = null;
    target.industryFilterView = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
    industryFilterFabView.setOnClickListener(null);
    industryFilterFabView = null;

    // Clearing target last marks the binding as used up. CallSuper means that any subclass
    // overriding unbind must call this method.
    this.target = null;
  }
}
