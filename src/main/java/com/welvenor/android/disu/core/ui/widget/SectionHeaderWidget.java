/*
 * A header view that inflates its own layout into this LinearLayout and binds the title TextView
 * with ButterKnife. At construction it sets the title from the view's XML attribute. setText can
 * later replace that title.
 */
package com.welvenor.android.disu.core.ui.widget;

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

public class SectionHeaderWidget extends LinearLayout {
  @BindView(R.id.tv_header_title) TextView tvHeaderTitle;

  public SectionHeaderWidget(final Context context) {
    this(context, null);
  }

  public SectionHeaderWidget(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SectionHeaderWidget(final Context context, final AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The layout must be attached before ButterKnife.bind, because binding looks up
    // tv_header_title among this view's children; a field left unbound would make the setText
    // calls fail.
    LayoutInflater.from(context).inflate(R.layout.section_header_widget, this, true);
    ButterKnife.bind(this);

    TypedArray typedArray = context.obtainStyledAttributes(attrs,
        R.styleable.SectionHeaderWidget);
    // Index 0 is the title attribute of the SectionHeaderWidget styleable
    String title = typedArray.getString(0);
    // The TypedArray is recycled right after the single read. Nothing may touch typedArray past
    // this point.
    typedArray.recycle();

    // getString yields null when the attribute is absent, so a missing or blank title is shown as
    // an empty string rather than passed through.
    tvHeaderTitle.setText(Strings.isBlank(title) ? "" : title);
  }

  /**
   * Unlike the constructor, this passes text straight to the TextView with no blank check.
   */
  public void setText(String text) {
    tvHeaderTitle.setText(text);
  }
}
