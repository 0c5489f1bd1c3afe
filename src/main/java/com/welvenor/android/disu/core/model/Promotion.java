/*
 * Models a promotion that points to a target given by contentType and contentId, with title,
 * label, description, button text, expiry, a login requirement and images. writeToParcel and the
 * Parcel constructor use the same field order, and both enums travel as Serializable. getImageUrl
 * picks the lead image or else the first gallery item. hasFlag and getFlagText report no flag.
 * ContentType maps integer codes to target kinds and falls back to UNKNOWN.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import timber.log.Timber;

public class Promotion extends Content implements SuperContent, Parcelable {

  public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
    @Override public Promotion createFromParcel(final Parcel in) {
      return new Promotion(in);
    }

    @Override public Promotion[] newArray(final int size) {
      return new Promotion[size];
    }
  };

  private long id;
  private ItemType type;
  private String title;
  private String label;

  /**
   * hasValidToDateInfo reads this as seconds, and -1 means valid forever.
   */
  private long validToTs;

  private String description;

  private String buttonText;
  private ContentType contentType;
  private long contentId;

  private String content;

  private boolean loginRequired;

  private Gallery gallery;
  private Image leadImage;

  /**
   * leadImage stays null here; getImageUrl checks for null before using it.
   */
  public Promotion() {
    id = -2;
    type = ItemType.PROMOTION;
    title = "";
    label = "";
    validToTs = -1;
    description = "";
    buttonText = "";
    contentType = ContentType.OFFER;
    contentId = -1;
    content = "";
    loginRequired = false;
    gallery = new Gallery();
  }

  public Promotion(final Parcel parcel) {
    id = parcel.readLong();
    // The enums come back through readSerializable and a cast, matching the writeSerializable
    // calls in writeToParcel.
    type = (ItemType) parcel.readSerializable();
    title = parcel.readString();
    label = parcel.readString();
    validToTs = parcel.readLong();
    description = parcel.readString();
    buttonText = parcel.readString();
    contentType = (ContentType) parcel.readSerializable();
    contentId = parcel.readLong();
    content = parcel.readString();
    loginRequired = parcel.readByte() != 0;
    gallery = parcel.readParcelable(Gallery.class.getClassLoader());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeLong(id);
    parcel.writeSerializable(type);
    parcel.writeString(title);
    parcel.writeString(label);
    parcel.writeLong(validToTs);
    parcel.writeString(description);
    parcel.writeString(buttonText);

    parcel.writeSerializable(contentType);
    parcel.writeLong(contentId);
    parcel.writeString(content);
    parcel.writeByte((byte) (loginRequired ? 1 : 0));
    parcel.writeParcelable(gallery, 0);
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  @Override public ItemType getType() {
    return ItemType.PROMOTION;
  }

  @Override public String getText() {
    return title;
  }

  /**
   * Example: with no lead image and a gallery of three media items, the first item's thumbnail is
   * used. With neither, the result is the empty string.
   */
  @Override public String getImageUrl() {
    String leadImageUrl = "";
    if (leadImage != null) {
      leadImageUrl = leadImage.getThumbnail();
    } else if (gallery.getMediaList().size() > 0) {
      leadImageUrl = gallery.getMediaList().get(0).getThumbnail();
    }
    return leadImageUrl;
  }

  @Override public boolean hasFlag() {
    return false;
  }

  @Override public String getFlagText() {
    return null;
  }

  @Override public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public long getValidToTs() {
    return validToTs;
  }

  /**
   * Multiplies by 1000 to compare with currentTimeMillis, so 2,000,000,000 becomes
   * 2,000,000,000,000 ms. Zero and any negative value, including -1, give false.
   */
  public boolean hasValidToDateInfo() {
    return validToTs > 0 && (validToTs * 1000) > System.currentTimeMillis();
  }

  /**
   * Only -1 means no expiry; 0 counts as a date.
   */
  public boolean isValidForever() {
    return validToTs == -1;
  }

  public void setValidToTs(long validToTs) {
    this.validToTs = validToTs;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getButtonText() {
    return buttonText;
  }

  public void setButtonText(String buttonText) {
    this.buttonText = buttonText;
  }

  public ContentType getContentType() {
    return contentType;
  }

  public void setContentType(ContentType contentType) {
    this.contentType = contentType;
  }

  public long getContentId() {
    return contentId;
  }

  public void setContentId(long contentId) {
    this.contentId = contentId;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public boolean isLoginRequired() {
    return loginRequired;
  }

  public void setLoginRequired(boolean loginRequired) {
    this.loginRequired = loginRequired;
  }

  public Gallery getGallery() {
    return gallery;
  }

  public void setGallery(Gallery gallery) {
    this.gallery = gallery;
  }

  public void setLeadImage(Image leadImage) {
    this.leadImage = leadImage;
  }

  public enum ContentType {
    UNKNOWN(0),
    COMPANY(1),
    OFFER(2),
    CATALOGUE(3),
    LOGIN(4),
    EXTERNAL_URL(5);

    public final int value;

    ContentType(final int value) {
      this.value = value;
    }

    /**
     * Searches the six constants in order. An unmatched code such as 9 is logged through Timber
     * and becomes UNKNOWN instead of throwing.
     */
    public static ContentType from(final int value) {
      for (final ContentType contentType : ContentType.values()) {
        if (value == contentType.value) {
          return contentType;
        }
      }
      Timber.e("Unknown Content type: " + value);
      return UNKNOWN;
    }
  }
}
