/*
 * Static helpers that turn epoch milliseconds and ISO 8601 or HH:mm strings into display forms.
 * Formatting uses the device's default time zone, and parseDate uses Gson's ISO 8601 parser.
 */
package com.quavatra.android.trackmyself.utils;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormat {
    public static String formatDateTime(long date) {
        Date activityDate = new Date();
        activityDate.setTime(date);
        // false leaves milliseconds out of the output; the offset of the default zone is included.
        return ISO8601Utils.format(activityDate, false, TimeZone.getDefault());
    }

    public static Date parseDate(String dateTime) throws ParseException {
        return ISO8601Utils.parse(dateTime, new ParsePosition(0));
    }

    public static String formatDate(long date) {
        // A new SimpleDateFormat is made for each call, so no instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String formatTime24(long date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    public static String formatTime12(long date) {
        return new SimpleDateFormat("h:mm a").format(date);
    }

    /**
     * Takes seconds, e.g. 4500 gives mins 75 and hours 1, then 75 - 60 = 15, so the result is "1 h
     * 15 min"; leftover seconds are dropped.
     */
    public static String formatDuration(int duration) {
        int mins = duration / 60;
        int hours = mins / 60;
        return hours + " h " + (mins - hoursToMinutes(hours)) + " min";
    }

    private static int hoursToMinutes(int hours) {
        return hours * 60;
    }

    public static String to12HourTime(String time24) {
        StringBuilder sb = new StringBuilder();
        String time12 = "";

        // Expects HH:mm with a two-digit hour; input shorter than five characters or with a
        // non-numeric hour throws an exception.
        int hour = Integer.parseInt(time24.substring(0,2));
        String minutes = time24.substring(3,5);

        String partOfDay,hourString;

        // currently 24 hour format
        if(hour>=12){
            // Hours 12 to 23 are PM; 12 stays 12 and other hours drop by 12, so "15:45" becomes
            // "03:45 PM".
            partOfDay = "PM";
            // convert hour
            if(hour!=12)
                hour = hour - 12;
            if(hour < 10)
                hourString = "0" + hour;
            else
                hourString = "" + hour;

            // set time12 from strings
            sb.append(hourString);
            sb.append(":");
            sb.append(minutes);
            sb.append(" ");
            sb.append(partOfDay);
            time12 = sb.toString();

        }else{
            // Hour 0 becomes 12 and single-digit hours are zero-padded, so "00:05" becomes "12:05
            // AM".
            partOfDay = "AM";
            // midnight is 12 AM
            if(hour == 0)
                hour = 12;
            // add 0 in front before time string
            if(hour < 10)
                hourString = "0" + hour;
            else
                hourString = "" + hour;
            // set time12 from strings
            sb.append(hourString);
            sb.append(":");
            sb.append(minutes);
            sb.append(" ");
            sb.append(partOfDay);
            time12 = sb.toString();
        }

        return time12;
    }

    public static String toDisplayDate(String date) {
        // Reads fixed positions of a yyyy-MM-dd string and returns dd.MM.yyyy; input shorter than
        // ten characters throws StringIndexOutOfBoundsException.
        String year = date.substring(0,4);
        String month = date.substring(5,7);
        String day = date.substring(8,10);
        day = day + "." + month + "." + year;
        return day;
    }
}
