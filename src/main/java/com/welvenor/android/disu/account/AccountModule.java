/*
 * Declares two application-scoped bindings: the account type string read from resources under the
 * AccountType qualifier, and an AccountController built from the platform AccountManager and that
 * string.
 */
package com.welvenor.android.disu.account;

import android.accounts.AccountManager;
import android.content.res.Resources;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.di.qualifiers.AccountType;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

@dagger.Module
public final class AccountModule {
  @PerApplication
  @Provides
  AccountController provideAccountManager(
      AccountManager androidAccountManager, @AccountType String accountType) {
    return new AccountController(androidAccountManager, accountType);
  }

  @AccountType
  @PerApplication
  @Provides
  String provideAccountType(Resources resources) {
    return resources.getString(R.string.account_type);
  }
}
