/*
 * A ButterKnife binding for the generic widget. The base binding runs first, then four text views
 * are found by id and assigned. unbind clears them after the base unbind.
 */
package com.welvenor.android.disu.shoppinglist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class ShoppingListItemWidgetGeneric_ViewBinding<T extends ShoppingListItemWidgetGeneric> extends ShoppingListItemWidget_ViewBinding<T> {
  @UiThread
  public ShoppingListItemWidgetGeneric_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in its message. This assigns the subclass's own tvQuantity field; the base class's private
    // one is set in inflate.
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.offersCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'offersCount'", TextView.class);
    target.tvLeadText = Utils.findRequiredViewAsType(source, R.id.tv_lead_text, "field 'tvLeadText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy of target lets the fields still be cleared after super.unbind() runs.
    T target = this.target;

    super.unbind();

    target.tvQuantity = null;
    target.offersCount = null;
    target.tvLeadText = null;
    target.title = null;
  }
}
