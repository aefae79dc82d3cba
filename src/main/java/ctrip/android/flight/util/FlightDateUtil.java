/*
 * Date helpers for flight search: the last selectable date from a month range read from the
 * database, and a whole-day difference between two calendars.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.foundation.util.LogUtil;

import java.util.Calendar;

/*******
 * 日期Util
 *
 */
public class FlightDateUtil {
    /***
     * 默认可查询的月份数
     */
    public static int DATE_RANGE_NUM = 12;


    /**
     * 获得日期终点
     *
     * @param isInland      国内，true：国内，false:国际
     * @param calendarStart 起始日期
     */
    public static Calendar getEndDateForCalendar(boolean isInland, Calendar calendarStart) {
        String dateRangeStr = FlightDBUtils.getSearchDate(isInland ? 1 : 2);
        LogUtil.d("增量服务下发日期=" + dateRangeStr);
        int dateTemp = DATE_RANGE_NUM;
        try {
            // A null or non-numeric value leaves the fallback taken from DATE_RANGE_NUM.
            dateTemp = Integer.parseInt(dateRangeStr);
        } catch (NumberFormatException e) {
            LogUtil.e(e.getMessage());
        }
        //克隆以免修改传入的日期
        Calendar calendar = (Calendar) calendarStart.clone();
        // Steps back one day before adding months, e.g. a start of 1 March with 12 months gives 28
        // February the next year.
        calendar.add(Calendar.DATE, -1);
        calendar.add(Calendar.MONTH, dateTemp);
        return calendar;
    }

    /**
     * 计算两个日期之间的天数
     * @param dateStart 开始时间
     * @param dateEnd   结束时间
     */
    public static int getDaysBetween2Calendar(Calendar dateStart, Calendar dateEnd) {
        if (dateStart == null || dateEnd == null) {
            return 0;
        }
        // Subtracts dateEnd from dateStart, so the result is positive when dateStart is later, and
        // integer division drops part days, e.g. 36 hours gives 1.
        return (int) ((dateStart.getTimeInMillis() - dateEnd.getTimeInMillis())
                / (24 * 60 * 60 * 1000));
    }
}
