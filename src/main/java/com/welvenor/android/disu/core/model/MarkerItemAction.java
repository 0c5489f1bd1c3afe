/*
 * Plain data holder for one action attached to a marker item: a title, an action type, and the
 * optional data that type may use, such as a link, an offer, a share link, a shopping list entry
 * or a company name. Fields are set one by one through setters and start unset.
 */
package com.welvenor.android.disu.core.model;

public class MarkerItemAction {

    private String title;
    private Type type;
    private String externalUrl;
    /**
     * Primitive, so it reads 0 when no offer was set.
     */
    private long offerId;
    private String offerTitle;
    private String shareUrl;
    /**
     * Boxed so that an absent shopping list entry stays null rather than 0.
     */
    private Long shoppingListItemId;
    private String companyName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;

    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Long getShoppingListItemId() {
        return shoppingListItemId;
    }

    public void setShoppingListItemId(Long shoppingListItemId) {
        this.shoppingListItemId = shoppingListItemId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Action kinds keyed by the strings used for them; UNKNOWN has the empty string.
     */
    public enum Type {
        OFFER_DETAIL_LINK("offer_link"),
        EXTERNAL_LINK("external_link"),
        SHOPPING_LIST_LINK("shopping_list_link"),
        SHOPPING_LIST_ADD("add_to_shopping_list"),
        SHOPPING_LIST_REMOVE("remove_from_shopping_list"),
        SHARE("share"),
        UNKNOWN("");

        private final String value;

        Type(String type) {
            value = type;
        }

        /**
         * Case-insensitive match on the key; an unmatched string returns UNKNOWN without logging,
         * unlike ItemType.from, and a null value throws NullPointerException.
         */
        public static Type from(String value) {
            for (final Type type : Type.values()) {
                if (value.equalsIgnoreCase(type.value)) {
                    return type;
                }
            }
            return Type.UNKNOWN;
        }
    }
}
