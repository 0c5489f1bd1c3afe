/*
 * Reports a login's outcome: success without data, or failure with its cause.
 */
package com.welvenor.android.disu.login;

public interface LoginCallback {
  void onLoginSuccess();

  void onLoginFail(Throwable throwable);
}
