/*
 * Lays out one product row: a lead image at the top left with a discount flag overlapping its
 * corner, a title and an info label beside it, a validity date and a top-seller label along the
 * bottom, and bottom and right dividers. onFinishInflate loads strings, spans and padding, binds
 * the child views and injects formattingHelper; measuring, layout and binding all use these
 * fields. bindTo picks the Offer or Catalogue form, which set the texts and visibilities.
 * onMeasure and onLayout then size and place only the children that are visible, apart from the
 * image, title and bottom divider, which are always handled.
 */
package com.welvenor.android.disu.content;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Expirable;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Product;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.utils.Strings;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductItemWidget extends FrameLayout {

    @BindView(R.id.iv_lead_image)
    ImageView leadImage;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_topseller_label)
    TextView topSellerLbl;

    @BindView(R.id.tv_info_label)
    TextView infoLabel;

    @BindView(R.id.tv_discount)
    TextView discountFlag;

    @BindView(R.id.tv_valid_date)
    TextView validDate;

    @BindView(R.id.div_right)
    View divRight;

    @BindView(R.id.div_bottom)
    View divBottom;

    private Context mContext;

    /**
     * Loaded in onFinishInflate; shown in the discount flag for every catalogue.
     */
    private String catalogueDiscountLbl;

    private String catalogueNumberSuffix;

    /**
     * Half of rootPadding; for example, a padding of 16 gives an offset of 8.
     */
    private int flagOffset;

    private int rootPadding;

    @Inject
    FormattingHelper formattingHelper;

    /**
     * Created once in onFinishInflate and reused on every bind.
     */
    private AbsoluteSizeSpan spanCurrentPriceTextSize;
    private ForegroundColorSpan spanColorOriginalPrice;
    private ForegroundColorSpan spanColorCurrentPrice;
    private ForegroundColorSpan spanColorTopSeller;

    public ProductItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductItemWidget(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // The stored context is used later by onFinishInflate to read resources.
        this.mContext = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview, no resources are loaded, no views are bound and nothing is
        // injected.
        if (!isInEditMode()) {
            final Resources r = mContext.getResources();
            catalogueDiscountLbl = r.getString(R.string.product_item_discount_lbl_catalogue);
            catalogueNumberSuffix = r.getString(R.string.product_item_catalogue_page_count_suffix);

            spanCurrentPriceTextSize = new AbsoluteSizeSpan(
                mContext.getResources().getDimensionPixelSize(R.dimen.product_item_price_text_size));

            spanColorOriginalPrice = new ForegroundColorSpan(
                r.getColor(R.color.product_original_price_color));
            spanColorCurrentPrice = new ForegroundColorSpan(r.getColor(R.color.product_current_price_color));
            spanColorTopSeller = new ForegroundColorSpan(r.getColor(R.color.product_topseller_price_color));

            rootPadding = r.getDimensionPixelSize(R.dimen.product_item_padding);
            flagOffset = rootPadding / 2;

            // Fills the @BindView fields; the injection on the next line then sets
            // formattingHelper through the app component.
            ButterKnife.bind(this);
            App.from(mContext).component().inject(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The lead image is measured first because the title's available width depends on it.
        measureChildWithMargins(leadImage, widthMeasureSpec, 0, heightMeasureSpec, 0);

        final MarginLayoutParams leadImgLP = (MarginLayoutParams) leadImage.getLayoutParams();

        // Example: a 80px image, an 8px right margin and a padding of 16 give 80 + 8 + 32 = 120
        // pixels taken from the title's width.
        final int widthUsed = leadImage.getMeasuredWidth() + leadImgLP.rightMargin + rootPadding * 2;
        final int heightUsed = 0;

        measureChildWithMargins(title, widthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);

        if (isVisible(topSellerLbl)) {
            // The remaining children are measured without margins and without subtracting the
            // image width.
            measureChild(topSellerLbl, widthMeasureSpec, heightMeasureSpec);
        }

        if (isVisible(infoLabel)) {
            measureChild(infoLabel, widthMeasureSpec, heightMeasureSpec);
        }

        if (isVisible(discountFlag)) {
            measureChild(discountFlag, widthMeasureSpec, heightMeasureSpec);
        }

        measureChild(divBottom, widthMeasureSpec, heightMeasureSpec);

        if (isVisible(divRight)) {
            measureChild(divRight, widthMeasureSpec, heightMeasureSpec);
        }

        if (isVisible(validDate)) {
            measureChild(validDate, widthMeasureSpec, heightMeasureSpec);
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //LEAD IMAGE
        int leftImg = rootPadding;
        int topImg = rootPadding;
        leadImage.layout(leftImg, topImg, leftImg + leadImage.getMeasuredWidth(), topImg + leadImage.getMeasuredHeight());

        //DISCOUNT FLAG
        if (isVisible(discountFlag)) {
            // Shifted up and left by flagOffset so that it overhangs the image corner; with a
            // padding of 16 its top-left corner sits at (8, 8).
            discountFlag.layout(leftImg - flagOffset, topImg - flagOffset, leftImg + discountFlag.getMeasuredWidth() - flagOffset, topImg + discountFlag.getMeasuredHeight() - flagOffset);
        }

        //TITLE
        final MarginLayoutParams leadImgLP = (MarginLayoutParams) leadImage.getLayoutParams();
        // Example: 16 + 80 + 8 = 104, the left edge shared by the title, info label and date.
        final int leftContent = leftImg + leadImage.getMeasuredWidth() + leadImgLP.rightMargin;
        final int topContent = rootPadding;
        final int topBottomContent = topContent + title.getMeasuredHeight();
        // The title stretches to rootPadding from the right edge.
        title.layout(leftContent, topContent, getMeasuredWidth() - rootPadding, topBottomContent);

        //INFO
        if (isVisible(infoLabel)) {
            final int infoTop;
            // When a top-seller label shows and there is no date, the info label moves to the
            // bottom row beside that label; otherwise it sits directly under the title.
            if (isVisible(topSellerLbl) && !isVisible(validDate)) {
                infoTop = getMeasuredHeight() - rootPadding - infoLabel.getMeasuredHeight();
            } else {
                infoTop = topContent + title.getMeasuredHeight();
            }
            infoLabel.layout(leftContent, infoTop, leftContent + infoLabel.getMeasuredWidth(), infoTop + infoLabel.getMeasuredHeight());
        }

        //VALID DATE
        if (isVisible(validDate)) {
            // The date is bottom-aligned inside the padding, at the content's left edge.
            final int dateTop = getMeasuredHeight() - rootPadding - validDate.getMeasuredHeight();
            validDate.layout(leftContent, dateTop, leftContent + validDate.getMeasuredWidth(), dateTop + validDate.getMeasuredHeight());
        }

        //TOP SELLER LBL
        if (isVisible(topSellerLbl)) {
            // The top-seller label is anchored at the bottom-right, inside the padding.
            final int sellerLeft = getMeasuredWidth() - rootPadding - topSellerLbl.getMeasuredWidth();
            final int sellerTop = getMeasuredHeight() - rootPadding - topSellerLbl.getMeasuredHeight();
            topSellerLbl.layout(sellerLeft, sellerTop, sellerLeft + topSellerLbl.getMeasuredWidth(), sellerTop + topSellerLbl.getMeasuredHeight());
        }

        //BOTTOM DIVIDER
        int leftBottomDiv = getMeasuredWidth() - divBottom.getMeasuredWidth();
        int topBottomDiv = getMeasuredHeight() - divBottom.getMeasuredHeight();
        divBottom.layout(leftBottomDiv, topBottomDiv, getMeasuredWidth(), getMeasuredHeight());

        //RIGHT DIVIDER
        if (isVisible(divRight)) {
            int leftRightDiv = getMeasuredWidth() - divRight.getMeasuredWidth();
            int topRightDiv = getMeasuredHeight() - divRight.getMeasuredHeight();
            divRight.layout(leftRightDiv, topRightDiv, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    private boolean isVisible(final View view) {
        return view.getVisibility() == VISIBLE;
    }

    public void bindTo(final Product product, final Picasso picasso, final Locale locale) {
        switch (product.getType()) {
            case OFFER:
                bindTo((Offer) product, picasso, locale);
                break;
            case CATALOGUE:
                bindTo((Catalogue) product, picasso, locale);
                break;
            default:
                // Other types are only logged, so a recycled widget keeps whatever the previous
                // bind showed.
                Timber.e("Unsupported product type: %s", product.getType().value);
        }
    }

    public void bindTo(final Offer offer, final Picasso picasso, final Locale locale) {
        PicassoHelper.displayImage(picasso, offer.getLeadImage().getThumbnail(), leadImage, true);

        title.setText(offer.getTitle());

        if (offer.hasDiscount()) {
            discountFlag.setVisibility(VISIBLE);
            discountFlag.setText(offer.getDiscountPercent());
        } else {
            // INVISIBLE rather than GONE; onLayout skips the flag either way because it is not
            // VISIBLE.
            discountFlag.setVisibility(INVISIBLE);
        }

        if (offer.isTopSeller()) {
            setDiscountFlagBackground(R.drawable.product_flag_topseller_background);
            topSellerLbl.setAllCaps(true);
            topSellerLbl.setVisibility(VISIBLE);
        } else {
            setDiscountFlagBackground(R.drawable.product_flag_background);
            topSellerLbl.setVisibility(GONE);
        }

        // This must run before formatPriceTextView, whose next-to-last argument reads the date
        // text this step sets. That argument is true only for a top seller with no date, which is
        // the same case where onLayout moves the info label to the bottom.
        setValidDatesLabel(offer, locale);

        formattingHelper.formatPriceTextView(getContext(),
            offer,
            infoLabel,
            spanColorOriginalPrice,
            spanColorTopSeller,
            spanColorCurrentPrice,
            spanCurrentPriceTextSize,
            Strings.isBlank(validDate.getText()) && offer.isTopSeller(),
            locale);
    }

    public void bindTo(final Catalogue catalogue, final Picasso picasso, final Locale locale) {
        {
            PicassoHelper.displayImage(picasso, catalogue.getLeadImage().getThumbnail(), leadImage, true);
            // A catalogue always shows the flag with the catalogue label on the plain background
            // and never shows the top-seller label.
            setDiscountFlagBackground(R.drawable.product_flag_background);
            title.setText(catalogue.getTitle());
            discountFlag.setVisibility(VISIBLE);
            discountFlag.setText(catalogueDiscountLbl);
            topSellerLbl.setVisibility(GONE);

            setCatalogueInfoLabel(catalogue);

            setValidDatesLabel(catalogue, locale);
        }
    }

    private void setDiscountFlagBackground(final int drawable) {
        discountFlag.setBackgroundResource(drawable);
    }

    private void setCatalogueInfoLabel(final Catalogue catalogue) {
        final String catalogueInfoLbl = catalogue.getPageCount() + " " + catalogueNumberSuffix;
        // The SPANNABLE buffer type lets the next lines cast getText to Spannable.
        infoLabel.setText(catalogueInfoLbl, TextView.BufferType.SPANNABLE);

        // Example: a page count of 24 gives "24 " plus the suffix, and the colour span covers
        // indexes 0 to 2, the digits only.
        final int lastPos = String.valueOf(catalogue.getPageCount()).length();
        final Spannable spannable = (Spannable) infoLabel.getText();
        spannable.setSpan(spanColorCurrentPrice, 0, lastPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setValidDatesLabel(final Expirable item, final Locale locale) {
        final String validityLabel = formattingHelper.formatProductValidity(getContext(), item, locale);
        if (!Strings.isBlank(validityLabel)) {
            validDate.setText(validityLabel);
            validDate.setVisibility(VISIBLE);
        } else {
            // The text is cleared as well as hidden, because bindTo for an Offer tests whether
            // validDate's text is blank.
            validDate.setText("");
            validDate.setVisibility(GONE);
        }
    }

    public void setRightDivider(boolean v) {
        divRight.setVisibility(v ? VISIBLE : GONE);
    }
}
