/*
 * Checkable tile that shows an icon and a label for one Gender and tints the icon to show whether
 * it is selected. A click on the tile calls toggle, which flips the state through setChecked.
 * setChecked updates the tint and notifies the optional OnCheckedChangeListener only when the
 * state actually changes. The gender shown comes from a styled attribute at construction and can
 * be replaced with setGender.
 */
package com.welvenor.android.disu.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Gender;

public class GenderWidget extends FrameLayout implements Checkable {

    private boolean checked = false;
    @BindView(R.id.iv_gender) ImageView genderImage;
    @BindView(R.id.tv_gender) TextView genderText;
    private OnCheckedChangeListener onCheckedChangedListener;

    public GenderWidget(@NonNull final Context context) {
        this(context, null);
    }

    public GenderWidget(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderWidget(@NonNull final Context context,
                        @Nullable final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.gender_layout, this);

        // In the layout editor preview nothing is bound, so reading the gender attribute and the
        // click handling are both skipped.
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);

        final TypedArray a =
                getContext().obtainStyledAttributes(attrs, R.styleable.GenderWidget, defStyleAttr, 0);
        // Reads index 0 of the GenderWidget styleable with default 0; Gender.from maps that int,
        // and setGender throws if the result is UNSPECIFIED.
        final Gender gender = Gender.from(a.getInt(0, 0));
        setGender(gender);
        a.recycle();

        setOnClickListener(view -> {
            toggle();
        });
    }

    public void setGender(@NonNull final Gender gender) {

        // UNSPECIFIED is rejected with IllegalArgumentException; any other unlisted value leaves
        // the icon and label unchanged.
        switch (gender) {
            case MALE:
                genderImage.setImageResource(R.drawable.ic_gender_male);
                genderText.setText(getResources().getString(R.string.checkable_gender_view_male));
                break;
            case FEMALE:
                genderImage.setImageResource(R.drawable.ic_gender_female);
                genderText.setText(getResources().getString(R.string.checkable_gender_view_female));
                break;
            case UNSPECIFIED:
                throw new IllegalArgumentException("Gender must be specified.");
            default:
                break;
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(final boolean isChecked) {
        // Returning early on an unchanged state keeps the listener from firing when, for example,
        // setChecked(true) is called on a tile that is already checked.
        if (isChecked == checked) {
            return;
        }

        checked = isChecked;

        if (checked) {
            // A checked tile tints the icon with the primary colour and an unchecked one with the
            // gender_widget colour, applied as a colour filter.
            final int color = getResources().getColor(R.color.primary);
            genderImage.setColorFilter(color);
        } else {
            final int color = getResources().getColor(R.color.gender_widget);
            genderImage.setColorFilter(color);
        }

        if (onCheckedChangedListener != null) {
            onCheckedChangedListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        onCheckedChangedListener = listener;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(View v, boolean isChecked);
    }
}
