/*
 * Lays out a facility info view across the top with a row of three equal-width cards below it,
 * sizing and placing the children by hand. onMeasure measures the info widget first, then derives
 * each card's width from the info widget's width less padding and dividers. onLayout places the
 * cards left to right from those measured sizes. The ButterKnife-bound fields must be set before
 * measuring, which init does right after inflating the child layout.
 */
package com.welvenor.android.disu.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.content.CardWidget;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;

/**
 * Container for {@link FacilityInfoItemWidget}
 * with 3 * {@link CardWidget} in same row,
 * with added paddings.
 */

public class NearbyFacilityWidget extends FrameLayout {

    /**
     * Pixel sizes bound from dimension resources; onMeasure subtracts the padding on both sides of
     * the card row and adds it once to the height.
     */
    @BindDimen(R.dimen.nearby_facility_item_content_padding) int contentPaddingSize;
    @BindDimen(R.dimen.nearby_facility_item_card_divider) int cardDividersize;

    @BindView(R.id.facility_info_item) public FacilityInfoItemWidget facilityInfoItemWidget;
    @BindView(R.id.card_1) public CardWidget cardWidget1;
    @BindView(R.id.card_2) public CardWidget cardWidget2;
    @BindView(R.id.card_3) public CardWidget cardWidget3;

    public NearbyFacilityWidget(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public NearbyFacilityWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NearbyFacilityWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(facilityInfoItemWidget, widthMeasureSpec, heightMeasureSpec);

        int maxWidth = facilityInfoItemWidget.getMeasuredWidth();
        int maxHeight = facilityInfoItemWidget.getMeasuredHeight() + contentPaddingSize;
        // E.g. 1080 px wide with 24 px padding and 12 px divider: (1080 - 48 - 24) / 3 = 336 px
        // per card; integer division drops any remainder pixels.
        int eachChildFoot
                = (maxWidth
                - (contentPaddingSize * 2)
                - (cardDividersize * 2)) / 3;

        // Passing maxWidth - eachChildFoot as used width leaves each card about eachChildFoot px
        // when the parent spec offers maxWidth; used height is the info height plus padding.
        measureChildWithMargins(cardWidget1, widthMeasureSpec, maxWidth - eachChildFoot, heightMeasureSpec, maxHeight);
        measureChildWithMargins(cardWidget2, widthMeasureSpec, maxWidth - eachChildFoot, heightMeasureSpec, maxHeight);
        measureChildWithMargins(cardWidget3, widthMeasureSpec, maxWidth - eachChildFoot, heightMeasureSpec, maxHeight);

        // Only the first card's height is added, so the three cards are expected to share one
        // height.
        maxHeight += cardWidget1.getMeasuredHeight();
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec),
                resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Coordinates are relative to this view: the info widget sits at top left, and the cards
        // start directly under it.
        int cursorLeft = 0, cursorTop = 0, cursorRight, cursorBottom;

        cursorRight = cursorLeft + facilityInfoItemWidget.getMeasuredWidth();
        cursorBottom = cursorTop + facilityInfoItemWidget.getMeasuredHeight();

        facilityInfoItemWidget.layout(cursorLeft, cursorTop, cursorRight, cursorBottom);
        cursorTop += facilityInfoItemWidget.getMeasuredHeight();
        // The card row is inset by the padding on the left, and each next card moves right by the
        // previous card's width plus the divider.
        cursorLeft += contentPaddingSize;

        cursorRight = cursorLeft + cardWidget1.getMeasuredWidth();
        cursorBottom = cursorTop + cardWidget1.getMeasuredHeight();
        cardWidget1.layout(cursorLeft, cursorTop, cursorRight, cursorBottom);
        cursorLeft += cardWidget1.getMeasuredWidth() + cardDividersize;

        cursorRight = cursorLeft + cardWidget2.getMeasuredWidth();
        cursorBottom = cursorTop + cardWidget2.getMeasuredHeight();
        cardWidget2.layout(cursorLeft, cursorTop, cursorRight, cursorBottom);
        cursorLeft += cardWidget2.getMeasuredWidth() + cardDividersize;

        cursorRight = cursorLeft + cardWidget3.getMeasuredWidth();
        cursorBottom = cursorTop + cardWidget3.getMeasuredHeight();
        cardWidget3.layout(cursorLeft, cursorTop, cursorRight, cursorBottom);
    }

    private void init(final Context context,
                      final AttributeSet attrs,
                      final int defStyle) {
        // attachToRoot is true so the inflated views become direct children of this FrameLayout,
        // which the bound fields and getCardView rely on.
        LayoutInflater.from(context).inflate(R.layout.nearby_facility_widget, this, true);

        // Binding and drawing cache are skipped in the layout editor preview.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            setDrawingCacheEnabled(true);
            setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
        }
    }

    /**
     * Maps slot 0, 1 or 2 to the matching card; any other index throws IndexOutOfBoundsException.
     */
    public CardWidget getCardView(int position) {
        CardWidget cardWidget;
        switch (position) {
            case 0:
                cardWidget = cardWidget1;
                break;
            case 1:
                cardWidget = cardWidget2;
                break;
            case 2:
                cardWidget = cardWidget3;
                break;
            default:
                throw new IndexOutOfBoundsException("NearbyFacilityView has only 3 card." +
                        " Invalid index: " + position);
        }
        return cardWidget;
    }
}
