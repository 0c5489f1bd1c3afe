/*
 * Displays one facility row: a logo on the left, the name beside it, and below the name the
 * working status, the distance and an optional featured tag. It can also show an optional address
 * or shopping-center label, a right-hand shopping-center icon and an optional bottom divider. The
 * constructor inflates the child layout, binds the child views and applies styled attributes for
 * text sizes, padding, logo size and flags. onMeasure and onLayout then place every child by hand
 * from contentPadding and the logo's measured size and margin. Both read the visibilities that the
 * bind methods set. Each of the three bind methods fills the children from a different source: a
 * FacilityPresentable, a Facility or a ShoppingCenter.
 */
package com.welvenor.android.disu.facilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.ui.UIHelpers;

import java.util.Locale;

import timber.log.Timber;

public class FacilityInfoItemWidget extends FrameLayout {

    @BindView(R.id.iv_logo) ImageView logo;
    @BindView(R.id.tv_featured_lbl) TextView featuredLabel;
    @BindView(R.id.tv_additional_label) TextView additionalLabel;
    @BindView(R.id.tv_working_status) TextView workingStatus;
    @BindView(R.id.facility_meta_widget) FacilityMetaWidget facilityMetaWidget;
    @BindView(R.id.div_bottom) View bottomDivider;
    @BindView(R.id.iv_shopping_list_icon) View shoppingCenterIcon;
    @BindView(R.id.tv_name) TextView name;
    /**
     * Set only from the styled attribute and applied once in the constructor, so changing it later
     * has no effect on the divider.
     */
    private boolean showBottomDivider;
    /**
     * Stays false when the attribute is not written in XML, because the attribute loop only visits
     * attributes that have values. When true, the name gets one line and the additional label gets
     * its own centred row.
     */
    private boolean showAdditionalInfo;
    /**
     * Inset in pixels kept on every side by onMeasure and onLayout. It is 0 unless the attribute
     * is set.
     */
    private int contentPadding;

    public FacilityInfoItemWidget(Context context) {
        this(context, null);
    }

    public FacilityInfoItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this view makes the inflated children direct children, which onMeasure and
        // onLayout position. Binding must follow the inflate so the ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.facility_info_item, this, true);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FacilityInfoItemWidget);
        // getIndexCount only counts attributes present in the AttributeSet, so the defaults passed
        // to the getters below never apply. Unset attributes keep the field values or the sizes
        // from the layout.
        final int count = typedArray.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = typedArray.getIndex(i);
            // The case values are indices into the R.styleable.FacilityInfoItemWidget array, in
            // the order its attributes are declared.
            switch (attr) {
                case 0:
                    int nameSize = typedArray.getDimensionPixelSize(attr, 16);
                    // The value is already in pixels, so COMPLEX_UNIT_PX stops the TextView from
                    // scaling it a second time.
                    name.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
                    break;
                case 1:
                    nameSize = typedArray.getDimensionPixelSize(attr, 11);
                    workingStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
                    break;
                case 2:
                    nameSize = typedArray.getDimensionPixelSize(attr, 11);
                    facilityMetaWidget.setTextSize(nameSize);
                    break;
                case 3:
                    nameSize = typedArray.getDimensionPixelSize(attr, 8);
                    additionalLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
                    break;
                case 5:
                    showBottomDivider = typedArray.getBoolean(attr, false);
                    break;
                case 6:
                    contentPadding = typedArray.getDimensionPixelSize(attr, 10);
                    break;
                case 7:
                    showAdditionalInfo = typedArray.getBoolean(attr, true);
                    break;
                case 8:
                    // Makes the logo square: a 40px value gives a 40x40 logo. This size then
                    // drives the row's height in onMeasure.
                    ViewGroup.LayoutParams params = logo.getLayoutParams();
                    int logoSize = typedArray.getDimensionPixelSize(attr, params.width);
                    params.height = logoSize;
                    params.width = logoSize;
                    logo.setLayoutParams(params);
                    break;
            }

        }
        typedArray.recycle();

        // Resolves the theme's selectable background and uses it as the foreground, so the whole
        // row shows touch feedback. Index 0 is read because the array holds just this one
        // attribute.
        int[] attrsArray = new int[]{ R.attr.selectableItemBackground };
        typedArray = context.obtainStyledAttributes(attrsArray);
        setForeground(ContextCompat.getDrawable(context, typedArray.getResourceId(0, 0)));
        typedArray.recycle();
        bottomDivider.setVisibility(showBottomDivider ? VISIBLE : GONE);
        featuredLabel.setAllCaps(true);
        // With the additional label shown, the name is kept to one line so the label row below it
        // has room.
        name.setMaxLines(showAdditionalInfo ? 1 : 2);
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is built from left to right: padding on both sides, then the logo plus its right
        // margin, then the icon if shown, then the name. Height is only padding plus the logo's
        // height. Example: padding 10 and a 48px logo with an 8px right margin give a width of 76
        // before the name and a height of 68.
        int desiredWidth = 0 + (contentPadding * 2);
        int desiredHeight = 0 + (contentPadding * 2);
        ViewGroup.MarginLayoutParams logoParams = (ViewGroup.MarginLayoutParams) logo.getLayoutParams();
        measureChild(logo, widthMeasureSpec, heightMeasureSpec);
        desiredWidth += logo.getMeasuredWidth() + logoParams.rightMargin;
        desiredHeight += logo.getMeasuredHeight();
        if (isVisible(featuredLabel)) {
            measureChild(featuredLabel, widthMeasureSpec, heightMeasureSpec);
        }
        if (isVisible(shoppingCenterIcon)) {
            measureChild(shoppingCenterIcon, widthMeasureSpec, heightMeasureSpec);
            desiredWidth += shoppingCenterIcon.getMeasuredWidth();
        }
        // Passing desiredWidth as the width already used limits the name to the space left after
        // padding, logo and icon. The name's own margins are subtracted as well.
        measureChildWithMargins(name, widthMeasureSpec, desiredWidth, heightMeasureSpec, 0);
        desiredWidth += name.getMeasuredWidth();

        // Keeps the width including the name for setMeasuredDimension, because desiredWidth is
        // reused below for the label.
        int tmpDesiredWidth = desiredWidth;

        // The status, meta and featured children are measured against the full spec but not added
        // to the size; they are placed inside the height set by the logo.
        if (isVisible(facilityMetaWidget)) {
            measureChild(facilityMetaWidget, widthMeasureSpec, heightMeasureSpec);
        }
        if (isVisible(workingStatus)) {
            measureChild(workingStatus, widthMeasureSpec, heightMeasureSpec);
        }
        if (showAdditionalInfo && isVisible(additionalLabel)) {
            logoParams = (ViewGroup.MarginLayoutParams) logo.getLayoutParams();
            // Recomputes the used width without the name, since the label sits in the same column
            // as the name, below it.
            desiredWidth = (contentPadding * 2) + logo.getMeasuredWidth() + logoParams.rightMargin;
            if (isVisible(shoppingCenterIcon)) {
                desiredWidth += shoppingCenterIcon.getMeasuredWidth();
            }
            measureChildWithMargins(additionalLabel, widthMeasureSpec, desiredWidth, heightMeasureSpec, 0);
        }

        if (isVisible(bottomDivider)) {
            measureChild(bottomDivider, widthMeasureSpec, heightMeasureSpec);
        }

        // resolveSize lets an EXACTLY spec win and caps the wanted size at an AT_MOST limit.
        setMeasuredDimension(resolveSize(tmpDesiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed relative to this view, so the l, t, r and b arguments are not
        // needed.
        int layoutLeft = contentPadding;
        int layoutTop = contentPadding;
        int layoutRight = layoutLeft + logo.getMeasuredWidth();
        int layoutBottom = layoutTop + logo.getMeasuredHeight();
        logo.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);

        ViewGroup.MarginLayoutParams logoParams = (ViewGroup.MarginLayoutParams) logo.getLayoutParams();

        layoutLeft += logo.getMeasuredWidth() + logoParams.rightMargin;
        // Remembered so the rows under the name start in the same column as the name.
        int layoutLeftConstant = layoutLeft;
        // Adding the logo's top padding lines the name's top up with the logo's inner image rather
        // than its outer edge.
        layoutTop += logo.getPaddingTop();

        layoutRight = layoutLeft + name.getMeasuredWidth();
        layoutBottom = layoutTop + name.getMeasuredHeight();
        name.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);

        layoutLeft = layoutLeftConstant;
        layoutTop += name.getMeasuredHeight();

        if (showAdditionalInfo && isVisible(additionalLabel)) {
            // Centres the label vertically in the row: a row height of 68 and a label height of 16
            // give a top of 26.
            layoutTop = (getMeasuredHeight() / 2) - (additionalLabel.getMeasuredHeight() / 2);
            layoutRight = layoutLeft + additionalLabel.getMeasuredWidth();
            layoutBottom = layoutTop + additionalLabel.getMeasuredHeight();
            additionalLabel.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
        }

        if (isVisible(workingStatus)) {
            if (showAdditionalInfo && isVisible(additionalLabel)) {
                // With the label shown, the status sits on the bottom baseline: a baseline of 58
                // and a status height of 14 give a top of 44.
                layoutTop = getBottomBaseLine() - workingStatus.getMeasuredHeight();
            } else {
                // Without the label, the status goes 5dp below the bottom of the name.
                layoutTop += UIHelpers.convertDpToPixel(5, getContext());
            }

            layoutRight = layoutLeft + workingStatus.getMeasuredWidth();
            layoutBottom = layoutTop + workingStatus.getMeasuredHeight();
            workingStatus.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
            // Moves the column right so the meta widget follows the status on the same line.
            layoutLeft += workingStatus.getMeasuredWidth();
        }

        if (showAdditionalInfo && isVisible(additionalLabel)) {
            // With the label shown, the meta widget is bottom-aligned too. Otherwise it keeps the
            // top of the status row, or the name's bottom if the status is hidden.
            layoutTop = getBottomBaseLine() - facilityMetaWidget.getMeasuredHeight();
        }
        // The meta widget is laid out whatever its visibility, so when hidden its measured width
        // still shifts the featured label.
        layoutRight = layoutLeft + facilityMetaWidget.getMeasuredWidth();
        layoutBottom = layoutTop + facilityMetaWidget.getMeasuredHeight();
        facilityMetaWidget.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);

        if (isVisible(featuredLabel)) {
            ViewGroup.MarginLayoutParams featuredLblParams = (ViewGroup.MarginLayoutParams) featuredLabel.getLayoutParams();
            // The featured label follows the meta widget horizontally, separated by its own left
            // margin.
            layoutLeft += facilityMetaWidget.getMeasuredWidth() + featuredLblParams.leftMargin;
            if (showAdditionalInfo && isVisible(additionalLabel)) {
                layoutTop = getBottomBaseLine() - featuredLabel.getMeasuredHeight();
            } else {
                // Without the additional label, the featured label is centred vertically in the
                // row instead of bottom-aligned.
                layoutTop = (getMeasuredHeight() / 2) - (featuredLabel.getMeasuredHeight() / 2);
            }

            layoutRight = layoutLeft + featuredLabel.getMeasuredWidth();
            layoutBottom = layoutTop + featuredLabel.getMeasuredHeight();
            featuredLabel.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
        }

        if (isVisible(shoppingCenterIcon)) {
            // Right-aligned inside the content padding and centred vertically, independent of the
            // text column.
            layoutLeft = getMeasuredWidth() - contentPadding - shoppingCenterIcon.getMeasuredWidth();
            layoutTop = (getMeasuredHeight() / 2) - (shoppingCenterIcon.getMeasuredHeight() / 2);
            layoutRight = layoutLeft + shoppingCenterIcon.getMeasuredWidth();
            layoutBottom = layoutTop + shoppingCenterIcon.getMeasuredHeight();
            shoppingCenterIcon.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
        }

        if (isVisible(bottomDivider)) {
            // The divider spans the full width and ignores contentPadding, sitting on the bottom
            // edge.
            layoutLeft = 0;
            layoutTop = getMeasuredHeight() - bottomDivider.getMeasuredHeight();
            layoutRight = getMeasuredWidth();
            layoutBottom = getMeasuredHeight();
            bottomDivider.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
        }
    }

    /**
     * Bottom of the content area shared by the bottom-aligned children. Example: height 68,
     * padding 10 and a logo bottom padding of 0 give 58.
     */
    private int getBottomBaseLine() {
        return getMeasuredHeight() - contentPadding - logo.getPaddingBottom();
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

    /**
     * Featured label is always hidden on this path. The additional label's text and visibility are
     * not changed here. The shopping-center icon is shown only when itemType equals
     * SHOPPING_CENTER.
     */
    public void bindTo(@NonNull FacilityPresentable presentable, Picasso picasso) {
        showLogo(presentable.leadImageUrl, picasso);
        setFacilityName(presentable.title);
        setupWorkingStatus(presentable);
        facilityMetaWidget.bindTo(presentable);
        shoppingCenterIcon.setVisibility(presentable.itemType.equals(ItemType.SHOPPING_CENTER) ? View.VISIBLE : View.GONE);
        setFeaturedLblVisibility(View.GONE);
    }

    /**
     * Status is shown only when hasWorkingStatus() reports text. The colour is applied as a raw
     * colour int.
     */
    private void setupWorkingStatus(final FacilityPresentable presentable) {
        if (presentable.hasWorkingStatus()) {
            workingStatus.setText(presentable.workingStatusText);
            workingStatus.setTextColor(presentable.workingStatusColor);
            workingStatus.setVisibility(VISIBLE);
        } else {
            workingStatus.setVisibility(View.GONE);
        }
    }

    /**
     * A null facility is logged and ignored, leaving whatever was bound before on screen.
     */
    public void bindTo(@Nullable final Facility facility,
                       final Location currentLocation,
                       final Picasso picasso,
                       final Locale locale) {
        if (facility == null) {
            Timber.e("bindTo called with null value");
            return;
        }

        showLogo(facility.getLogo().getThumbnail(), picasso);
        setFacilityName(facility.getName());
        // Only upsold facilities get the featured label.
        setFeaturedLblVisibility(facility.isUpsold() ? View.VISIBLE : View.GONE);
        setupWorkingStatus(facility);
        facilityMetaWidget.bindTo(facility, currentLocation, locale);
        setupAdditionalLabel(facility);
        shoppingCenterIcon.setVisibility(facility.isShoppingCenter() ? View.VISIBLE : View.GONE);
    }

    private void setupAdditionalLabel(final Facility facility) {
        // The cast relies on the isStore() check. A store inside a shopping center shows the
        // center's name, and any other facility shows its street.
        if (facility.isStore() && ((Store) facility).hasShoppingCenter()) {
            final ShoppingCenter shoppingCenter = ((Store) facility).getShoppingCenter();
            showAdditionalLabel(shoppingCenter.getName());
        } else {
            showAdditionalLabel(facility.getStreet());
        }
    }

    /**
     * Text and colour are resolved through the context only when the facility has an open status;
     * otherwise the status row is hidden.
     */
    private void setupWorkingStatus(final Facility facility) {
        if (facility.hasOpenStatus()) {
            workingStatus.setText(facility.getWorkingStatusMessage(getContext()));
            workingStatus.setTextColor(facility.getWorkingStatusColor(getContext()));
            workingStatus.setVisibility(VISIBLE);
        } else {
            workingStatus.setVisibility(View.GONE);
        }
    }

    private void setFeaturedLblVisibility(final int visibility) {
        featuredLabel.setVisibility(visibility);
    }

    private void showLogo(final String logoUrl, Picasso picasso) {
        PicassoHelper.displayImage(picasso, logoUrl, logo, true);
    }

    public void setFacilityName(final String name) {
        this.name.setText(name);
    }

    /**
     * Always makes the label visible. onMeasure and onLayout use its row only when
     * showAdditionalInfo is also true.
     */
    public void showAdditionalLabel(final String name) {
        additionalLabel.setText(name);
        additionalLabel.setVisibility(VISIBLE);
    }

    /**
     * Binds a shopping center as the row itself: its short address becomes the label and the
     * featured label is hidden. The shopping-center icon's visibility is left as it was.
     */
    public void bindForStoreList(final ShoppingCenter shoppingCenter,
                                 final Picasso picasso,
                                 final Location currentLocation,
                                 final Locale locale) {
        showLogo(shoppingCenter.getLogo().getThumbnail(), picasso);
        setFacilityName(shoppingCenter.getName());
        setupWorkingStatus(shoppingCenter);
        facilityMetaWidget.bindTo(shoppingCenter, currentLocation, locale);
        showAdditionalLabel(shoppingCenter.getShortAddressFromFacility());
        setFeaturedLblVisibility(View.GONE);
    }
}
