/*
 * A concrete row for generic shopping list items. It inflates its layout into the base data
 * container, then binds views and injects formattingHelper, except in the layout editor preview.
 * bindTo adds a one-letter lead, the title and a related-offers count on top of the base quantity
 * handling.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;

import java.util.Locale;

public class ShoppingListItemWidgetGeneric extends ShoppingListItemWidget<ShoppingListItemGeneric> {

  @BindView(R.id.tv_title) TextView title;
  @BindView(R.id.tv_item_count) TextView offersCount;
  @BindView(R.id.tv_quantity) TextView tvQuantity;
  @BindView(R.id.tv_lead_text) TextView tvLeadText;

  public ShoppingListItemWidgetGeneric(Context context) {
    this(context, null);
  }

  public ShoppingListItemWidgetGeneric(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShoppingListItemWidgetGeneric(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    inflate(R.layout.shopping_list_item_widget_generic);

    // In edit mode nothing is bound or injected, so formattingHelper stays null and bindTo cannot
    // run there.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      App.from(context).component().inject(this);
    }
  }

  @Override
  public void bindTo(final ShoppingListItemGeneric item, Locale locale) {
    super.bindTo(item, locale);
    // The lead is the title's first character, for example "M" for "Milk", or empty for a null or
    // empty title.
    tvLeadText.setText(item.getTitle() != null && !item.getTitle().isEmpty()
        ? Character.toString(item.getTitle().charAt(0)) : "");
    title.setText(item.getTitle());
    // The first N characters are colored, where N is the number of digits in the count; a count of
    // 12 colors characters 0 and 1.
    if (item.getRelatedOffersCount() > 0) {
      String formattedText = String
          .format(getContext().getString(R.string.shopping_list_item_generic_count_format), item.getRelatedOffersCount());
      offersCount.setText(formattedText, TextView.BufferType.SPANNABLE);
      // BufferType.SPANNABLE makes getText return a Spannable, so this cast holds and the span
      // changes the shown text.
      Spannable spannable = (Spannable) offersCount.getText();
      spannable.setSpan(
          new ForegroundColorSpan(getContext().getResources().getColor(R.color.shopping_list_quantity_color)), 0,
          String.valueOf(item.getRelatedOffersCount()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      // Counts of zero or less show the no-offers text instead.
      offersCount.setText(getResources().getString(R.string.related_offers_activity_no_offers_found));
    }
  }
}
