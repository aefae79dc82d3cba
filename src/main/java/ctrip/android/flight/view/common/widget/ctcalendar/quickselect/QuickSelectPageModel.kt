/*
 * Holds the settings for a quick-select calendar page: whether a return date is allowed or being
 * picked, the two titles, the day and month button lists, and a return range defaulting to (3, 6).
 */
package ctrip.android.flight.view.common.widget.ctcalendar.quickselect

import java.util.ArrayList

data class QuickSelectPageModel(
    // 是否支持返程日期
    var isSupportReturn: Boolean = true,
    // 返程日历选择（区间日历会使用到）
    var isReturn: Boolean = false,
    // “出发日期”
    var departTitle: String = "",
    // 查询日期列表
    var dayList: ArrayList<QuickSelectButtonModel> = arrayListOf(),
    // 查询月份列表
    var monthList: ArrayList<QuickSelectButtonModel> = arrayListOf(),
    // “返回日期”
    var returnTitle: String = "",
    // “返回日期”日期范围（区间日历会使用到）
    var returnRange: Pair<Int, Int> = Pair(3, 6)
)
