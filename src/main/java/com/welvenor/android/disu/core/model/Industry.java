/*
 * Carries an industry's id, name, icon colour string and icon URL, and writes them to a Parcel in
 * the order id, name, iconColor, iconUrl. Equality and hashing use only the id. getParsedIconColor
 * turns the stored colour text into an ARGB int when the icon is drawn.
 */
package com.welvenor.android.disu.core.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import timber.log.Timber;

/**
 * A branch of trade that facilities are filtered by. Two industries are equal when their ids are.
 */
public class Industry implements Parcelable {

    public static final Creator<Industry> CREATOR = new Creator<Industry>() {
        @Override
        public Industry createFromParcel(Parcel source) {
            return new Industry(source);
        }

        @Override
        public Industry[] newArray(int size) {
            return new Industry[size];
        }
    };

    private long id;
    private String name;
    private String iconColor;
    private String iconUrl;

    public Industry() {
        name = "";
        iconColor = "";
        iconUrl = "";
    }

    /**
     * Calls this() first so that iconColor and iconUrl start as empty strings rather than null.
     */
    public Industry(long id, String name) {
        this();
        this.id = id;
        this.name = name;
    }

    protected Industry(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
        iconColor = parcel.readString();
        iconUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(iconColor);
        parcel.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * The icon colour ("#RRGGBB"), or 0 when it is missing or can't be parsed.
     */
    public int getParsedIconColor() {
        int color = 0;
        try {
            // Catching every exception covers malformed, empty and null strings alike. Each of
            // these gives 0, which as an ARGB colour is fully transparent.
            color = Color.parseColor(iconColor);
        } catch (Exception e) {
            Timber.d("Failed to parse icon color. Color: %s", iconColor);
        }
        return color;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the id counts; name and icon fields are ignored, so two copies with the same id are
        // one element in sets and in indexOf lookups.
        return obj instanceof Industry && ((Industry) obj).id == id;
    }

    @Override
    public int hashCode() {
        // The same formula as Long.hashCode: the high 32 bits are XORed into the low 32. It
        // depends only on id, which keeps it consistent with equals.
        return (int) (id ^ (id >>> 32));
    }
}
