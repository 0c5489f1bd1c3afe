/*
 * Wires a LoyaltyFragment's views and click handlers from a root view, and undoes that wiring on
 * unbind. The constructor looks up required views by id and assigns four of them to the fragment's
 * fields. It also attaches debounced click listeners that forward to fragment methods, and keeps
 * the four clicked views here so unbind can detach those listeners later. unbind may run only once
 * after construction; a second call throws because the target reference has already been cleared.
 */
package com.welvenor.android.disu.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;

public class LoyaltyFragment_ViewBinding<T extends LoyaltyFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners again.
   */
  private View expirationInfoView;

  private View loyaltyInfoView;

  private View loyaltyFaqView;

  private View retryButtonView;

  @UiThread
  public LoyaltyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that failure message.
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_loyalty_rewards, "field 'recyclerView'", RecyclerView.class);
    target.tvLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_points, "field 'tvLoyaltyPoints'", TextView.class);
    View view;
    // This view is both stored in tvExpirationInfo and given a click listener, so it is looked up
    // once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.expiration_info, "field 'tvExpirationInfo' and method 'onExpirationInfoClick'");
    target.tvExpirationInfo = Utils.castView(view, R.id.expiration_info, "field 'tvExpirationInfo'", MoreInfoWidget.class);
    expirationInfoView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a previous one, so rapid
    // taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationInfoClick();
      }
    });
    // The remaining three views are bound for clicks only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_loyalty_how_to_link, "method 'onLoyaltyHowToLinkClick'");
    loyaltyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoyaltyHowToLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loyalty_faq, "method 'onLoyaltyFAQLinkClick'");
    loyaltyFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoyaltyFAQLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retry, "method 'onRetryPressed'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard, a second unbind would reach the listener views below, which are null by
    // then, and throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;
    target.recyclerView = null;
    target.tvLoyaltyPoints = null;
    target.tvExpirationInfo = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold the fragment.
    expirationInfoView.setOnClickListener(null);
    expirationInfoView = null;
    loyaltyInfoView.setOnClickListener(null);
    loyaltyInfoView = null;
    loyaltyFaqView.setOnClickListener(null);
    loyaltyFaqView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    this.target = null;
  }
}
