/*
 * A compound view that shows a tutorial title, a message and an eyes image, inflated from a layout
 * into this FrameLayout. The one- and two-argument constructors pass on to the three-argument one,
 * which inflates the layout, binds the child views and fills the message from the first styleable
 * attribute. The text setters update their view and hide it when the value is blank, so an empty
 * title or message takes up no space.
 */
package com.welvenor.android.disu.tutorial;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.utils.Strings;

public class SimpleTutorialInfoView extends FrameLayout {

    @BindView(R.id.tv_tutorial_title)
    TextView tvTutorialTitle;
    @BindView(R.id.tv_tutorial_message)
    TextView tvTutorialMessage;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;

    public SimpleTutorialInfoView(final Context context) {
        this(context, null);
    }

    public SimpleTutorialInfoView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTutorialInfoView(final Context context,
                                  final AttributeSet attrs,
                                  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching the inflated children to this view has to happen first, because
        // ButterKnife.bind looks them up inside this view.
        LayoutInflater.from(context).inflate(R.layout.simple_tutorial_layout, this, true);

        // The layout editor skips binding and attribute reading, so the bound fields stay null
        // there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            final TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.SimpleTutorialInfoView,
                    defStyleAttr,
                    0
            );

            // Index 0 is the first attribute of the SimpleTutorialInfoView styleable, and an unset
            // attribute gives null. Unlike setMessage, this does not change the view's visibility.
            tvTutorialMessage.setText(typedArray.getString(0));

            typedArray.recycle();
        }
    }

    public void setMessage(final String message) {
        tvTutorialMessage.setText(message);
        // GONE rather than INVISIBLE, so a blank message gives up its space in the layout.
        tvTutorialMessage.setVisibility(Strings.isBlank(message) ? GONE : VISIBLE);
    }

    public void setMessage(final Spanned message) {
        tvTutorialMessage.setText(message);
        tvTutorialMessage.setVisibility(Strings.isBlank(message) ? GONE : VISIBLE);
    }

    public void setTitle(final String title) {
        tvTutorialTitle.setText(title);
        tvTutorialTitle.setVisibility(Strings.isBlank(title) ? GONE : VISIBLE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE and passes it on
     * unchanged.
     */
    public void setEyesVisibility(final int visibility) {
        ivEyes.setVisibility(visibility);
    }
}
