/*
 * Converts an Offer model into a PriorityOfferPresentable. Both prices are formatted with the
 * current locale and the offer's currency, the price colours are chosen, and the facility is
 * mapped through FacilityPresentableMapper. Text fields such as the title, prefixes, discount and
 * link caption pass through unchanged.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.ui.ColorProvider;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.facilities.FacilityPresentable;
import com.welvenor.android.disu.facilities.FacilityPresentableMapper;

import javax.inject.Inject;

@PerApplication
public class PriorityOfferPresentableMapper {

    private final FormattingHelper formattingHelper;
    private final LocaleController localeController;
    private final FacilityPresentableMapper facilityPresentableMapper;
    private final ColorProvider colorProvider;

    @Inject
    PriorityOfferPresentableMapper(
            FormattingHelper formattingHelper,
            LocaleController localeController,
            FacilityPresentableMapper facilityPresentableMapper,
            ColorProvider colorProvider
    ) {
        this.formattingHelper = formattingHelper;
        this.localeController = localeController;
        this.facilityPresentableMapper = facilityPresentableMapper;
        this.colorProvider = colorProvider;
    }

    /**
     * The original price colour is always the fixed resource colour, while the current price
     * colour depends on the offer. Both prices are suffixed with the same currency, which is also
     * kept raw on the presentable.
     */
    PriorityOfferPresentable map(Offer offer) {
        return new PriorityOfferPresentable.Builder()
                .title(offer.getTitle())
                .leadImageUrl(offer.getLeadImage().getThumbnail())
                .originalPrice(formatPrice(offer.getOriginalPrice(), offer.getCurrency()))
                .originalPricePrefix(offer.getOriginalPricePrefix())
                .originalPriceColor(getOriginalPriceColor())
                .currentPrice(formatPrice(offer.getCurrentPrice(), offer.getCurrency()))
                .currentPriceColor(getCurrentPriceColor(offer))
                .currentPricePrefix(offer.getCurrentPricePrefix())
                .currency(offer.getCurrency())
                .discountPercent(offer.getDiscountPercent())
                .externalLinkCaption(offer.getExternalLinkCaption())
                .isTopSeller(offer.isTopSeller())
                .facilityPresentable(getFacilityPresentable(offer.getFacility()))
                .build();
    }

    private int getOriginalPriceColor() {
        return colorProvider.getColorResource(R.color.product_original_price_color);
    }

    private FacilityPresentable getFacilityPresentable(Facility facility) {
        return facilityPresentableMapper.map(facility);
    }

    /**
     * A blank price becomes an empty string, so the widget hides that price. Otherwise the
     * locale-formatted amount is followed by a space and the currency; for example, price "19.9"
     * with currency "EUR" yields the formatted amount followed by " EUR".
     */
    private String formatPrice(String price, String currency) {
        return !Strings.isBlank(price)
                ? formattingHelper.formatCurrencyDisplay(price, localeController.getLocale()) + " " + currency
                : "";
    }

    /**
     * A colour string on the offer takes precedence and is parsed by ColorProvider. When it is
     * blank, a top-seller offer gets product_topseller_price_color and any other offer gets
     * product_current_price_color. For example, a blank colour with isTopSeller true yields the
     * top-seller resource colour.
     */
    private int getCurrentPriceColor(Offer offer) {
        return Strings.isBlank(offer.getCurrentPriceColor())
                ? colorProvider.getColorResource(offer.isTopSeller()
                ? R.color.product_topseller_price_color
                : R.color.product_current_price_color)
                : colorProvider.parseColor(offer.getCurrentPriceColor());
    }
}
