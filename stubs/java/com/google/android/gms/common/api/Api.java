// Stand-in for Google Play services' Api: names a service that a GoogleApiClient connects to.
package com.google.android.gms.common.api;

public final class Api {
  private final String name;
  private final boolean needsAccount;

  /** @param needsAccount whether connecting needs a Google account on the device (sign-in APIs). */
  public Api(String name, boolean needsAccount) {
    this.name = name;
    this.needsAccount = needsAccount;
  }

  public boolean needsAccount() {
    return needsAccount;
  }

  @Override public String toString() {
    return name;
  }
}
