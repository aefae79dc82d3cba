// Stand-in for the host app's ctrip.foundation.util.DateUtil: date strings (yyyyMMdd, yyyyMMddHHmmss),
// Calendar arithmetic and comparisons, and the numbered display formats the module passes around.
package ctrip.foundation.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    // Comparison levels of the *ByLevel / *Today methods: the finest field kept before comparing.
    public static final int COMPARE_LEVEL_MONTH = 1;
    public static final int COMPARE_LEVEL_DAY = 2;
    public static final int COMPARE_LEVEL_HOUR = 3;
    public static final int COMPARE_LEVEL_MINUTE = 4;
    public static final int COMPARE_LEVEL_SECOND = 5;

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] FIVE_DAY_NAMES = {"前天", "昨天", "今天", "明天", "后天"};

    /** The numbered formats: 1 compact date-time, 6 compact date, the others for display. */
    public static String getFormatPattern(int type) {
        switch (type) {
            case 1: return "yyyyMMddHHmmss";
            case 2: return "yyyy-MM-dd HH:mm:ss";
            case 3: return "yyyy-MM-dd HH:mm";
            case 4: return "yyyy-MM-dd HH:mm";
            case 5: return "yyyy年MM月dd日";
            case 6: return "yyyyMMdd";
            case 7: return "yyyy-MM-dd";
            case 8: return "yyyy-MM-dd";
            case 9: return "HHmmss";
            case 10: return "yyyy年MM月dd日 HH:mm";
            case 11: return "MM-dd";
            case 12: return "MM月dd日 HH:mm";
            case 13: return "HH:mm";
            case 14: return "HHmm";
            case 15: return "MM月dd日";
            case 16: return "yyyy年MM月";
            case 17: return "M月d日";
            case 18: return "yyyyMM";
            default: return "yyyyMMdd";
        }
    }

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance(TimeZone.getDefault(), Locale.CHINA);
    }

    public static Calendar getLocalCalendar() {
        return Calendar.getInstance(TimeZone.getDefault(), Locale.CHINA);
    }

    public static long getCurrentTimeMillisecond() {
        return System.currentTimeMillis();
    }

    /** Today as yyyyMMdd. */
    public static String getCurrentDate() {
        return getCalendarStrBySimpleDateFormat(getCurrentCalendar(), 6);
    }

    /** Now as yyyyMMddHHmmss. */
    public static String getCurrentTime() {
        return getCalendarStrBySimpleDateFormat(getCurrentCalendar(), 1);
    }

    /** Yesterday as yyyyMMdd (the day before today). */
    public static String getLastDate() {
        return getDateByStep(getCurrentDate(), -1);
    }

    /** Tomorrow as yyyyMMdd. */
    public static String getNextDate() {
        return getDateByStep(getCurrentDate(), 1);
    }

    public static String getCalendarStrBySimpleDateFormat(Calendar calendar, int type) {
        if (calendar == null) {
            return "";
        }
        return formatDateTimeStr(calendar, getFormatPattern(type));
    }

    /** calendar's time as seen in zone, in format type. */
    public static String getCalendarStrBySimpleDateFormat(Calendar calendar, TimeZone zone, int type) {
        if (calendar == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(getFormatPattern(type), Locale.CHINA);
        format.setTimeZone(zone == null ? TimeZone.getDefault() : zone);
        return format.format(calendar.getTime());
    }

    /** Reads a compact date or date-time string and writes it in format type. */
    public static String CalendarStrBySimpleDateFormat(String dateStr, int type) {
        Calendar calendar = getCalendarByDateTimeStr(dateStr);
        if (calendar == null) {
            return "";
        }
        return getCalendarStrBySimpleDateFormat(calendar, type);
    }

    public static String formatDateTimeStr(Calendar calendar, String pattern) {
        if (calendar == null || StringUtil.emptyOrNull(pattern)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null || StringUtil.emptyOrNull(pattern)) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** yyyyMMdd of a calendar. */
    public static String getDateString(Calendar calendar) {
        return getCalendarStrBySimpleDateFormat(calendar, 6);
    }

    /** Parses the date part (first 8 digits) of a date string; null when it has none. */
    public static Calendar getCalendarByDateStr(String dateStr) {
        String digits = digitsOf(dateStr);
        if (digits.length() < 8) {
            return null;
        }
        return buildCalendar(digits.substring(0, 8) + "000000");
    }

    /** Parses yyyyMMdd[HH[mm[ss]]] (separators are skipped); null when it is no date. */
    public static Calendar getCalendarByDateTimeStr(String dateTimeStr) {
        String digits = digitsOf(dateTimeStr);
        if (digits.length() < 8) {
            return null;
        }
        StringBuilder full = new StringBuilder(digits.length() > 14 ? digits.substring(0, 14) : digits);
        while (full.length() < 14) {
            full.append('0');
        }
        return buildCalendar(full.toString());
    }

    private static String digitsOf(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static Calendar buildCalendar(String fourteenDigits) {
        try {
            Calendar calendar = getCurrentCalendar();
            calendar.clear();
            calendar.set(Integer.parseInt(fourteenDigits.substring(0, 4)),
                    Integer.parseInt(fourteenDigits.substring(4, 6)) - 1,
                    Integer.parseInt(fourteenDigits.substring(6, 8)),
                    Integer.parseInt(fourteenDigits.substring(8, 10)),
                    Integer.parseInt(fourteenDigits.substring(10, 12)),
                    Integer.parseInt(fourteenDigits.substring(12, 14)));
            calendar.getTimeInMillis();
            return calendar;
        } catch (Exception e) {
            return null;
        }
    }

    /** Copy of calendar with field moved by step. */
    public static Calendar calculateCalendar(Calendar calendar, int field, int step) {
        if (calendar == null) {
            return null;
        }
        Calendar result = (Calendar) calendar.clone();
        result.add(field, step);
        return result;
    }

    /** yyyyMMdd moved by step days. */
    public static String getDateByStep(String dateStr, int step) {
        Calendar calendar = getCalendarByDateStr(dateStr);
        if (calendar == null) {
            return "";
        }
        calendar.add(Calendar.DATE, step);
        return getCalendarStrBySimpleDateFormat(calendar, 6);
    }

    /** yyyyMMddHHmmss moved by step units of the Calendar field. */
    public static String getTimeByStep(String dateTimeStr, int field, int step) {
        Calendar calendar = getCalendarByDateTimeStr(dateTimeStr);
        if (calendar == null) {
            return "";
        }
        calendar.add(field, step);
        return getCalendarStrBySimpleDateFormat(calendar, 1);
    }

    /** Copy of calendar with the date set to 1970-01-01, the time of day kept. */
    public static Calendar resetCalendarTo19700101(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        Calendar result = (Calendar) calendar.clone();
        result.set(1970, Calendar.JANUARY, 1);
        return result;
    }

    private static Calendar truncate(Calendar calendar, int level) {
        Calendar result = (Calendar) calendar.clone();
        if (level <= COMPARE_LEVEL_SECOND) {
            result.set(Calendar.MILLISECOND, 0);
        }
        if (level <= COMPARE_LEVEL_MINUTE) {
            result.set(Calendar.SECOND, 0);
        }
        if (level <= COMPARE_LEVEL_HOUR) {
            result.set(Calendar.MINUTE, 0);
        }
        if (level <= COMPARE_LEVEL_DAY) {
            result.set(Calendar.HOUR_OF_DAY, 0);
        }
        if (level <= COMPARE_LEVEL_MONTH) {
            result.set(Calendar.DAY_OF_MONTH, 1);
        }
        return result;
    }

    /** first - second in milliseconds, both cut down to level (2 = day, 4 = minute ...). */
    public static long compareCalendarByLevel(Calendar first, Calendar second, int level) {
        if (first == null || second == null) {
            return 0;
        }
        return truncate(first, level).getTimeInMillis() - truncate(second, level).getTimeInMillis();
    }

    public static long compareDateStringByLevel(String first, String second, int level) {
        return compareCalendarByLevel(getCalendarByDateTimeStr(first), getCalendarByDateTimeStr(second), level);
    }

    public static boolean firstCalendarAfterSecondCalendar(Calendar first, Calendar second, int level) {
        return first != null && second != null && compareCalendarByLevel(first, second, level) > 0;
    }

    public static boolean firstCalendarBeforeSecondCalendar(Calendar first, Calendar second, int level) {
        return first != null && second != null && compareCalendarByLevel(first, second, level) < 0;
    }

    public static boolean firstDateStrAfterSecondDateStr(String first, String second, int level) {
        return firstCalendarAfterSecondCalendar(getCalendarByDateTimeStr(first), getCalendarByDateTimeStr(second), level);
    }

    /** A first date string that holds no date (none saved yet) counts as before any date. */
    public static boolean firstDateStrBeforeSecondDateStr(String first, String second, int level) {
        if (getCalendarByDateTimeStr(first) == null && getCalendarByDateTimeStr(second) != null) {
            return true;
        }
        return firstCalendarBeforeSecondCalendar(getCalendarByDateTimeStr(first), getCalendarByDateTimeStr(second), level);
    }

    public static boolean firstDateStrEquleSecondDateStr(String first, String second, int level) {
        Calendar one = getCalendarByDateTimeStr(first);
        Calendar two = getCalendarByDateTimeStr(second);
        return one != null && two != null && compareCalendarByLevel(one, two, level) == 0;
    }

    public static boolean dateStringEquls(String first, String second, int level) {
        return firstDateStrEquleSecondDateStr(first, second, level);
    }

    public static boolean dateCalendarBeforeToday(Calendar calendar, int level) {
        return firstCalendarBeforeSecondCalendar(calendar, getCurrentCalendar(), level);
    }

    public static boolean dateCalendarAfterToday(Calendar calendar, int level) {
        return firstCalendarAfterSecondCalendar(calendar, getCurrentCalendar(), level);
    }

    public static boolean dateStringBeforeToday(String dateStr, int level) {
        return dateCalendarBeforeToday(getCalendarByDateTimeStr(dateStr), level);
    }

    public static boolean dateStringAfterToday(String dateStr, int level) {
        return dateCalendarAfterToday(getCalendarByDateTimeStr(dateStr), level);
    }

    public static boolean dateStringEqulsToday(String dateStr, int level) {
        Calendar calendar = getCalendarByDateTimeStr(dateStr);
        return calendar != null && compareCalendarByLevel(calendar, getCurrentCalendar(), level) == 0;
    }

    /** Whole days from the first date to the second (second - first). */
    public static int calcTwoDate(String first, String second) {
        return (int) (compareDateStringByLevel(second, first, COMPARE_LEVEL_DAY) / (24 * 60 * 60 * 1000L));
    }

    /** Minutes from the second date-time to the first (first - second). */
    public static int calcTwoDateTime(String first, String second) {
        return (int) (compareDateStringByLevel(first, second, COMPARE_LEVEL_MINUTE) / (60 * 1000L));
    }

    /** Months from start to end (end - start). */
    public static int getCalenderMonthDuration(Calendar start, Calendar end) {
        if (start == null || end == null) {
            return 0;
        }
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
    }

    public static int getMonth(Calendar calendar) {
        return calendar == null ? 0 : calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDay(Calendar calendar) {
        return calendar == null ? 0 : calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Day of week 0 (Sunday) .. 6 (Saturday); -1 for null. */
    public static int getWeek(Calendar calendar) {
        if (calendar == null) {
            return -1;
        }
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** "周一" .. "周日"; "" for null. */
    public static String getShowWeekByCalendar2(Calendar calendar) {
        int week = getWeek(calendar);
        return week < 0 ? "" : WEEK_NAMES[week];
    }

    public static String getShowWeek2(String dateStr) {
        return getShowWeekByCalendar2(getCalendarByDateStr(dateStr));
    }

    /** yyyy-MM-dd of a date string (its callers add the weekday or drop the year themselves); "" for none. */
    public static String getShowWeekByDate5(String dateStr) {
        Calendar calendar = getCalendarByDateStr(dateStr);
        if (calendar == null) {
            return "";
        }
        return getCalendarStrBySimpleDateFormat(calendar, 7);
    }

    /** yyyy-MM-dd of a date string. */
    public static String getShowWeekByDate8(String dateStr) {
        return CalendarStrBySimpleDateFormat(dateStr, 7);
    }

    /** HH:mm of a date-time string. */
    public static String getTimeStrFromDateString(String dateTimeStr) {
        return CalendarStrBySimpleDateFormat(dateTimeStr, 13);
    }

    /** MM-dd of a date string. */
    public static String getSimpleDateStrFromDateString(String dateStr) {
        return CalendarStrBySimpleDateFormat(dateStr, 11);
    }

    /** "前天", "昨天", "今天", "明天" or "后天" for a date within two days of today, else "". */
    public static String getFiveDateStrCompareToDay(String dateStr) {
        Calendar calendar = getCalendarByDateStr(dateStr);
        if (calendar == null) {
            return "";
        }
        long days = compareCalendarByLevel(calendar, getCurrentCalendar(), COMPARE_LEVEL_DAY) / (24 * 60 * 60 * 1000L);
        if (days < -2 || days > 2) {
            return "";
        }
        return FIVE_DAY_NAMES[(int) days + 2];
    }

    /** Holiday name of a yyyyMMdd date, "" when it is none. */
    public static String getHolidayString(String dateStr) {
        return ctrip.base.ui.ctcalendar.CtripHolidayUtil.getInstance().getHolidayName(dateStr);
    }
}
