/*
 * Carries a place as coordinates, a name and an address, and can be passed in a Parcel or read as
 * a list by Gson. The shorter constructors delegate downward, filling an empty name and id 0.
 * Equality depends on the id first and on exact coordinates only when the id is 0. The hash uses
 * the id alone, so objects that are equal always hash alike.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A location the user picks or saves: coordinates, an optional name (alias) and an address.
 * A location that is not saved on the server has id 0. Two saved locations are equal when their
 * ids are; two unsaved ones when their coordinates are too.
 */
public class UserLocation implements Parcelable {

    public static final Creator<UserLocation> CREATOR = new Creator<UserLocation>() {
        @Override
        public UserLocation createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so these reads follow the write order:
            // id, latitude, longitude, name, address. Changing either side's order breaks the
            // pairing.
            return new UserLocation(source.readLong(), source.readDouble(), source.readDouble(),
                    source.readString(), source.readString());
        }

        @Override
        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };

    private long id;
    private double latitude;
    private double longitude;
    private String name;
    private String address;

    public UserLocation(double latitude, double longitude, String address) {
        // Gives the location an empty name, and through the next constructor id 0.
        this(latitude, longitude, "", address);
    }

    public UserLocation(double latitude, double longitude, String name, String address) {
        // The id of 0 marks a location that is not yet stored on the server.
        this(0, latitude, longitude, name, address);
    }

    public UserLocation(long id, double latitude, double longitude, String name, String address) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    public static Type getListType() {
        return new TypeToken<List<UserLocation>>() {}.getType();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(name);
        parcel.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UserLocation)) {
            return false;
        }
        final UserLocation other = (UserLocation) obj;
        // Ids must always match. For example, ids 7 and 7 are equal even with different
        // coordinates, while two id-0 locations are equal only when both doubles compare exactly
        // equal, with no tolerance.
        return id == other.id
                && (id != 0 || (latitude == other.latitude && longitude == other.longitude));
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its upper and lower halves. Every unsaved
        // location hashes to 0, which is consistent with equals because coordinates are only
        // compared when both ids are 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "UserLocation{id=" + id + ", latitude=" + latitude + ", longitude=" + longitude
                + ", name='" + name + "', address='" + address + "'}";
    }
}
