/*
 * Free-text shopping-list entry with a title and a count of related offers, always typed GENERIC.
 * Parceling appends the title and the count after the base fields.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingListItemGeneric extends ShoppingListItem {

  private String title;
  private int relatedOffersCount;

  public ShoppingListItemGeneric(
      long id,
      String title,
      Unit unit,
      float amount,
      int relatedOffersCount,
      boolean isChecked) {
    super(id, Type.GENERIC, unit, amount, isChecked);
    this.title = title;
    this.relatedOffersCount = relatedOffersCount;
  }

  public ShoppingListItemGeneric(Parcel source) {
    // The base constructor calls readFromParcel, which dispatches to the override here, so title
    // and count are set before this body runs; giving those fields initializers would reset them
    // afterwards.
    super(source);
  }

  public String getTitle() {
    return title;
  }

  public int getRelatedOffersCount() {
    return relatedOffersCount;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    // Equal only to another generic item with the same id, so a generic item and an offer item
    // sharing an id stay distinct.
    return (o instanceof ShoppingListItemGeneric)
        && getId() == ((ShoppingListItemGeneric) o).getId();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.title);
    dest.writeInt(this.relatedOffersCount);
  }

  /**
   * Reads in write order: base fields, then the title, then the count.
   */
  protected void readFromParcel(Parcel source) {
    super.readFromParcel(source);
    this.title = source.readString();
    this.relatedOffersCount = source.readInt();
  }

  @Override
  public ItemType getType() {
    return ItemType.SHOPPING_LIST_GENERIC;
  }

  public static final Parcelable.Creator<ShoppingListItemGeneric> CREATOR =
      new Parcelable.Creator<ShoppingListItemGeneric>() {
        public ShoppingListItemGeneric createFromParcel(Parcel source) {
          return new ShoppingListItemGeneric(source);
        }

        public ShoppingListItemGeneric[] newArray(int size) {
          return new ShoppingListItemGeneric[size];
        }
      };
}
