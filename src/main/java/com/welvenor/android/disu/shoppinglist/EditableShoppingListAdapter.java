/*
 * Shopping list adapter that shows its rows in editable mode. Each bind adds a swipe menu
 * listener, the checked state, a click listener and enabled swiping to the row.
 * updateItemAmountAndUnit copies a new amount and unit onto the matching item already held in the
 * adapter's data.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.ShoppingListItem;

import java.util.Locale;

class EditableShoppingListAdapter extends ShoppingListAdapter {
    private ShoppingListItemWidget.SwipeMenuListener swipeMenuListener;
    private ShoppingListItemWidget.ItemClickListener listener;

    EditableShoppingListAdapter(Context context, Locale locale) {
        super(context, locale);
    }

    @Override
    public void setupMode(ShoppingListItemWidget item) {
        item.setupMode(ShoppingListItemWidget.Mode.EDITABLE);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        mItemManger.bindView(holder.getItemView(), position);
        // position indexes filteredData, so the position given to the listeners refers to the
        // filtered list, not the full data list.
        final ShoppingListItem shoppingListItem = filteredData.get(position);
        holder.getItemView().setSwipeMenuListener(position, shoppingListItem, swipeMenuListener);
        holder.getItemView().setChecked(shoppingListItem.isChecked());
        holder.getItemView().setOnClickListener(shoppingListItem, position, listener);
        holder.getItemView().setSwipeEnabled(true);
    }

    /**
     * Listeners are read at bind time, so rows already bound keep the previous listener until they
     * are bound again.
     */
    void setSwipeListener(ShoppingListItemWidget.SwipeMenuListener listener) {
        swipeMenuListener = listener;
    }

    void setListener(@NonNull ShoppingListItemWidget.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Searches the full data list, not filteredData. It updates only the first item whose id and
     * type both match, keeping that object and copying the amount and unit onto it, then refreshes
     * every row. If nothing matches, nothing changes and no refresh happens.
     */
    void updateItemAmountAndUnit(ShoppingListItem shoppingListItem) {
        for (ShoppingListItem item : data) {
            if ((item.getId() == shoppingListItem.getId()) && item.getShoppingListType().equals(shoppingListItem.getShoppingListType())) {
                item.setAmount(shoppingListItem.getAmount());
                item.setUnit(shoppingListItem.getUnit());
                notifyDataSetChanged();
                break;
            }
        }
    }
}
