/*
 * Builds a product or catalogue card as a FrameLayout that does its own measuring and placing of
 * an image, an optional overlay, a corner flag, a title, two price lines and a page-count line.
 * The constructor reads styled attributes that fix which text parts take part. It folds the
 * attribute padding and the view's own padding into private inset fields, then zeroes the real
 * padding so that onMeasure and onLayout apply the insets themselves. The three bindTo overloads
 * fill the children from an offer, a catalogue or a generic content item and switch visibility and
 * flag background. The setters build spannable text that is coloured or struck through.
 */
package com.welvenor.android.disu.content;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.SuperContent;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.utils.Strings;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class CardWidget extends FrameLayout {

    /**
     * Filled by the component injection at the end of the constructor and read only by
     * formatPrice, so prices cannot be formatted before construction finishes.
     */
    @Inject FormattingHelper formattingHelper;

    @BindView(R.id.iv_card_image) ImageView image;
    @BindView(R.id.iv_card_image_overlay) ImageView imageOverlay;
    @BindView(R.id.tv_flag) TextView flagText;
    @BindView(R.id.tv_title) TextView titleText;
    @BindView(R.id.tv_original_price) TextView originalPriceText;
    @BindView(R.id.tv_price) TextView priceText;
    @BindView(R.id.tv_page_count_info) TextView pageCountInfo;
    /**
     * Remembers the last value given to setPriceInformationVisibility. It starts as VISIBLE so
     * that the constructor's GONE call takes effect. The per-price visibility setters change the
     * children without updating it.
     */
    private int pricesInfoVisibility = View.VISIBLE;
    /**
     * Assigned only in bindTo(Offer), just before setPriceInformation applies it to the current
     * price text.
     */
    private ForegroundColorSpan colorCurrentPriceSpan;
    /**
     * This span and the suffix span below are created only outside edit mode, and setPageCountInfo
     * applies them to every page count.
     */
    private ForegroundColorSpan colorPageCountSpan;
    private ForegroundColorSpan colorPageCountSuffixSpan;
    /**
     * These three flags come from attributes and never change, so a part turned off here stays out
     * of measure and layout for the widget's whole life.
     */
    private final boolean hasTitle;
    private final boolean hasPricesInfo;
    private final boolean hasFlagInfo;
    /**
     * Not final, because setPageCountInfoVisibility sets it to true whatever visibility it is
     * given.
     */
    private boolean hasPageCountInfo;
    /**
     * Half of the attribute left padding, taken before the view padding is added. The flag is
     * shifted up and left by this amount. For example, a left padding of 16px gives an offset of
     * 8px.
     */
    private int flagOffset;
    /**
     * Each inset is the attribute value (by default card_view_default_padding) plus the padding
     * the view had once its background was set.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    public CardWidget(Context context) {
        this(context, null);
    }

    public CardWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.card, this, true);
        ButterKnife.bind(this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CardWidget, defStyle,
                0);

        // The indices 0 to 8 are positions in the R.styleable.CardWidget array, so that array must
        // keep this order. Title, prices and flag default to shown; the page count defaults to
        // hidden.
        hasTitle = a.getBoolean(0, true);
        hasPricesInfo = a.getBoolean(1, true);
        hasFlagInfo = a.getBoolean(2, true);
        hasPageCountInfo = a.getBoolean(3, false);

        // getDimension returns a float, and the cast truncates it to whole pixels.
        paddingLeft = (int) a.getDimension(5,
                context.getResources()
                        .getDimension(R.dimen.card_view_default_padding));
        paddingRight = (int) a.getDimension(6,
                context.getResources()
                        .getDimension(R.dimen.card_view_default_padding));
        paddingTop = (int) a.getDimension(7,
                context.getResources()
                        .getDimension(R.dimen.card_view_default_padding));
        paddingBottom = (int) a.getDimension(8,
                context.getResources()
                        .getDimension(R.dimen.card_view_default_padding));

        // This is the last read from the array, because the array is recycled on the next line.
        int titleTextSize = a.getDimensionPixelSize(4,
                context.getResources().getDimensionPixelSize(R.dimen.card_view_tv_title_text_size));
        a.recycle();

        // Set view foreground to the selectable item background
        TypedArray foregroundResource = context.obtainStyledAttributes(
                new int[]{R.attr.selectableItemBackground});
        // Resolves the theme's selectableItemBackground attribute to a drawable id and draws it as
        // the foreground, above all children.
        setForeground(ContextCompat.getDrawable(context, foregroundResource.getResourceId(0, 0)));
        foregroundResource.recycle();

        // Set background drawable resource
        setBackgroundResource(R.drawable.card_background);

        // This runs after setBackgroundResource, so getPaddingLeft and the others include any
        // padding the background drawable brought. flagOffset is taken before paddingLeft grows,
        // so it depends only on the attribute value.
        flagOffset = paddingLeft / 2;
        paddingLeft += getPaddingLeft();
        paddingRight += getPaddingRight();
        paddingTop += getPaddingTop();
        paddingBottom += getPaddingBottom();

        // Zeroed so that measureChildWithMargins, which also subtracts the view's own padding,
        // does not count the insets twice.
        setPadding(0, 0, 0, 0);

        if (hasTitle) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!hasPricesInfo) {
            setPriceInformationVisibility(View.GONE);
        }
        if (!hasFlagInfo) {
            setFlagVisibility(View.GONE);
        }
        if (!hasPageCountInfo) {
            pageCountInfo.setVisibility(View.GONE);
        }

        // In the layout editor preview the page-count spans stay null.
        if (!isInEditMode()) {
            Resources r = context.getResources();
            colorPageCountSpan =
                    new ForegroundColorSpan(r.getColor(R.color.catalogues_page_count_color));
            colorPageCountSuffixSpan =
                    new ForegroundColorSpan(r.getColor(R.color.catalogues_page_count_suffix));
        }

        // Injection comes after all view setup. From here on formattingHelper is available to
        // formatPrice.
        App.from(context).component().inject(this);

        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
    }

    /**
     * Width is the horizontal insets plus the image width. Height is the vertical insets plus the
     * image, title and both price heights. The flag and page count are measured but add nothing,
     * because the flag sits over the image corner and the page count shares the bottom row. For
     * example, insets of 16 on each side, an image of 200x150, a title of 40 and prices of 20 each
     * give 232 by 262 before resolveSize.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int usedWidth = paddingLeft + paddingRight;
        int usedHeight = paddingTop + paddingBottom;

        // The image is measured first because its height becomes the used height for the title.
        measureChildWithMargins(image, widthMeasureSpec, usedWidth, heightMeasureSpec, usedHeight);
        if (isVisible(imageOverlay)) {
            measureChildWithMargins(imageOverlay, widthMeasureSpec, usedWidth, heightMeasureSpec, usedHeight);
        }

        int imageHeight = image.getMeasuredHeight();

        // Running total of height; it starts as the vertical insets plus the image height.
        int textHeight = usedHeight + imageHeight;

        if (hasFlagInfo && isVisible(flagText)) {
            // The flag gets the full specs with no insets subtracted, because it is placed partly
            // outside the inset area.
            measureChild(flagText, widthMeasureSpec, heightMeasureSpec);
        }

        if (hasTitle) {
            // The title is measured with textHeight as used height, so it only gets the space left
            // below the image.
            measureChildWithMargins(titleText, widthMeasureSpec, usedWidth, heightMeasureSpec,
                    textHeight);
            textHeight += titleText.getMeasuredHeight();
        }

        // Space is reserved whenever the attribute allows prices, even if the last bindTo hid
        // them, so the card height does not depend on which bind ran.
        if (hasPricesInfo) {
            measureChild(originalPriceText, widthMeasureSpec, heightMeasureSpec);
            textHeight += originalPriceText.getMeasuredHeight();
            measureChild(priceText, widthMeasureSpec, heightMeasureSpec);
            textHeight += priceText.getMeasuredHeight();
        }

        if (hasPageCountInfo && isVisible(pageCountInfo)) {
            measureChild(pageCountInfo, widthMeasureSpec, heightMeasureSpec);
        }

        int widthSize = usedWidth + image.getMeasuredWidth();
        int heightSize = textHeight;
        // resolveSize keeps the wanted size under an AT_MOST limit and gives way to an EXACTLY
        // spec.
        widthSize = resolveSize(widthSize, widthMeasureSpec);
        heightSize = resolveSize(heightSize, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Children are placed at their measured sizes from the top-left inset. Nothing is clipped to
     * the card's width.
     */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int imageViewLeft = paddingLeft;
        int imageViewTop = paddingTop;
        int imageViewRight = imageViewLeft + image.getMeasuredWidth();
        int imageViewBottom = imageViewTop + image.getMeasuredHeight();

        image.layout(imageViewLeft, imageViewTop, imageViewRight, imageViewBottom);

        if (isVisible(imageOverlay)) {
            // The overlay takes exactly the image's bounds, so it covers it.
            imageOverlay.layout(imageViewLeft, imageViewTop, imageViewRight, imageViewBottom);
        }

        if (hasFlagInfo && isVisible(flagText)) {
            // The image bound variables are reused for the flag, which sits at the inset corner
            // and is pulled out by flagOffset on both axes.
            imageViewRight = imageViewLeft + flagText.getMeasuredWidth();
            imageViewBottom = imageViewTop + flagText.getMeasuredHeight();

            flagText.layout(imageViewLeft - flagOffset, imageViewTop - flagOffset,
                    imageViewRight - flagOffset, imageViewBottom - flagOffset);
        }

        if (hasTitle) {
            int titleViewLeft = paddingLeft;
            // The title sits directly under the image.
            int titleViewTop = paddingTop + image.getMeasuredHeight();
            int titleViewRight = titleViewLeft + titleText.getMeasuredWidth();
            int titleViewBottom = titleViewTop + titleText.getMeasuredHeight();
            titleText.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom);
        }

        if (hasPricesInfo) {
            int priceViewLeft = paddingLeft;
            // The current price is anchored to the bottom inset, and the original price is stacked
            // just above it. Both are placed from the measured height, not from the title's
            // position.
            int priceViewTop = getMeasuredHeight() - paddingBottom - priceText.getMeasuredHeight();
            int priceViewRight = priceViewLeft + priceText.getMeasuredWidth();
            int priceViewBottom = priceViewTop + priceText.getMeasuredHeight();
            priceText.layout(priceViewLeft, priceViewTop, priceViewRight, priceViewBottom);

            int oldPriceViewLeft = paddingLeft;
            int oldPriceViewTop = priceViewTop - originalPriceText.getMeasuredHeight();
            int oldPriceViewRight = oldPriceViewLeft + originalPriceText.getMeasuredWidth();
            int oldPriceViewBottom = oldPriceViewTop + originalPriceText.getMeasuredHeight();
            originalPriceText.layout(oldPriceViewLeft, oldPriceViewTop, oldPriceViewRight,
                    oldPriceViewBottom);
        }

        // The page count uses the same bottom row as the prices. bindTo(Catalogue) hides the
        // prices and bindTo(Offer) hides the page count, so normally only one of them shows.
        if (hasPageCountInfo && isVisible(pageCountInfo)) {
            int pageCountViewLeft = paddingLeft;
            int pageCountViewTop =
                    getMeasuredHeight() - paddingBottom - pageCountInfo.getMeasuredHeight();
            int pageCountViewRight = pageCountViewLeft + pageCountInfo.getMeasuredWidth();
            int pageCountViewBottom = pageCountViewTop + pageCountInfo.getMeasuredHeight();

            pageCountInfo.layout(pageCountViewLeft, pageCountViewTop, pageCountViewRight,
                    pageCountViewBottom);
        }
    }

    /**
     * Only VISIBLE counts here, so an INVISIBLE overlay, flag or page count is skipped in measure
     * and layout just like a GONE one.
     */
    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

    /**
     * The price colour span is chosen before setPriceInformation runs, because that method applies
     * whatever span is current. Hiding the page count here also sets hasPageCountInfo.
     */
    public void bindTo(Offer offer, final Picasso picasso, Locale defaultLocale) {
        PicassoHelper.displayImage(picasso, offer.getLeadImage()
                .getThumbnail(), image, true);

        titleText.setText(offer.getTitle());
        setPageCountInfoVisibility(View.GONE);
        setPriceInformationVisibility(View.VISIBLE);

        if (offer.isTopSeller()) {
            colorCurrentPriceSpan = new ForegroundColorSpan(
                    App.getAppContext().getResources().getColor(R.color.product_topseller_price_color));
            setFlagBackground(R.drawable.product_flag_topseller_background);
        } else {
            // A blank colour from the offer falls back to the resource colour. A non-blank one is
            // passed to Color.parseColor, which throws IllegalArgumentException for strings it
            // cannot parse.
            colorCurrentPriceSpan = new ForegroundColorSpan(Strings.isBlank(offer.getCurrentPriceColor())
                    ? App.getAppContext().getResources().getColor(R.color.product_current_price_color)
                    : Color.parseColor(offer.getCurrentPriceColor()));
            setFlagBackground(R.drawable.product_flag_background);
        }

        if (offer.hasOriginalPrice()) {
            setOriginalPriceInformationVisibility(View.VISIBLE);
            setOriginalPriceInformation(
                    formatPrice(offer.getOriginalPrice(), defaultLocale),
                    offer.getCurrency());
        } else {
            setOriginalPriceInformationVisibility(View.INVISIBLE);
        }

        if (offer.hasCurrentPrice()) {
            setCurrentPriceInformationVisibility(View.VISIBLE);
            setPriceInformation(
                    formatPrice(offer.getCurrentPrice(), defaultLocale),
                    offer.getCurrency());
        } else {
            setCurrentPriceInformationVisibility(View.INVISIBLE);
        }

        // The flag shows the discount text only when the offer has a discount; otherwise it is
        // removed.
        if (!offer.hasDiscount()) {
            setFlagVisibility(View.GONE);
        } else {
            setFlagVisibility(View.VISIBLE);
            setFlagText(offer.getDiscountPercent());
        }
    }

    /**
     * Making the page count visible also sets hasPageCountInfo, so it is measured and placed even
     * when the attribute turned it off. The flag always shows the fixed catalogue label.
     */
    public void bindTo(Catalogue catalogue, final Picasso picasso) {
        setPageCountInfoVisibility(View.VISIBLE);
        setFlagVisibility(View.VISIBLE);
        setPriceInformationVisibility(View.GONE);
        setFlagBackground(R.drawable.product_flag_background);

        titleText.setText(catalogue.getTitle());
        flagText.setText(getContext().getString(R.string.card_view_flag_lbl_catalogue));

        setPageCountInfo(catalogue.getPageCount());

        PicassoHelper.displayImage(picasso, catalogue.getLeadImage()
                .getThumbnail(), image, true);
    }

    /**
     * Price and page-count visibility are left as the constructor or the last bind set them.
     */
    public void bindTo(SuperContent superContent, final Picasso picasso) {
        PicassoHelper.displayImage(picasso, superContent.getImageUrl(), image, true);

        titleText.setText(superContent.getText());
        if (superContent.hasFlag()) {
            setFlagVisibility(View.VISIBLE);
            setFlagText(superContent.getFlagText());
        } else {
            setFlagVisibility(View.GONE);
        }

        // The cast depends on every item of type OFFER being an Offer instance.
        if (superContent.getType() == ItemType.OFFER && ((Offer) superContent).isTopSeller()) {
            setFlagBackground(R.drawable.product_flag_topseller_background);
        } else {
            setFlagBackground(R.drawable.product_flag_background);
        }
    }

    public void setPriceInformationVisibility(int visibility) {
        // Compares against the cached field, not the children, so a call repeating the last value
        // does nothing even if the per-price setters changed the children since.
        if (pricesInfoVisibility != visibility) {
            pricesInfoVisibility = visibility;
            originalPriceText.setVisibility(visibility);
            priceText.setVisibility(visibility);
        }
    }

    public void setOriginalPriceInformationVisibility(int visibility) {
        if (originalPriceText.getVisibility() != visibility) {
            originalPriceText.setVisibility(visibility);
        }
    }

    public void setCurrentPriceInformationVisibility(int visibility) {
        if (priceText.getVisibility() != visibility) {
            priceText.setVisibility(visibility);
        }
    }

    public void setFlagVisibility(int visibility) {
        if (flagText.getVisibility() != visibility) {
            flagText.setVisibility(visibility);
        }
    }

    public void setFlagText(String text) {
        flagText.setText(text);
    }

    /**
     * setBackgroundResource replaces the view padding with the drawable's padding, so the flag's
     * padding is saved first and put back afterwards.
     */
    public void setFlagBackground(int drawable) {
        int flagPaddingLeft = flagText.getPaddingLeft();
        int flagPaddingTop = flagText.getPaddingTop();
        int flagPaddingRight = flagText.getPaddingRight();
        int flagPaddingBottom = flagText.getPaddingBottom();

        flagText.setBackgroundResource(drawable);
        flagText.setPadding(flagPaddingLeft, flagPaddingTop, flagPaddingRight, flagPaddingBottom);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setOriginalPriceInformation(String formatedPrice, String currencyCode) {
        // The price_format resource takes two arguments: the formatted amount first, then the
        // currency code.
        String price = String.format(getContext().getString(R.string.price_format), formatedPrice,
                currencyCode);

        // SPANNABLE makes getText return a Spannable, which the cast on the next line depends on.
        originalPriceText.setText(price, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) originalPriceText.getText();
        StrikethroughSpan ss = new StrikethroughSpan();
        // The strike-through covers the whole string, including the currency.
        spannable.setSpan(ss, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setPriceInformation(String formatedPrice, String currencyCode) {
        String price = String.format(getContext().getString(R.string.price_format), formatedPrice,
                currencyCode);

        priceText.setText(price, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) priceText.getText();
        // The same span instance is reused for every price until the next bindTo(Offer) replaces
        // it.
        spannable.setSpan(colorCurrentPriceSpan, 0, price.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setPageCountInfo(int pageCount) {
        String originalPageCountStr = String.valueOf(pageCount);

        // The format must put the number first and exactly one separator character before the
        // suffix, because the span indices below assume that.
        String preFormatPageCount = String.format(
                getContext().getString(R.string.catalogue_page_count_format), originalPageCountStr,
                getContext().getString(R.string.card_view_lbl_page_count_suffix));

        pageCountInfo.setText(preFormatPageCount, TextView.BufferType.SPANNABLE);

        Spannable spannable = (Spannable) pageCountInfo.getText();

        // Let`s set number color in catalogue page count info
        int startIndex = 0;
        int endIndex = originalPageCountStr.length();
        spannable.setSpan(colorPageCountSpan, startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Change color to page count suffix
        startIndex = endIndex + 1;
        endIndex = preFormatPageCount.length();
        spannable.setSpan(colorPageCountSuffixSpan, startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Sets hasPageCountInfo even when hiding. Once any bindTo has run, the flag stays true and
     * measure and layout decide by visibility alone.
     */
    public void setPageCountInfoVisibility(int visibility) {
        pageCountInfo.setVisibility(visibility);
        hasPageCountInfo = true;
    }

    /**
     * A null or empty price gives "-". Otherwise the value is parsed with Double.valueOf and
     * formatted by the helper's format for the locale. Any exception is logged at debug level and
     * also gives "-".
     */
    private String formatPrice(String price, Locale locale) {
        String format = "-";
        if (price != null && !price.isEmpty()) {
            try {
                NumberFormat numberFormat = formattingHelper.getCustomNumberFormat(locale);
                format = numberFormat.format(Double.valueOf(price));
            } catch (Exception ex) {
                Timber.d(ex, "Error while formatting price!");
            }
        }
        return format;
    }
}
