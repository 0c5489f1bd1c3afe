/*
 * Shopping list item payload holding an id, type, offer id, checked state, title, unit id and
 * amount. Every field except the enum type is a nullable wrapper. Builder collects the values with
 * chained setters, and build() passes them to the constructor, which stores them as given.
 */
package com.welvenor.android.disu.repository.model;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.ShoppingListItem;

public class ShoppingListItemBody {
  private Boolean checked;
  private ShoppingListItem.Type type = ShoppingListItem.Type.OFFER;
  private Long offerId;
  private String title;
  private Float amount;
  private Long unitId;
  private Long id;

  /**
   * The argument order differs from the field order: checked comes before title, and unit id
   * before amount. Positional callers must follow this signature, or a Long unit id and a Float
   * amount could be swapped without a compile error only if the types match.
   */
  public ShoppingListItemBody(
      Long id,
      ShoppingListItem.Type type,
      Long offerId,
      Boolean checked,
      String title,
      Long unitId,
      Float amount) {
    this.id = id;
    this.type = type;
    this.offerId = offerId;
    this.checked = checked;
    this.title = title;
    this.unitId = unitId;
    this.amount = amount;
  }

  public Boolean getChecked() {
    return checked;
  }

  public ShoppingListItem.Type getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public Long getOfferId() {
    return offerId;
  }

  public Float getAmount() {
    return amount;
  }

  public Long getUnitId() {
    return unitId;
  }

  public Long getId() {
    return id;
  }

  public static class Builder {
    private Long id;
    /**
     * Builder defaults are type OFFER and checked false. Every other field stays null unless its
     * setter is called.
     */
    private ShoppingListItem.Type type = ShoppingListItem.Type.OFFER;
    private Long offerId;
    private Float amount;
    private String title;
    private Long unitId;
    private Boolean checked = false;

    public Builder setId(Long id) {
      this.id = id;
      return this;
    }

    public Builder setType(@NonNull ShoppingListItem.Type type) {
      this.type = type;
      return this;
    }

    public Builder setOfferId(Long offerId) {
      this.offerId = offerId;
      return this;
    }

    public Builder setAmount(Float amount) {
      this.amount = amount;
      return this;
    }

    public Builder setUnitId(Long unitId) {
      this.unitId = unitId;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setChecked(Boolean checked) {
      this.checked = checked;
      return this;
    }

    /**
     * Each call creates a new body from the builder's current values, so one builder can produce
     * several bodies.
     */
    public ShoppingListItemBody build() {
      return new ShoppingListItemBody(id, type, offerId, checked, title, unitId, amount);
    }
  }
}
