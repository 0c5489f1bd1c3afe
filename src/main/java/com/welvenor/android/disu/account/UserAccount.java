/*
 * Holds an account name and password fixed at construction, plus an auth token that is set later
 * and stays null until setAuthToken is called.
 */
package com.welvenor.android.disu.account;

import com.google.gson.Gson;

public class UserAccount {
  private final String mAccountName;
  private final String mPassword;
  private String mAuthToken;

  public UserAccount(String accountName, String password) {
    mAccountName = accountName;
    mPassword = password;
  }

  String getAccountName() {
    return mAccountName;
  }

  public String getPassword() {
    return mPassword;
  }

  public void setAuthToken(String authToken) {
    mAuthToken = authToken;
  }

  String getAuthToken() {
    return mAuthToken;
  }

  @Override public String toString() {
    return new Gson().toJson(this);
  }
}
