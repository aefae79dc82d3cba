/*
 * Wraps each date operation of the registered IDateUtil implementation so that every call is also
 * reported to FlightActionLogUtil.logExternalImpl. The implementation is fetched once, when the
 * object is first used, and kept in dateImpl. Each method calls it, then hands the result, the
 * object and method names, and the arguments to the logger, and returns what the logger returns.
 * Because the implementation is called while the arguments are built, it runs before the logging
 * call.
 */
package com.ctrip.flight.kmm.shared.external.date

import com.ctrip.flight.kmm.shared.external.ExternalImplManager
import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil

/**
 * desc   : 时间管理器
 */
object DateManager {

    /**
     * Read from ExternalImplManager on first use of this object, so initAll must have registered
     * an IDateUtil by then; a registration made afterwards is not seen here.
     */
    private val dateImpl = ExternalImplManager.get<IDateUtil>()

    /**
     * 获取当前日期字符串
     * @return 当日日期
     */
    fun currentDate(): String {
        // Arguments are evaluated before logExternalImpl runs, so dateImpl.currentDate() is called
        // first and its value passed as returnValue; the name strings are literals and must be
        // changed by hand if this method is renamed.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "currentDate",
            returnValue = dateImpl.currentDate(),
            paramValueArray = arrayOf<Any>(),
        )
    }

    /**
     * 获取当前时间
     * @return 当前时间
     */
    fun currentTime(): String {
        // The empty arrayOf<Any>() needs its explicit type argument because there are no elements
        // to infer it from.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "currentTime",
            returnValue = dateImpl.currentTime(),
            paramValueArray = arrayOf<Any>(),
        )
    }

    /**
     * 获取下一天日期
     * @return 下一天日期
     */
    fun nextDate(): String {
        // The next day is computed by the implementation; this wrapper only adds the log call.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "nextDate",
            returnValue = dateImpl.nextDate(),
            paramValueArray = arrayOf<Any>(),
        )
    }

    /**
     * 前一天日期
     * @return 前一天日期
     */
    fun lastDate(): String {
        // This lastDate() returns the previous day and is unrelated to the lastDate parameter of
        // the comparison methods below.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "lastDate",
            returnValue = dateImpl.lastDate(),
            paramValueArray = arrayOf<Any>(),
        )
    }

    /**
     * 判断第一个日期字符串是否在第二个日期字符串之前
     * @param firstDate 待比较的日期1（字符串）
     * @param lastDate 待比较的日期2（字符串）
     * @return true：第一个日期字符串在第二个日期之前 false：第一个日期字符串不在第二个日期之前
     */
    fun firstDateStrBeforeSecondDateStr(firstDate: String, lastDate: String): Boolean {
        // lastDate is simply the second operand; the log receives the two dates in the same order
        // as they are passed to the implementation.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "firstDateStrBeforeSecondDateStr",
            returnValue = dateImpl.firstDateStrBeforeSecondDateStr(firstDate, lastDate),
            paramValueArray = arrayOf(firstDate, lastDate),
        )
    }

    /**
     * 判断第一个日期字符串是否在第二个日期字符串之后
     * @param firstDate 待比较的日期1（字符串）
     * @param lastDate 待比较的日期2（字符串）
     * @return true：第一个日期字符串在第二个日期之后 false：第一个日期字符串不在第二个日期之后
     */
    fun firstDateStrAfterSecondDateStr(firstDate: String, lastDate: String): Boolean {
        // Same operand order as the before check; per the doc comments, swapping the arguments
        // would turn this into a test of whether firstDate comes before lastDate.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "firstDateStrAfterSecondDateStr",
            returnValue = dateImpl.firstDateStrAfterSecondDateStr(firstDate, lastDate),
            paramValueArray = arrayOf(firstDate, lastDate),
        )
    }

    /**
     * 判断第一个日期字符串与第二个日期字符串是否相同
     * @param firstDate 待比较的日期1（字符串）
     * @param lastDate 待比较的日期2（字符串）
     * @return true：相同 false：不同
     */
    fun firstDateStrEqualSecondDateStr(firstDate: String, lastDate: String): Boolean {
        // Equality is decided by the implementation, not by comparing the two strings here.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "firstDateStrEqualSecondDateStr",
            returnValue = dateImpl.firstDateStrEqualSecondDateStr(firstDate, lastDate),
            paramValueArray = arrayOf(firstDate, lastDate),
        )
    }

    /**
     * 获得date前/后step天的日期，step为负则向前，step为正则向后
     * @param date String类型 起始时间,step int类型 正负天数
     * @return String类型起始天数的前/后 天
     */
    fun getDateByStep(date: String, step: Int): String {
        // arrayOf<Any> is given explicitly because the array mixes a String and an Int; step is
        // logged as passed, for example -1 for the day before.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "getDateByStep",
            returnValue = dateImpl.getDateByStep(date, step),
            paramValueArray = arrayOf<Any>(date, step),
        )
    }

    /**
     * 两个时间差距
     * @param date1 String类型 时间1.date2 String类型 时间2
     * @return int类型 两个时间差距天数
     */
    fun calcTwoDate(date1: String, date2: String): Int {
        // Returns the implementation's day count as an Int; no ordering or sign convention is
        // applied here.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "calcTwoDate",
            returnValue = dateImpl.calcTwoDate(date1, date2),
            paramValueArray = arrayOf(date1, date2),
        )
    }

    /**
     * 获取当前日历时间距离1970年1月1日0时0分0秒的毫秒数
     * @return 当前日历时间距离1970年1月1日0时0分0秒的毫秒数
     */
    fun currentTimeMillis(): Long {
        // Fetched from the implementation on every call rather than cached, so two calls may
        // return different values.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "currentTimeMillis",
            returnValue = dateImpl.currentTimeMillis(),
            paramValueArray = arrayOf<Any>(),
        )
    }

    /**
     * 传进的时间字符串是否在当前时间之前
     * @param date 传进的时间字符串
     * @return true:在当前时间之前，false：不在当前时间之前
     */
    fun dateStringBeforeToday(date: String): Boolean {
        // The comparison with the present happens inside the implementation, so the same input can
        // give different results on different days.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "dateStringBeforeToday",
            returnValue = dateImpl.dateStringBeforeToday(date),
            paramValueArray = arrayOf(date)
        )
    }

    /**
     * 传进的时间字符串是否在当前时间之后
     * @param date 传进的时间字符串
     * @return True:在当前时间之后 ,false:不在当前时间之后
     */
    fun dateStringAfterToday(date: String): Boolean {
        // Together with dateStringBeforeToday and dateStringEqualToday this covers a date's three
        // positions relative to today; each check asks the implementation separately.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "dateStringAfterToday",
            returnValue = dateImpl.dateStringAfterToday(date),
            paramValueArray = arrayOf(date)
        )
    }

    /**
     * 传进的时间字符串是否为当前时间
     * @param date 传进的时间字符串
     * @return true:是当前时间, false:不是当前时间
     */
    fun dateStringEqualToday(date: String): Boolean {
        // Logs the single date argument; the comparison with today is left entirely to dateImpl.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "dateStringEqualToday",
            returnValue = dateImpl.dateStringEqualToday(date),
            paramValueArray = arrayOf(date)
        )
    }

    /**
     * 传进的时间字符串距离1970年1月1日 0时0分0秒的毫秒数
     * @param date 传进的时间字符串
     * @return 传进的时间字符串距离1970年1月1日 0时0分0秒的毫秒数
     */
    fun getSpecifiedDateTimMiles(date: String): Long {
        // The name getSpecifiedDateTimMiles is the same in IDateUtil and in the log literal, so a
        // rename must touch all three.
        return FlightActionLogUtil.logExternalImpl(
            classLogName = "DateManager",
            funLogName = "getSpecifiedDateTimMiles",
            returnValue = dateImpl.getSpecifiedDateTimMiles(date),
            paramValueArray = arrayOf(date)
        )
    }
}
