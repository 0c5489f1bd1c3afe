/*
 * Base for shopping-list entries, holding the id, kind, unit, amount and checked state shared by
 * offer-based and free-text items, and parceling them in a fixed order that subclasses extend.
 * Subclass parcel constructors reach readFromParcel through this class's constructor, so an
 * overriding readFromParcel runs there and must call super before it reads its own fields.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import timber.log.Timber;

public abstract class ShoppingListItem extends Content implements Parcelable {

  private long id;
  private Type type;
  private Unit unit;
  private float amount;
  private boolean checked;

  public static enum Type {
    OFFER(1),
    GENERIC(2);

    public final int value;

    private Type(int value) {
      this.value = value;
    }

    /**
     * Maps the parceled int back to a constant; any value other than 1 or 2 is logged and gives
     * null.
     */
    public static Type fromInteger(int i) {
      Type type = null;
      switch (i) {
        case 1:
          type = OFFER;
          break;
        case 2:
          type = GENERIC;
          break;
        default:
          Timber.e("No existing type for integer: %d", i);
          break;
      }
      return type;
    }
  }

  public ShoppingListItem(long id, Type type, Unit unit, float amount, boolean checked) {
    this.id = id;
    this.type = type;
    this.unit = unit;
    this.amount = amount;
    this.checked = checked;
  }

  public ShoppingListItem(Parcel source) {
    readFromParcel(source);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    // The type is stored by its declared value, not its ordinal, so fromInteger must accept
    // exactly these values.
    dest.writeInt(this.type.value);
    dest.writeParcelable(this.unit, flags);
    dest.writeFloat(this.amount);
    // The boolean is written as an int, 1 for checked and 0 otherwise, and readFromParcel treats
    // only 1 as true.
    dest.writeInt(checked ? 1 : 0);
  }

  protected void readFromParcel(Parcel source) {
    this.id = source.readLong();
    this.type = Type.fromInteger(source.readInt());
    this.unit = source.readParcelable(Unit.class.getClassLoader());
    this.amount = source.readFloat();
    this.checked = source.readInt() == 1;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public float getAmount() {
    return amount;
  }

  public void setAmount(float amount) {
    this.amount = amount;
  }

  public Unit getUnit() {
    return unit;
  }

  public void setUnit(Unit unit) {
    this.unit = unit;
  }

  public Type getShoppingListType() {
    return type;
  }

  public void setId(long id) {
    this.id = id;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public int hashCode() {
    // Hashes only the id, which matches the id-based equals in the subclasses.
    return Objects.hashCode(this.id);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
