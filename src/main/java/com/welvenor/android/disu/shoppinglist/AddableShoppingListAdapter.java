/*
 * Shopping list adapter whose rows are shown in the ADDABLE widget mode and cannot be swiped. Each
 * row's clicks go to the listener stored by setListener. Binding runs the base class first and
 * then overrides the click and swipe behaviour for that row.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.ShoppingListItem;

import java.util.Locale;

class AddableShoppingListAdapter extends ShoppingListAdapter {

    private ShoppingListItemWidget.ItemClickListener addToShoppingListClickListener;

    AddableShoppingListAdapter(Context context, final Locale locale) {
        super(context, locale);
    }

    @Override
    public void setupMode(ShoppingListItemWidget item) {
        item.setupMode(ShoppingListItemWidget.Mode.ADDABLE);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads from filteredData, so position indexes the filtered list. The listener passed on
        // is whatever setListener last stored, which is null before any call.
        ShoppingListItem item = filteredData.get(position);

        holder.getItemView().setOnClickListener(item, position, addToShoppingListClickListener);
        holder.getItemView().setSwipeEnabled(false);
    }

    void setListener(@NonNull ShoppingListItemWidget.ItemClickListener listener) {
        addToShoppingListClickListener = listener;
    }

}
