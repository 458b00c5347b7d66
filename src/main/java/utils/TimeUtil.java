/*
 * Describes how long ago a Unix time in seconds was: minutes, hours or days.
 */
package utils;

public class TimeUtil {
    /** 最后在线时间（秒）的描述；三天前及更早返回 "" */
    public static String getTimeRangeOnline2(String seconds) {
        // Non-numeric input throws. For example, 7200 seconds ago gives 2 hours and 90000 gives 1
        // day.
        long ago = System.currentTimeMillis() / 1000 - Long.parseLong(seconds);
        if (ago < 600) {
            return "刚刚在线";
        } else if (ago < 3600) {
            return ago / 60 + "分钟前在线";
        } else if (ago < 86400) {
            return ago / 3600 + "小时前在线";
        } else if (ago < 3 * 86400) {
            return ago / 86400 + "天前在线";
        }
        return "";
    }
}
