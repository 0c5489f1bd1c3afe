/*
 * A positioned point of content, typed as MARKER, holding an id and x and y coordinates, and
 * passable between Android components as a parcel.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Marker extends Content implements Parcelable {

    private long id;
    private float xPosition;
    private float yPosition;

    /**
     * The coordinates are stored as given, with no range check.
     */
    public Marker(long id, float x, float y) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
    }

    /**
     * Reads id, then x, then y, the same order writeToParcel writes them; changing one side alone
     * would swap or corrupt the values.
     */
    public Marker(Parcel source) {
        this.id = source.readLong();
        this.xPosition = source.readFloat();
        this.yPosition = source.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeFloat(xPosition);
        dest.writeFloat(yPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * The type is fixed, so every Marker reports MARKER whatever its id.
     */
    @Override
    public ItemType getType() {
        return ItemType.MARKER;
    }

    public float getXPosition() {
        return xPosition;
    }

    public float getYPosition() {
        return yPosition;
    }

    public static final Creator<Marker> CREATOR = new Creator<Marker>() {
        @Override
        public Marker createFromParcel(Parcel source) {
            return new Marker(source);
        }

        @Override
        public Marker[] newArray(int size) {
            return new Marker[size];
        }
    };

}
