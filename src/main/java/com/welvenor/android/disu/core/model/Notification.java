/*
 * Holds a notification's timestamp, title, message, an action string with its id, a tab number, an
 * image, a visibility flag and a category. It can be built with defaults, filled through setters
 * and moved across a parcel, and Gson can read lists of it using the type from getListType. The
 * string id is exposed through getOpenActionId and setId, while getId from the content base always
 * returns 0.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Notification extends Content implements Parcelable {
    private long timestamp;
    private String title;
    private String message;
    private String id;
    private String openAction;
    private int openTab;
    private Image image;
    private boolean visible;
    private String categoryId;

    /**
     * Defaults avoid nulls for most fields: timestamp -1, empty strings, tab 1, an empty image and
     * visible true; categoryId is left null.
     */
    public Notification() {
        this.timestamp = -1;
        this.title = "";
        this.message = "";
        this.id = "";
        this.openAction = "";
        this.openTab = 1;
        this.image = new Image();
        this.visible = true;
    }

    /**
     * Must read fields in the same order writeToParcel writes them.
     */
    public Notification(Parcel parcel) {
        timestamp = parcel.readLong();
        title = parcel.readString();
        message = parcel.readString();
        id = parcel.readString();
        openAction = parcel.readString();
        openTab = parcel.readInt();
        image = (Image) parcel.readParcelable(Notification.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false, matching writeByte in
        // writeToParcel.
        visible = parcel.readByte() != 0;
        categoryId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(id);
        dest.writeString(openAction);
        dest.writeInt(openTab);
        dest.writeParcelable(image, flags);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeString(categoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the string id field, not the long from getId.
     */
    public String getOpenActionId() {
        return id;
    }

    /**
     * Constant, so code that compares content by this id sees every notification as 0.
     */
    @Override
    public long getId() {
        return 0;
    }

    @Override
    public ItemType getType() {
        return ItemType.NOTIFICATION;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenAction() {
        return openAction;
    }

    public void setOpenAction(String openAction) {
        this.openAction = openAction;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getOpenTab() {
        return openTab;
    }

    public void setOpenTab(int openTab) {
        this.openTab = openTab;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    /**
     * The anonymous TypeToken subclass keeps the generic List<Notification> type at runtime, which
     * Gson needs to build the elements as Notification objects rather than generic maps.
     */
    public static Type getListType() {
        return new TypeToken<List<Notification>>() {
        }.getType();
    }

}
