/*
 * Turns a deep-link Uri into an Intent for the catalogue, offer or store screen and starts it with
 * the caller's context. Parameters are tried in a fixed order, catalogue_id, then offer_id, then
 * store_id, so the first one present with a non-blank value wins and the rest are ignored. A
 * non-numeric id makes createIntent throw NumberFormatException, which resolveUri catches, logs
 * and turns into a silent return.
 */
package com.welvenor.android.disu.facebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import javax.inject.Inject;

import timber.log.Timber;

@PerApplication
class LinkDataResolver {

    private static final String CATALOGUE_PARAM_ID = "catalogue_id";

    private static final String OFFER_PARAM_ID = "offer_id";

    private static final String STORE_PARAM_ID = "store_id";

    @Inject
    LinkDataResolver() {
        // no-op
    }

    /**
     * Does nothing when the Uri has no query, no supported id parameter or an id that is not a
     * number.
     */
    void resolveUri(Context context,
                    @NonNull Uri uri) {

        Intent intent;
        try {
            intent = createIntent(context,
                    uri);
        } catch (NumberFormatException e) {
            Timber.d("Invalid content id in url: %s", uri.toString());
            return;
        }

        // createIntent returns null for a blank query or one with no supported parameter, and then
        // no activity is started.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Nullable
    private Intent createIntent(Context context,
                                Uri uri) {
        Intent intent = null;

        // Tested first so that the contains calls in the later branches only ever run on a
        // non-blank query.
        if (Strings.isBlank(uri.getQuery())) {
            Timber.d("There is no query in the uri: %s", uri.toString());
        } else if (hasValidParameter(uri,
                CATALOGUE_PARAM_ID)) {

            // For example ?catalogue_id=42&offer_id=7 opens the catalogue with id 42, because this
            // branch is tested before the offer one.
            intent = CatalogueActivity.getIntent(context,
                    getContentId(uri,
                            CATALOGUE_PARAM_ID));

        } else if (hasValidParameter(uri,
                OFFER_PARAM_ID)) {

            intent = OfferActivity.getIntent(context,
                    getContentId(uri,
                            OFFER_PARAM_ID));
        } else if (hasValidParameter(uri,
                STORE_PARAM_ID)) {

            intent = StoreActivity.getIntent(context,
                    getContentId(uri,
                            STORE_PARAM_ID));
        } else {
            Timber.d("Unsupported content with url: %s",
                    uri.toString());
        }
        return intent;
    }

    private static boolean hasValidParameter(Uri uri,
                                             String requiredQueryParam) {
        // contains is a plain substring test on the raw query; getQueryParameter then reads the
        // decoded value for the exact name, and that value must not be blank.
        return uri.getQuery()
                .contains(requiredQueryParam) &&
                !Strings.isBlank(uri.getQueryParameter(requiredQueryParam));
    }

    private int getContentId(Uri targetUri,
                             String queryIdParam) {
        // Throws NumberFormatException for values such as "abc" or ones outside the int range;
        // resolveUri then opens nothing.
        return Integer.parseInt(targetUri.getQueryParameter(queryIdParam));
    }
}
