/*
 * Reads the fontType attribute from the view's XML and, when it is non-zero, sets the typeface
 * that FontUtils returns for that code. FontEditText reuses the same static applyFont.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.FontUtils;

/**
 * A TextView in one of the app's asset fonts, chosen by the fontType attribute (FontUtils' codes
 * 1 to 6).
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(this, attrs);
    }

    static void applyFont(TextView view, AttributeSet attrs) {
        final TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
        final int font = array.getInt(R.styleable.FontTextView_fontType, 0);
        array.recycle();
        // 0 is the default when the attribute is absent, so such views keep their font; the layout
        // editor also skips FontUtils.
        if (font != 0 && !view.isInEditMode()) {
            view.setTypeface(FontUtils.getFont(font));
        }
    }
}
