/*
 * Adds a show_ads flag, read by Jackson, to the ad targeting metadata it extends.
 */
package com.welvenor.android.disu.repository.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.welvenor.android.disu.services.resource.entity.AdServerTargetingMeta;

public class BaseDetailsMeta extends AdServerTargetingMeta {

  @JsonProperty("show_ads") public boolean showAds;

}
