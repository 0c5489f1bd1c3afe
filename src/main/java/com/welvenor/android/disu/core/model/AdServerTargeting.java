/*
 * Holds a page name and a target string, read from JSON through the property names page_name and
 * target, and passed between components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the two strings in the same order, pageName then target.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdServerTargeting implements Parcelable {

    @JsonProperty("page_name") private String pageName;
    @JsonProperty("target") private String target;

    /**
     * No-argument constructor for the JSON mapper, which fills the annotated fields itself.
     */
    public AdServerTargeting() {
    }

    public AdServerTargeting(final String pagename, final String target) {
        this.pageName = pagename;
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageName);
        dest.writeString(this.target);
    }

    protected AdServerTargeting(Parcel in) {
        this.pageName = in.readString();
        this.target = in.readString();
    }

    public String getPageName() {
        return pageName;
    }


    public String getTarget() {
        return target;
    }

    public static final Parcelable.Creator<AdServerTargeting> CREATOR = new Parcelable.Creator<AdServerTargeting>() {
        @Override
        public AdServerTargeting createFromParcel(Parcel source) {
            return new AdServerTargeting(source);
        }

        @Override
        public AdServerTargeting[] newArray(int size) {
            return new AdServerTargeting[size];
        }
    };
}
