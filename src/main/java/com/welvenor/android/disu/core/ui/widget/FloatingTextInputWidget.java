/*
 * Inflates an inner TextInputLayout and EditText into this TextInputLayout, sets up the input from
 * XML attributes at construction, and routes hint, error, text and text-change calls to the inner
 * views. The constructor has to inflate and bind before it reads attributes, because the attribute
 * handling writes to the bound fields. Text changes reach an optional Listener through the bound
 * onTextChanged callback.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.utils.Strings;

public class FloatingTextInputWidget extends TextInputLayout {

  @BindView(R.id.text_input_layout)
  TextInputLayout textInputLayout;
  @BindView(R.id.et_input)
  EditText etInput;

  /**
   * Optional; while it is null, text changes are ignored.
   */
  private Listener listener;

  public FloatingTextInputWidget(Context context) {
    this(context, null);
  }

  public FloatingTextInputWidget(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloatingTextInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context)
        .inflate(R.layout.floating_text_input_widget, this, true);
    ButterKnife.bind(this);

    TypedArray a = getContext().obtainStyledAttributes(
        attrs,
        R.styleable.FloatingTextInputWidget,
        defStyleAttr, 0);
    // Styleable indices: 0 is the hint, 1 the allowed digits, and 2 the input-type code decoded by
    // setInputType. An absent type reads as 0, which is plain text.
    final String hint = a.getString(0);
    final int inputType = a.getInt(2, 0);
    final String digits = a.getString(1);
    a.recycle();

    // A blank or missing hint becomes an empty string on the inner layout.
    textInputLayout.setHint(Strings.isBlank(hint) ? "" : hint);
    setInputType(inputType);

    // The digits attribute is applied after setInputType, so it overrides any type code with
    // decimal numeric input limited to the given characters.
    if (!Strings.isBlank(digits)) {
      etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
      etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      etInput.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    // Font setup is skipped in the layout editor preview.
    if (!isInEditMode()) {
      FontUtils.setFont(textInputLayout, FontUtils.getRobotoRegular());
    }
  }

  /**
   * Returns the inner field rather than this layout's own, so callers get the view that holds the
   * text.
   */
  @Override
  public EditText getEditText() {
    return etInput;
  }

  public String getText() {
    return etInput.getText().toString();
  }

  public void setText(String text) {
    etInput.setText(text);
  }

  public void setSelection(int index) {
    etInput.setSelection(index);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Errors are set on the inner layout that wraps etInput, not on this one.
   */
  public void removeErrorMessage() {
    textInputLayout.setError("");
  }

  public void showErrorMessage(String message) {
    textInputLayout.setError(message);
  }

  @OnTextChanged(R.id.et_input)
  public void onTextChanged() {
    if (listener != null) {
      listener.onTextChanged(etInput.getText().toString());
    }
  }

  public interface Listener {
    void onTextChanged(String text);
  }

  /**
   * Maps the XML type code to InputType flags, and codes other than 1 to 5 fall back to plain
   * text. Example: 3 gives numeric input with a decimal point.
   */
  private void setInputType(int inputType) {
    int type;
    switch (inputType) {
      case 1:
        type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
        break;
      case 2:
        type = InputType.TYPE_CLASS_NUMBER;
        break;
      case 3:
        type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        break;
      case 4:
        // Password returns early because it also turns on the visibility toggle, so it skips the
        // shared setInputType call below.
        etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        textInputLayout.setPasswordVisibilityToggleEnabled(true);
        return;
      case 5:
        type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        break;

      case 0:
      default:
        type = InputType.TYPE_CLASS_TEXT;
    }

    etInput.setInputType(type);
  }
}
