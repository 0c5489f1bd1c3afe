package com.welvenor.android.disu.core.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A country of the address forms. Its name is what a spinner shows.
 */
public class Country {

    private final long id;
    private final String name;

    public Country(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Type getListType() {
        return new TypeToken<List<Country>>() {}.getType();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
