// Stand-in for Google Play services' Scopes: the OAuth scope names the app asks for at sign-in.
package com.google.android.gms.common;

public final class Scopes {
  public static final String PROFILE = "profile";
  public static final String EMAIL = "email";

  private Scopes() {
  }
}
