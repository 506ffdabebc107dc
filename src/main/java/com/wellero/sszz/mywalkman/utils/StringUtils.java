/*
 * Static text helpers with no shared mutable state. They format timestamps and relative times,
 * read string resources through the application context, and convert between half-width and
 * full-width characters. They also check phone numbers and blank strings, strip punctuation, and
 * scale sp to pixels. formatBigNum relies on sizeOf and accuracy, and cleanSymbol relies on
 * isEmpty and SPECIAL_CHARS. Each date and number formatter is created inside its call rather than
 * kept in a field.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.wellero.sszz.mywalkman.base.BaseApplication;

import java.io.File;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * @desc: 字符串辅助类
 */
public class StringUtils {
    // 请求图片的地址
    private static String BASE_PHOTO_URL = "";
    /**
     * log标志
     */
    private static final String TAG = "StringUtils";
    /**
     * 昨天时间单位
     */
    private static final int DAY_OF_YESTERDAY = 2;
    /**
     * 一天的小时数
     */
    private static final int HOUR_OF_DAY = 24;
    /**
     * 时间单位
     */
    private static final int TIME_UNIT = 60;
    /**
     * 特殊字符数组：
     */
    public static final char[] SPECIAL_CHARS = {' ', '\n', '\t',
            ',', '，', '.', '。', '【', '[', ']', '】',
            '"', '“', '”', '"', '-', '-', '！', '!',
            '~', '~', '@', '$', '￥', '%', '%', '^', '&',
            '(', '（', '）', ')', '?', '？', '/', '、',
            '、', '<', '《', '》', '>', '+', '_', '`', ';',
            '；'};

    /**
     * 时间戳转易识别的时间格式
     *
     * @param timestamp
     * @param formats
     * @return
     */
    public static String dateConvert(long timestamp, String formats) {
        Date date = new Date(timestamp);
        // The pattern is applied in the device's default locale and time zone, so the same
        // timestamp can print differently on different devices.
        SimpleDateFormat format = new SimpleDateFormat(formats);
        return format.format(date);
    }

    /**
     * 1分钟前/1小时前这种格式
     */
    public static String dateConvert(String time, String format) {

        // An unparseable time, or a format that does not match it, ends in the ParseException
        // branch and yields "".
        DateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        Date before;
        try {
            before = sdf.parse(time);
            long now = cal.getTimeInMillis();
            cal.setTime(before);
            // The difference is taken as an absolute value, so a time in the future is also
            // labelled "…前". Example: parsed time 3,700 s before now gives timeBetween 3700,
            // minutesBetween 61 and hoursBetween 1, so the result is "1小时前".
            long timeBetween = Math.abs((now - before.getTime()) / 1000);
            long minutesBetween = timeBetween / 60;
            long hoursBetween = minutesBetween / 60;
            // This counts whole 24-hour blocks of elapsed time, not calendar days, so 30 hours
            // back is "昨天" even if that falls two dates earlier.
            long yesterdayBetween = hoursBetween / HOUR_OF_DAY;
            // Taken when the parsed time lies in the hour after midnight. A date-only format parses
            // to midnight, for example. In that case only day-level labels are returned.
            if (cal.get(Calendar.HOUR_OF_DAY) == 0) {
                if (yesterdayBetween == 0) {
                    return "今天";
                } else if (yesterdayBetween < DAY_OF_YESTERDAY) {
                    return "昨天";
                } else {
                    return new SimpleDateFormat("yyyy-MM-dd").format(before);
                }
            } else {
                if (timeBetween < 60) {
                    return timeBetween + "秒前";
                } else if (minutesBetween < 60) {
                    return minutesBetween + "分钟前";
                } else if (hoursBetween < HOUR_OF_DAY) {
                    return hoursBetween + "小时前";
                } else if (yesterdayBetween < DAY_OF_YESTERDAY) {
                    return "昨天";
                } else {
                    return new SimpleDateFormat("yyyy-MM-dd").format(before);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 首字母大写
     *
     * @param content
     *            之前的字符
     * @return 处理后的字符
     */
    public static String toFirstCapital(String content) {
        // content must be non-null with at least one character; an empty string makes substring(0,
        // 1) throw StringIndexOutOfBoundsException.
        return content.substring(0, 1).toUpperCase() +
                content.substring(1);
    }

    /**
     * 获取R.string里的字符
     *
     * @param id
     *            值所引方便从资源文件中读取数据（字符串，图片，布局）
     * @return 返回id对应字符
     */
    public static String getString(@StringRes int id) {
        return BaseApplication.getContext().getResources().getString(id);
    }

    /**
     * 获取id对应的字符
     *
     * @param id
     * @param args 参数
     * @return
     */
    public static String getString(@StringRes int id, Object... args) {
        // args fill the format placeholders of the resource string, as with String.format.
        return BaseApplication.getContext().getResources().getString(id, args);
    }

    /**
     * 半角转全角
     *
     * @param input
     *            String.
     * @return 全角字符串.
     */
    public static String halfToFull(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) // 半角空格
            {
                // 12288 is U+3000, the ideographic space.
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) { // ASCII从!(33)-~(126)转为全角
                // The full-width forms sit at a fixed offset of 65248 from ASCII. Example: '!'
                // (33) becomes 65281, which is U+FF01.
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * 全角转半角
     *
     * @param input
     * @return
     */
    public static String fullToHalf(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) { // 全角空格
                c[i] = (char) 32;
            } else if (c[i] > 0xFF00 && c[i] < 0xFF5F) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 匹配手机号是否合法
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobile(String mobiles) {
        // The whole string must be 11 digits. The allowed prefixes are 13x, 17x, 147, 18x, and 15x
        // except 154. Example: "13812345678" matches, while "15412345678" and a 10-digit number do
        // not.
        Pattern pattern = Pattern
                .compile("^((13[0-9])|(17[0-9])|(147)|(15[^4,\\D])|(18[0-9]))\\d{8}$");
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    /**
     * 判定字符串为空
     *
     * @param s
     *            字符串
     * @return boolean 返回字符串为空(true)
     */
    public static boolean isEmpty(String s) {
        if (null == s) {
            return true;
        }
        if ("".equals(s)) {
            return true;
        }
        // A string of only spaces, tabs and newlines counts as empty. Other whitespace, such as
        // '\r' or a full-width space, makes the result false.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 判定字符串不为空
     *
     * @param s
     * @return
     */

    public static boolean isNotEmpty(String s) {
        // Unlike isEmpty, this checks only null and "", so "  " is treated as not empty here while
        // isEmpty also reports it empty.
        return !((null == s) || "".equals(s));
    }

    /**
     * 字符清理掉标点符号等特殊字符
     *
     * @param inputString
     *            字符
     * @return 处理后的字符
     */

    public static String cleanSymbol(String inputString) {
        StringBuilder sb = new StringBuilder();
        // 验证字符是否为空，可以防止空指针异常
        if (isEmpty(inputString)) {
            // Blank input returns null, not "", so callers must handle null.
            return null;
        }
        // 将字符转为字符数组，然后过滤掉特殊字符
        char[] chars = inputString.toCharArray();
        for (char ch : chars) {
            boolean flag = true;
            // Every character is checked against the whole SPECIAL_CHARS array. A match clears
            // flag, and the character is then left out. Spaces, tabs and newlines are in the
            // array, so "a, b!" becomes "ab".
            for (char symbol : SPECIAL_CHARS) {
                if (ch == symbol) {
                    // 字符与特殊字符标志数组一致，flag赋值为false,不写入
                    flag = false;
                }
            }
            if (flag)
                sb.append(ch);
        }
        // 验证字符是否为空，可以防止空指针异常
        if (isEmpty(sb.toString())) {
            // If every character was a symbol, or only whitespace is left, the result is null as
            // well.
            return null;
        }
        return sb.toString();
    }

    /**
     * 根据sp字体大小
     *
     * @param context
     * @param spValue
     * @return 返回字体大小
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example:
        // 14sp with scaledDensity 2.75 gives 38.5 + 0.5, which is 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static String formatBigNum(int num) {
        // Numbers with five or more digits, that is 10000 and up, are shown in units of 万 with one
        // decimal. Example: 123456 becomes "12.3万".
        if (sizeOf(num) > 4) {
            return accuracy(num, 10000.0, 1) + "万";
        } else {
            return String.valueOf(num);
        }

    }

    private static int sizeOf(int value) {
        int[] sizeTable = {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999,
                999999999, Integer.MAX_VALUE};
        // The loop always ends, because the last entry is Integer.MAX_VALUE and every int is at
        // most that. Any negative value returns 1, so negatives print unchanged.
        for (int i = 0;; i++) {
            if (value <= sizeTable[i])
                return i + 1;
        }
    }

    /**
     * 除法运算，并采用四舍五入式
     *
     * @param first
     *            : 被除数
     * @param second
     *            : 除数
     * @param scale
     *            : 精度
     */

    public static String accuracy(double first, double second, int scale) {
        // The default-locale instance keeps grouping and the locale's decimal mark. For example,
        // 123456789 / 10000 prints as "12,345.7" in an English locale.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(scale);// 精度
        df.setRoundingMode(RoundingMode.HALF_UP);// 四舍五入
        return df.format(first / second);
    }

    /**
     * 图片路径赋值
     *
     * @param imgUrl
     * @return
     */
    public static String formatImageUrl(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl))
            return "";

        // Any path containing "http" anywhere is kept as a URL. Otherwise a path naming an
        // existing local file is kept, and anything else gets BASE_PHOTO_URL prepended.
        if (!imgUrl.contains("http")) {
            if (!new File(imgUrl).isFile())
                imgUrl = BASE_PHOTO_URL + imgUrl;
        }
        return imgUrl;
    }
}
