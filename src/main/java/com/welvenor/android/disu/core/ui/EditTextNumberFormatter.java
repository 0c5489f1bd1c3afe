/*
 * Reformats an EditText's number on each change and keeps the parsed result as a float. In order,
 * it strips leading decimal separators, keeps only the first decimal separator, cuts the fraction
 * to two digits, then removes all grouping separators and reinserts one before every third integer
 * digit from the right. It unregisters itself while editing, so its own changes do not re-enter
 * afterTextChanged, and registers again before notifying the listener. The separator characters
 * come from FormattingHelper once, in the constructor.
 */
package com.welvenor.android.disu.core.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

import timber.log.Timber;

public class EditTextNumberFormatter implements TextWatcher {

    private final FormattingHelper formattingHelper;
    private EditText editText;
    private OnValueChangedListener listener;
    private DecimalFormat decimalFormat;
    private char decimalSeparator;
    private char groupingSeparator;
    private float value = 0;

    public EditTextNumberFormatter(EditText editText, OnValueChangedListener listener, FormattingHelper formattingHelper) {
        this.editText = editText;
        this.listener = listener;
        this.formattingHelper = formattingHelper;
        this.decimalFormat = formattingHelper.getDecimalFormat();
        this.decimalSeparator = formattingHelper.getDecimalFormatSymbols().getDecimalSeparator();
        this.groupingSeparator = formattingHelper.getDecimalFormatSymbols().getGroupingSeparator();

        // Registers itself at once, so formatting starts with the next text change.
        this.editText.addTextChangedListener(this);
    }

    public float getValue() {
        return value;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override public void afterTextChanged(Editable editable) {
        editText.removeTextChangedListener(this);
        // With '.' as the decimal separator, ".5" becomes "5" and "..5" becomes "5".
        while (editable.length() > 0 && editable.charAt(0) == decimalSeparator) {
            editable.delete(0, 1);
        }

        if (editable.length() != 0) {
            // More then one decimal separator
            int firstIndex = -1;
            boolean exists = false;
            for (int i = 0; i < editable.length(); i++) {
                if (editable.charAt(i) == decimalSeparator) {
                    exists = true;
                    firstIndex = i;
                    break;
                }
            }

            // Deleting from the end backward keeps the remaining lower indices valid while the
            // loop runs.
            if (exists) {
                // Leave the first separator and remove the others
                for (int i = editable.length() - 1; i > firstIndex; i--) {
                    if (editable.charAt(i) == decimalSeparator) {
                        editable.delete(i, i + 1);
                    }
                }
            }

            // More then 2 digits after decimal separator
            if (exists && editable.length() - 1 > firstIndex + 2) {
                // More than two characters follow the separator: with "12.345", firstIndex is 2
                // and 5 > 4, so everything from index 5 on is cut, leaving "12.34".
                editable.delete(firstIndex + 3, editable.length());
            }

            //Remove grouping separator and add it to the right position
            for (int i = editable.length() - 1; i >= 0; i--) {
                if (editable.charAt(i) == groupingSeparator) {
                    editable.delete(i, i + 1);
                }
            }
            // Ends on the last character before the separator, or on the last character if there
            // is none. If stripping left nothing, it stays -1 and no separators are inserted.
            int index = -1;
            // find index of the last digit before the decimal separator
            for (int i = 0; i < editable.length(); i++) {
                if (editable.charAt(i) == decimalSeparator) {
                    index = i - 1;
                    break;
                } else {
                    index = i;
                }
            }
            int count = 0;
            // put grouping separator where it belongs
            for (int i = index; i >= 0; i--) {
                count++;
                // Inserting at i puts the separator before the digit at i, and the loop moves
                // downward, so the lower indices stay valid. With ',' as the grouping separator,
                // "1234567" gets one at 4 and then at 1, giving "1,234,567". The i != 0 check
                // avoids a leading separator.
                if (count == 3) {
                    count = 0;
                    if (i != 0) {
                        editable.insert(i, Character.toString(groupingSeparator));
                    }
                }
            }
            try {
                // On a ParseException the previous value is kept, and the listener still receives
                // it below.
                value = editable.length() == 0 ? 0 : formattingHelper.getDecimalFormat().parse(editable.toString()).floatValue();
            } catch (ParseException ex) {
                Timber.d(ex, "Parsing amount input failed");
            }
            editText.addTextChangedListener(this);
            if (listener != null) {
                listener.onValueChanged(value);
            }
        } else {
            // Empty text always yields 0.
            value = 0;
            editText.addTextChangedListener(this);
            if (listener != null) {
                listener.onValueChanged(value);
            }
        }
    }

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }
}
