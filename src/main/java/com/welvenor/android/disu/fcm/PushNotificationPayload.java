/*
 * Holds the content of one push notification and carries it between components as a Parcelable.
 * Its Gson names match the FCM data keys title, message, open_action, open_tab, id, origin and
 * timestamp. Both value constructors replace null strings with empty ones, so the string getters
 * of instances built that way never return null. The OPEN_ACTION constants name the openAction
 * strings defined here.
 */
package com.welvenor.android.disu.fcm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PushNotificationPayload implements Parcelable {
  public static final String OPEN_ACTION_CATALOGUE = "catalog";
  public static final String OPEN_ACTION_CATALOGUE_DETAIL = "catalog_detail";
  public static final String OPEN_ACTION_SHOPPING_CENTER = "shopping_center";
  public static final String OPEN_ACTION_STORE = "store";
  public static final String OPEN_ACTION_COMPANY = "company";
  public static final String OPEN_ACTION_COMPANY_CATEGORY = "store_category";
  public static final String OPEN_ACTION_TOPIC = "topic";
  public static final String OPEN_ACTION_OFFER = "offer";
  public static final String OPEN_ACTION_PROMOTION = "promotion";
  public static final String OPEN_ACTION_SEARCH = "search";
  public static final String OPEN_ACTION_NOTIFICATION_CENTER = "NotificationCenter";
  /**
   * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
   */
  public static final Creator<PushNotificationPayload> CREATOR =
      new Creator<PushNotificationPayload>() {
        @Override
        public PushNotificationPayload createFromParcel(Parcel source) {
          return new PushNotificationPayload(source);
        }

        @Override
        public PushNotificationPayload[] newArray(int size) {
          return new PushNotificationPayload[size];
        }
      };
  @SerializedName("title") private String title;
  @SerializedName("message") private String message;
  @SerializedName("open_action") private String openAction;
  @SerializedName("open_tab") private int openTab;
  @SerializedName("id") private long id;
  @SerializedName("origin") private int origin;
  @SerializedName("timestamp") private long timestamp;

  /**
   * These are the defaults: empty strings, openTab 1, id -1, origin MANUAL and timestamp 0. When
   * Gson builds through this constructor, it keeps these values for keys missing from the JSON.
   */
  public PushNotificationPayload() {
    title = "";
    message = "";
    openAction = "";
    openTab = 1;
    id = -1;
    origin = NotificationOrigin.MANUAL.value;
    timestamp = 0;
  }

  public PushNotificationPayload(String title, String message, String openAction, int openTab,
      long id, int origin, long timestamp) {
    // Only the strings are normalised; the numeric arguments are stored exactly as given.
    this.title = title == null ? "" : title;
    this.message = message == null ? "" : message;
    this.openAction = openAction == null ? "" : openAction;
    this.openTab = openTab;
    this.id = id;
    this.origin = origin;
    this.timestamp = timestamp;
  }

  /**
   * Fields are read in exactly the order writeToParcel writes them, so changing one order without
   * the other scrambles the values.
   */
  public PushNotificationPayload(Parcel in) {
    this.title = in.readString();
    this.message = in.readString();
    this.openAction = in.readString();
    this.openTab = in.readInt();
    this.id = in.readLong();
    this.origin = in.readInt();
    this.timestamp = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeString(this.message);
    dest.writeString(this.openAction);
    dest.writeInt(this.openTab);
    dest.writeLong(this.id);
    dest.writeInt(this.origin);
    dest.writeLong(this.timestamp);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public String toString() {
    // Creates a new Gson on each call and renders every field, timestamp included, as a JSON
    // object.
    return new Gson().toJson(this);
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public String getOpenAction() {
    return openAction;
  }

  public long getId() {
    return id;
  }

  public int getOpenTab() {
    return openTab;
  }

  public int getOrigin() {
    return origin;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
