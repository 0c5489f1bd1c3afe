/*
 * Attaches the dialog layout's views to the fragment's fields and routes their events to its
 * handler methods. The constructor finds and casts each required view and registers a text watcher
 * on the promo field. It also sets debounced click listeners on OK, skip and close, and keeps each
 * view so unbind can detach the same listeners. Binding happens once per view hierarchy, and
 * unbind may run only once afterwards.
 */
package com.welvenor.android.disu.loyalty.promo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.IndicatorEditText;

public class PromoCodeDialogFragment_ViewBinding<T extends PromoCodeDialogFragment> implements Unbinder {
  protected T target;

  /**
   * These references exist so unbind can remove the listeners; the skip and close views have no
   * fragment fields to reach them through.
   */
  private View ietPromoCodeView;
  private TextWatcher ietPromoCodeTextWatcher;
  private View btnOkView;
  private View skipView;
  private View closeView;

  @UiThread
  public PromoCodeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting this description in the message, so a
    // layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iet_promo_code, "field 'ietPromoCode' and method 'onPromoCodeChanged'");
    target.ietPromoCode = Utils.castView(view, R.id.iet_promo_code, "field 'ietPromoCode'", IndicatorEditText.class);
    ietPromoCodeView = view;
    // Only onTextChanged forwards, once per edit, and the fragment re-reads the whole text each
    // time. The other two callbacks are required by TextWatcher and left empty.
    ietPromoCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPromoCodeChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(ietPromoCodeTextWatcher);
    target.flContentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'flContentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkBtnPressed'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    btnOkView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a rapid double tap fires onOkBtnPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onSkipPressed'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ietPromoCode = null;
    target.flContentContainer = null;
    target.btnOk = null;

    ((TextView) ietPromoCodeView).removeTextChangedListener(ietPromoCodeTextWatcher);
    ietPromoCodeTextWatcher = null;
    ietPromoCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
