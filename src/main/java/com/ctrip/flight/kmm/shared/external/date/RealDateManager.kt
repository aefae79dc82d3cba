/*
 * Implements IDateUtil by forwarding each call to DateUtil, one call per operation, with no state
 * of its own.
 */
package com.ctrip.flight.kmm.shared.external.date

import ctrip.foundation.util.DateUtil

object RealDateManager: IDateUtil {
    override fun currentDate(): String {
        return DateUtil.getCurrentDate()
    }

    override fun currentTime(): String {
        return DateUtil.getCurrentTime()
    }

    override fun nextDate(): String {
        return DateUtil.getNextDate()
    }

    override fun lastDate(): String {
        return DateUtil.getLastDate()
    }

    override fun firstDateStrBeforeSecondDateStr(
        firstDate: String,
        lastDate: String,
    ): Boolean {
        // Each comparison against a date string passes the same third argument 2 to DateUtil,
        // which keeps the before, after, equal and today checks consistent; changing it in only
        // one place would let them disagree.
        return DateUtil.firstDateStrBeforeSecondDateStr(firstDate, lastDate, 2)
    }

    override fun firstDateStrAfterSecondDateStr(
        firstDate: String,
        lastDate: String,
    ): Boolean {
        return DateUtil.firstDateStrAfterSecondDateStr(firstDate, lastDate, 2)
    }

    override fun firstDateStrEqualSecondDateStr(
        firstDate: String,
        lastDate: String,
    ): Boolean {
        // DateUtil names this method firstDateStrEquleSecondDateStr, so the call differs in
        // spelling from the interface method it serves.
        return DateUtil.firstDateStrEquleSecondDateStr(firstDate, lastDate, 2)
    }

    override fun getDateByStep(date: String, step: Int): String {
       return DateUtil.getDateByStep(date, step)
    }

    override fun calcTwoDate(date1: String, date2: String): Int {
        return DateUtil.calcTwoDate(date1, date2)
    }

    override fun currentTimeMillis(): Long {
        // Milliseconds are read from the calendar DateUtil returns for now, not computed here.
        return DateUtil.getCurrentCalendar().timeInMillis
    }

    override fun dateStringBeforeToday(date: String): Boolean {
        return DateUtil.dateStringBeforeToday(date, 2)
    }

    override fun dateStringAfterToday(date: String): Boolean {
        return DateUtil.dateStringAfterToday(date,2)
    }

    override fun dateStringEqualToday(date: String): Boolean {
        return DateUtil.dateStringEqulsToday(date,2)
    }

    override fun getSpecifiedDateTimMiles(date: String): Long {
        // Parses the string into a calendar via DateUtil and returns its timeInMillis; how an
        // unparsable string is handled is up to DateUtil.
        return DateUtil.getCalendarByDateStr(date).timeInMillis
    }
}
