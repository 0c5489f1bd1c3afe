/*
 * Builds space-separated scope strings at class load: LOGIN is "register public private" and
 * CLIENT_AUTHORIZATION is "public register".
 */
package com.welvenor.android.kerber;

public final class Scope {
  private static final String REGISTER = "register";
  private static final String PUBLIC = "public";
  private static final String PRIVATE = "private";
  private static final String LOGIN_FORMAT = "%s %s %s";
  private static final String CLIENT_AUTH_FORMAT = "%s %s";

  static final String LOGIN = String.format(LOGIN_FORMAT, REGISTER, PUBLIC, PRIVATE);
  static final String CLIENT_AUTHORIZATION = String.format(CLIENT_AUTH_FORMAT, PUBLIC, REGISTER);
}
