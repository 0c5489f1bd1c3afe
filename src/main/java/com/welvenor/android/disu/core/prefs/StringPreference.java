package com.welvenor.android.disu.core.prefs;

import android.content.SharedPreferences;

/**
 * A String value kept in {@link SharedPreferences} under one key, with a default for when it is not set.
 */
public class StringPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setSync(String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
