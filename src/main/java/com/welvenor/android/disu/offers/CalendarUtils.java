/*
 * Builds an intent that opens the calendar app's insert screen, prefilled with a one-hour reminder
 * for an offer. createCalendarEventIntent asks createCalendarEvent for the values. That method
 * picks the reminder day from the offer's valid-from date, or else from its valid-to date, and
 * sets a 09:00 to 10:00 slot on it. It then composes the title, description and location from
 * offer data and string resources. The helper methods change the calendars in place, so they must
 * run in the order shown.
 */
package com.welvenor.android.disu.offers;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.utils.Strings;

import java.util.Calendar;
import java.util.TimeZone;

class CalendarUtils {
    /**
     * Hour bounds of the reminder slot, and the day shift used when the end date is far enough
     * ahead.
     */
    private static final int FROM_HOUR = 9;
    private static final int TO_HOUR = 10;
    private static final int DAYS_BEFORE = -2;

    private CalendarUtils() {
        // utility class
    }

    static Intent createCalendarEventIntent(Context context,
                                            Offer offer,
                                            FormattingHelper formattingHelper,
                                            LocaleController localeController) {

        CalendarEvent calendarEvent = createCalendarEvent(context, offer, formattingHelper, localeController);

        // The event is always marked busy here because createCalendarEvent passes true, and
        // HAS_ALARM 1 asks for a reminder alarm.
        return new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEvent.getStartDateMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEvent.getEndDateMillis())
                .putExtra(CalendarContract.Events.TITLE, calendarEvent.getTitle())
                .putExtra(CalendarContract.Events.DESCRIPTION, calendarEvent.getDescription())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEvent.getLocation())
                .putExtra(CalendarContract.Events.AVAILABILITY,
                        calendarEvent.isBusy() ? CalendarContract.Events.AVAILABILITY_BUSY : CalendarContract.Events.AVAILABILITY_FREE)
                .putExtra(CalendarContract.Events.EVENT_TIMEZONE, calendarEvent.getTimezoneId())
                .putExtra(CalendarContract.Events.HAS_ALARM, 1);
    }

    private static CalendarEvent createCalendarEvent(Context context,
                                                     Offer offer,
                                                     FormattingHelper formattingHelper,
                                                     LocaleController localeController) {

        // All three calendars start at now; if neither branch below matches, start, end and
        // validity all stay at the current time and the description prefix stays empty.
        Calendar validityCalendar = Calendar.getInstance();
        Calendar startDateCalendar = Calendar.getInstance();
        Calendar endDateCalendar = Calendar.getInstance();
        String descriptionPrefix = "";

        // A valid-from date wins even when the offer also has a valid-to date; a valid-to date is
        // only used when the offer is not valid forever.
        if (offer.hasValidFromDateInfo()) {
            descriptionPrefix = context.getString(R.string.offer_calendar_reminder_description_prefix_valid_from);
            setupValidFromValues(offer, validityCalendar, startDateCalendar, endDateCalendar);
        } else if (offer.hasValidToDateInfo() && !offer.isValidForever()) {
            descriptionPrefix = context.getString(R.string.offer_calendar_reminder_description_prefix_valid_to);
            setupValidToValues(offer, validityCalendar, startDateCalendar, endDateCalendar);
        }

        String titlePrefix = context.getString(R.string.offer_calendar_reminder_title_prefix);
        String fromPrefix = context.getString(R.string.offer_calendar_reminder_title_company_from_prefix);

        return new CalendarEvent(startDateCalendar.getTimeInMillis(),
                endDateCalendar.getTimeInMillis(),
                formatFullTitle(offer, titlePrefix, fromPrefix),
                formatFullDescription(offer.getUrl(), formattingHelper, localeController, descriptionPrefix, validityCalendar),
                offer.getFacility().getFullAddressFromFacility(),
                true,
                TimeZone.getDefault().getID());
    }

    private static void setupValidFromValues(Offer offer, Calendar validityCalendar, Calendar startDateCalendar, Calendar endDateCalendar) {
        validityCalendar.setTimeInMillis(offer.getValidFromTs());
        resetTimeOfTheDay(validityCalendar);
        setEventOnTheSameDate(validityCalendar, startDateCalendar, endDateCalendar);
    }

    private static void setupValidToValues(Offer offer, Calendar validityCalendar, Calendar startDateCalendar, Calendar endDateCalendar) {
        // Example: run on the 10th at noon, twoDaysFromNow is the 12th at noon. Valid until the
        // 11th gives midnight of the 11th, which is before that, so the event is the 11th from
        // 09:00 to 10:00. Valid until the 20th gives the 18th from 09:00 to 10:00.
        validityCalendar.setTimeInMillis(offer.getValidUntilTs());
        resetTimeOfTheDay(validityCalendar);
        Calendar twoDaysFromNow = getTwoDaysFromNowDate();

        // Shifting a near date back two days would land before now, so such dates keep the
        // reminder on the date itself; the 12th still qualifies because its midnight comes before
        // the 12th at noon.
        if (validityCalendar.before(twoDaysFromNow)) {
            setEventOnTheSameDate(validityCalendar, startDateCalendar, endDateCalendar);
        } else {
            setEventTwoDaysBeforeDate(validityCalendar, startDateCalendar, endDateCalendar);
        }
    }

    /**
     * Zeroes the time fields so later code only has to set the hour, which gives exact 09:00 and
     * 10:00 times and a midnight base for the comparison.
     */
    private static void resetTimeOfTheDay(Calendar validityCalendar) {
        validityCalendar.set(Calendar.HOUR_OF_DAY, 0);
        validityCalendar.set(Calendar.MINUTE, 0);
        validityCalendar.set(Calendar.SECOND, 0);
        validityCalendar.set(Calendar.MILLISECOND, 0);
    }

    private static void setEventTwoDaysBeforeDate(Calendar validityCalendar, Calendar startDateCalendar, Calendar endDateCalendar) {
        startDateCalendar.setTimeInMillis(validityCalendar.getTimeInMillis());
        startDateCalendar.add(Calendar.DAY_OF_YEAR, DAYS_BEFORE);
        // The time is already midnight, so setting the hour to FROM_HOUR lands on 09:00.
        startDateCalendar.set(Calendar.HOUR_OF_DAY, FROM_HOUR);

        endDateCalendar.setTimeInMillis(startDateCalendar.getTimeInMillis());
        endDateCalendar.set(Calendar.HOUR_OF_DAY, TO_HOUR);
    }

    private static void setEventOnTheSameDate(Calendar validityCalendar, Calendar startDateCalendar, Calendar endDateCalendar) {
        startDateCalendar.setTimeInMillis(validityCalendar.getTimeInMillis());
        startDateCalendar.set(Calendar.HOUR_OF_DAY, FROM_HOUR);

        // End copies start and changes only the hour, so the slot is one hour long on the same
        // day.
        endDateCalendar.setTimeInMillis(startDateCalendar.getTimeInMillis());
        endDateCalendar.set(Calendar.HOUR_OF_DAY, TO_HOUR);
    }

    @NonNull
    private static Calendar getTwoDaysFromNowDate() {
        Calendar today = Calendar.getInstance();
        // Keeps the current time of day rather than midnight.
        today.setTimeInMillis(System.currentTimeMillis());
        today.add(Calendar.DAY_OF_YEAR, 2);
        return today;
    }

    @NonNull
    private static String formatFullTitle(Offer offer, String titlePrefix, String fromPrefix) {
        // Joins the parts with single spaces in this order: title prefix, offer title, from
        // prefix, brand.
        return titlePrefix +
                " " +
                offer.getTitle() +
                " " +
                fromPrefix +
                " " +
                offer.getFacility().getBrand();
    }

    @NonNull
    private static String formatFullDescription(String url,
                                                FormattingHelper formattingHelper,
                                                LocaleController localeController, String descriptionPrefix, Calendar validityCalendar) {

        // Example: prefix P and formatted date D give "P D"; a non-blank url then adds ": ", a
        // line break and the url. An empty prefix leaves a leading space.
        String description = descriptionPrefix + " " + formattingHelper.getDateFromTimestamp(
                validityCalendar.getTimeInMillis(),
                localeController.getLocale());


        if (!Strings.isBlank(url)) {
            description += ": " + System.getProperty("line.separator") + url;
        }
        return description;
    }
}
