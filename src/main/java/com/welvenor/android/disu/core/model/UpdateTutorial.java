/*
 * Parcelable bundle for an update tutorial, made of an int id and its ordered slides.
 * writeToParcel writes the id and then the slide list, and the Parcel constructor reads them back
 * in that same order. The two methods must stay in step, or the id and slides are misread.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UpdateTutorial implements Parcelable {

    public static final Creator<UpdateTutorial> CREATOR = new Creator<UpdateTutorial>() {
        @Override
        public UpdateTutorial createFromParcel(Parcel source) {
            return new UpdateTutorial(source);
        }

        @Override
        public UpdateTutorial[] newArray(int size) {
            return new UpdateTutorial[size];
        }
    };

    private final int id;
    private final List<UpdateTutorialSlide> slides;

    public UpdateTutorial(int id, List<UpdateTutorialSlide> slides) {
        this.id = id;
        this.slides = slides;
    }

    public UpdateTutorial(Parcel parcel) {
        id = parcel.readInt();
        slides = new ArrayList<>();
        // readList fills the fresh list using the slide class's loader, so each Parcelable slide
        // can be recreated from the parcel.
        parcel.readList(slides, UpdateTutorialSlide.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeList(slides);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public List<UpdateTutorialSlide> getSlides() {
        return slides;
    }
}
