/*
 * Holds ad placement settings that cannot change after construction (site, page, format, master
 * flag and target), plus a mutable list position and coordinates. equals and hashCode use the
 * position and the placement fields but ignore latitude and longitude, so changing the coordinates
 * does not change identity. toString prints only the placement fields.
 */
package com.welvenor.android.disu.core.model;

public class SmartAdInfo {
  /**
   * Position is the only compared value that can change after construction; because equals and
   * hashCode include it, changing it while the object is a key in a hash set or map stops lookups
   * from finding it.
   */
  private int position;
  private final int siteId;
  private final String pageId;
  private final int formatId;
  private final boolean isMaster;
  private final String target;
  private double latitude;
  private double longitude;

  public SmartAdInfo(int position, int siteId, String pageId, int formatId, boolean isMaster,
      String target) {
    this.position = position;
    this.siteId = siteId;
    this.pageId = pageId;
    this.formatId = formatId;
    this.isMaster = isMaster;
    this.target = target;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  public int getSiteId() {
    return siteId;
  }

  public String getPageId() {
    return pageId;
  }

  public int getFormatId() {
    return formatId;
  }

  public boolean isMaster() {
    return isMaster;
  }

  public String getTarget() {
    return target;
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

  @Override
  public String toString() {
    return String.format("Site ID: %d | Page ID: %s | Format ID: %d | Master: %b | Target: %s", siteId, pageId, formatId,
        isMaster, target);
  }

  @Override
  public boolean equals(Object o) {
    boolean equal = false;

    if (o instanceof SmartAdInfo) {
      SmartAdInfo obj = (SmartAdInfo) o;
      equal = (this.position == obj.getPosition()
          && this.siteId == obj.getSiteId()
          && this.pageId.equals(obj.getPageId())
          && this.formatId == obj.getFormatId()
          && this.isMaster == obj.isMaster()
          && this.target.equals(obj.getTarget()));
    }

    return equal;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier fold over the fields equals compares, with null strings counting as 0; for
    // example, position 2 and site 5 give 31*2+5 = 67 before pageId is mixed in.
    int result = position;
    result = 31 * result + siteId;
    result = 31 * result + (pageId != null ? pageId.hashCode() : 0);
    result = 31 * result + formatId;
    result = 31 * result + (isMaster ? 1 : 0);
    result = 31 * result + (target != null ? target.hashCode() : 0);
    return result;
  }
}
