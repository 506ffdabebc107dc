package com.wellero.sszz.mywalkman.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and "x minutes ago" descriptions.
 */
public class TimeUtil {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatYMDofChinese = "yyyy年MM月dd日";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Formats a time given in seconds.
     */
    public static String formatData(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * The current time in seconds, as text.
     */
    public static String getCurrentTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * A friendly description of a time given in seconds (or milliseconds for large values).
     */
    public static String getfriendlyTime(long time) {
        long millis = time < 10000000000L ? time * 1000 : time;
        return formatDateStr2Desc(new Date(millis), dateFormatMDHM);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text to a friendly description; the text itself if it doesn't parse.
     */
    public static String formatDate(String dateStr) {
        Date date = getDateByFormat(dateStr, dateFormatYMDHMS);
        return date == null ? dateStr : formatDateStr2Desc(date, dateFormatMDHM);
    }

    /**
     * Parses text with the given format; null when it doesn't parse.
     */
    public static Date getDateByFormat(String strDate, String format) {
        if (strDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * 刚刚 / x分钟前 / x小时前 (today), 昨天 HH:mm, otherwise the date in outFormat.
     */
    public static String formatDateStr2Desc(Date date, String outFormat) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        if (diff >= 0 && date.getTime() >= startOfToday) {
            if (diff < MINUTE) {
                return "刚刚";
            } else if (diff < HOUR) {
                return diff / MINUTE + "分钟前";
            }
            return diff / HOUR + "小时前";
        }
        if (date.getTime() >= startOfToday - DAY && date.getTime() < startOfToday) {
            return "昨天 " + getStringByFormat(date, dateFormatHM);
        }
        return getStringByFormat(date, outFormat);
    }

    /**
     * The weekday (星期一..星期日) of a date given as text in the given format.
     */
    public static String getWeekNumber(String strDate, String inFormat) {
        Date date = getDateByFormat(strDate, inFormat);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
