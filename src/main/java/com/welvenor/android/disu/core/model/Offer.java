/*
 * Holds one offer as a Product plus its prices, discount, location, external link, store
 * availability flags, gallery and shopping-list link, and lets Android components pass it as a
 * Parcelable. writeToParcel first lets Product write the shared fields and then appends Offer's
 * own in a fixed order. The Parcel constructor reads them back in exactly that order after
 * super(parcel), and CREATOR hands that constructor to Android for unparcelling. The list-item
 * overrides map the offer onto a generic item: the title is the text, the lead thumbnail is the
 * image and the discount is the flag. The price and discount checks read the stored strings when
 * they are called.
 */
package com.welvenor.android.disu.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.offers.CurrencyUtils;

import java.lang.reflect.Type;
import java.util.List;

public class Offer extends Product implements Parcelable {
  /**
   * Prices and discount are kept as strings, and hasOriginalPrice, hasCurrentPrice and hasDiscount
   * interpret them only when called.
   */
  private String originalPrice;
  private String currentPrice;
  private String currentPriceColor;
  private String discountPercent;
  private String currency;
  private String productDesc;

  /**
   * Both coordinates default to -1 in the no-arg constructor.
   */
  private double latitude;
  private double longitude;

  private String currentPricePrefix;
  private String originalPricePrefix;
  private String externalLinkUrl;
  private String externalLinkCaption;
  private boolean isGroupOffer;
  private boolean isTopSeller;
  private boolean isAvailableInAllStores;
  private boolean isAvailableInOneStore;

  private Gallery gallery;

  /**
   * Boxed so that null can mean the offer is in no shopping list; see isInShoppingList and how the
   * parcel encodes null.
   */
  private Long shoppingListItemId;

  /**
   * Starts every string as empty rather than null and creates a new Gallery, so getters and the
   * Strings.isBlank checks see empty values until a setter runs.
   */
  public Offer() {
    originalPrice = "";
    currentPrice = "";
    currentPriceColor = "";
    discountPercent = "";
    currency = "";
    productDesc = "";
    gallery = new Gallery();
    latitude = -1;
    longitude = -1;
    currentPricePrefix = "";
    originalPricePrefix = "";
    externalLinkUrl = "";
    externalLinkCaption = "";
    isGroupOffer = false;
    isTopSeller = false;
    isAvailableInAllStores = false;
    isAvailableInOneStore = false;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Product's fields go first because the Parcel constructor calls super(parcel) before reading
    // anything. Both methods must keep this order, and a new field must sit at the same position
    // in both.
    super.writeToParcel(dest, flags);
    dest.writeString(originalPrice);
    dest.writeString(currentPrice);
    dest.writeString(currentPriceColor);
    dest.writeString(discountPercent);
    dest.writeString(currency);
    dest.writeString(productDesc);
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
    dest.writeString(currentPricePrefix);
    dest.writeString(originalPricePrefix);
    dest.writeString(externalLinkUrl);
    dest.writeString(externalLinkCaption);
    dest.writeByte((byte) (isGroupOffer ? 1 : 0));
    dest.writeByte((byte) (isTopSeller ? 1 : 0));
    dest.writeByte((byte) (isAvailableInAllStores ? 1 : 0));
    dest.writeByte((byte) (isAvailableInOneStore ? 1 : 0));
    dest.writeParcelable(gallery, 0);
    // -1 marks a missing shopping list item id
    dest.writeLong(shoppingListItemId == null ? -1 : shoppingListItemId);
  }

  /**
   * Reads the values in the exact sequence writeToParcel wrote them; one field out of order or of
   * the wrong type would shift every field read after it.
   */
  public Offer(Parcel parcel) {
    super(parcel);
    originalPrice = parcel.readString();
    currentPrice = parcel.readString();
    currentPriceColor = parcel.readString();
    discountPercent = parcel.readString();
    currency = parcel.readString();
    productDesc = parcel.readString();
    latitude = parcel.readDouble();
    longitude = parcel.readDouble();
    currentPricePrefix = parcel.readString();
    originalPricePrefix = parcel.readString();
    externalLinkUrl = parcel.readString();
    externalLinkCaption = parcel.readString();
    isGroupOffer = parcel.readByte() != 0;
    isTopSeller = parcel.readByte() != 0;
    isAvailableInAllStores = parcel.readByte() != 0;
    isAvailableInOneStore = parcel.readByte() != 0;
    gallery = parcel.readParcelable(Gallery.class.getClassLoader());
    long shoppingListItemIdValue = parcel.readLong();
    // Any value not above zero becomes null. The -1 written for a null id and a stored id of 0
    // both come back as null, while 42 comes back as 42.
    shoppingListItemId = shoppingListItemIdValue > 0 ? shoppingListItemIdValue : null;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Parcelable requires this so Android can recreate Offer instances and Offer arrays from a
   * Parcel.
   */
  public static final Creator<Offer> CREATOR = new Creator<Offer>() {
    @Override public Offer createFromParcel(Parcel source) {
      return new Offer(source);
    }

    @Override public Offer[] newArray(int size) {
      return new Offer[size];
    }
  };

  @Override public ItemType getType() {
    return ItemType.OFFER;
  }

  @Override public String getText() {
    return getTitle();
  }

  @Override public String getImageUrl() {
    return getLeadImage().getThumbnail();
  }

  /**
   * The item's flag is the discount badge; getFlagText gives its text as the raw discountPercent
   * string.
   */
  @Override public boolean hasFlag() {
    return hasDiscount();
  }

  @Override public String getFlagText() {
    return discountPercent;
  }

  public String getOriginalPrice() {
    return originalPrice;
  }

  public void setOriginalPrice(String originalPrice) {
    this.originalPrice = originalPrice;
  }

  public String getCurrentPrice() {
    return currentPrice;
  }

  public void setCurrentPrice(String currentPrice) {
    this.currentPrice = currentPrice;
  }

  public String getCurrentPriceColor() {
    return currentPriceColor;
  }

  public void setCurrentPriceColor(String currentPriceColor) {
    this.currentPriceColor = currentPriceColor;
  }

  public String getDiscountPercent() {
    return discountPercent;
  }

  public void setDiscountPercent(String discountPercent) {
    this.discountPercent = discountPercent;
  }

  /**
   * Returns the symbol that CurrencyUtils.getSymbol maps the stored value to, not the value given
   * to setCurrency.
   */
  public String getCurrency() {
    String currencySymbol = CurrencyUtils.getSymbol(currency);
    return currencySymbol;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getProductDesc() {
    return productDesc;
  }

  public void setProductDesc(String productDesc) {
    this.productDesc = productDesc;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public String getCurrentPricePrefix() {
    return currentPricePrefix;
  }

  public void setCurrentPricePrefix(String currentPricePrefix) {
    this.currentPricePrefix = currentPricePrefix;
  }

  public String getOriginalPricePrefix() {
    return originalPricePrefix;
  }

  public void setOriginalPricePrefix(String originalPricePrefix) {
    this.originalPricePrefix = originalPricePrefix;
  }

  /**
   * True only when both the URL and the caption are non-blank; if either is blank there is no
   * link.
   */
  public boolean hasExternalLink() {
    return !Strings.isBlank(externalLinkUrl)
        && !Strings.isBlank(externalLinkCaption);
  }

  public String getExternalLinkUrl() {
    return externalLinkUrl;
  }

  public void setExternalLinkUrl(String externalLinkUrl) {
    this.externalLinkUrl = externalLinkUrl;
  }

  public String getExternalLinkCaption() {
    return externalLinkCaption;
  }

  public void setExternalLinkCaption(String externalLinkCaption) {
    this.externalLinkCaption = externalLinkCaption;
  }

  public boolean isGroupOffer() {
    return isGroupOffer;
  }

  public void setGroupOffer(boolean isGroupOffer) {
    this.isGroupOffer = isGroupOffer;
  }

  public void setTopSeller(boolean isTopSeller) {
    this.isTopSeller = isTopSeller;
  }
  public boolean isTopSeller() {
    return isTopSeller;
  }

  public boolean isAvailableInAllStores() {
    return isAvailableInAllStores;
  }

  public void setAvailableInAllStores(boolean isAvailableInAllStores) {
    this.isAvailableInAllStores = isAvailableInAllStores;
  }

  public boolean isAvailableInOneStore() {
    return isAvailableInOneStore;
  }

  public void setAvailableInOneStore(boolean isAvailableInOneStore) {
    this.isAvailableInOneStore = isAvailableInOneStore;
  }

  public Gallery getGallery() {
    return gallery;
  }

  public void setGallery(Gallery gallery) {
    this.gallery = gallery;
  }

  /**
   * Null and 0 both count as not in the list.
   */
  public boolean isInShoppingList() {
    return shoppingListItemId != null && shoppingListItemId != 0;
  }

  public Long getShoppingListItemId() {
    return shoppingListItemId;
  }

  public void setShoppingListItemId(Long shoppingListItemId) {
    this.shoppingListItemId = shoppingListItemId;
  }

  /**
   * Joins the start-tag resource, the description and the end-tag resource in that order; by Java
   * string concatenation a null description appears as the text null.
   */
  public static String getFormattedOfferDescription(Context context, String offerDescription) {
    return context.getString(R.string.offer_description_start_tags) +
      offerDescription +
      context.getString(R.string.offer_description_end_tags);
  }

  /**
   * Apart from blank values, only the exact string "0" means no discount: "" and "0" give false,
   * while "25" gives true.
   */
  public boolean hasDiscount() {
    return !Strings.isBlank(discountPercent) && !discountPercent.equals("0");
  }

  /**
   * Parses the string as a float and requires a value above zero. "12.99" gives true and "0" gives
   * false. Text that cannot be parsed, such as "n/a", is caught and gives false.
   */
  public boolean hasOriginalPrice() {
    boolean result = false;

    if (originalPrice != null && !originalPrice.equals("")){
      try {
        if (Float.parseFloat(originalPrice) > 0.0f)
          result = true;
      } catch (NumberFormatException e){
        // do nothing, invalid price format
      }
    }

    return result;
  }

  /**
   * Applies the same rules as hasOriginalPrice, to currentPrice.
   */
  public boolean hasCurrentPrice() {
    boolean result = false;

    if (currentPrice != null && !currentPrice.equals("")) {
      try {
        if (Float.parseFloat(currentPrice) > 0.0f)
          result = true;
      } catch (NumberFormatException e){
        // do nothing, invalid price format
      }
    }

    return result;
  }

  /**
   * Gson's TypeToken captures the generic type List<Offer>, which a plain class literal cannot
   * express, so a JSON array can be read as a list of offers.
   */
  public static Type getListType() {
    return new TypeToken<List<Offer>>() {
    }.getType();
  }

  /**
   * Two offers are equal when their Product ids match; no other field is compared.
   */
  @Override public boolean equals(Object o) {
    return o instanceof Offer && ((Offer) o).getId() == getId();
  }
}
