/*
 * Dialog screen for entering a promo code. It builds its own component in injectDependencies and
 * hands itself to the presenter once the activity exists. Clicks and text edits go to the
 * presenter as plain strings, and the fragment carries out the presenter's display commands. View
 * fields are filled by the view binding and the presenter field by the members injector, so both
 * must have run before any handler fires.
 */
package com.welvenor.android.disu.loyalty.promo;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.InfoMessageUtils;
import com.welvenor.android.disu.core.ui.base.InfoDialogFragment;
import com.welvenor.android.disu.core.ui.widget.IndicatorEditText;
import com.welvenor.android.disu.core.utils.AndroidUtils;

import javax.inject.Inject;

public class PromoCodeDialogFragment extends InfoDialogFragment implements PromoCodeView {

  @Inject PromoCodePresenter presenter;

  @BindView(R.id.iet_promo_code) IndicatorEditText ietPromoCode;
  @BindView(R.id.fl_content_container) FrameLayout flContentContainer;

  @BindView(R.id.btn_ok) AppCompatButton btnOk;

  public static PromoCodeDialogFragment getInstance() {
    return new PromoCodeDialogFragment();
  }

  /**
   * presenter.init needs the injected presenter and, through showKeyboard, the dialog window, so
   * it waits for this callback rather than running at construction.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter.init(this);
  }

  @Override
  protected void injectDependencies() {
    // Each call builds a fresh component, so the scoped presenter lives only as long as this one
    // injection and is not shared across fragments.
    DaggerPromoCodeComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.promo_code_dialog_fragment;
  }

  @OnClick(R.id.tv_skip)
  public void onSkipPressed() {
    presenter.onSkipPressed();
  }

  @OnClick(R.id.btn_ok)
  public void onOkBtnPressed() {
    presenter.onPromoCodeConfirmPressed(ietPromoCode.getText().toString());
  }

  /**
   * The close icon and the skip link share the presenter's skip path, which also cancels any
   * redemption still in flight.
   */
  @OnClick(R.id.ib_close)
  public void onClosePressed() {
    presenter.onSkipPressed();
  }

  @OnTextChanged(R.id.iet_promo_code)
  public void onPromoCodeChanged() {
    presenter.onPromoCodeChanged(ietPromoCode.getText().toString());
  }

  @Override public void close() {
    dismiss();
  }

  /**
   * Messages are anchored to flContentContainer, the container inside this dialog's layout.
   */
  @Override public void showErrorMessage(final String errorMessage) {
    InfoMessageUtils.showErrorMessage(getActivity(), errorMessage, flContentContainer);
  }

  @Override public void showGeneralApiErrorMessage() {
    InfoMessageUtils.showErrorMessage(getActivity(),
        getString(R.string.general_api_error_message), flContentContainer);
  }

  @Override public void showKeyboard() {
    AndroidUtils.showKeyboardInWindow(getDialog().getWindow());
  }

  @Override
  public void setInputFieldStateInvalid() {
    ietPromoCode.setValidity(IndicatorEditText.Validity.INVALID);
  }

  @Override
  public void setOkBtnEnabled(boolean enabled) {
    btnOk.setEnabled(enabled);
  }
}
