/*
 * Shopping-list entry that wraps an Offer plus an expired flag, always typed OFFER, and is
 * parceled as the base fields followed by the offer and the flag. getSeller builds a Seller from
 * the offer's company.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingListItemOffer extends ShoppingListItem {

  private Offer offer;
  private boolean expired;

  public ShoppingListItemOffer() {
    // Placeholder item: id -1, amount 0, unchecked and not expired, around a new empty Offer.
    super(-1, Type.OFFER, new Unit(0, ""), 0, false);
    this.offer = new Offer();
    this.expired = false;
  }

  public ShoppingListItemOffer(
      long id, Offer offer, Unit unit, float amount, boolean expired, boolean isChecked) {
    super(id, Type.OFFER, unit, amount, isChecked);
    this.offer = offer;
    this.expired = expired;
  }

  public ShoppingListItemOffer(Parcel source) {
    // As in the generic item, the base constructor's call to readFromParcel reaches this class's
    // override, which fills offer and expired before this body runs.
    super(source);
  }

  public Offer getOffer() {
    return offer;
  }

  public boolean hasExpired() {
    return expired;
  }

  public Seller getSeller() {
    // Throws IllegalStateException when the offer has no company; otherwise each call builds a new
    // Seller from the company's id, name and logo.
    if (offer.getCompany() == null) {
      throw new IllegalStateException("Offer does not have seller.");
    }

    Company company = offer.getCompany();
    return new Seller(company.getId(), company.getName(), company.getLogo());
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof ShoppingListItemOffer)
        && getId() == ((ShoppingListItemOffer) o).getId();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.offer, flags);
    // The expired flag is written as an int and reads back as true only for 1.
    dest.writeInt(this.expired ? 1 : 0);
  }

  protected void readFromParcel(Parcel source) {
    super.readFromParcel(source);
    this.offer = source.readParcelable(Offer.class.getClassLoader());
    this.expired = source.readInt() == 1;
  }

  @Override
  public ItemType getType() {
    return ItemType.SHOPPING_LIST_OFFER;
  }

  public static final Parcelable.Creator<ShoppingListItemOffer> CREATOR =
      new Parcelable.Creator<ShoppingListItemOffer>() {
        public ShoppingListItemOffer createFromParcel(Parcel source) {
          return new ShoppingListItemOffer(source);
        }

        public ShoppingListItemOffer[] newArray(int size) {
          return new ShoppingListItemOffer[size];
        }
      };
}
