/*
 * Holds the values for one calendar entry, with start and end as epoch milliseconds plus a time
 * zone id; all are set once in the constructor and there are no setters.
 */
package com.welvenor.android.disu.offers;

class CalendarEvent {
    private long startDateMillis;
    private long endDateMillis;
    private String title;
    private String description;
    private String location;
    /**
     * CalendarUtils turns this flag into busy or free availability on the insert intent.
     */
    private boolean isBusy;
    /**
     * Filled by CalendarUtils from the device's default zone id.
     */
    private String timezoneId;

    CalendarEvent(long startDateMillis,
                  long endDateMillis,
                  String title,
                  String description,
                  String location,
                  boolean isBusy,
                  String timezoneId) {
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.title = title;
        this.description = description;
        this.location = location;
        this.isBusy = isBusy;
        this.timezoneId = timezoneId;
    }

    long getStartDateMillis() {
        return startDateMillis;
    }

    long getEndDateMillis() {
        return endDateMillis;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    boolean isBusy() {
        return isBusy;
    }

    String getTimezoneId() {
        return timezoneId;
    }

}
