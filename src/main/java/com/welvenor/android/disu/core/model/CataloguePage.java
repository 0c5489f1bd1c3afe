/*
 * One catalogue page: an Image and the Markers placed on it, parcelled as the marker list followed
 * by the image, with the Parcel constructor reading back in that same order. Every page reports id
 * 0 and the CATALOGUES_PAGE type, so the id cannot tell pages apart.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CataloguePage extends Content implements Parcelable {

    private List<Marker> markers;
    private Image image;

    /**
     * Keeps the given list and image as they are, nulls included.
     */
    public CataloguePage(final List<Marker> markers, final Image image) {
        this.markers = markers;
        this.image = image;
    }

    /**
     * Defaults to an empty marker list and a blank Image, so getters never return null here.
     */
    public CataloguePage() {
        this.markers = new ArrayList<>();
        this.image = new Image();
    }

    public CataloguePage(final Parcel source) {
        this.markers = new ArrayList<>();
        // readList appends into the fresh list and uses the Marker class loader to rebuild each
        // element.
        source.readList(this.markers, Marker.class.getClassLoader());
        this.image = source.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeList(this.markers);
        dest.writeParcelable(this.image, flags);
    }

    public Image getImage() {
        return image;
    }

    public void setImage(final Image image) {
        this.image = image;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void setMarkers(final List<Marker> markers) {
        this.markers = markers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getId() {
        // Pages carry no id of their own; each one returns 0.
        return 0;
    }

    @Override
    public ItemType getType() {
        return ItemType.CATALOGUES_PAGE;
    }

    public static final Parcelable.Creator<CataloguePage> CREATOR = new Parcelable.Creator<CataloguePage>() {
        @Override
        public CataloguePage createFromParcel(Parcel source) {
            return new CataloguePage(source);
        }

        @Override
        public CataloguePage[] newArray(int size) {
            return new CataloguePage[size];
        }
    };
}
