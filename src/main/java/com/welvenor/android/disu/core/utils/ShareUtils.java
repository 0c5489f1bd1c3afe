/*
 * Builds a plain-text ACTION_SEND intent, picks the subject format by product type and wraps the
 * intent in a chooser. Any type other than OFFER, including null, gets the catalogue subject.
 */
package com.welvenor.android.disu.core.utils;

import android.content.Intent;
import android.content.res.Resources;

import com.welvenor.android.disu.R;

/**
 * Builds the share chooser for an offer or a catalogue link.
 */
public final class ShareUtils {

    public enum ProductType {
        OFFER,
        CATALOGUE
    }

    private ShareUtils() {
    }

    public static Intent createProductShareChooserIntent(String title, String url, ProductType type,
                                                         Resources resources) {
        final int subject = type == ProductType.OFFER
                ? R.string.share_offer_subject_format
                : R.string.share_catalogue_subject_format;
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, resources.getString(subject, title));
        // The body is the title, a line break, then the link, so the shared text is always two
        // lines.
        share.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        return Intent.createChooser(share, resources.getString(R.string.share_product_chooser_title));
    }
}
