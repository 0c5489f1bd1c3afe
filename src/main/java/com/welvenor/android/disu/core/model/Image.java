/*
 * Stores a picture's id, thumbnail URL and original URL, writes them to and reads them from a
 * Parcel, and reports itself as ItemType.IMAGE. The read order in the Parcel constructor must
 * match the write order: id, thumbnail, original.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture with a thumbnail and an original-size URL. A fresh image has empty URLs.
 */
public class Image extends Media implements Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    private long id;
    private String thumbnail;
    private String original;

    public Image() {
        thumbnail = "";
        original = "";
    }

    /**
     * Both URLs are strings, so swapping their order on either side would silently exchange
     * thumbnail and original instead of failing.
     */
    protected Image(Parcel parcel) {
        id = parcel.readLong();
        thumbnail = parcel.readString();
        original = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(thumbnail);
        parcel.writeString(original);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public ItemType getType() {
        return ItemType.IMAGE;
    }

    /**
     * Overrides a supertype's accessor, so code that holds this object as a Media gets this URL.
     */
    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
