/*
 * One level of a store category tree: a level number and the categories found at that level,
 * parceled as the int followed by the typed list.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryNode implements Parcelable {

  private int nodeLevel; // Node level in the categories tree
  private List<StoreCategory> categories; // Categories of this level

  public StoreCategoryNode(int nodeLevel) {
    this.nodeLevel = nodeLevel;
    // Starts with an empty, mutable list, so categories can be added right after construction.
    this.categories = new ArrayList<>();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.nodeLevel);
    dest.writeTypedList(this.categories);
  }

  protected StoreCategoryNode(Parcel in) {
    this.nodeLevel = in.readInt();
    // Reads the level before the list to mirror writeToParcel; StoreCategory.CREATOR rebuilds each
    // entry.
    this.categories = in.createTypedArrayList(StoreCategory.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int getNodeLevel() {
    return nodeLevel;
  }

  public void setNodeLevel(int nodeLevel) {
    this.nodeLevel = nodeLevel;
  }

  public List<StoreCategory> getCategories() {
    return categories;
  }

  public void setCategories(List<StoreCategory> categories) {
    // Replaces the list reference, so the caller's list is kept rather than copied.
    this.categories = categories;
  }

  public static final Parcelable.Creator<StoreCategoryNode> CREATOR =
      new Parcelable.Creator<StoreCategoryNode>() {
        @Override
        public StoreCategoryNode createFromParcel(Parcel in) {
          return new StoreCategoryNode(in);
        }

        @Override
        public StoreCategoryNode[] newArray(int size) {
          return new StoreCategoryNode[size];
        }
      };
}
