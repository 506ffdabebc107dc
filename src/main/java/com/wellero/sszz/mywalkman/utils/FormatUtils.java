/*
 * Formats a word count in units of ten thousand, and turns a UTC timestamp into a relative age by
 * comparing it with the current clock.
 */
package com.wellero.sszz.mywalkman.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Text for book details: word counts and "updated x ago".
 */
public class FormatUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 12 * MONTH;

    /**
     * 1234 -> "1234字", 123456 -> "12万字".
     */
    public static String formatWordCount(int wordCount) {
        if (wordCount / 10000 > 0) {
            // Rounds to the nearest ten thousand: 123456 gives 12.3456 + 0.5, cut to 12, and 15000
            // gives 2. Counts under 10000, including negative ones, print as they are.
            return (int) ((wordCount / 10000f) + 0.5) + "万字";
        }
        return wordCount + "字";
    }

    /**
     * An ISO time ("2017-05-01T12:00:00.000Z", UTC) as 刚刚 / x分钟前 / x小时前 / x天前 / x个月前 /
     * x年前; the text itself when it doesn't parse.
     */
    public static String getDescriptionTimeFromDateString(String dateStr) {
        if (dateStr == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The trailing Z is matched as literal text, not read as a zone, so UTC has to be set here
        // for the time to come out right.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            return dateStr;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // Each branch divides by the largest unit below the diff and truncates. For example, 90
        // minutes (5,400,000 ms) is under a day and gives 1小时前. A future time gives a negative
        // diff and lands on 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < MONTH) {
            return diff / DAY + "天前";
        } else if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }
}
