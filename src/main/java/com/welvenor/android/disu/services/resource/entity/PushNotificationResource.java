/*
 * Builds an outgoing devices-test-notification resource from the values passed to the
 * seven-argument constructor. The fields are private and have no getters or setters, so they are
 * reached only through their JSON names.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("devices-test-notification")
public class PushNotificationResource extends BaseResource {

  @JsonProperty("device_push_notification_token")
  private String token;

  @JsonProperty("message")
  private String message;

  @JsonProperty("title")
  private String title;

  @JsonProperty("open_action")
  private String openAction;

  @JsonProperty("open_action_id")
  private long openActionId;

  @JsonProperty("open_tab")
  private int openTab;

  @JsonProperty("origin")
  private int origin;

  /**
   * No-argument constructor for the JSON mapper, which creates the object before it fills the
   * fields.
   */
  public PushNotificationResource() {
    // Default constructor
  }

  public PushNotificationResource(String token, String message, String title, String openAction,
      long openActionId, int openTab, int origin) {
    this.token = token;
    this.message = message;
    this.title = title;
    this.openAction = openAction;
    this.openActionId = openActionId;
    this.openTab = openTab;
    this.origin = origin;
  }

  /**
   * Kept out of the JSON attributes. It returns the same name as the Type annotation.
   */
  @JsonIgnore
  @Override
  public String getType() {
    return "devices-test-notification";
  }
}
