/*
 * A Product with a page count, a list of CataloguePage entries and a page tracking url, shown as a
 * card through the text, image and flag methods and passed around as a Parcelable. The Parcel
 * constructor reads the Product part first through super and then the three fields in the order
 * writeToParcel writes them, so both must change together. Equality is decided by id alone.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Catalogue extends Product implements Parcelable {

    private int pageCount;
    private List<CataloguePage> pages;
    private String pageTrackingUrl;

    public Catalogue(final Parcel parcel) {
        super(parcel);
        pageCount = parcel.readInt();
        pages = new ArrayList<>();
        // readList fills the list created above and needs the CataloguePage class loader to
        // rebuild its entries.
        parcel.readList(pages, CataloguePage.class.getClassLoader());
        pageTrackingUrl = parcel.readString();
    }

    public Catalogue() {
        this.pageCount = 0;
        this.pages = new ArrayList<>();
        // Empty defaults keep getPages and getPageTrackingUrl from returning null on a fresh
        // instance.
        this.pageTrackingUrl = "";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(pageCount);
        parcel.writeList(pages);
        parcel.writeString(pageTrackingUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ItemType getType() {
        return ItemType.CATALOGUE;
    }

    @Override
    public String getText() {
        return getTitle();
    }

    @Override
    public String getImageUrl() {
        // Requires getLeadImage to be non-null; the lead image's thumbnail becomes the card
        // picture.
        return getLeadImage().getThumbnail();
    }

    @Override
    public boolean hasFlag() {
        // Catalogues always show a flag, whose text is the localized catalogue label taken from
        // the application context, not from a passed-in Context.
        return true;
    }

    @Override
    public String getFlagText() {
        return App.getAppContext().getResources().getString(R.string.card_view_flag_lbl_catalogue);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(final int pageCount) {
        this.pageCount = pageCount;
    }

    public List<CataloguePage> getPages() {
        return pages;
    }

    public void setPages(final List<CataloguePage> pages) {
        this.pages = pages;
    }

    public String getPageTrackingUrl() {
        return pageTrackingUrl;
    }

    public void setPageTrackingUrl(final String pageTrackingUrl) {
        this.pageTrackingUrl = pageTrackingUrl;
    }

    public static Type getListType() {
        // The anonymous TypeToken subclass keeps the generic List<Catalogue> type, which Gson
        // needs to deserialize a list of catalogues.
        return new TypeToken<List<Catalogue>>() {}.getType();
    }

    @Override
    public boolean equals(final Object o) {
        // Two catalogues are equal when their ids match, whatever their pages or titles; any
        // object that is not a Catalogue is never equal.
        return (o instanceof Catalogue) && ((Catalogue) o).getId() == this.getId();
    }

    public static final Parcelable.Creator<Catalogue> CREATOR = new Parcelable.Creator<Catalogue>() {

        @Override
        public Catalogue createFromParcel(final Parcel in) {
            return new Catalogue(in);
        }

        @Override
        public Catalogue[] newArray(final int size) {
            return new Catalogue[size];
        }
    };
}
