/*
 * A compound view that inflates its own layout holding an info text and a link text and sets both
 * from XML attributes. The one- and two-argument constructors delegate to the three-argument one,
 * which inflates the layout, binds the two TextViews, reads the styled attributes and applies
 * them. setInfoText can replace the info text afterwards, and the link text stays as set at
 * construction.
 */
package com.welvenor.android.disu.loyalty;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.utils.Strings;

public class MoreInfoWidget extends LinearLayout {
    @BindView(R.id.tv_info) TextView tvInfo;
    @BindView(R.id.tv_link) TextView tvLink;

    public MoreInfoWidget(final Context context) {
        this(context, null);
    }

    public MoreInfoWidget(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreInfoWidget(final Context context,
                          final AttributeSet attrs,
                          final int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with attachToRoot true adds the layout's children to this LinearLayout, and
        // the binding has to follow so that tvInfo and tvLink can be found.
        LayoutInflater.from(context)
                      .inflate(R.layout.more_info_widget, this, true);
        ButterKnife.bind(this);

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                                                                          R.styleable.MoreInfoWidget,
                                                                          defStyle,
                                                                          0);
        // Indexes 0 and 1 are positions in the MoreInfoWidget styleable array, read here as the
        // info text and the link text.
        final String infoTextTypedValue = typedArray.getString(0);
        final String linkTextTypedValue = typedArray.getString(1);
        // The array is recycled once both strings have been copied out, as TypedArray requires
        // before it is dropped.
        typedArray.recycle();

        // Blank info text becomes empty, while blank link text falls back to the more_info string,
        // so the link gets a default label.
        tvInfo.setText(Strings.isBlank(infoTextTypedValue) ? "" : infoTextTypedValue);
        tvLink.setText(Strings.isBlank(linkTextTypedValue) ? context.getString(R.string.more_info) : linkTextTypedValue);
    }

    public void setInfoText(String text) {
        tvInfo.setText(text);
    }
}
