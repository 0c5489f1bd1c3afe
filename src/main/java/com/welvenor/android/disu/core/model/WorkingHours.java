/*
 * Opening hours for one named entry: a closed flag stored as an int, a timestamp string naming the
 * day, and a list of start-end intervals, all Parcelable. isToday parses the timestamp with
 * Joda-Time and checks whether it falls on the current day. getFormattedWorkingIntervals builds
 * the display text. When the entry is closed, it reads a localised closed label through the static
 * app context. Otherwise it joins the intervals with slashes.
 */
package com.welvenor.android.disu.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;

import java.util.ArrayList;
import java.util.List;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

public class WorkingHours implements Parcelable {
    public static final Creator<WorkingHours> CREATOR = new Creator<WorkingHours>() {
        @Override
        public WorkingHours createFromParcel(Parcel source) {
            return new WorkingHours(source);
        }

        @Override
        public WorkingHours[] newArray(int size) {
            return new WorkingHours[size];
        }
    };
    private String name;
    /**
     * 1 means closed. Any other value, including 0, counts as open.
     */
    private int closed;
    private String timestamp;
    private List<Interval> intervals;

    public WorkingHours(String name, int closed, String timestamp, List<Interval> intervals) {
        this.name = name;
        this.closed = closed;
        this.timestamp = timestamp;
        this.intervals = intervals;
    }

    public WorkingHours(String name, int closed, String timestamp, Interval interval) {
        // Delegates with a fresh mutable list so the single interval can be added, whereas the
        // list-taking constructor keeps the caller's list as given.
        this(name, closed, timestamp, new ArrayList<Interval>());
        intervals.add(interval);
    }

    public WorkingHours(Parcel parcel) {
        name = parcel.readString();
        closed = parcel.readInt();
        timestamp = parcel.readString();
        intervals = new ArrayList<>();
        // Loads with the WorkingHours class loader, which also loads its nested Interval class, so
        // each interval can be rebuilt.
        parcel.readList(intervals, WorkingHours.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(closed);
        parcel.writeString(timestamp);
        parcel.writeList(intervals);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClosed() {
        return closed == 1;
    }

    public boolean isOpened() {
        return !isClosed();
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Interval> getIntervals() {
        return intervals;
    }

    public boolean isToday() {
        // DateTime.parse throws if timestamp is null or in a format it does not accept, and
        // nothing here catches that.
        return DateUtils.isToday(DateTime.parse(timestamp));
    }

    public String getFormattedWorkingIntervals() {
        String formatted;
        if (isClosed()) {
            formatted = App.getAppContext().getString(R.string.store_activity_working_hours_lbl_closed);
        } else {
            formatted = "";
            for (Interval interval : intervals) {
                // For example, intervals 09:00-13:00 and 15:00-19:00 build "09:00 - 13:00 / 15:00
                // - 19:00 / " before trimming.
                formatted += interval.start + " - " + interval.end;
                formatted += " / ";
            }
            // Drop the trailing " / " separator
            if (!formatted.isEmpty()) {
                // Cuts exactly three characters, the length of " / ". When the entry is open but
                // has no intervals, the check skips this step and an empty string is returned.
                formatted = formatted.substring(0, formatted.length() - 3);
            }
        }
        return formatted;
    }

    public static class Interval implements Parcelable {
        public static final Creator<Interval> CREATOR = new Creator<Interval>() {
            @Override
            public Interval createFromParcel(Parcel source) {
                return new Interval(source);
            }

            @Override
            public Interval[] newArray(int size) {
                return new Interval[size];
            }
        };
        /**
         * Start and end are public and mutable, and they are shown verbatim rather than parsed as
         * times.
         */
        public String start;
        public String end;

        public Interval(String start, String end) {
            this.start = start;
            this.end = end;
        }

        public Interval() {
            // An interval built this way formats as " - " in the working-hours text.
            this("", "");
        }

        public Interval(Parcel parcel) {
            start = parcel.readString();
            end = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Must match the start-then-end read order in the Parcel constructor.
            parcel.writeString(start);
            parcel.writeString(end);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
