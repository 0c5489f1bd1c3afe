/*
 * Looks up each of the eight child views of a ProductItemWidget by id and stores them in its
 * fields; ButterKnife's Utils lookups fail when an id is missing, and the typed lookups also fail
 * when a view has the wrong class. unbind nulls every field and forgets the target, so a second
 * unbind throws IllegalStateException.
 */
package com.welvenor.android.disu.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class ProductItemWidget_ViewBinding<T extends ProductItemWidget> implements Unbinder {
  protected T target;

  @UiThread
  public ProductItemWidget_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error message raised when a lookup fails.
    target.leadImage = Utils.findRequiredViewAsType(source, R.id.iv_lead_image, "field 'leadImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.topSellerLbl = Utils.findRequiredViewAsType(source, R.id.tv_topseller_label, "field 'topSellerLbl'", TextView.class);
    target.infoLabel = Utils.findRequiredViewAsType(source, R.id.tv_info_label, "field 'infoLabel'", TextView.class);
    target.discountFlag = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountFlag'", TextView.class);
    target.validDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'validDate'", TextView.class);
    // The dividers are fetched as plain View objects with no cast, so a view of any type with
    // these ids is accepted.
    target.divRight = Utils.findRequiredView(source, R.id.div_right, "field 'divRight'");
    target.divBottom = Utils.findRequiredView(source, R.id.div_bottom, "field 'divBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leadImage = null;
    target.title = null;
    target.topSellerLbl = null;
    target.infoLabel = null;
    target.discountFlag = null;
    target.validDate = null;
    target.divRight = null;
    target.divBottom = null;

    // Clearing the target is what makes a repeated unbind hit the IllegalStateException check
    // above.
    this.target = null;
  }
}
