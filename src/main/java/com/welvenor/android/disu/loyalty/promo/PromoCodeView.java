/*
 * Display commands the presenter issues to the dialog: error messages, closing, keyboard, field
 * validity and the OK button state.
 */
package com.welvenor.android.disu.loyalty.promo;

interface PromoCodeView {
  void showErrorMessage(String errorMessage);

  void showGeneralApiErrorMessage();

  void close();

  void showKeyboard();

  void setInputFieldStateInvalid();

  void setOkBtnEnabled(boolean enabled);
}
