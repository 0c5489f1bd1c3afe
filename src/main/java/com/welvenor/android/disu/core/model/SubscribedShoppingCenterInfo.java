/*
 * Holds one shopping-center subscription. The constructor copies the id, name and logo out of a
 * ShoppingCenter and starts with notifications switched off. Two entries are equal when both id
 * and subscription type match. getListType gives Gson a runtime Type for lists of these entries.
 */
package com.welvenor.android.disu.core.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SubscribedShoppingCenterInfo extends SubscriptionInfo {

    private long id;
    private String name;
    private Image logo;

    public SubscribedShoppingCenterInfo(ShoppingCenter shoppingCenter, SubscriptionType type) {
        super(type);
        this.id = shoppingCenter.getId();
        this.name = shoppingCenter.getName();
        this.logo = shoppingCenter.getLogo();
        notificationsActivated = false;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public Image getLogo() {
        return logo;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SubscribedShoppingCenterInfo &&
                id == ((SubscribedShoppingCenterInfo) o).getId() &&
                type == ((SubscribedShoppingCenterInfo) o).getType();
    }

    public static Type getListType() {
        // The anonymous TypeToken subclass keeps the generic List element type at runtime, which a
        // plain List.class would lose.
        return new TypeToken<List<SubscribedShoppingCenterInfo>>() {}.getType();
    }

}
