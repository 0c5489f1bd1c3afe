/*
 * Lists the results a registration attempt can report, each with an integer code, and turns a
 * status into a localised message. from converts a received code back to a constant.
 * getRegistrationStatusUserMessage then looks up the string resource for that constant.
 */
package com.welvenor.android.disu.core.model;

import android.content.res.Resources;

import com.welvenor.android.disu.R;

public enum RegistrationStatus {
  REGISTER_FAIL(-1),
  REGISTER_SUCCESS(0),
  ERROR_EMAIL_INVALID(1),
  ERROR_EMAIL_TAKEN(2),
  ERROR_PASSWORD_EMPTY(3),
  ERROR_USER_REGISTERED(4),
  ERROR_USER_REGISTERED_FACEBOOK(5),
  ERROR_EXTERNAL_COMMUNICATION(6),
  ERROR_PROMOTION_CODE_INVALID(7),
  ERROR_USER_REGISTERED_GOOGLE(8),
  UNKNOWN_ERROR(9001);

  public int value;

  RegistrationStatus(final int value) {
    this.value = value;
  }

  /**
   * Get value enum of {@link RegistrationStatus}.
   *
   * @param key Mapped value.
   * @throws IllegalArgumentException if no status is mapped to the key.
   */
  public static RegistrationStatus from(int key) {
    for (RegistrationStatus status : values()) {
      if (status.value == key) {
        return status;
      }
    }
    // Unlike Promotion.ContentType.from, a code with no match, such as 42, throws instead of
    // mapping to UNKNOWN_ERROR.
    throw new IllegalArgumentException("There is no RegistrationStatus mapping for key: " + key);
  }

  public static String getRegistrationStatusUserMessage(final Resources resources,
                                                        final RegistrationStatus registrationStatus) {
    String message;
    // Nine constants have their own message. ERROR_USER_REGISTERED and UNKNOWN_ERROR fall to the
    // default, the unexpected-error text. A null status makes the switch throw
    // NullPointerException.
    switch (registrationStatus) {
      case REGISTER_SUCCESS:
        message = resources.getString(R.string.registration_status_success);
        break;
      case REGISTER_FAIL:
        message = resources.getString(R.string.registration_status_fail);
        break;
      case ERROR_EMAIL_INVALID:
        message = resources.getString(R.string.registration_status_email_invalid);
        break;
      case ERROR_EMAIL_TAKEN:
        message = resources.getString(R.string.registration_status_email_taken);
        break;
      case ERROR_PASSWORD_EMPTY:
        message = resources.getString(R.string.registration_status_password_empty);
        break;
      case ERROR_USER_REGISTERED_FACEBOOK:
        message = resources.getString(R.string.registration_status_user_already_registered_facebook);
        break;
      case ERROR_USER_REGISTERED_GOOGLE:
        message = resources.getString(R.string.registration_status_user_already_registered_google);
        break;
      case ERROR_EXTERNAL_COMMUNICATION:
        message = resources.getString(R.string.registration_status_external_communication_error);
        break;
      case ERROR_PROMOTION_CODE_INVALID:
        message = resources.getString(R.string.registration_status_invalid_promo_code_error);
        break;
      default:
        message = resources.getString(R.string.registration_status_unexpected_error);
        break;
    }
    return message;
  }
}
