/*
 * Pairs a seller with a changeable count of its offers. Equality and hash come only from the
 * seller, so changing the count does not change how a filter is found in a set or map.
 */
package com.welvenor.android.disu.core.model;

public class SellerFilter {
    private Seller seller;
    private int offersCount;

    public SellerFilter(Seller seller, int offersCount) {
        this.seller = seller;
        this.offersCount = offersCount;
    }

    public Seller getSeller() {
        return seller;
    }

    public int getOffersCount() {
        return offersCount;
    }

    public void incrementOffersCount() {
        offersCount++;
    }

    public void decrementOffersCount() {
        offersCount--;
    }

    @Override public boolean equals(final Object o) {
        return o instanceof SellerFilter && seller.equals(((SellerFilter) o).getSeller());
    }

    @Override public int hashCode() {
        return seller.hashCode();
    }
}
