/*
 * One slide of an update tutorial, carrying headline, title and description text, an image and a
 * background colour string, and passed between components as a Parcelable. The no-arg constructor
 * fills every field with empty values, so a slide can be built up field by field through the
 * setters. getParsedIconColor turns the stored colour string into an Android colour int and
 * returns 0 when the string is missing or cannot be parsed, logging the failure instead of
 * throwing.
 */
package com.welvenor.android.disu.core.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import timber.log.Timber;

public class UpdateTutorialSlide implements Parcelable {
    public static final Creator<UpdateTutorialSlide> CREATOR = new Creator<UpdateTutorialSlide>() {
        @Override
        public UpdateTutorialSlide createFromParcel(Parcel source) {
            return new UpdateTutorialSlide(source);
        }

        @Override
        public UpdateTutorialSlide[] newArray(int size) {
            return new UpdateTutorialSlide[size];
        }
    };

    private String headline;
    private String title;
    private String description;
    private Image image;
    private String bgColor;

    public UpdateTutorialSlide() {
        headline = "";
        title = "";
        description = "";
        image = new Image();
        bgColor = "";
    }

    public UpdateTutorialSlide(Parcel parcel) {
        headline = parcel.readString();
        title = parcel.readString();
        description = parcel.readString();
        // Image must be Parcelable itself, and its own class loader lets the parcel rebuild it. A
        // null written by writeParcelable is read back as null.
        image = parcel.readParcelable(Image.class.getClassLoader());
        bgColor = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(headline);
        parcel.writeString(title);
        parcel.writeString(description);
        // The write order here mirrors the read order in the Parcel constructor. Reordering one
        // without the other shifts every later field.
        parcel.writeParcelable(image, i);
        parcel.writeString(bgColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getParsedIconColor() {
        // 0 is the fallback result, fully transparent in ARGB. It stays 0 when the string is null
        // or malformed.
        int color = 0;
        if (bgColor == null) {
            Timber.w("Failed to parse color. Color is null");
        } else {
            try {
                // For example, "#FF0000" parses to 0xFFFF0000. Any string that parseColor rejects
                // throws, and the catch-all below keeps the 0 fallback.
                color = Color.parseColor(bgColor);
            } catch (Exception e) {
                Timber.d("Failed to parse icon color. Color: %s", bgColor);
            }
        }
        return color;
    }
}
