/*
 * Describes a gallery video that the shared Media code handles by its id, its type and a
 * thumbnail. The thumbnail comes from an embedded placeholder Image. The object travels in a
 * Parcel, where the constructor from Parcel must read fields in exactly the order writeToParcel
 * writes them: id, url, code, placeholder, title.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gallery video: a web URL, an external (YouTube) video code and a placeholder image whose
 * thumbnail stands for the video in lists.
 */
public class Video extends Media implements Parcelable {

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    private long id;
    private String url;
    private String externalVideoCode;
    private Image placeholder;
    private String title;

    public Video() {
        url = "";
        externalVideoCode = "";
        // A new video gets a placeholder Image rather than null, so its thumbnail comes from that
        // Image.
        placeholder = new Image();
        title = "";
    }

    protected Video(Parcel parcel) {
        id = parcel.readLong();
        url = parcel.readString();
        externalVideoCode = parcel.readString();
        // Passes Image's class loader so the Parcel can recreate the nested object; if null was
        // written here, null is read back, which getThumbnail handles.
        placeholder = parcel.readParcelable(Image.class.getClassLoader());
        title = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(url);
        parcel.writeString(externalVideoCode);
        // Writing the nested Image in the middle means every field after it also depends on
        // Image's own parcel format staying in step.
        parcel.writeParcelable(placeholder, flags);
        parcel.writeString(title);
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
        // Always VIDEO, which lets shared list code tell videos apart from other Media items.
        return ItemType.VIDEO;
    }

    /**
     * The placeholder's thumbnail, or "" when there is no placeholder.
     */
    @Override
    public String getThumbnail() {
        // Guards against a null placeholder, which can come from setPlaceholder(null) or from a
        // Parcel.
        return placeholder != null ? placeholder.getThumbnail() : "";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExternalVideoCode() {
        return externalVideoCode;
    }

    public void setExternalVideoCode(String externalVideoCode) {
        this.externalVideoCode = externalVideoCode;
    }

    public void setPlaceholder(Image placeholder) {
        this.placeholder = placeholder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
