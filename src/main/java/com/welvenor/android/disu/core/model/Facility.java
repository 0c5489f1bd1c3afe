/*
 * Shared base for places such as stores and shopping centers, holding address, coordinates,
 * distance, opening state, offer and catalogue counts, working hours, an external url with its
 * caption, an upsold marker and attached content. Subclasses supply the id, name, brand, logo,
 * offers and catalogues. The opening state is one of three int codes, which the status message and
 * color methods map to resources. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any new field must be added at the same point in both.
 */
package com.welvenor.android.disu.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.welvenor.android.disu.R;

import java.util.ArrayList;
import java.util.List;

public abstract class Facility extends Content implements Parcelable {

    /**
     * Values held in openStatus; hasOpenStatus is false only for OPEN_STATUS_UNKNOWN, and
     * getWorkingStatusMessage gives text only for the other two.
     */
    public static final int OPEN_STATUS_CLOSED = 0;
    public static final int OPEN_STATUS_OPEN = 1;
    public static final int OPEN_STATUS_UNKNOWN = 2;

    protected String phoneNumber;
    protected String city;
    private String postalCode;
    private String street;
    private double distance;
    protected double latitude;
    protected double longitude;
    private int openStatus;
    protected int offersCount;
    private int cataloguesCount;
    private List<WorkingHours> workingHours;
    private String externalUrlCaption;
    private String externalUrlWithTracking;
    protected List<Content> content;
    private boolean upsold;

    /**
     * Defaults are empty strings and lists, zero counts and distance, status closed, coordinates
     * -1 and upsold false, so a new facility reports itself closed and without products.
     */
    public Facility() {
        this.phoneNumber = "";
        this.city = "";
        this.postalCode = "";
        this.street = "";
        this.distance = 0.0;
        this.latitude = -1;
        this.longitude = -1;
        this.openStatus = OPEN_STATUS_CLOSED;
        this.offersCount = 0;
        this.cataloguesCount = 0;
        this.workingHours = new ArrayList<>();
        this.externalUrlCaption = "";
        this.externalUrlWithTracking = "";
        this.content = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneNumber);
        dest.writeString(this.city);
        dest.writeString(this.postalCode);
        dest.writeString(this.street);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.openStatus);
        dest.writeInt(this.offersCount);
        dest.writeInt(this.cataloguesCount);
        // Working hours are written as a typed list and come back through WorkingHours.CREATOR.
        dest.writeTypedList(this.workingHours);
        dest.writeString(this.externalUrlCaption);
        dest.writeString(this.externalUrlWithTracking);
        // The boolean travels as an int, 1 for true and 0 for false, and is read back by comparing
        // with 1.
        dest.writeInt(this.upsold ? 1 : 0);
    }

    /**
     * Each value is read in write order; one mismatch shifts every field after it.
     */
    protected Facility(Parcel in) {
        this.phoneNumber = in.readString();
        this.city = in.readString();
        this.postalCode = in.readString();
        this.street = in.readString();
        this.distance = in.readDouble();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.openStatus = in.readInt();
        this.offersCount = in.readInt();
        this.cataloguesCount = in.readInt();
        this.workingHours = in.createTypedArrayList(WorkingHours.CREATOR);
        this.externalUrlCaption = in.readString();
        this.externalUrlWithTracking = in.readString();

        boolean hasUpSold = in.readInt()==1;
        this.upsold = hasUpSold;
    }

    /**
     * Subclass checks: a facility that is neither a Store nor a ShoppingCenter answers false to
     * both.
     */
    public boolean isStore() {
        return this instanceof Store;
    }

    public boolean isShoppingCenter() {
        return this instanceof ShoppingCenter;
    }

    public abstract void setId(long id);

    public abstract String getName();

    public abstract void setName(String name);

    public abstract String getBrand();

    public abstract Image getLogo();

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    /**
     * isClosed and isOpen both return false when the status is unknown or any other code.
     */
    public boolean isClosed() {
        return (openStatus == Facility.OPEN_STATUS_CLOSED);
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public int getOffersCount() {
        return offersCount;
    }

    public void setOffersCount(int offersCount) {
        this.offersCount = offersCount;
    }

    public int getCataloguesCount() {
        return cataloguesCount;
    }

    public void setCataloguesCount(int cataloguesCount) {
        this.cataloguesCount = cataloguesCount;
    }

    public boolean isOpen() {
        return (openStatus == Facility.OPEN_STATUS_OPEN);
    }

    /**
     * Uses only the counters, not the offer or catalogue lists; for example offersCount 0 and
     * cataloguesCount 2 gives true.
     */
    public boolean hasProducts() {
        return hasOffers() || hasCatalogues();
    }

    public boolean hasCatalogues() {
        return cataloguesCount > 0;
    }

    public boolean hasOffers() {
        return offersCount > 0;
    }

    public abstract List<Offer> getOffers();

    public abstract void setOffers(List<Offer> offers);

    public abstract List<Catalogue> getCatalogues();

    public abstract void setCatalogues(List<Catalogue> catalogues);

    public List<WorkingHours> getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(List<WorkingHours> workingHours) {
        this.workingHours = workingHours;
    }

    public String getExternalUrlCaption() {
        return externalUrlCaption;
    }

    public void setExternalUrlCaption(String externalUrlCaption) {
        this.externalUrlCaption = externalUrlCaption;
    }

    public String getExternalUrlWithTracking() {
        return externalUrlWithTracking;
    }

    public void setExternalUrlWithTracking(String externalUrlWithTracking) {
        this.externalUrlWithTracking = externalUrlWithTracking;
    }

    public void setUpsold(boolean upsold) {
        this.upsold = upsold;
    }

    public boolean isUpsold() {
        return upsold;
    }

    @Override
    public abstract long getId();

    public String getShortAddressFromFacility() {
        // Joins on one line, for example street Main 1, postal code 1000 and city Town give Main
        // 1, 1000 Town.
        return street + ", " + postalCode + " " + city;
    }

    public String getFullAddressFromFacility() {
        // Same parts as the short form, with a line break in place of the comma after the street.
        return street + "\n" + postalCode + " " + city;
    }

    /**
     * True for open and closed, and also for any code outside the three constants.
     */
    public boolean hasOpenStatus() {
        return openStatus != OPEN_STATUS_UNKNOWN;
    }

    public String getWorkingStatusMessage(final Context context) {
        // Starts empty, so an unknown or unrecognized status returns an empty string.
        String message = "";

        switch (openStatus) {
            case Facility.OPEN_STATUS_OPEN:
                message = context.getString(R.string.store_opened);
                break;
            case Facility.OPEN_STATUS_CLOSED:
                message = context.getString(R.string.store_closed);
                break;
        }

        return message;
    }

    public int getWorkingStatusColor(final Context context) {
        int color;

        switch (openStatus) {
            case Facility.OPEN_STATUS_OPEN:
                color = context.getResources().getColor(R.color.store_open);
                break;
            case Facility.OPEN_STATUS_CLOSED:
                color = context.getResources().getColor(R.color.store_closed);
                break;
            // Unknown and any other code fall back to the store_unknown color.
            default:
                color = context.getResources().getColor(R.color.store_unknown);
        }
        return color;
    }

    /**
     * Stores the given reference, replacing the empty default list.
     */
    public void setContent(List<Content> content) {
        this.content = content;
    }

    public List<Content> getContent() {
        return content;
    }
}
