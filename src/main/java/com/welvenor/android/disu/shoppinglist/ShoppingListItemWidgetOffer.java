/*
 * Renders one offer row of the shopping list. Each constructor inflates the row layout and,
 * outside the layout editor, builds the price text spans, binds the child views and injects
 * Picasso and the inherited formatting helper. bindTo first lets the base widget bind the item,
 * then loads the thumbnail, title and seller line. It then shows either an expired label with a
 * grayscale image or the formatted price with the image filter removed. bindTo needs those
 * non-editor constructor steps to have run, because the views, spans and helpers it uses are set
 * nowhere else.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.DrawableRes;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.ui.PicassoHelper;

import java.util.Locale;

import javax.inject.Inject;

public class ShoppingListItemWidgetOffer extends ShoppingListItemWidget<ShoppingListItemOffer> {
    @BindView(R.id.iv_lead_image)
    ImageView leadImage;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_seller)
    TextView tvSeller;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_offer_expired_lbl)
    TextView tvExpiredLbl;

    @BindView(R.id.rl_shopping_list_item_data_container)
    ViewGroup rlOfferDataContainer;

    @Inject
    Picasso picasso;

    /**
     * The four spans are built once per widget in the constructor and reused on every bindTo call.
     * They stay null when the view is created in the layout editor.
     */
    private ForegroundColorSpan spanColorOriginalPrice;
    private ForegroundColorSpan spanColorCurrentPrice;
    private ForegroundColorSpan spanColorTopseller;
    private AbsoluteSizeSpan spanCurrentPriceTextSize;

    public ShoppingListItemWidgetOffer(final Context context) {
        this(context, null);
    }

    public ShoppingListItemWidgetOffer(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingListItemWidgetOffer(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated before ButterKnife.bind below, which finds the child views
        // by id inside it.
        inflate(R.layout.shopping_list_item_widget_offer);

        // In the layout editor preview, resource lookups, view binding and injection are all
        // skipped, so the bound and injected fields stay null there.
        if (!isInEditMode()) {
            final Resources resources = getResources();
            spanCurrentPriceTextSize =
                    new AbsoluteSizeSpan(
                            context.getResources().getDimensionPixelSize(
                                    R.dimen.product_item_price_text_size));
            spanColorOriginalPrice =
                    new ForegroundColorSpan(
                            resources.getColor(R.color.product_original_price_color));
            spanColorCurrentPrice =
                    new ForegroundColorSpan(
                            resources.getColor(R.color.product_current_price_color));
            spanColorTopseller =
                    new ForegroundColorSpan(
                            resources.getColor(R.color.product_topseller_price_color));
            // Binding fills the @BindView fields through the generated view binding. Injection
            // then sets picasso and the inherited formattingHelper.
            ButterKnife.bind(this);
            App.from(context).component().inject(this);
        }
    }

    @Override
    public void bindTo(final ShoppingListItemOffer item, final Locale locale) {
        // The base widget binds the shared row state before this class fills in the offer-specific
        // views.
        super.bindTo(item, locale);

        PicassoHelper.displayImage(
                picasso, item.getOffer().getLeadImage().getThumbnail(), leadImage, true);
        title.setText(item.getOffer().getTitle());
        formatSellerText(item);

        if (item.hasExpired()) {
            tvExpiredLbl.setVisibility(VISIBLE);
            tvPrice.setVisibility(GONE);

            // Show the lead image of an expired offer in grayscale
            ColorMatrix matrix = new ColorMatrix();
            // A saturation of 0 removes all colour, so each pixel is drawn at its grey level.
            matrix.setSaturation(0);
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
            leadImage.setColorFilter(cf);
        } else {
            tvExpiredLbl.setVisibility(GONE);
            tvPrice.setVisibility(VISIBLE);

            // Colours and size come from the spans prepared in the constructor, and the text is
            // built in the given locale.
            formattingHelper.formatPriceTextView(
                    getContext(),
                    item.getOffer(),
                    tvPrice,
                    spanColorOriginalPrice,
                    spanColorTopseller,
                    spanColorCurrentPrice,
                    spanCurrentPriceTextSize,
                    false,
                    locale);
            // Removes a grayscale filter that an earlier bind of an expired item may have left on
            // this same ImageView.
            leadImage.clearColorFilter();
        }
    }

    /**
     * Fills the seller name into the format string and, for items that have not expired, colours
     * the text from the first space to the end. With a format giving "by Store", the space is at
     * index 2, so " Store" (indices 2 to 8) is coloured. The span start is that first space, so
     * the formatted text must contain one.
     */
    private void formatSellerText(final ShoppingListItemOffer item) {
        final String formattedText =
                String.format(
                        getContext().getString(R.string.shopping_list_item_seller_name_format),
                        item.getSeller().getName());
        // SPANNABLE makes getText return a Spannable, which the cast below depends on.
        tvSeller.setText(formattedText, TextView.BufferType.SPANNABLE);

        // Expired items keep the TextView's default colour for the whole seller line.
        if (!item.hasExpired()) {
            Spannable spannable = (Spannable) tvSeller.getText();
            spannable.setSpan(
                    new ForegroundColorSpan(
                            getContext().getResources().getColor(R.color.shopping_list_seller_color)),
                    formattedText.indexOf(" "),
                    formattedText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Replaces the lead image with a local drawable, for example an icon instead of a loaded
     * thumbnail.
     */
    public void setIconDrawable(@DrawableRes final int iconResId) {
        leadImage.setImageResource(iconResId);
    }
}
