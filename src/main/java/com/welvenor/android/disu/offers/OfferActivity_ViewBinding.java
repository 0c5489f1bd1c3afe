/*
 * Binds OfferActivity's view fields to views found by id in a source view, and routes the
 * priority-offers button's clicks to onPriorityOffersPressed. The constructor does all the
 * binding, and unbind() undoes it exactly once.
 */
package com.welvenor.android.disu.offers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;

public class OfferActivity_ViewBinding<T extends OfferActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the click listener from the same view after the target's own
   * field has been cleared.
   */
  private View priorityOffersBtnView;

  @UiThread
  public OfferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is missing from the layout or the view has a
    // different class. The quoted string names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_offer_details, "field 'recyclerView'", RecyclerView.class);
    // Found first as a plain View because it is used twice, as the field and as the click source,
    // and then cast with its own check on the next line.
    view = Utils.findRequiredView(source, R.id.btn_priority_offers, "field 'priorityOffersBtn' and method 'onPriorityOffersPressed'");
    target.priorityOffersBtn = Utils.castView(view, R.id.btn_priority_offers, "field 'priorityOffersBtn'", ImageButton.class);
    priorityOffersBtnView = view;
    // The debouncing listener collapses rapid repeated taps into one onPriorityOffersPressed call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityOffersPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // null button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.contentContainer = null;
    target.loadingLayout = null;
    target.recyclerView = null;
    target.priorityOffersBtn = null;

    // Removes the listener that holds a reference back to the target, so the button no longer
    // calls into the activity after unbinding.
    priorityOffersBtnView.setOnClickListener(null);
    priorityOffersBtnView = null;

    this.target = null;
  }
}
