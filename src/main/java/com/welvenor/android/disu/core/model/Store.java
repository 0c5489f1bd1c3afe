/*
 * Models a single store as a Facility with its own id, name, offers and catalogues, linked to a
 * Company that supplies its logo, brand and image, and optionally to the ShoppingCenter it sits
 * in. It is parceled field by field after the Facility part, and the parcel constructor must read
 * in the same order. Identity rests on the id alone. getBasicStore produces a lighter copy that
 * carries identity, company, counts, center and location, and getListType gives Gson the type for
 * a list of stores.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Store extends Facility implements SuperContent, Parcelable {

  private long id;
  private String name;

  private List<Offer> offers;
  private List<Catalogue> catalogues;

  private Company company;
  private String url;

  private String generalInfoMessage;
  private String generalInfoIconUrl;
  private String trackingUrl;

  private boolean shouldShowAds;

  private ShoppingCenter shoppingCenter;

  private int openTab;

  /**
   * Defaults: id -1 marks an unloaded store, strings are empty, the lists and the company are
   * empty objects, ads are off, there is no shopping center and openTab is -1.
   */
  public Store() {
    id = -1;
    name = "";
    offers = new ArrayList<>();
    catalogues = new ArrayList<>();
    company = new Company();
    url = "";

    generalInfoMessage = "";
    generalInfoIconUrl = "";
    trackingUrl = "";

    shouldShowAds = false;

    // A null shopping center means the store stands alone; hasShoppingCenter tests exactly this.
    shoppingCenter = null;
    openTab = -1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeLong(this.id);
    dest.writeString(this.name);
    dest.writeTypedList(this.offers);
    dest.writeTypedList(this.catalogues);
    dest.writeParcelable(this.company, 0);
    dest.writeString(this.url);
    dest.writeString(this.generalInfoMessage);
    dest.writeString(this.generalInfoIconUrl);
    dest.writeString(this.trackingUrl);
    // The ads flag is written as a byte, and any non-zero byte reads back as true.
    dest.writeByte((byte) (this.shouldShowAds ? 1 : 0));
    // Parcel writes a null marker when shoppingCenter is null and readParcelable returns null for
    // it, so stand-alone stores survive the round trip. A center in turn parcels its own list of
    // stores, so the data nests.
    dest.writeParcelable(this.shoppingCenter, 0);
    dest.writeInt(openTab);
  }

  protected Store(Parcel in) {
    super(in);
    this.id = in.readLong();
    this.name = in.readString();
    this.offers = in.createTypedArrayList(Offer.CREATOR);
    this.catalogues = in.createTypedArrayList(Catalogue.CREATOR);
    this.company = in.readParcelable(Company.class.getClassLoader());
    this.url = in.readString();
    this.generalInfoMessage = in.readString();
    this.generalInfoIconUrl = in.readString();
    this.trackingUrl = in.readString();
    this.shouldShowAds = in.readByte() != 0;
    this.shoppingCenter = in.readParcelable(ShoppingCenter.class.getClassLoader());
    this.openTab = in.readInt();
  }

  @Override
  public ItemType getType() {
    return ItemType.STORE;
  }

  @Override
  public String getText() {
    return name;
  }

  @Override
  public String getImageUrl() {
    // The image comes from the thumbnail of the company logo, so a store's picture follows its
    // company.
    return getLogo().getThumbnail();
  }

  @Override
  public boolean hasFlag() {
    return false;
  }

  @Override
  public String getFlagText() {
    return null;
  }

  public Image getLogo() {
    return company.getLogo();
  }

  public String getBrand() {
    // The brand is the company name, not the store's own name.
    return company.getName();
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

  public Company getCompany() {
    return company;
  }

  public void setCompany(Company company) {
    this.company = company;
  }

  public void setGeneralInfoMessage(String generalInfoMessage) {
    this.generalInfoMessage = generalInfoMessage;
  }

  public void setGeneralInfoIconUrl(String generalInfoIconUrl) {
    this.generalInfoIconUrl = generalInfoIconUrl;
  }

  public String getGeneralInfoIconUrl() {
    return generalInfoIconUrl;
  }

  public String getGeneralInfoMessage() {
    return generalInfoMessage;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public boolean shouldShowAds() {
    return shouldShowAds;
  }

  public void setShouldShowAds(boolean shouldShowAds) {
    this.shouldShowAds = shouldShowAds;
  }

  public void setShoppingCenter(ShoppingCenter shoppingCenter) {
    this.shoppingCenter = shoppingCenter;
  }

  public ShoppingCenter getShoppingCenter() {
    return shoppingCenter;
  }

  public String getTrackingUrl() {
    return trackingUrl;
  }

  public void setTrackingUrl(String trackingUrl) {
    this.trackingUrl = trackingUrl;
  }

  public boolean hasShoppingCenter() {
    return shoppingCenter != null;
  }

  public int getOpenTab() {
    return openTab;
  }

  public void setOpenTab(int openTab) {
    this.openTab = openTab;
  }

  public Store getBasicStore() {
    // Starting from the defaults leaves offers, catalogues, URLs, info texts and the ads flag
    // empty or off, and keeps openTab at -1.
    Store basicStore = new Store();

    basicStore.setId(getId());
    basicStore.setName(getName());
    // The company is shared by reference, not copied, so changes to it show in both stores.
    basicStore.setCompany(getCompany());
    // The counts carry over while the offer and catalogue lists stay empty, so the copy still
    // reports how many exist.
    basicStore.setOffersCount(getOffersCount());
    basicStore.setCataloguesCount(getCataloguesCount());
    basicStore.setShoppingCenter(getShoppingCenter());
    basicStore.setOpenStatus(getOpenStatus());
    basicStore.setLatitude(getLatitude());
    basicStore.setLongitude(getLongitude());
    basicStore.setPostalCode(getPostalCode());
    basicStore.setCity(getCity());
    basicStore.setStreet(getStreet());

    return basicStore;
  }

  @Override
  public boolean equals(Object o) {
    // Two stores with the same id are equal even if one is a basic copy with empty lists.
    return o instanceof Store && getId() == ((Store) o).getId();
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int, as equals compares only the id.
    return (int) (id ^ (id >>> 32));
  }

  public static Type getListType() {
    // The anonymous subclass lets TypeToken keep Store as the element type.
    return new TypeToken<List<Store>>() {
    }.getType();
  }

  public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
    @Override
    public Store createFromParcel(Parcel source) {
      return new Store(source);
    }

    @Override
    public Store[] newArray(int size) {
      return new Store[size];
    }
  };
}
