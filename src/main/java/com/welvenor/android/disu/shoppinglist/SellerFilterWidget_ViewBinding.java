/*
 * Binds five views of the seller filter widget into the target's fields, and clears those fields
 * again later. The constructor looks each view up by id inside source and casts it. The lookup
 * fails if the view is absent or has the wrong type. unbind nulls the same fields and releases the
 * target.
 */
package com.welvenor.android.disu.shoppinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class SellerFilterWidget_ViewBinding<T extends SellerFilterWidget> implements Unbinder {
  protected T target;

  @UiThread
  public SellerFilterWidget_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id cannot be found in source.
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.tv_default_view, "field 'defaultView'", TextView.class);
    target.specificSellerView = Utils.findRequiredViewAsType(source, R.id.rl_specific_seller_view, "field 'specificSellerView'", RelativeLayout.class);
    target.ivSellerLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivSellerLogo'", ImageView.class);
    target.tvFilteredOffersCount = Utils.findRequiredViewAsType(source, R.id.tv_filtered_offers_count, "field 'tvFilteredOffersCount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.defaultView = null;
    target.specificSellerView = null;
    target.ivSellerLogo = null;
    target.tvFilteredOffersCount = null;
    target.ivArrow = null;

    this.target = null;
  }
}
