/*
 * ButterKnife view binding for the offer widget. The constructor first lets the base binding
 * resolve the swipe and overlay views, then looks up each offer-specific child by id and casts it
 * to its field type. unbind clears the base fields first and then this class's own.
 */
package com.welvenor.android.disu.shoppinglist;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class ShoppingListItemWidgetOffer_ViewBinding<T extends ShoppingListItemWidgetOffer> extends ShoppingListItemWidget_ViewBinding<T> {
  @UiThread
  public ShoppingListItemWidgetOffer_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or has the wrong view type, and puts the
    // quoted field name into the error message.
    target.leadImage = Utils.findRequiredViewAsType(source, R.id.iv_lead_image, "field 'leadImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvExpiredLbl = Utils.findRequiredViewAsType(source, R.id.tv_offer_expired_lbl, "field 'tvExpiredLbl'", TextView.class);
    target.rlOfferDataContainer = Utils.findRequiredViewAsType(source, R.id.rl_shopping_list_item_data_container, "field 'rlOfferDataContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local first, because super.unbind sets this.target to null.
    T target = this.target;
    super.unbind();

    target.leadImage = null;
    target.title = null;
    target.tvSeller = null;
    target.tvPrice = null;
    target.tvExpiredLbl = null;
    target.rlOfferDataContainer = null;
  }
}
