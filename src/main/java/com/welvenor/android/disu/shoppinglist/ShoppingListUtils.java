/*
 * Turns a list of content entries into shopping list items. Only entries whose type is OFFER are
 * kept, and each is wrapped as an offer item with placeholder values.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.model.Unit;

import java.util.ArrayList;
import java.util.List;

class ShoppingListUtils {
    /**
     * Keeps the input order and skips other types. For example, [offer A, other, offer B] gives
     * two items, A then B. An empty list gives an empty list, and a null list throws
     * NullPointerException.
     */
    static List<ShoppingListItem> getShoppingListItems(final List<Content> contents) {
        final List<ShoppingListItem> list = new ArrayList<>();

        for (final Content content : contents) {
            // An entry whose getType returns null throws here. Entries of type OFFER must also be
            // Offer instances for the cast below.
            if (content.getType().equals(ItemType.OFFER)) {
                // Each item gets id -1, a unit with id -1 and an empty name, an amount of 0.0 and
                // both flags false.
                final ShoppingListItemOffer shoppingListItem =
                        new ShoppingListItemOffer(
                                -1L,
                                (Offer) content,
                                new Unit(-1L, ""),
                                0.0F,
                                false,
                                false);
                list.add(shoppingListItem);
            }
        }

        return list;
    }
}
