/*
 * Holds an ordered list of media items and carries it across Android parcels. Position lookups
 * match items by type and id through the media equality check.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Gallery implements Parcelable {
    private List<Media> mediaList;

    public Gallery() {
        this.mediaList = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller show up in
     * the gallery.
     */
    public Gallery(@NonNull List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public Gallery(Parcel parcel) {
        this.mediaList = new ArrayList<>();
        // Reads back the list written by writeToParcel, resolving element classes with the media
        // class loader.
        parcel.readList(mediaList, Media.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(mediaList);
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public boolean hasMedia() {
        return mediaList != null && !mediaList.isEmpty();
    }

    public boolean hasMoreThanOneItem() {
        return hasMedia() && mediaList.size() > 1;
    }

    /**
     * Returns the index of the first equal item, or 0 when none matches, so a miss looks the same
     * as the first item; for [A, B], looking up B gives 1 and an absent item gives 0.
     */
    public int getMediaPosition(Media media) {
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).equals(media)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Gallery> CREATOR = new Parcelable.Creator<Gallery>() {
        public Gallery createFromParcel(Parcel parcel) {
            return new Gallery(parcel);
        }

        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };
}
