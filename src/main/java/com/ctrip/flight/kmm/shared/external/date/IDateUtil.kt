/*
 * Declares the date operations a host must supply and register through
 * ExternalImplManager.initAll. DateManager wraps each one with logging, and RealDateManager
 * implements them; dates cross this boundary as strings, and times as Long milliseconds.
 */
package com.ctrip.flight.kmm.shared.external.date

import com.ctrip.flight.kmm.shared.external.ExternalImpl

interface IDateUtil : ExternalImpl{

    fun currentDate(): String
    fun currentTime(): String
    fun nextDate(): String
    fun lastDate(): String
    fun firstDateStrBeforeSecondDateStr(firstDate:String, lastDate:String): Boolean
    fun firstDateStrAfterSecondDateStr(firstDate:String, lastDate:String): Boolean
    fun firstDateStrEqualSecondDateStr(firstDate:String, lastDate:String): Boolean
    fun getDateByStep(date: String, step: Int): String
    fun calcTwoDate(date1: String, date2: String): Int
    fun currentTimeMillis(): Long
    fun dateStringBeforeToday(date: String): Boolean
    fun dateStringAfterToday(date: String): Boolean
    fun dateStringEqualToday(date: String): Boolean
    fun getSpecifiedDateTimMiles(date: String): Long
}
