/*
 * Builds, refreshes and checks the fuzzyDate JSON that records a flight calendar's departure
 * choice. The two builders turn either exact earliest and latest dates or the selected day and
 * month buttons of a QuickSelectPageModel into an object holding isFuzzy, tripType (2 for round
 * trip, else 1), a departDateRange array and, for round trips, a stayRange. Each quick-select
 * range keeps its type and value, and getDetailValue turns these into begin and end strings
 * counted from the current date. updateDateInFuzzyDate and checkFuzzyDateAvailable therefore run
 * it again when a saved string is reused on a later day.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.quickselect

import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.foundation.util.DateUtil
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 标识范围滑块是否被改动过
 */
var hasRangeSeekBarChanged = false

/**
 * 快速选择-mock数据
 */
fun getMockSelectedStatus(): String {
    // Sample in the same shape as the fuzzyDate objects built below, without calendarVersion.
    return "{\"stayRange\":{\"min\":3,\"max\":6},\"isFuzzy\":true,\"tripType\":2,\"departDateRange\":[{\"title\":\"未来3个月\",\"type\":\"DAY\",\"value\":90,\"begin\":\"2021-01-09\",\"end\":\"2021-01-10\"},{\"begin\":\"2020-12-01\",\"end\":\"2020-12-31\",\"title\":\"12月\",\"type\":\"MONTH\",\"value\":12}]}"
}

/**
 * Records an exact date pick as a non-fuzzy result with a single departDateRange entry; every date
 * string in this file uses DateUtil format 7.
 */
fun getCommonCalendarResultJson(isSelectedRound: Boolean, stayDays: Int, earliestDay: Calendar, latestDay: Calendar): JSONObject {
    val jsonObj = JSONObject()
    try {
        // A stay given as a single number becomes a range whose min and max are equal; it is only
        // attached for round trips.
        val stayRangeObj = JSONObject().put("min", stayDays).put("max", stayDays)
            .put("title", "出行" + stayDays + "天")

        val beginObj = JSONObject().put(
            "begin", DateUtil.getCalendarStrBySimpleDateFormat(earliestDay, 7)
        ).put("end", DateUtil.getCalendarStrBySimpleDateFormat(latestDay, 7))

        val departArr = JSONArray().put(beginObj)
        val fuzzyObj =
            JSONObject().put("isFuzzy", false).put("tripType", if (isSelectedRound) 2 else 1)
                .put("departDateRange", departArr).put("calendarVersion", "B")
                .run {
                    if (isSelectedRound) this.put("stayRange", stayRangeObj)
                    this
                }
        jsonObj.put("fuzzyDate", fuzzyObj)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    return jsonObj

}

/**
 * 组装快速选择结果对象
 */
fun getQuickSelectResultJson(model: QuickSelectPageModel): JSONObject {
    val jsonObj = JSONObject()
    try {

        // The stay bounds are stored through toInt, alongside the ready-made title.
        val stayRangeObj = JSONObject().put("min", model.returnRange.first.toInt())
            .put("max", model.returnRange.second.toInt()).put("title", model.returnTitle)

        // Catches its own JSONException and yields an empty object, so a failing month button adds
        // an empty entry instead of dropping the whole fuzzyDate.
        fun buildButtonJson(model: QuickSelectButtonModel): JSONObject {
            val detailVal = getDetailValue(model.type, model.value)
            return try {
                JSONObject().put("title", model.title).put("type", model.type.name)
                    .put("value", model.value).put("begin", detailVal.first)
                    .put("end", detailVal.second)
            } catch (e: JSONException) {
                e.printStackTrace()
                JSONObject()
            }
        }


        val departArr = JSONArray()
        // Selected day ranges come first in departDateRange, then selected months; unselected
        // buttons are skipped.
        model.dayList.forEach {
            if (it.isSelected) {
                val detailVal = getDetailValue(it.type, it.value)
                departArr.put(
                    JSONObject().put("title", it.title).put("type", it.type.name)
                        .put("value", it.value).put("begin", detailVal.first)
                        .put("end", detailVal.second)
                )
            }
        }
        model.monthList.forEach {
            if (it.isSelected) {
                departArr.put(buildButtonJson(it))
            }
        }

        // isFuzzy true tells later readers to recompute the ranges from type and value rather than
        // keep the stored dates.
        val fuzzyObj =
            JSONObject().put("isFuzzy", true).put("tripType", if (model.isReturn) 2 else 1)
                .put("departDateRange", departArr).put("calendarVersion", "B")
                .run {
                    if (model.isReturn) this.put("stayRange", stayRangeObj)
                    this
                }
        jsonObj.put("fuzzyDate", fuzzyObj)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    return jsonObj
}

/**
 * 获取第一个可选月份
 *
 * 月份从 1 开始，若今天为当月最后一天，则取下一个月
 */
fun getFirstMonth(): Int {
    val calendar = DateUtil.getCurrentCalendar()
    // Example: on 31 December currentMonth is 12 and the result is 12 % 12 + 1 = 1; on 31 January
    // it is 2.
    val currentMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH 从 0 开始
    val today = calendar.get(Calendar.DATE)
    // getActualMaximum follows the real month length, so 28 or 29 February also counts as the last
    // day.
    val lastDay = calendar.getActualMaximum(Calendar.DATE)

    // 12 月的最后一天取下一年的 1 月
    return if (today == lastDay) currentMonth % 12 + 1 else currentMonth
}

/**
 * 获取时间具体的开始结束时间
 */
fun getDetailValue(type: FlightCalendarQuickSelectTypeEnum, value: Int): Pair<String, String> {
    return when (type) {
        FlightCalendarQuickSelectTypeEnum.DAY -> {
            // 按天添加时，日期数字取的是添加的数，从明天起
            // e.g. 如今天为1.20（不考虑时分秒），点击未来10天，区间为1.21至1.30
            val calendar = DateUtil.getCurrentCalendar()
            calendar.add(Calendar.DATE, 1)
            val begin = calendar.run {
                DateUtil.getCalendarStrBySimpleDateFormat(this, 7)
            }
            // The end is counted from today, not from begin, so value 1 gives a range of just
            // tomorrow.
            val calendarEnd = DateUtil.getCurrentCalendar()
            calendarEnd.add(Calendar.DATE, value)
            val end = calendarEnd.run {
                DateUtil.getCalendarStrBySimpleDateFormat(this, 7)
            }
            begin to end
        }
        FlightCalendarQuickSelectTypeEnum.MONTH -> {
            // 与当前时间比较，判断当前时间的月份是否大于 value , 若大，应添加到年份 + 1
            val currentCalendar = DateUtil.getCurrentCalendar()
            val dateObject = Calendar.getInstance()
            // clear() resets all fields, so the day defaults to 1 and the target month is not
            // shifted by today's day or time.
            dateObject.clear()
            // A month earlier than the current one lies in next year. Example: on 15 March, value
            // 2 gives February of next year, 1 to 28 or 29 February.
            if (currentCalendar.get(Calendar.MONTH) + 1 > value) {
                dateObject.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR) + 1)
            } else {
                dateObject.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR))
            }
            dateObject.set(Calendar.MONTH, value - 1)

            // Equal months can only mean the current month of this year, so the range starts
            // today; on 15 March, value 3 gives 15 to 31 March.
            val firstDay =
                if (currentCalendar.get(Calendar.MONTH) == dateObject.get(Calendar.MONTH))
                    currentCalendar.get(Calendar.DATE)
                else dateObject.getActualMinimum(Calendar.DATE)

            // The last day is read before the day is changed, while the calendar still sits in the
            // target month.
            val lastDay = dateObject.getActualMaximum(Calendar.DATE)
            dateObject.set(Calendar.DAY_OF_MONTH, firstDay)
            val begin = dateObject.run {
                DateUtil.getCalendarStrBySimpleDateFormat(this, 7)
            }
            dateObject.set(Calendar.DAY_OF_MONTH, lastDay)
            val end = dateObject.run {
                DateUtil.getCalendarStrBySimpleDateFormat(this, 7)
            }
            begin to end
        }
    }
}

/**
 * 刷新模糊日期中各出发区间的起止日期
 *
 * 非模糊日期时，以传入的最早、最晚日期作为出发区间；解析失败时返回原值
 */
fun updateDateInFuzzyDate(ori: String, earliestDay: String, latestDay: String, tripType: TripTypeEnum? = null): String {
    // Empty input yields an empty string, not JSON.
    if (ori.isEmpty()) return ""

    return try {
        val jsonObj = JSONObject(ori)
        // A given trip type overwrites the stored one; null keeps it.
        tripType?.run { jsonObj.put("tripType", this.value) }

        // A fuzzy result keeps its entries and only refreshes their dates. Otherwise
        // departDateRange is replaced by one entry made from the two given dates.
        return if (jsonObj.optBoolean("isFuzzy", false)) {
            val dateArr = jsonObj.optJSONArray("departDateRange")

            if (dateArr != null) {
                for (index in 0 until dateArr.length()) {
                    // Entries that are not objects are left untouched.
                    val itemObj = dateArr.optJSONObject(index) ?: continue
                    val type = itemObj.optString("type", "")
                    val value = itemObj.optInt("value", 0)
                    val detailValue =
                        getDetailValue(FlightCalendarQuickSelectTypeEnum.valueOf(type), value)
                    // The entry is changed in place inside jsonObj, so the toString below includes
                    // the new dates.
                    itemObj.put("begin", detailValue.first).put("end", detailValue.second)
                }
            }
            jsonObj.toString()
        } else
            JSONObject()
                .put(
                    "begin",
                    earliestDay.run {
                        // The incoming date strings are parsed and written again in format 7, the
                        // same as the fuzzy entries.
                        DateUtil.getCalendarStrBySimpleDateFormat(
                            DateUtil.getCalendarByDateStr(this),
                            7
                        )
                    })
                .put("end", latestDay.run {
                    DateUtil.getCalendarStrBySimpleDateFormat(
                        DateUtil.getCalendarByDateStr(
                            this
                        ), 7
                    )
                }).let { timeObj ->
                    jsonObj.put("departDateRange", JSONArray().put(timeObj))
                    jsonObj.toString()
                }


    } catch (e: JSONException) {
        // On a JSON error the input string is returned unchanged.
        ori
    }
}

/**
 * 检查时间区间中是否有可用的月份选项
 */
fun checkFuzzyDateAvailable(ori: String): String {
    // Drops month ranges that have fully passed. If that empties the list, it adds the first
    // selectable month so a fuzzy result always keeps one range.
    return try {
        val jsonObj = JSONObject(ori)

        if (jsonObj.optBoolean("isFuzzy", false)) {
            val dateArr = jsonObj.optJSONArray("departDateRange")

            if (dateArr != null) {
                // Walking backwards lets remove(index) run without shifting entries still to be
                // visited.
                for (index in dateArr.length() - 1 downTo 0) {
                    val itemObj = dateArr.optJSONObject(index)

                    if (itemObj != null && itemObj.optString(
                            "type",
                            ""
                        ) == FlightCalendarQuickSelectTypeEnum.MONTH.name
                    ) {
                        val lastDay = itemObj.optString("end", "")
                        // Dashes are stripped before parsing, and the comparison is at month
                        // level, so a month ending this month is kept.
                        if (DateUtil.firstCalendarBeforeSecondCalendar(
                                DateUtil.getCalendarByDateStr(lastDay.replace("-", "")),
                                DateUtil.getCurrentCalendar(),
                                Calendar.MONTH
                            )
                        ) {
                            dateArr.remove(index)
                        }

                        // The array can only become empty after removing index 0. The removed
                        // entry then serves as the template for the new title.
                        if (dateArr.length() == 0) {
                            // 取末端月份替换，填上新的值
                            val firstMonth =
                                getFirstMonth() // 若今天刚好为当月的最后一天，应替换成下一个月
                            val oldValue = itemObj.optInt("value", 0)
                            val oldTitle = itemObj.optString("title", "")
                            // Example: old title "12月" with value 12 and first month 1 becomes
                            // "1月".
                            val newTitle = oldTitle.replace(oldValue.toString(), firstMonth.toString())
                            val detailPair =
                                getDetailValue(FlightCalendarQuickSelectTypeEnum.MONTH, firstMonth)
                            dateArr.put(
                                JSONObject().put("title", newTitle)
                                    .put("type", FlightCalendarQuickSelectTypeEnum.MONTH)
                                    .put("value", firstMonth)
                                    .put("begin", detailPair.first).put("end", detailPair.second)
                            )
                        }
                    }
                }
            }
        }

        jsonObj.toString()
    } catch (e: JSONException) {
        e.printStackTrace()
        ""
    }
}

/**
 * Default state: a non-fuzzy one-way pick with no departDateRange.
 */
fun createDefaultFuzzyDate() = try {
    JSONObject()
        .put("isFuzzy", false)
        .put("tripType", 1)
        .put("calendarVersion", "B")
        .toString()
} catch (e: JSONException) {
    e.printStackTrace()
    "{\"calendarVersion\":\"B\"}"
}

/**
 * 根据出行时间返回文案
 */
fun getStayRangeDes(pair: Pair<Int, Int>): String = buildString {
    append("出行")
    // 单天天数特殊处理
    if (pair.first == pair.second) {
        // Example: (5, 5) gives "出行5天", and (3, 6) gives "出行3-6天".
        append(pair.first)
    } else {
        append(pair.first)
        append('-')
        append(pair.second)
    }
    append('天')
}
