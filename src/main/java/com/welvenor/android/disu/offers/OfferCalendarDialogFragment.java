/*
 * Info dialog that offers to add an offer to the calendar and has a "don't show again" checkbox.
 * Its injected presenter handles the close and add buttons and closes the dialog through this
 * view's close(), which dismisses it. After the add button has been handled, an optional
 * ConfirmListener is told the user confirmed. Dependencies come from a fresh OfferComponent built
 * on the app component.
 */
package com.welvenor.android.disu.offers;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.ui.base.InfoDialogFragment;

import javax.inject.Inject;

public class OfferCalendarDialogFragment extends InfoDialogFragment
        implements OfferCalendarDialogView {
  @Inject
  OfferCalendarDialogPresenter presenter;
  @BindView(R.id.cb_dont_show_again)
  CheckBox cbDontShowAgain;
  @BindView(R.id.iv_icon)
  AppCompatImageView icon;
  /**
   * Optional and possibly null. It is set by the caller through setConfirmListener and fires only
   * for the add-to-calendar button, never for the close button.
   */
  private ConfirmListener listener;

  public static OfferCalendarDialogFragment getInstance() {
    return new OfferCalendarDialogFragment();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.offer_calendar_add_dialog_fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Attaches the presenter to this view before any click can arrive. Without it, the presenter's
    // close() calls would dereference a null view.
    presenter.init(this);
    FontUtils.setFont(cbDontShowAgain, FontUtils.getRobotoRegular());
    // Tints the icon drawable with the link colour, resolved through the overridden getContext()
    // below.
    ColorUtils.setDrawableTint(icon.getDrawable(),
            ContextCompat.getColor(getContext(), R.color.primary_link));
  }

  @Override
  protected void injectDependencies() {
    // Builds a new OfferComponent on each call, so the per-activity objects it scopes are not
    // shared with the activity's own component.
    DaggerOfferComponent.builder()
            .appComponent(component())
            .build()
            .inject(this);
  }

  @OnClick(R.id.ibtn_close)
  void onClosePressed() {
    presenter.onClosePressed();
  }

  @OnClick(R.id.btn_add_to_calendar)
  void onAddToCalendarPressed() {
    // Sends the checkbox state to the presenter, which saves the preference and closes the dialog.
    // The listener fires afterwards, with the dialog already dismissed.
    presenter.onAddToCalendarPressed(cbDontShowAgain.isChecked());
    if (listener != null) {
      listener.onConfirmed();
    }
  }

  @Override
  public void close() {
    dismiss();
  }

  @Override
  public Context getContext() {
    // Returns the activity's application context rather than the activity itself. Anything that
    // calls getContext(), including the tint lookup above, receives that context.
    return getActivity().getApplicationContext();
  }

  public void setConfirmListener(ConfirmListener onConfirmListener) {
    this.listener = onConfirmListener;
  }

  public interface ConfirmListener {
    void onConfirmed();
  }
}
