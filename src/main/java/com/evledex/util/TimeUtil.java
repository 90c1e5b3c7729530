/*
 * Converts and formats millisecond timestamps: the pattern constants feed formatTime,
 * formatDuration renders a length of time as hours and minutes, and daysUntilToday counts calendar
 * days by moving both today and the target to midnight with startOfDay before dividing by
 * MILLIS_PER_DAY. Dates go through the deprecated android.text.format.Time class in the default
 * time zone, hence the class-wide warning suppression.
 */
package com.evledex.util;

import android.text.format.Time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间相关的操作和方法
 */
@SuppressWarnings("deprecation")
public class TimeUtil {
    // 每天的毫秒数
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;

    // 时间格式
    public static final String FORMAT_HOUR_MINUTE = "HH:mm";
    public static final String FORMAT_DATETIME_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DOT_DATETIME_MINUTE = "yyyy.MM.dd HH:mm";
    public static final String FORMAT_DATETIME_SECOND = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_MONTH_DAY_MINUTE = "MM-dd HH:mm";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DOT_DATE = "yyyy.MM.dd";
    public static final String FORMAT_CN_MONTH_DAY_MINUTE = "MM月dd日 HH:mm";
    public static final String FORMAT_CN_HOUR_MINUTE = "HH小时mm分";
    public static final String FORMAT_TIME_SECOND = "HH:mm:ss";
    
    /**
     * 计算从今天到millis所在日期相差的天数
     * @param millis 时间毫秒数
     * @return 返回"从现在起到millis表示的时间还有几天"
     */
    public static long daysUntilToday(long millis) {
        // Both instants are moved to midnight first, so the result counts calendar days, not
        // 24-hour spans; e.g. a target at 09:00 tomorrow gives 1 even if only hours away, and a
        // past date gives a negative number.
        Time today = new Time();
        today.setToNow();
        long sinceDay = startOfDay(today.toMillis(false)) / MILLIS_PER_DAY;
        long tillDay = startOfDay(millis) / MILLIS_PER_DAY;
        return tillDay - sinceDay;
    }

    /**
     * 毫秒数转换为天数
     */
    public static int millisToDays(long millis) {
        // Every step uses integer division, so partial days are dropped: 47 hours gives 1.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        return (int) days;
    }

    /**
     * 格式化时间
     * @param time 时间（毫秒表示）
     * @param format 时间格式
     * @return 格式化后的时间
     */
    public static String formatTime(long time, String format) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(time);
        try {
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 将毫秒时间格式化为 xx小时xx分
     * 比如：9360000格式化后为2小时36分
     *
     * @param duration 毫秒时间
     * @return xx小时xx分
     */
    public static String formatDuration(long duration) {
        // 分钟时间
        long shift = duration / 1000 / 60;
        // E.g. 9360000 ms is 156 minutes, so hours is 2 and minutes 36; leftover seconds are
        // dropped.
        int hours = (int) (shift / 60);
        int minutes = (int) (shift - hours * 60);

        return String.format(Locale.getDefault(), "%1$d小时%2$d分", hours, minutes);
    }

    // 时间元素从当天的起始时间点开始
    public static long startOfDay(long ts) {
        Time time = new Time();
        time.set(ts);

        // Time holds nothing finer than seconds, so zeroing hour, minute and second gives that
        // day's midnight in the default time zone.
        time.hour = 0;
        time.minute = 0;
        time.second = 0;

        return time.toMillis(false);
    }
}
