/*
 * Turns prices, quantities, dates and durations into display text and styles price text in
 * TextViews with spans. The price methods parse a numeric string, print it through the locale's
 * currency pattern with the currency sign removed, append prefix, amount and currency to the view,
 * and mark the amount range with color, size, bold or strikethrough spans. The constructor
 * rewrites two static fields, so every instance shares one grouping format that uses '.' for
 * thousands and ',' for decimals. formatCurrentPrice empties the view while formatOriginalPrice
 * only appends, so a combined price must be written current-first.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Expirable;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.utils.Strings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public final class FormattingHelper {

    /**
     * Static but assigned only in the constructor, so each new instance replaces the format and
     * symbols that all other instances use.
     */
    private static DecimalFormat formatWithSeparators;
    private static DecimalFormatSymbols decimalFormatSymbols;

    private static final String DATE_PATTERN = "dd.MM.yyyy";

    /**
     * A Joda formatter is immutable, so one static instance can serve every call.
     */
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(DATE_PATTERN);

    private static final int MINUTE_IN_SECONDS = 60;
    private static final int MINUTE_IN_MILLIS = 60 * 1000;

    /**
     * Builds symbols with '.' grouping and ',' decimal and a pattern with at most two fraction
     * digits, so 1234567.891 prints as "1.234.567,89".
     */
    @Inject
    public FormattingHelper() {
        decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator('.');
        decimalFormatSymbols.setDecimalSeparator(',');
        formatWithSeparators = new DecimalFormat("###,###.##", decimalFormatSymbols);
    }


    /**
     * Returns "" for null, empty or unparsable input and logs the cause. Otherwise
     * Double.parseDouble reads the string with '.' as the decimal point whatever the locale, and
     * the locale's symbol-free currency format prints it. For example, "1234.5" with pattern
     * "#,##0.00" and '.'/',' symbols gives "1.234,50".
     */
    public String formatCurrencyDisplay(String price, Locale locale) {
        if (price == null || price.isEmpty()) {
            Timber.d("Error: price is empty string or null.");
            return "";
        }

        try {
            NumberFormat nf = getCustomNumberFormat(locale);
            return nf.format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            Timber.d("Error while parsing price %s", e.getMessage());
        }

        Timber.d("Error: price is empty string or null.");
        return "";
    }

    /**
     * Locale's currency number format without the currency symbol.
     */
    public NumberFormat getCustomNumberFormat(Locale locale) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);

        // Removes every '¤' from the locale's currency pattern and keeps grouping, fraction digits
        // and any other literal text.
        String pattern = ((DecimalFormat) numberFormat)
                .toPattern()
                .replace("¤", ""); // generic currency sign

        // remove last character when it is the separator left by the currency sign
        char lastChar = pattern.charAt(pattern.length() - 1);
        // For example, "#,##0.00 ¤" becomes "#,##0.00 " and its trailing space is cut, while
        // "¤#,##0.00" becomes "#,##0.00", which ends in '0' and is kept. At most one trailing
        // character is removed.
        if (lastChar != '0' && lastChar != '#') {
            pattern = pattern
                    .substring(0, pattern.length() - 1);
        }

        // Symbols come from the same locale, so the separators follow its conventions.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale));
    }

    /**
     * Parses an ISO-8601 date-time string with Joda and prints it as dd.MM.yyyy. Malformed input
     * makes DateTime.parse throw IllegalArgumentException.
     */
    public String getFormattedDate(String dateTimeValue) {
        DateTime dateTime = DateTime.parse(dateTimeValue);
        return dateFormatter.print(dateTime);
    }

    /**
     * The timestamp is in epoch milliseconds, as java.util.Date expects.
     */
    public String getDateFromTimestamp(long timestamp, Locale locale) {
        return getDateFromTimestamp(timestamp, DATE_PATTERN, locale);
    }

    /**
     * Creates a new SimpleDateFormat on every call, so no formatter state is shared between
     * callers. The date is rendered in the JVM's default time zone.
     */
    public String getDateFromTimestamp(long timestamp, String pattern, Locale locale) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /**
     * Writes the current price and then, if present, the original price into one view.
     * addNewLineBetweenPrices puts a line break between them, and neither part breaks after its
     * prefix.
     */
    public void formatPriceTextView(Context context, Offer offer,
                                    TextView priceTextView,
                                    ForegroundColorSpan spanColorOriginalPrice,
                                    ForegroundColorSpan spanColorTopSeller,
                                    ForegroundColorSpan spanColorCurrentPrice,
                                    AbsoluteSizeSpan spanPriceTextSize,
                                    boolean addNewLineBetweenPrices,
                                    Locale locale) {

        // order matters - formatCurrentPrice() and after that formatOriginalPrice() needs to be invoked!
        formatCurrentPrice(context, offer, locale, priceTextView, spanColorCurrentPrice, spanColorTopSeller, spanPriceTextSize, false);
        // formatCurrentPrice resets the text to empty, so running it second would erase the
        // original price appended here.
        formatOriginalPrice(context, offer, locale, priceTextView, spanColorOriginalPrice, spanPriceTextSize, addNewLineBetweenPrices, false);
    }

    /**
     * Replaces the view's text with "prefix amount currency" plus two trailing spaces, using a
     * format resource chosen by addNewLineAfterPrefix. If the offer has no current price, the view
     * is left empty.
     */
    public void formatCurrentPrice(Context context, Offer offer, Locale locale,
                                   TextView priceTextView, ForegroundColorSpan spanColorCurrentPrice,
                                   ForegroundColorSpan spanColorTopSeller, AbsoluteSizeSpan spanCurrentPriceTextSize,
                                   boolean addNewLineAfterPrefix) {

        // Clearing with a SPANNABLE buffer lets getText() be cast to Spannable below and also
        // drops spans left from an earlier offer.
        priceTextView.setText("", TextView.BufferType.SPANNABLE);

        if (offer.hasCurrentPrice()) {

            String format = context.getString(addNewLineAfterPrefix ?
                    R.string.product_price_format_with_prefix_and_line_break :
                    R.string.product_price_format_with_prefix);

            String str = String.format(format,
                    offer.getCurrentPricePrefix(),
                    formatCurrencyDisplay(offer.getCurrentPrice(), locale),
                    offer.getCurrency()) + "  ";

            // The span skips the prefix and one more character, so prefix "ab" makes it start at
            // 3, and a null prefix makes it start at 0. It runs to the end of the string, covering
            // the two appended spaces. These offsets are valid in the view only because the view
            // was emptied first.
            int priceSpanStart = offer.getCurrentPricePrefix() != null ?
                    offer.getCurrentPricePrefix().length() + 1 : 0;
            int priceSpanEnd = str.length();

            priceTextView.append(str);

            ForegroundColorSpan styledPriceColorSpan;
            // A non-blank color string on the offer takes precedence over the supplied span.
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise.
            if (!Strings.isBlank(offer.getCurrentPriceColor())) {
                styledPriceColorSpan = new ForegroundColorSpan(Color.parseColor(offer.getCurrentPriceColor()));
            } else {
                styledPriceColorSpan = spanColorCurrentPrice;
            }


            Spannable spannable = (Spannable) priceTextView.getText();
            spannable.setSpan(
                    spanCurrentPriceTextSize,
                    priceSpanStart,
                    priceSpanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A top seller always gets the top-seller color, even when the offer defines its own
            // price color.
            spannable.setSpan(offer.isTopSeller() ? spanColorTopSeller : styledPriceColorSpan,
                    priceSpanStart,
                    priceSpanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.setSpan(new StyleSpan(Typeface.BOLD),
                    priceSpanStart,
                    priceSpanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

    }

    /**
     * Appends an optional label and a price to whatever the view already holds and styles only the
     * price: color, pixel size, Roboto Medium typeface and an optional strikethrough.
     */
    public void formatPriceView(@NonNull TextView priceTextView,
                                @NonNull String priceText,
                                @NonNull String priceText2,
                                int priceTextColor,
                                int priceFontSizeInPixels,
                                boolean addNewLineAfterPrefix,
                                boolean strikeThrough) {
        // A blank label is skipped together with its line break, so the price then follows the
        // existing text directly.
        if (!Strings.isBlank(priceText)) {
            priceTextView.append(priceText);
            if (addNewLineAfterPrefix) {
                priceTextView.append("\n");
            }
        }

        priceTextView.append(priceText2);
        // Offsets are measured back from the end. For example, existing text "ab", label "Now", a
        // break and price "1,99" give "abNow\n1,99", so the span runs from 6 to 10.
        int spanStart = priceTextView.getText().length() - priceText2.length();
        int spanEnd = priceTextView.getText().length();
        Spannable spannable = (Spannable) priceTextView.getText();

        spannable.setSpan(new ForegroundColorSpan(priceTextColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(priceFontSizeInPixels), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", FontUtils.getRobotoMedium()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (strikeThrough) {
            spannable.setSpan(new StrikethroughSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Appends "prefix amount currency", trimmed, after the existing text and strikes the amount
     * through in the given color and size. Nothing is appended when the offer has no original
     * price. The original price prefix must not be null, because its length is read.
     */
    public void formatOriginalPrice(Context context, Offer offer, Locale locale,
                                    TextView priceTextView, ForegroundColorSpan spanColorOriginalPrice,
                                    AbsoluteSizeSpan spanPriceTextSize, boolean addNewLineOnBeginning,
                                    boolean addNewLineAfterPrefix) {
        if (offer.hasOriginalPrice()) {

            if (addNewLineOnBeginning) {
                priceTextView.append("\n");
            }

            String format = context.getString(addNewLineAfterPrefix ?
                    R.string.product_price_format_with_prefix_and_line_break :
                    R.string.product_price_format_with_prefix);

            // Trimming removes leading and trailing whitespace, so the span end below is based on
            // the trimmed length.
            String str = String.format(format,
                    offer.getOriginalPricePrefix(),
                    formatCurrencyDisplay(offer.getOriginalPrice(), locale),
                    offer.getCurrency()).trim();

            int textEndIndex = priceTextView.getText().length();
            priceTextView.append(str);
            // Unlike the current price, this span starts right after the prefix with no extra
            // character skipped. For example, an existing length of 12 and prefix "was" start it
            // at 15.
            int priceSpanStart = textEndIndex + offer.getOriginalPricePrefix().length();
            int priceSpanEnd = textEndIndex + str.length();

            Spannable spannable = (Spannable) priceTextView.getText();
            spannable.setSpan(spanColorOriginalPrice, priceSpanStart, priceSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanPriceTextSize, priceSpanStart, priceSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StrikethroughSpan(), priceSpanStart, priceSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Shows amount and unit through a format resource and colors the amount for generic items and
     * for offer items that have not expired. Expired offers keep plain text. OFFER items must be
     * ShoppingListItemOffer instances for the cast in the condition to succeed.
     */
    public void formatShoppingListQuantity(Context context, ShoppingListItem item, TextView quantityTextView) {
        // Uses the shared '.'/',' format, so 1500.0 becomes "1.500".
        String amount = formatWithSeparators(item.getAmount());
        quantityTextView.setText(String.format(
                context.getResources().getString(R.string.shopping_list_item_amount_format),
                amount, item.getUnit().getValue()), TextView.BufferType.SPANNABLE);

        // highlight only valid offer amount
        if (item.getShoppingListType().equals(ShoppingListItem.Type.GENERIC) ||
                (item.getShoppingListType().equals(ShoppingListItem.Type.OFFER) &&
                        !((ShoppingListItemOffer) item).hasExpired())) {

            // Colors the first amount.length() characters, which are the amount when the format
            // resource starts with it.
            Spannable spannable = (Spannable) quantityTextView.getText();
            spannable.setSpan(
                    new ForegroundColorSpan(
                            context.getResources().getColor(R.color.shopping_list_quantity_color)),
                    0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Builds a validity line of up to two parts: a valid-from prefix and date followed by a space,
     * then a valid-to prefix and date. A single-day item gets no from part, and its to part uses
     * the single-day prefix. An item valid forever gets only the from part, which ends in a space.
     * With no date info the result is empty.
     */
    public String formatProductValidity(Context context, Expirable expirable, Locale locale) {
        StringBuilder productValidityBuilder = new StringBuilder();

        boolean hasValidFromTag = false;
        if (expirable.hasValidFromDateInfo() && !expirable.isValidForSingleDay()) {
            productValidityBuilder.append(context.getString(R.string.offer_details_header_tv_valid_from_prefix));
            productValidityBuilder.append(" ");
            productValidityBuilder.append(getDateFromTimestamp(expirable.getValidFromTs(), locale));
            productValidityBuilder.append(" ");
            hasValidFromTag = true;
        }

        if (expirable.hasValidToDateInfo() && !expirable.isValidForever()) {
            String prefix;
            if (expirable.isValidForSingleDay()) {
                prefix = context.getString(R.string.offer_details_header_tv_valid_single_day_prefix);
            } else {
                // After a from part, the shorter to-prefix is used, giving "<from> date1
                // <to-short> date2".
                prefix = hasValidFromTag ?
                        context.getString(R.string.offer_details_header_tv_valid_to_prefix_short) :
                        context.getString(R.string.offer_details_header_tv_valid_to_prefix);
            }

            productValidityBuilder.append(prefix);
            productValidityBuilder.append(" ");
            productValidityBuilder.append(getDateFromTimestamp(expirable.getValidUntilTs(), locale));
        }

        return productValidityBuilder.toString();
    }

    /**
     * Returns the static symbols set by the most recent constructor call.
     */
    public DecimalFormatSymbols getDecimalFormatSymbols() {
        return decimalFormatSymbols;
    }

    public DecimalFormat getDecimalFormat() {
        return formatWithSeparators;
    }

    /**
     * Rounds to at most two decimals using half-even rounding, so 2.125 gives "2,12".
     */
    public String formatWithSeparators(double quantity) {
        return formatWithSeparators.format(quantity);
    }

    /**
     * Prefixes the id with "o.", so 42 gives "o.42". The locale decides how %d renders the digits.
     */
    @NonNull
    public String formatXitiImpressionOffer(long id, Locale locale) {
        return String.format(locale, "o.%d", id);
    }

    /**
     * Uses the same scheme with "c.", so 7 gives "c.7".
     */
    @NonNull
    public String formatXitiImpressionCatalogue(long catalogueId, Locale locale) {
        return String.format(locale, "c.%d", catalogueId);
    }

    /**
     * Integer division truncates, so 90000 ms gives 1.
     */
    public int convertMillisToMinutes(int millis) {
        return millis / MINUTE_IN_MILLIS;
    }

    /**
     * The product exceeds the int range above 35791 minutes.
     */
    public int convertMinutesToMillis(int minutes) {
        return MINUTE_IN_MILLIS * minutes;
    }

    /**
     * Truncates, so 119 seconds gives 1.
     */
    public int convertSecondsToMinutes(int seconds) {
        return seconds / MINUTE_IN_SECONDS;
    }

    public int convertMinutesToSeconds(int minutes) {
        return minutes * MINUTE_IN_SECONDS;
    }
}
