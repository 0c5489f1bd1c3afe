/*
 * Binds the teaser fragment's views and click handlers to a source view, and undoes that on
 * unbind. The constructor looks up each required view, assigns it to the fragment's fields, and
 * attaches listeners that forward clicks to the fragment's handler methods. The clickable views
 * are kept in fields so that unbind can detach their listeners. unbind can succeed only once per
 * binding.
 */
package com.welvenor.android.disu.teaser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.viewpagerindicator.CirclePageIndicator;

public class TeaserFragment_ViewBinding<T extends TeaserFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View view2131689649;

  private View view2131689651;

  private View view2131689650;

  @UiThread
  public TeaserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'vpIndicator'", CirclePageIndicator.class);
    // The terms link is both a field and a click target, so it is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_terms_and_condition_link, "field 'tvTermsAndConditionLink' and method 'onTermsAndConditionLinkPressed'");
    target.tvTermsAndConditionLink = Utils.castView(view, R.id.tv_terms_and_condition_link, "field 'tvTermsAndConditionLink'", TextView.class);
    view2131689649 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling doClick,
    // so one quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionLinkPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLoginPressed'");
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterPressed'");
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so calling unbind a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.viewPager = null;
    target.vpIndicator = null;
    target.tvTermsAndConditionLink = null;

    // Removing the listeners stops the views from keeping references to the fragment after
    // unbinding.
    view2131689649.setOnClickListener(null);
    view2131689649 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;

    this.target = null;
  }
}
