/*
 * Per-company record that PaidViewsStorage keeps and serializes with Gson. It holds the company,
 * whether that company has been charged since the last clear, and how many paid and unpaid views
 * it had. PaidViewType lists the content kinds a paid view can refer to, with NONE for none.
 */
package com.welvenor.android.disu.tracking.paid;

import com.google.gson.reflect.TypeToken;
import com.welvenor.android.disu.core.model.Company;

import java.lang.reflect.Type;
import java.util.List;

class PaidViewHolder {
    enum PaidViewType {
        NONE, STORE, OFFER, CATALOGUE
    }

    private Company company;
    private boolean hasChargedCompany;
    private int countPaid;
    private int countUnpaid;

    public Company getCompany() {
        return company;
    }

    public void setCompany(final Company company) {
        this.company = company;
    }

    boolean hasChargedCompany() {
        return hasChargedCompany;
    }

    void setHasChargedCompany(final boolean hasChargedCompany) {
        this.hasChargedCompany = hasChargedCompany;
    }

    public int getCountPaid() {
        return countPaid;
    }

    public void setCountPaid(final int countPaid) {
        this.countPaid = countPaid;
    }

    void incrementCountPaid() {
        this.countPaid += 1;
    }

    public int getCountUnpaid() {
        return countUnpaid;
    }

    public void setCountUnpaid(final int countUnpaid) {
        this.countUnpaid = countUnpaid;
    }

    void incrementCountUnpaid() {
        this.countUnpaid += 1;
    }

    /**
     * Matches by company id, not object identity, so holders restored from JSON still match live
     * Company objects; it throws if this holder has no company.
     */
    boolean belongsTo(final Company company) {
        return getCompany().getId() == company.getId();
    }

    public static Type getListType() {
        // The anonymous TypeToken subclass keeps the generic List<PaidViewHolder> type that
        // erasure would lose, so Gson can read and write the whole list.
        return new TypeToken<List<PaidViewHolder>>() {
        }.getType();
    }
}
