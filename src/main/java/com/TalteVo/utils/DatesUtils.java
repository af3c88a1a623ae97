package com.TalteVo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date and duration formats. */
public class DatesUtils {

    private static final DatesUtils INSTANCE = new DatesUtils();

    public static DatesUtils getInstance() {
        return INSTANCE;
    }

    /** A Unix time in seconds in the given pattern. */
    public String getTimeStampToDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    public String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** A duration in milliseconds as "HH:mm:ss". */
    public String formatTimes(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** A duration in milliseconds as "mm:ss" (minutes not capped at 60). */
    public String formatTimesWithoutHour(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Re-formats a date string; the input is returned as it is when it does not parse. */
    public String getDateGeShi(String date, String inPattern, String outPattern) {
        try {
            Date d = new SimpleDateFormat(inPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(outPattern, Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /** True when the time now (ms) falls on a later calendar day than before (ms). */
    public boolean isNewDay(long now, long before) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(before);
        return a.get(Calendar.YEAR) != b.get(Calendar.YEAR)
                || a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR);
    }
}
