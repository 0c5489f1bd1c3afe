/*
 * A paged list of Content facilities plus ad-server targeting data. The list and pagination are
 * handed to ContentListData, and only the targeting is kept here.
 */
package com.welvenor.android.disu.repository.scheme;

import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.Content;

import java.util.List;

public class NearbyFacilitiesData extends ContentListData<Content> {

    public final AdServerTargeting adServerTargeting;

    public NearbyFacilitiesData(final List<Content> facilities,
                                final Pagination pagination,
                                final AdServerTargeting adServerTargeting) {
        // The parent takes pagination first and then the list, the reverse of this constructor's
        // parameter order.
        super(pagination, facilities);
        this.adServerTargeting = adServerTargeting;
    }

}
