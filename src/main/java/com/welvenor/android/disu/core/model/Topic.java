/*
 * Holds a topic's id, header texts and image, writes them to a Parcel in the order id, title,
 * headline, description, image, and reports ItemType.TOPIC. Through SuperContent it also offers a
 * generic view: getText returns the title, getImageUrl returns the image's thumbnail, and it never
 * has a flag.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A themed page with a header (image, title, headline, description) over a list of content.
 */
public class Topic extends Content implements SuperContent, Parcelable {

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    private long id;
    private String title;
    private String headline;
    private String description;
    private Image image;

    public Topic() {
        title = "";
        headline = "";
        description = "";
        // Starts with an empty Image rather than null; a null can still come from setImage or from
        // a Parcel.
        image = new Image();
    }

    protected Topic(Parcel parcel) {
        id = parcel.readLong();
        title = parcel.readString();
        headline = parcel.readString();
        description = parcel.readString();
        // Image's class loader lets the Parcel find Image.CREATOR. A null image that was written
        // comes back as null.
        image = parcel.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(headline);
        parcel.writeString(description);
        parcel.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public ItemType getType() {
        return ItemType.TOPIC;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    @Override
    public String getText() {
        return title;
    }

    @Override
    public String getFlagText() {
        // Matches hasFlag returning false. The result is null rather than an empty string, so code
        // that calls this without checking hasFlag gets null.
        return null;
    }

    @Override
    public boolean hasFlag() {
        return false;
    }

    @Override
    public String getImageUrl() {
        // A null image, from setImage(null) or a Parcel, gives an empty string here instead of
        // throwing.
        return image != null ? image.getThumbnail() : "";
    }
}
