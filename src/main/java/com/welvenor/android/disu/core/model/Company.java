/*
 * Holds a company's id, name and logo, writes them to and reads them from a Parcel, and reports
 * ItemType.COMPANY so content lists can tell it apart from other content. The Parcel constructor
 * and writeToParcel must keep the same field order: id, name, logo.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company (brand) with its logo; also an item of content lists. A fresh company has an empty name and an empty logo.
 */
public class Company extends Content implements Parcelable {

    /**
     * Android uses this to rebuild companies and company arrays from a Parcel; Parcelable requires
     * it.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    /**
     * Stays 0 until setId is called.
     */
    private long id;
    private String name;
    private Image logo;

    public Company() {
        name = "";
        logo = new Image();
    }

    protected Company(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
        // Image's class loader is needed to find Image.CREATOR. A null logo that was written comes
        // back as null.
        logo = parcel.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeParcelable(logo, flags);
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
        return ItemType.COMPANY;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Image getLogo() {
        return logo;
    }

    public void setLogo(Image logo) {
        this.logo = logo;
    }
}
