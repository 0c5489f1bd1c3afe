/*
 * Wires a FloatingTextInputWidget to its layout. The constructor finds the text input layout and
 * the edit text by id, stores them in the widget's fields, and adds a TextWatcher that passes each
 * text change to the widget's onTextChanged. unbind reverses all of this and can run only once.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class FloatingTextInputWidget_ViewBinding<T extends FloatingTextInputWidget> implements Unbinder {
  protected T target;

  private View etInputView;
  /**
   * Kept together with etInputView so that unbind removes exactly this watcher; a new listener
   * object would not match it.
   */
  private TextWatcher etInputTextWatcher;

  @UiThread
  public FloatingTextInputWidget_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onTextChanged'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputView = view;
    etInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires while the text changes, before afterTextChanged; the other two callbacks do
        // nothing.
        target.onTextChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etInputTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textInputLayout = null;
    target.etInput = null;

    ((TextView) etInputView).removeTextChangedListener(etInputTextWatcher);
    etInputTextWatcher = null;
    etInputView = null;

    this.target = null;
  }
}
