/*
 * Reports a registration result: either success, or a message together with its
 * RegistrationStatus.
 */
package com.welvenor.android.disu.registration;

import com.welvenor.android.disu.core.model.RegistrationStatus;

public interface RegistrationCallback {
  void onSuccess();
  void onError(String errorMessage, RegistrationStatus status);
}
