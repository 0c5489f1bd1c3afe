/*
 * Reads and writes accounts of one account type through Android's AccountManager, converting
 * between platform Account objects and UserAccount values. Lookups return every account of that
 * type with its stored password. Adds create the account with a password and a "Bearer" auth
 * token. The update methods find an existing account by case-insensitive name and change just one
 * field.
 */
package com.welvenor.android.disu.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AccountController {
  private final AccountManager mAccountManager;
  private final String mAccountType;
  private static final String AUTH_TOKEN_TYPE = "Bearer";

  public AccountController(AccountManager accountManager, String accountType) {
    mAccountManager = accountManager;
    mAccountType = accountType;
  }

  public List<UserAccount> getAccounts() {
    Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
    List<UserAccount> accountList = new ArrayList<>(accounts.length);
    for (Account account : accounts) {
      String password = mAccountManager.getPassword(account);
      UserAccount userAccount = new UserAccount(account.name, password);
      accountList.add(userAccount);
    }
    return accountList;
  }

  /**
   * Returns the first account AccountManager reports, or null when there are none, so callers must
   * handle null.
   */
  public UserAccount getPrimaryAccount() {
    List<UserAccount> accounts = getAccounts();
    UserAccount account = null;
    if (!accounts.isEmpty()) {
      account = accounts.get(0);
    } else {
      Timber.d("There are no accounts of type: %s", mAccountType);
    }
    return account;
  }

  public void addAccount(UserAccount userAccount) {
    Timber.d("Adding account: %s", userAccount.getAccountName());
    Account savedAccount =
        new Account(userAccount.getAccountName(), mAccountType);
    // The userdata bundle is null, and the token is stored under AUTH_TOKEN_TYPE straight after
    // the add.
    mAccountManager.addAccountExplicitly(savedAccount, userAccount.getPassword(), null);
    mAccountManager.setAuthToken(
        savedAccount, AUTH_TOKEN_TYPE, userAccount.getAuthToken());
  }

  public void removeAccount(UserAccount userAccount) {
    // Removal is keyed on name and type alone, matching how addAccount built the Account. No
    // callback or handler is passed.
    Account accountToRemove =
        new Account(userAccount.getAccountName(), mAccountType);
    mAccountManager.removeAccount(accountToRemove, null, null);
  }

  public void updatePassword(UserAccount userAccount) {
    Timber.d("Updating password for account: %s", userAccount.getAccountName());
    Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
    for (Account AccountAccount : accounts) {
      if (AccountAccount.name.equalsIgnoreCase(userAccount.getAccountName())) {
        mAccountManager.setPassword(AccountAccount, userAccount.getPassword());
        break;
      }
    }
  }

  public void updateAuthToken(UserAccount userAccount) {
    Timber.d("Updating auth token for account: %s", userAccount.getAccountName());
    Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
    // Follows the same case-insensitive, first-match rule as updatePassword.
    for (Account AccountAccount : accounts) {
      if (AccountAccount.name.equalsIgnoreCase(userAccount.getAccountName())) {
        mAccountManager.setAuthToken(
            AccountAccount, AUTH_TOKEN_TYPE, userAccount.getAuthToken());
        break;
      }
    }
  }
}
