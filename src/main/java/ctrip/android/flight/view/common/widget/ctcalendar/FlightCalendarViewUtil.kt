/*
 * Top-level helpers for the flight calendar. Three of them read values from the flight static data
 * table by key, passing a fallback string. Two send trace logs. One applies sliding-selection
 * settings to a select-model builder.
 */
package ctrip.android.flight.view.common.widget.ctcalendar

import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.base.ui.ctcalendar.CtripCalendarModel

import org.json.JSONArray

/**
 * 机票日历控件工具类
 */


fun isLeaveOutDaySwitchOpen(): Boolean{
    /** LeaveOutDay 功能开关 */
    val leaveOutDaySwitch = IncrementDBUtil.getTableFlightStaticDataByKey("FlightCalendarLeaveOutDaySwitch", "1")
    // Only the exact string "1" turns the feature on; any other stored value turns it off.
    return leaveOutDaySwitch == "1"
}

fun getOWLeaveOutDayDefaultStr(): String{
    /** 单程 LeaveOutDay 底部默认文案 */
    val owLeaveOutDayBottomText = IncrementDBUtil.getTableFlightStaticDataByKey("FlightCalendarOWLeaveOutDayBottomText", "查价")
    return owLeaveOutDayBottomText
}

fun getRTLeaveOutDayDefaultStr(): String{
    /** 往返 LeaveOutDay 底部默认文案 */
    val rtLeaveOutDayBottomText = IncrementDBUtil.getTableFlightStaticDataByKey("FlightCalendarRTLeaveOutDayBottomText", "查看")

    return rtLeaveOutDayBottomText
}

fun logLeaveOutDay(arr: JSONArray, str: String){
    /** 机票日历 LeaveOutDay 日期数据日志 */
    FlightActionLogUtil.logDevTrace("dev_flight_leaveOut_days", mapOf(
        "leaveDays" to arr.toString(),
        "text" to str
    ))
}

/**
 * Changes the builder in place: it turns on sliding selection, requires a double confirmation, and
 * closes when a selection is cleared.
 */
fun setSlidingConfig(builder: FlightCalendarSelectExchangeModelBuilder) {
    /** 机票日历滑动选择配置 */
    builder.setIsSlidingSelection(true)
        .setConfirmSelectedTypeEnum(CtripCalendarModel.ConfirmSelectedTypeEnum.DOUBLE)
        .setIsUnSelectedClose(true)
}

fun logLowPriceTimeClick(map: HashMap<String, Any>, isFromRn: Boolean) {
    // Writes into the caller's map, replacing any existing "source" entry before logging it.
    map["source"] = if (isFromRn) "lowprice" else "home"
    FlightActionLogUtil.logTrace("C_Flt_LowPrice_TimeClick", map)
}
