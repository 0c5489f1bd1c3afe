/*
 * Shows one right-hand compound drawable that depends on focus. While the field is focused, a
 * clear icon appears when the text is not blank, and tapping it empties the field. While it is
 * unfocused, an icon for the current Validity appears. Focus changes, text changes and setValidity
 * each pick the icon through setupIndicator or one of its two refresh methods. The widget stays
 * its own focus listener and forwards focus events to any listener a caller sets.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welvenor.android.disu.R;

/**
 * <p/>
 *
 * This is a EditText convenient implementation which shows:<br>
 * an X button when text is entered for clear text functionality OR<br>
 * an V when valid, X when not valid, nothing when unspecified Validity<br>
 * when focus is changed
 *
 */
public class IndicatorEditText extends FontEditText implements View.OnTouchListener, View.OnFocusChangeListener {

  private Validity validity = Validity.UNSPECIFIED;
  private Drawable drawableClear;
  private Drawable drawableValid;
  private Drawable drawableInvalid;
  /**
   * The caller's listener, stored by the setOnFocusChangeListener override and called after the
   * icon is updated.
   */
  private View.OnFocusChangeListener onFocusChangeListener;

  public IndicatorEditText(Context context) {
    this(context, null);
  }

  public IndicatorEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IndicatorEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    drawableClear = getResources().getDrawable(R.drawable.ic_close_dark);
    drawableValid = getResources().getDrawable(R.drawable.icon_confirmation_yes);
    drawableInvalid = getResources().getDrawable(R.drawable.icon_confirmation_no);

    // Bounds are needed because setCompoundDrawables draws each drawable at its own bounds instead
    // of sizing it.
    drawableClear.setBounds(0, 0, drawableClear.getIntrinsicWidth(), drawableClear.getIntrinsicHeight());
    drawableValid.setBounds(0, 0, drawableValid.getIntrinsicWidth(), drawableValid.getIntrinsicHeight());
    drawableInvalid.setBounds(0, 0, drawableInvalid.getIntrinsicWidth(), drawableInvalid.getIntrinsicHeight());
    // Shows the right icon for the initial focus before any focus event arrives.
    setupIndicator(isFocused());
    // Registers through super so that the override below does not store it as the caller's
    // listener.
    super.setOnFocusChangeListener(this);
  }

  /**
   * Runs normal text touch handling first, then hit-tests the right icon. Example: width 400,
   * right padding 16, icon 48 wide gives a hit band of x strictly between 336 and 384. Always
   * returns true, since the event has already been passed to onTouchEvent.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    super.onTouchEvent(event);
    if (getCompoundDrawables()[2] != null) {
      float clearIcon = event.getX();
      float padding = getWidth() - getPaddingRight();
      boolean touchedClearIcon = (clearIcon > padding - drawableClear.getIntrinsicWidth() && clearIcon < padding);
      if (touchedClearIcon) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          setText("");
        }
      }
    }
    return true;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    setupIndicator(hasFocus);
    if (onFocusChangeListener != null) {
      onFocusChangeListener.onFocusChange(v, hasFocus);
    }
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // Only a focused field tracks text, so the clear icon appears or vanishes as the text turns
    // non-blank or blank. An unfocused field keeps its validity icon.
    if (isFocused()) {
        refreshClearIcon();
    }
  }

  @Override
  public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
    this.onFocusChangeListener = listener;
  }

  public void setValidity(Validity validity) {
    // The validity icon is applied at once, even while the field is focused, and the touch
    // listener is removed until the next text or focus change.
    this.validity = validity;
    refreshValidityIcon();
  }

  public boolean isValid() {
    return validity == Validity.VALID;
  }

  private void setupIndicator(boolean isFocused) {
    if (isFocused) {
      refreshClearIcon();
    } else {
      refreshValidityIcon();
    }
  }

  private void refreshClearIcon() {
    setIcon(hasContent() ? drawableClear : null);
    // The touch listener is attached only while the clear icon shows, so taps on an empty field
    // get plain handling.
    super.setOnTouchListener(hasContent() ? this : null);
  }

  private void refreshValidityIcon() {
    // With the touch listener cleared, tapping the validity icon does not clear the text.
    super.setOnTouchListener(null);

    Drawable indicatorIcon = null;

    // UNSPECIFIED matches no case, so it leaves the right icon empty.
    switch (validity) {
      case VALID:
        indicatorIcon = drawableValid;
        break;
      case INVALID:
        indicatorIcon = drawableInvalid;
        break;
    }

    setIcon(indicatorIcon);
  }

  private void setIcon(Drawable drawable) {
    // Replaces only the right slot (index 2) and keeps the left, top and bottom drawables.
    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
  }

  private boolean hasContent() {
    // Whitespace-only text counts as empty, so a field holding only spaces shows no clear icon.
    return getText().toString() != null && getText().toString().trim().length() > 0;
  }

  public enum Validity {
    VALID, INVALID, UNSPECIFIED
  }
}
