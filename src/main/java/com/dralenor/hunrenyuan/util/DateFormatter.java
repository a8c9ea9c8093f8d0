package com.dralenor.hunrenyuan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the times the server sends as "yyyy-MM-dd HH:mm:ss". A null time gives "", and a time
 * in any other shape is shown as it came.
 */
public class DateFormatter {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * How long ago: 刚刚, 5分钟前, 3小时前, 2天前; from 30 days on, the date.
     */
    public String format(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return formatDate(time);
    }

    /**
     * 2024-05-01
     */
    public String formatDate(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /**
     * 2024.05.01
     */
    public String formatDotDate(String time) {
        return reformat(time, "yyyy.MM.dd");
    }

    /**
     * 2024-05-01 08:30
     */
    public String formatDateTime(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * The time read as a moment, shown as how long ago it was, like format.
     */
    public String formatTimeAgo(String time) {
        return format(time);
    }

    /**
     * 学习时长 in seconds, shown in whole minutes: 125 gives "2分钟".
     */
    public String formatMinutes(long seconds) {
        return seconds / 60 + "分钟";
    }

    /**
     * 学习时长 in seconds, shown in hours and minutes: 3900 gives "1小时5分钟".
     */
    public String formatDuration(long seconds) {
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
    }

    private String reformat(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
