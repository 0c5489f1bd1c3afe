/*
 * Extends the DialogActivity binding, so super(target, source) binds the inherited fields before
 * this constructor binds the pager, page indicator and three text views. It also routes
 * close-button clicks to onClosePressed. unbind clears both levels and removes the click listener.
 */
package com.welvenor.android.disu.update;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.base.DialogActivity_ViewBinding;

public class UpdateTutorialActivity_ViewBinding<T extends UpdateTutorialActivity> extends DialogActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can take the click listener off the button again.
   */
  private View closeView;

  @UiThread
  public UpdateTutorialActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'viewPagerIndicator'", CirclePageIndicator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // Looked up without a type, since only a click listener is set. The quoted method name is used
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'onClosePressed'");
    closeView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a double tap calls onClosePressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind runs, and the clearing below goes through
    // that local rather than this.target.
    T target = this.target;

    super.unbind();

    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.tvTitle = null;
    target.tvHeader = null;
    target.tvDescription = null;

    // Removes the listener, which holds the activity as final target, before the button reference
    // is dropped.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
