/*
 * Holds one company together with its favourite and notification flags, plus the Gson list type
 * needed to read a stored list of these records. Both public constructors go through the private
 * one, which copies the company id into its own field. Equality and hashing use only that id, so
 * two records for the same company are equal whatever their flags or company object.
 */
package com.welvenor.android.disu.migration;

import com.google.gson.reflect.TypeToken;
import com.welvenor.android.disu.core.model.Company;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Favourite company info in the form used by version 2.18, kept for migration.
 */
class Migration218FavouriteCompanyInfo {

  private Company company;
  /**
   * Set only at construction, and setCompany does not change it, so equals and hashCode keep using
   * the first company's id even after the company is replaced.
   */
  private long companyId;
  private boolean notificationsActivated;
  private boolean isFavourite;

  public Migration218FavouriteCompanyInfo(Company company) {
    // A record built from a company alone counts as a favourite, with notifications off.
    this(company, true, false);
  }

  public Migration218FavouriteCompanyInfo(Company company, boolean isFavourite) {
    this(company, isFavourite, false);
  }

  private Migration218FavouriteCompanyInfo(
      Company company,
      boolean isFavourite,
      boolean notificationsActivated) {

    // The id is read before anything is stored, so a null company throws here and no record is
    // made.
    this.companyId = company.getId();
    this.company = company;
    this.notificationsActivated = notificationsActivated;
    this.isFavourite = isFavourite;
  }

  private long getCompanyId() {
    return companyId;
  }

  public boolean areNotificationsActivated() {
    return notificationsActivated;
  }

  public void setNotificationsActivated(boolean notificationsActivated) {
    this.notificationsActivated = notificationsActivated;
  }

  public Company getCompany() {
    return company;
  }

  public void setCompany(Company company) {
    this.company = company;
  }

  public boolean isFavourite() {
    return isFavourite;
  }

  public void setIsFavourite(boolean favourite) {
    isFavourite = favourite;
  }

  @Override public boolean equals(Object o) {
    return o instanceof Migration218FavouriteCompanyInfo &&
        this.companyId == ((Migration218FavouriteCompanyInfo) o).getCompanyId();
  }

  @Override public int hashCode() {
    // Folds the 64-bit id into an int by XOR of its high and low halves. For example, id 5 gives
    // 5, and id 2^32 gives 1.
    return (int) (companyId ^ (companyId >>> 32));
  }

  /**
   * Gives Gson the full generic List type, which a plain class literal cannot carry because of
   * erasure.
   */
  public static Type getListType() {
    return new TypeToken<List<Migration218FavouriteCompanyInfo>>() {
    }.getType();
  }
}
