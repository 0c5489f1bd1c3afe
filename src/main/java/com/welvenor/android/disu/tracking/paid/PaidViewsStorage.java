/*
 * Keeps one PaidViewHolder per company in memory and mirrors the whole list as JSON in a
 * StringPreference, so the paid state survives restarts until clearPaidViews.
 * storePageViewAndReturnPaidStatus finds or creates the company's holder, decides whether the view
 * is paid, updates its counters and writes the full list back. The in-memory list is the working
 * copy, and the preference is rewritten in full on each change.
 */
package com.welvenor.android.disu.tracking.paid;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.prefs.StringPreference;

import java.util.ArrayList;
import java.util.List;

public class PaidViewsStorage {
    private List<PaidViewHolder> paidViews;
    private final Gson gson;
    private final StringPreference storedPaidViewsPreference;

    public PaidViewsStorage(final Gson gson,
                            final StringPreference paidViewsPref) {
        this.gson = gson;
        this.storedPaidViewsPreference = paidViewsPref;
        // Restores the saved list; when Gson yields null, an empty list is used so later code
        // never sees a null list.
        paidViews = gson.fromJson(storedPaidViewsPreference.get(),
                PaidViewHolder.getListType());

        if (paidViews == null) {
            paidViews = new ArrayList<>();
        }
    }

    boolean storePageViewAndReturnPaidStatus(final Company company,
                                             final PaidViewHolder.PaidViewType type) {
        final PaidViewHolder item = getPaidView(company);
        final boolean paid = isPaidView(type, item);
        // Saving after isPaidView persists the counter and charged-flag changes made there.
        storePaidViews();
        return paid;
    }

    private PaidViewHolder getPaidView(final Company company) {
        final List<PaidViewHolder> paidCompanyViews = getPaidViewsForCompany(company);
        final PaidViewHolder paidViewHolder;

        // If several holders match the company, the first one wins; a new holder is appended and
        // saved at once.
        if (paidCompanyViews.size() > 0) {
            paidViewHolder = paidCompanyViews.get(0);
        } else {
            paidViewHolder = new PaidViewHolder();
            paidViewHolder.setCompany(company);
            addPaidView(paidViewHolder);
        }

        return paidViewHolder;
    }

    private void addPaidView(final PaidViewHolder item) {
        paidViews.add(item);
        storePaidViews();
    }

    private boolean isPaidView(final PaidViewHolder.PaidViewType type,
                               final PaidViewHolder item) {
        boolean paid;
        switch (type) {
            case OFFER:
            case STORE:
            case CATALOGUE:
                // The first content view of a company is paid and marks it as charged. For
                // example, a store view and then an offer view of the same company give true and
                // then false, leaving countPaid 1 and countUnpaid 1.
                if (item.hasChargedCompany()) {
                    paid = false;
                    item.incrementCountUnpaid();
                } else {
                    paid = true;
                    item.setHasChargedCompany(true);
                    item.incrementCountPaid();
                }
                break;

            // NONE is never paid and leaves the counters untouched.
            default:
                paid = false;
                break;
        }

        return paid;
    }

    private List<PaidViewHolder> getPaidViewsForCompany(final Company company) {
        final List<PaidViewHolder> paidCompanyViews = new ArrayList<>();
        if (hasPaidViews()) {
            for (final PaidViewHolder paidViewHolder : paidViews) {
                if (paidViewHolder.belongsTo(company)) {
                    paidCompanyViews.add(paidViewHolder);
                }
            }
        }

        return paidCompanyViews;
    }

    private boolean hasPaidViews() {
        return !paidViews.isEmpty();
    }

    private void storePaidViews() {
        storedPaidViewsPreference.set(gson.toJson(paidViews, PaidViewHolder.getListType()));
    }

    void clearPaidViews() {
        // Empties the list and overwrites the saved JSON with an empty array.
        paidViews.clear();
        storePaidViews();
    }
}
