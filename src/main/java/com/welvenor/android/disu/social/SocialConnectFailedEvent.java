/*
 * Holds one message string, set at construction and returned by getMessage; no setter exists.
 */
package com.welvenor.android.disu.social;

public class SocialConnectFailedEvent {
  private String message;

  public SocialConnectFailedEvent(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
