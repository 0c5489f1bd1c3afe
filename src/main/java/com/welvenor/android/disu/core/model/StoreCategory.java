/*
 * Describes one category in a store's tree by its own id and its parent's id, with a name, a
 * display colour and a bold flag, and can be written to a Parcel. The tree exists only through the
 * parentId links; nothing here walks it. The Parcel order is id, parentId, categoryName, color,
 * bold.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A node of a store's category tree. Bold marks the "All" entry of a level.
 */
public class StoreCategory implements Parcelable {

    public static final Creator<StoreCategory> CREATOR = new Creator<StoreCategory>() {
        @Override
        public StoreCategory createFromParcel(Parcel source) {
            return new StoreCategory(source);
        }

        @Override
        public StoreCategory[] newArray(int size) {
            return new StoreCategory[size];
        }
    };

    /**
     * id, parentId and bold have no setters, so they are fixed when the object is built.
     */
    private int id;
    private int parentId;
    private String categoryName;
    private int color;
    private boolean bold;

    public StoreCategory(int id, int parentId, String categoryName) {
        // The same as the four-argument form with bold set to false. In both constructors color
        // stays 0 until setColor is called.
        this(id, parentId, categoryName, false);
    }

    public StoreCategory(int id, int parentId, String categoryName, boolean bold) {
        this.id = id;
        this.parentId = parentId;
        this.categoryName = categoryName;
        this.bold = bold;
    }

    protected StoreCategory(Parcel parcel) {
        id = parcel.readInt();
        parentId = parcel.readInt();
        categoryName = parcel.readString();
        color = parcel.readInt();
        // Stored as one byte, 1 for true and 0 for false; when read back, any nonzero byte counts
        // as true.
        bold = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(parentId);
        parcel.writeString(categoryName);
        parcel.writeInt(color);
        parcel.writeByte((byte) (bold ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isBold() {
        return bold;
    }
}
