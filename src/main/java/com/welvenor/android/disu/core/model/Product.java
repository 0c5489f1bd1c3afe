/*
 * Base model for items tied to a company or facility. It holds id, title, validity window, URLs,
 * lead image, company and facility, and parcels them first so that subclasses such as Offer can
 * append their own fields. The validity timestamps are compared with System.currentTimeMillis, and
 * 0 or -1 in either one means no date. The date checks combine in hasVisibleAvailabilityInfo.
 * getCompanyName picks a display name from the company first and then from the facility.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvenor.android.disu.core.utils.Strings;

public abstract class Product extends Content implements Parcelable, SuperContent, Expirable {
  private long id;
  private String title;

  private long validFromTs;
  private long validUntilTs;
  private boolean validForever;

  private String url;

  private Image leadImage;

  private Company company;

  private Facility facility;
  private String trackingUrl;

  /**
   * Sets the id and both timestamps to -1, so the date checks report no date until real values are
   * set.
   */
  public Product() {
    id = -1;
    title = "";
    validFromTs = -1;
    validUntilTs = -1;
    validForever = false;
    url = "";
    leadImage = new Image();
    trackingUrl = "";
  }

  /**
   * Subclasses call this first and then append their own fields; the protected Parcel constructor
   * must read in this same order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeString(title);
    dest.writeLong(validFromTs);
    dest.writeLong(validUntilTs);
    dest.writeByte(validForever ? (byte) 1 : (byte) 0);
    dest.writeParcelable(leadImage, flags);
    dest.writeString(url);
    dest.writeParcelable(company, flags);
    dest.writeParcelable(facility, flags);
    dest.writeString(trackingUrl);
  }

  protected Product(Parcel in) {
    id = in.readLong();
    title = in.readString();
    validFromTs = in.readLong();
    validUntilTs = in.readLong();
    validForever = in.readByte() != 0;
    leadImage = in.readParcelable(Image.class.getClassLoader());
    url = in.readString();
    company = in.readParcelable(Company.class.getClassLoader());
    facility = in.readParcelable(Facility.class.getClassLoader());
    trackingUrl = in.readString();
  }

  @Override public int describeContents() {
    return 0;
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

  @Override public long getValidFromTs() {
    return validFromTs;
  }

  public void setValidFromTs(long validFromTs) {
    this.validFromTs = validFromTs;
  }

  @Override public long getValidUntilTs() {
    return validUntilTs;
  }

  public void setValidUntilTs(long validUntilTs) {
    this.validUntilTs = validUntilTs;
  }

  @Override public boolean isValidForever() {
    return validForever;
  }

  public void setValidForever(boolean validForever) {
    this.validForever = validForever;
  }

  public Image getLeadImage() {
    return leadImage;
  }

  public void setLeadImage(Image leadImage) {
    this.leadImage = leadImage;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public Company getCompany() {
    return company;
  }

  public void setCompany(Company company) {
    this.company = company;
  }

  public Facility getFacility() {
    return facility;
  }

  public void setFacility(Facility facility) {
    this.facility = facility;
  }

  public String getTrackingUrl() {
    return trackingUrl;
  }

  public void setTrackingUrl(String trackingUrl) {
    this.trackingUrl = trackingUrl;
  }

  /**
   * Both 0 and -1 mean the start date is unset.
   */
  @Override public boolean hasFromDateInfo() {
    return validFromTs != 0 && validFromTs != -1;
  }

  /**
   * True only when a start date is set and is now or later.
   */
  @Override public boolean hasValidFromDateInfo() {
    return validFromTs != 0 &&
      validFromTs != -1 &&
      validFromTs >= System.currentTimeMillis();
  }

  @Override public boolean hasToDateInfo() {
    return validUntilTs != 0 && validUntilTs != -1;
  }

  @Override public boolean hasValidToDateInfo() {
    return validUntilTs != 0 && validUntilTs != -1 && validUntilTs >= System.currentTimeMillis();
  }

  /**
   * One day is 86,400,000 ms, which fits in an int. Example: from 1,000 and until 86,401,000 are
   * exactly one day apart, so the result is true. Both values unset at -1 also give true.
   */
  @Override public boolean isValidForSingleDay() {
    int dayInMillis = 1000 * 60 * 60 * 24;
    return validFromTs == validUntilTs || (validUntilTs - validFromTs <= dayInMillis);
  }

  /**
   * Availability is shown when a start date lies ahead and the span is longer than a day, or when
   * an end date lies ahead and the item is not marked valid forever.
   */
  public boolean hasVisibleAvailabilityInfo() {
    return (hasValidFromDateInfo() && !isValidForSingleDay()) || (hasValidToDateInfo() && !isValidForever());
  }

  /**
   * Uses the company name when it is non-blank. Otherwise a shopping-centre facility gives its own
   * name, and any other facility is cast to Store and gives its company's name. With no company
   * and no facility the result is empty.
   */
  public String getCompanyName() {
    String companyName = "";
    if (company != null && !Strings.isBlank(company.getName())) {
      companyName = company.getName();
    } else if (facility != null) {
      if (facility.isShoppingCenter()) {
        companyName = facility.getName();
      } else {
        companyName = ((Store) facility).getCompany().getName();
      }
    }
    return companyName;
  }
}
