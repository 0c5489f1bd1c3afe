/*
 * Links the search screen to SearchActivity. The constructor finds each required view in source,
 * assigns it to the activity's field and adds a page change listener that reports page selection.
 * unbind nulls every field, removes that listener and marks the binding cleared, so it must run
 * once and only after the constructor.
 */
package com.welvenor.android.disu.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.FreezableViewPager;
import com.welvenor.android.disu.notifications.SubscriptionSection;

/**
 * Binds the search screen's views to SearchActivity fields and the pager's page selection to
 * onPageSelected.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  protected T target;

  /**
   * The pager and the exact listener added to it are kept because removeOnPageChangeListener needs
   * the same instance.
   */
  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rvSuggestions = Utils.findRequiredViewAsType(source, R.id.rv_suggestions, "field 'rvSuggestions'", RecyclerView.class);
    target.subscriptionSection = Utils.findRequiredViewAsType(source, R.id.subscription_section, "field 'subscriptionSection'", SubscriptionSection.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchWidget = Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'searchWidget'", SearchWidget.class);
    // The pager is looked up as a plain view first, so the same object serves as the field, typed
    // as FreezableViewPager, and as the target of the listener.
    view = Utils.findRequiredView(source, R.id.pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.pager, "field 'viewPager'", FreezableViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded, with the new page index; the scroll and scroll-state
    // callbacks are left empty.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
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
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // These two containers are bound as plain Views, checked only for being present.
    target.suggestionsContainer = Utils.findRequiredView(source, R.id.suggestion_container, "field 'suggestionsContainer'");
    target.searchResultContainer = Utils.findRequiredView(source, R.id.search_result_container, "field 'searchResultContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentContainer = null;
    target.emptyView = null;
    target.rvSuggestions = null;
    target.subscriptionSection = null;
    target.viewAnimator = null;
    target.toolbar = null;
    target.searchWidget = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.suggestionsContainer = null;
    target.searchResultContainer = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // The listener was removed just above using these references, so they are cleared only
    // afterwards.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;

    this.target = null;
  }
}
