/*
 * Describes a reward with name, image, description, benefit lines, price and stock, plus two
 * integer codes for ordering limits and the user's access to it. It is filled through setters or
 * rebuilt from a parcel, and the parcel constructor and writeToParcel must read and write fields
 * in exactly the same order. Availability to the user comes only from the user restriction code.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyReward implements Parcelable {

    /**
     * Codes stored in orderRestrictionType: unlimited, per user, per week or per month.
     */
    public static final int ORDER_RESTRICTION_TYPE_UNLIMITED = 1;
    public static final int ORDER_RESTRICTION_TYPE_USER = 2;
    public static final int ORDER_RESTRICTION_TYPE_PER_WEEK = 3;
    public static final int ORDER_RESTRICTION_TYPE_PER_MONTH = 4;


    /**
     * Codes stored in userRestrictionType; only AVAILABLE makes isAvailable return true.
     */
    public static final int USER_RESTRICTION_TYPE_AVAILABLE = 1;
    public static final int USER_RESTRICTION_TYPE_UNAVAILABLE = 2;
    public static final int USER_RESTRICTION_TYPE_RESTRICTED = 3;


    private long id;
    private String name;
    private String descriptionLong;
    private Image image;
    private List<String> benefits;
    private int price;
    private int stock;
    private int orderRestrictionType;
    private int userRestrictionType;

    /**
     * Order here is id, name, image, description, benefits, stock, price, order code, user code;
     * stock comes before price, unlike the field order, and must stay that way to match
     * writeToParcel.
     */
    public LoyaltyReward(Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.image = parcel.readParcelable(Image.class.getClassLoader());
        this.descriptionLong = parcel.readString();
        // readList appends into an existing list, so an empty one is created first.
        this.benefits = new ArrayList<>();
        parcel.readList(benefits, String.class.getClassLoader());
        this.stock = parcel.readInt();
        this.price = parcel.readInt();
        this.orderRestrictionType = parcel.readInt();
        this.userRestrictionType = parcel.readInt();
    }

    /**
     * Leaves every field at its Java default, so both restriction codes are 0 and isAvailable is
     * false until setUserRestrictionType is called.
     */
    public LoyaltyReward() {}

    public static final Creator<LoyaltyReward> CREATOR = new Creator<LoyaltyReward>() {
        @Override
        public LoyaltyReward createFromParcel(Parcel parcel) {
            return new LoyaltyReward(parcel);
        }

        @Override
        public LoyaltyReward[] newArray(int size) {
            return new LoyaltyReward[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDescriptionLong() {
        return descriptionLong;
    }

    public void setDescriptionLong(String descriptionLong) {
        this.descriptionLong = descriptionLong;
    }

    public Image getImage() {
        return image;
    }

    public int getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public int getOrderRestrictionType() {
        return orderRestrictionType;
    }

    public void setOrderRestrictionType(int orderRestrictionType) {
        this.orderRestrictionType = orderRestrictionType;
    }

    public void setUserRestrictionType(int userRestrictionType) {
        this.userRestrictionType = userRestrictionType;
    }

    /**
     * RESTRICTED (3) and UNAVAILABLE (2) both count as not available, as does an unset 0.
     */
    public boolean isAvailable() {
        return userRestrictionType == USER_RESTRICTION_TYPE_AVAILABLE;
    }

    public List<String> getBenefits() {
        return benefits;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added must be written here and read in the parcel constructor at the same
     * position, or the fields after it will be read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeParcelable(this.image, flags);
        parcel.writeString(this.descriptionLong);
        parcel.writeList(this.benefits);
        parcel.writeInt(this.stock);
        parcel.writeInt(this.price);
        parcel.writeInt(this.orderRestrictionType);
        parcel.writeInt(this.userRestrictionType);
    }

}
