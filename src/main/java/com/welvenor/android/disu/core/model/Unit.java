/*
 * Holds an immutable unit, an id plus its text, that can be passed between Android components in a
 * Parcel and read as a list by Gson. The Parcel layout is a long followed by a string, and the
 * creator reads them back in that order.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A unit of a shopping-list amount, e.g. "kg".
 */
public class Unit implements Parcelable {

    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel source) {
            // Reads the id before the value, matching the write order in writeToParcel; reading
            // them the other way round would corrupt both fields.
            return new Unit(source.readLong(), source.readString());
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    private final long id;
    private final String value;

    public Unit(long id, String value) {
        this.id = id;
        this.value = value;
    }

    public static Type getListType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build a List of
        // Unit rather than a list of untyped maps.
        return new TypeToken<List<Unit>>() {}.getType();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
