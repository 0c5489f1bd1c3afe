// Stand-in for Google Play services' Plus API (not served any more), a sign-in service: its
// account API names the Google account of the device's AccountManager that the client signs in
// with, until the app clears that choice.
package com.google.android.gms.plus;

import android.accounts.AccountManager;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;
import java.util.WeakHashMap;

public final class Plus {
  public static final Api API = new Api("Plus.API", true);
  public static final Account AccountApi = new Account();

  private Plus() {
  }

  public static final class Account {
    private final Map<GoogleApiClient, String> chosenAccounts = new WeakHashMap<>();

    private Account() {
    }

    /** The first Google account of the device is chosen; null when the device has none. */
    public synchronized String getAccountName(GoogleApiClient client) {
      String name = chosenAccounts.get(client);
      if (name == null) {
        android.accounts.Account[] accounts = AccountManager.get(client.getContext())
            .getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
        if (accounts.length > 0) {
          name = accounts[0].name;
          chosenAccounts.put(client, name);
        }
      }
      return name;
    }

    public synchronized void clearDefaultAccount(GoogleApiClient client) {
      chosenAccounts.remove(client);
    }
  }
}
