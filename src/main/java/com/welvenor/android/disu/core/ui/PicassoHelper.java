/*
 * Loads an image URL into an ImageView through a given Picasso instance, optionally with a
 * placeholder. It tags the request so a scroll listener can pause and resume such requests as a
 * group.
 */
package com.welvenor.android.disu.core.ui;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.welvenor.android.disu.R;

import timber.log.Timber;

public class PicassoHelper {

    public static final String PICASSO_TAG = "picasso_tag";

    public static void displayImage(Picasso picasso, String imageUrl, ImageView targetImageView, boolean usePlaceholder) {
        displayImage(picasso, PICASSO_TAG, imageUrl, targetImageView, usePlaceholder);
    }

    public static void displayImage(Picasso picasso, Object picassoTag, String imageUrl, ImageView targetImageView, boolean usePlaceholder) {
        // Only non-null blank paths stop here, while a null URL is passed on to Picasso.load.
        if (imageUrl != null && imageUrl.trim().length() == 0) {
            Timber.w("Can't display image because path was empty.");
            return;
        }
        RequestCreator creator = picasso.load(imageUrl);

        if (usePlaceholder) {
            // show placeholder resource while the image loads
            creator.placeholder(R.drawable.ic_placeholder);
        }
        // With a null tag the request stays untagged, so pausing or resuming by tag does not reach
        // it.
        if (picassoTag != null) {
            creator.tag(picassoTag);
        }
        creator.into(targetImageView);
    }
}
