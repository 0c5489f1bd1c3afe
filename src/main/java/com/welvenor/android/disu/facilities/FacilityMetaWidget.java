/*
 * Shows a facility's distance as text in a single TextView, sized and placed by its own measure
 * and layout. Constructors inflate the child layout, bind it and apply an optional text-size
 * attribute. The bind and refresh methods set the text, either computed from a location and the
 * facility's coordinates or taken pre-formatted from a FacilityPresentable. hideDistance removes
 * the text from measurement, so the widget collapses to its padding.
 */
package com.welvenor.android.disu.facilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.location.LocationHelpers;

import java.util.Locale;

/**
 * Used to display the distance to a shopping center or store
 */
public class FacilityMetaWidget extends FrameLayout {
    /**
     * The only child measured and placed; every method in this class acts through it.
     */
    @BindView(R.id.tv_distance) TextView distanceView;

    public FacilityMetaWidget(@NonNull Context context) {
        this(context, null);
    }

    public FacilityMetaWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacilityMetaWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.facility_meta_widget, this, true);
        ButterKnife.bind(this);

        // As in the row widget, only attributes written in XML are visited, so the default of 11
        // is never used; index 0 is the text-size attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FacilityMetaWidget);
        final int count = ta.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    // Applied as pixels, matching the unit used by setDistanceTextSize.
                    setTextSize(ta.getDimensionPixelSize(attr, 11));
                    break;
            }
        }
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size is padding plus the text when it is visible. Example: padding of 4 on each side and
        // a 30x14 text give 38x22. A gone text leaves 8x8.
        int desiredWidth = 0 + getPaddingLeft() + getPaddingRight();
        int desiredHeight = 0 + getPaddingTop() + getPaddingBottom();
        if (isVisible(distanceView)) {
            measureChild(distanceView, widthMeasureSpec, heightMeasureSpec);
            desiredWidth += distanceView.getMeasuredWidth();
            // Height is set outright instead of added to, which gives the same padding plus text
            // height.
            desiredHeight = getPaddingTop() + getPaddingBottom() + distanceView.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The text is placed at the top-left corner, offset by the padding that is counted in the
        // size.
        int layoutLeft = getPaddingLeft();
        int layoutTop = getPaddingTop();
        if (isVisible(distanceView)) {
            distanceView.layout(layoutLeft, layoutTop,
                    distanceView.getMeasuredWidth() + layoutLeft,
                    distanceView.getMeasuredHeight() + layoutTop);
        }
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

    /**
     * Performs the same computation as refreshDistance, reading the coordinates from the facility.
     */
    public void bindTo(final Facility facility, final Location currentLocation,
                       Locale locale) {
        setupDistance(currentLocation, facility.getLatitude(), facility.getLongitude(), locale);
    }

    /**
     * Only ever hides the view; no method in this class sets it visible again.
     */
    public void hideDistance() {
        distanceView.setVisibility(GONE);
    }

    public void refreshDistance(Facility facility, Location currentLocation, Locale locale) {
        setupDistance(currentLocation, facility.getLatitude(), facility.getLongitude(), locale);
    }

    public void setTextSize(int textSize) {
        setDistanceTextSize(textSize);
    }

    public void setDistanceTextSize(int textSize) {
        distanceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void setupDistance(@Nullable final Location userLocation,
                               final double facilityLat, final double facilityLng,
                               Locale locale) {
        // The text is computed and formatted by LocationHelpers from the user location, which may
        // be null, the coordinates and the locale.
        distanceView.setText(LocationHelpers.calculateDistanceFromCurrentLocationAsString(userLocation,
                facilityLat, facilityLng, locale));
    }

    /**
     * Uses the distance string computed earlier by the mapper and does not touch visibility.
     */
    public void bindTo(FacilityPresentable facility) {
        distanceView.setText(facility.distance);
    }
}
