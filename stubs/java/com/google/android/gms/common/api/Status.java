// Stand-in for Google Play services' Status: the outcome of a call to a Play services API.
package com.google.android.gms.common.api;

public final class Status {
  public static final int SUCCESS = 0;

  private final int statusCode;
  private final String statusMessage;

  public Status(int statusCode, String statusMessage) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
  }

  public boolean isSuccess() {
    return statusCode == SUCCESS;
  }

  public String getStatusMessage() {
    return statusMessage;
  }
}
