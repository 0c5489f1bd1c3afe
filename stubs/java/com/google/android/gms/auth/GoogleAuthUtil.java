// Stand-in for Google Play services' GoogleAuthUtil, a sign-in service that can't be had here:
// it hands the app an access token for a Google account of the device's AccountManager. The token
// reads "google-token:<account name>:<random>", so that the stand-in API server can tell whose it
// is; the same account and scope get the same token.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleAuthUtil {
  public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

  private static final Map<String, String> TOKENS = new HashMap<>();

  private GoogleAuthUtil() {
  }

  /** Blocks like the real call; throws when the account is not on the device. */
  public static synchronized String getToken(Context context, Account account, String scope,
      Bundle extras) throws IOException, GoogleAuthException {
    Account[] accounts = AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE);
    if (!Arrays.asList(accounts).contains(account)) {
      throw new GoogleAuthException("Unknown account: " + account.name);
    }
    String key = account.name + " " + scope;
    String token = TOKENS.get(key);
    if (token == null) {
      token = "google-token:" + account.name + ":" + UUID.randomUUID();
      TOKENS.put(key, token);
    }
    return token;
  }
}
