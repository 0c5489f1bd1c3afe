/*
 * Models a shopping center as a Facility with its own id, name, offers, catalogues, parking text,
 * member stores, gallery and logo, and passes it between Android components as a Parcelable. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them, Facility part
 * first, so the two must change together. Identity rests on the id alone: equals and hashCode both
 * use it, so two centers with the same id are equal whatever else they hold. getListType gives
 * Gson the type for a list of centers.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCenter extends Facility implements Parcelable {

  private long id;
  private String name;

  private List<Offer> offers;
  private List<Catalogue> catalogues;
  private String parkingInfo;
  private List<Store> stores;
  private Gallery gallery;
  private Image logo;

  /**
   * Defaults avoid nulls: id -1 marks a center not yet loaded, strings start empty, and
   * collections and media start as empty objects.
   */
  public ShoppingCenter() {
    id = -1;
    name = "";
    offers = new ArrayList<>();
    catalogues = new ArrayList<>();
    parkingInfo = "";
    stores = new ArrayList<>();
    gallery = new Gallery();
    logo = new Image();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Facility's fields must come first, because the parcel constructor calls super(in) before it
    // reads anything else.
    super.writeToParcel(dest, flags);
    dest.writeLong(this.id);
    dest.writeString(this.name);
    dest.writeTypedList(this.offers);
    dest.writeTypedList(this.catalogues);
    dest.writeString(this.parkingInfo);
    dest.writeTypedList(this.stores);
    dest.writeParcelable(this.gallery, 0);
    dest.writeParcelable(this.logo, 0);
  }

  protected ShoppingCenter(Parcel in) {
    super(in);
    this.id = in.readLong();
    this.name = in.readString();
    this.offers = in.createTypedArrayList(Offer.CREATOR);
    this.catalogues = in.createTypedArrayList(Catalogue.CREATOR);
    this.parkingInfo = in.readString();
    this.stores = in.createTypedArrayList(Store.CREATOR);
    // The class loader lets the parcel resolve the concrete Gallery class while unparceling.
    this.gallery = in.readParcelable(Gallery.class.getClassLoader());
    this.logo = in.readParcelable(Image.class.getClassLoader());
  }

  @Override
  public ItemType getType() {
    return ItemType.SHOPPING_CENTER;
  }

  public String getParkingInfo() {
    return parkingInfo;
  }

  public void setParkingInfo(String parkingInfo) {
    this.parkingInfo = parkingInfo;
  }

  public List<Store> getStores() {
    return stores;
  }

  public void setStores(List<Store> stores) {
    this.stores = stores;
  }

  public Gallery getGallery() {
    return gallery;
  }

  public void setGallery(Gallery gallery) {
    this.gallery = gallery;
  }

  public Image getLogo() {
    return logo;
  }

  @Override
  public String getBrand() {
    return getName();
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public List<Offer> getOffers() {
    return offers;
  }

  @Override
  public void setOffers(List<Offer> offers) {
    this.offers = offers;
  }

  @Override
  public List<Catalogue> getCatalogues() {
    return catalogues;
  }

  @Override
  public void setCatalogues(List<Catalogue> catalogues) {
    this.catalogues = catalogues;
  }

  public void setLogo(Image logo) {
    this.logo = logo;
  }

  @Override
  public boolean equals(Object o) {
    // Two default-constructed centers both have id -1, so they compare equal.
    return o instanceof ShoppingCenter && getId() == ((ShoppingCenter) o).getId();
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int, as equals compares only the id.
    return (int) (id ^ (id >>> 32));
  }

  public static Type getListType() {
    // The empty anonymous subclass lets TypeToken capture List<ShoppingCenter> with its element
    // type, which List.class alone would lose.
    return new TypeToken<List<ShoppingCenter>>() {
    }.getType();
  }

  public static final Parcelable.Creator<ShoppingCenter> CREATOR =
      new Parcelable.Creator<ShoppingCenter>() {
        @Override
        public ShoppingCenter createFromParcel(Parcel source) {
          return new ShoppingCenter(source);
        }

        @Override
        public ShoppingCenter[] newArray(int size) {
          return new ShoppingCenter[size];
        }
      };
}
