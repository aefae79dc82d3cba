/*
 * Backs a quick-select calendar panel where the user picks one relative-day span or one calendar
 * month as a fuzzy departure date, plus a one-way or round-trip mode with a stay range. `init`
 * fills the shared `pageModel` from a module config, resets the return state and applies the
 * caller's cached selection, then publishes the whole model once. Later clicks mutate the same
 * `pageModel` and publish only what changed through capacity-1 channels, each exposed as LiveData.
 * `init` must run first, since clicks look buttons up in the lists it builds.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.quickselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.coroutineLiveData
import ctrip.android.flight.view.common.widget.ctcalendar.logLowPriceTimeClick
import ctrip.android.flight.view.common.widget.ctcalendar.quickselect.FlightCalendarQuickSelectTypeEnum.DAY
import ctrip.android.flight.view.common.widget.ctcalendar.quickselect.FlightCalendarQuickSelectTypeEnum.MONTH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 快捷选择日历
 */
class FlightCalendarQuickSelectViewModel : ViewModel() {

    /**
     * Set by `init` and passed to every click log call, so logs sent before `init` report false.
     */
    private var isFromRn: Boolean = false

    /**
     * 日历各个适配模块配置
     */
    private val configJson =
        """{"config":[{"name":"出发时间","type":1,"subItem":[{"type":"DAY","isMultipleChoice":0,"data":[{"name":"未来2周","start":1,"end":14},{"name":"未来1个月","start":1,"end":30},{"name":"未来3个月","start":1,"end":90},{"name":"未来半年","start":1,"end":180}]},{"type":"MONTH","isMultipleChoice":1,"data":[{"name":"月","tag":5}]}]}]}"""

    /**
     * 页面配置数据
     */
    private val pageModel = QuickSelectPageModel()

    /**
     * 需要局部刷新的数据
     */
    private val needRefreshListChannel =
        Channel<ArrayList<QuickSelectButtonModel>>(1)
    /**
     * Carries only the buttons whose selection flipped, so the view can redraw those alone. With
     * capacity 1, a second send suspends until the first is taken.
     */
    val needRefreshListLiveData = needRefreshListChannel.coroutineLiveData()

    /**
     * 初始数据
     */
    private val pageDataChannel = Channel<QuickSelectPageModel>(1)
    val pageDataLiveData = pageDataChannel.coroutineLiveData()

    private val isRangeChannel: Channel<Boolean> = Channel(1)
    val isRangeLiveData = isRangeChannel.coroutineLiveData()


    private val returnTitleChannel = Channel<String>(1)
    val returnTitleLiveData = returnTitleChannel.coroutineLiveData()

    /**
     * The order matters: `applyInitData` marks buttons in `dayList` and `monthList`, so
     * `loadConfig` must fill them first, and `resetReturnState` sets the 3–6 default that cached
     * data may then override.
     */
    fun init(data: String, isRangeActionHidden: Boolean, isFromRn: Boolean) = viewModelScope.launch(Dispatchers.Default) {
        // 埋点来源参数
        this@FlightCalendarQuickSelectViewModel.isFromRn = isFromRn
        // 初始化模块配置
        loadConfig()
        // 返程信息重置
        resetReturnState()
        // 初始化起飞、返程时间
        applyInitData(data, isRangeActionHidden)
        pageDataChannel.send(pageModel)
    }

    /**
     * 读取模块配置
     */
    private fun loadConfig() {
        // The embedded `configJson` is passed as the second argument to the lookup.
        val config = IncrementDBUtil.getTableFlightStaticDataByKey("FlightCalendarFuzzyDateConfig", configJson)
        try {
            val configList = JSONObject(config).getJSONArray("config")
            if (configList.length() > 0) {
                configList.length().let {
                    for (i in 0 until it) {
                        val configItem = configList.getJSONObject(i)
                        // Overwritten for each config item, so the last item's name wins.
                        pageModel.departTitle = configItem.optString("name", "")
                        val subItemList = configItem.getJSONArray("subItem")
                        for (j in 0 until subItemList.length()) {
                            val subItem = subItemList.getJSONObject(j)
                            val typeName = subItem.optString("type", "")
                            val type = try {
                                // Unknown type names skip only this sub-item, after a dev trace;
                                // the other sub-items still load.
                                FlightCalendarQuickSelectTypeEnum.valueOf(typeName)
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                                FlightActionLogUtil.logDevTrace("dev_flight_errorConfig", typeName)
                                continue
                            }
                            val data = subItem.getJSONArray("data")
                            for (k in 0 until data.length()) {
                                val item = data.getJSONObject(k)
                                when (type) {
                                    DAY -> {
                                        val name = item.optString("name")
                                        val end = item.optInt("end")
                                        if (name.isNotEmpty() && end > 0) {
                                            // The button value is `end`; `start` is read nowhere.
                                            // Under the embedded config this gives DAY14, DAY30,
                                            // DAY90 and DAY180.
                                            pageModel.dayList.add(QuickSelectButtonModel(type, end, name, false))
                                        }
                                    }
                                    MONTH -> {
                                        val name = item.optString("name")
                                        val tag = item.optInt("tag")
                                        if (name.isNotEmpty() && tag > 0) {
                                            // 从起始月份向后偏移
                                            val curMonth = getFirstMonth()
                                            // Builds `tag` consecutive months from the first
                                            // month. For example, if the first month is 11 and tag
                                            // is 5, the values are 11, 12, 1, 2, 3, labelled "11月"
                                            // and so on. A single wrap holds only while the first
                                            // month plus tag minus 1 stays at or below 24.
                                            for (n in 0 until tag) {
                                                var monthValue = curMonth + n
                                                if (monthValue > 12) {
                                                    monthValue -= 12
                                                }
                                                pageModel.monthList.add(QuickSelectButtonModel(type, monthValue, "${monthValue}${name}", false))
                                            }
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // A parse error stops parsing at that point, but buttons added before it stay in the
            // lists.
            e.printStackTrace()
        }
    }

    /**
     * 重置返程信息
     */
    private fun resetReturnState() {
        pageModel.isReturn = false
        pageModel.returnRange = Pair(3, 6)
        pageModel.returnTitle = getStayRangeDes(pageModel.returnRange)
    }

    /**
     * 控制初始化模块状态
     * @param data 传递的缓存模块信息（起飞、返程时间）
     * @param isRangeActionHidden  是否隐藏单程/往返Tab切换
     */
    private fun applyInitData(data: String, isRangeActionHidden: Boolean) {
        // `data` uses the keys `isFuzzy`, `tripType`, `stayRange` (`min`/`max`) and
        // `departDateRange` (`type`/`value`). Empty or malformed data leaves every button
        // unselected and keeps the reset return state.
        pageModel.isSupportReturn = !isRangeActionHidden
        if (data.isNotEmpty()) {
            try {
                val dataJson = JSONObject(data)
                // 是否启用模糊日期模块
                val isFuzzy = dataJson.optBoolean("isFuzzy")
                if (isFuzzy) {
                    // 是否往返
                    val tripType = dataJson.optInt("tripType", 1)
                    // Any value other than 2, including the default of 1, leaves the one-way state
                    // set by `resetReturnState`.
                    if (tripType == 2) {
                        pageModel.isReturn = true
                    }
                    // 停留时长
                    val stayRange = dataJson.optJSONObject("stayRange")
                    // If `stayRange` is absent, the 3–6 default and its title stay; if either
                    // bound is absent, it falls back to 3 or 6.
                    stayRange?.let {
                        val min = stayRange.optInt("min", 3)
                        val max = stayRange.optInt("max", 6)
                        pageModel.returnRange = Pair(min, max)
                        pageModel.returnTitle = getStayRangeDes(pageModel.returnRange)
                    }
                    // 回显起飞时间
                    val departmentDateRange = dataJson.optJSONArray("departDateRange") ?: JSONArray()
                    for (n in 0 until departmentDateRange.length()) {
                        val item = departmentDateRange.getJSONObject(n)
                        item?.let {
                            val type = item.optString("type", "")
                            when (type) {
                                DAY.name -> {
                                    // A value with no matching button is ignored. Unlike clicks,
                                    // this path can leave several buttons selected.
                                    pageModel.dayList.find { button -> button.value == item.optInt("value", -1) }?.isSelected = true
                                }
                                MONTH.name -> {
                                    pageModel.monthList.find { button -> button.value == item.optInt("value", -1) }?.isSelected = true
                                }
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    fun clickBtn(tag: String) = viewModelScope.launch(Dispatchers.Default) {
        updateSelection(tag)
    }

    /**
     * Keys are the type name followed by the value, such as "DAY14" or "MONTH3". Any key not
     * starting with "DAY" is looked up in `monthList`.
     */
    private fun findButtonModel(key: String): QuickSelectButtonModel? =
        if (key.startsWith(DAY.name)) {
            pageModel.dayList.find { b -> key == b.type.name + b.value }
        } else {
            pageModel.monthList.find { b -> key == b.type.name + b.value }
        }

    private suspend fun updateSelection(tag: String) {
        // Unknown tags return before logging, so nothing is sent.
        val model = findButtonModel(tag) ?: return
        val logHash = HashMap<String, Any>()
        when (model.type) {
            DAY -> {
                logHash["fuzzycalendar"] = 0
            }
            MONTH -> {
                logHash["fuzzycalendar"] = 1
            }
            else -> {}
        }

        logLowPriceTimeClick(logHash, isFromRn)
        val changedList = ArrayList<QuickSelectButtonModel>()

        // Clicking a selected button only deselects it. Selecting one clears every other selected
        // button in both lists, so at most one stays selected. For example, with DAY14 selected,
        // clicking MONTH3 yields the changed list [MONTH3, DAY14].
        if (model.isSelected) {
            model.isSelected = false
            changedList.add(model)
        } else {
            model.isSelected = true
            changedList.add(model)
            pageModel.dayList.forEach {
                if (tag != it.type.name + it.value && it.isSelected) {
                    it.isSelected = false
                    changedList.add(it)
                }
            }
            pageModel.monthList.forEach {
                if (tag != it.type.name + it.value && it.isSelected) {
                    it.isSelected = false
                    changedList.add(it)
                }
            }
        }
        // The clicked model is always added, so this check never fails here.
        if (changedList.isNotEmpty()) {
            needRefreshListChannel.send(changedList)
        }

    }

    /**
     * Lets the view enable confirm only while some day or month button is selected.
     */
    fun getBtnOkStatus() = pageModel.dayList.any { model -> model.isSelected } || pageModel.monthList.any { model -> model.isSelected }


    /**
     * The range and title update synchronously, so readers on the calling thread see them at once.
     * The title sent is read when the coroutine runs, so it reflects the latest change.
     */
    fun rangeSeekBarChange(minValue: Int, maxValue: Int) {
        hasRangeSeekBarChanged = true
        pageModel.returnRange = Pair(minValue, maxValue)
        pageModel.returnTitle = getStayRangeDes(pageModel.returnRange)
        viewModelScope.launch(Dispatchers.Default) {
            returnTitleChannel.send(pageModel.returnTitle)
        }
    }

    /**
     * Sets the model synchronously and notifies the view on a coroutine, so `isRangeLiveData` may
     * update after this returns.
     */
    fun switchSingle() {
        val logHash = HashMap<String, Any>()
        logHash["triptype"] = "S"
        logLowPriceTimeClick(logHash, isFromRn)
        pageModel.isReturn = false
        viewModelScope.launch(Dispatchers.Default) {
            isRangeChannel.send(false)
        }
    }

    /**
     * Mirrors `switchSingle`, logging "R" and marking the page as round trip.
     */
    fun switchRange() {
        val logHash = HashMap<String, Any>()
        logHash["triptype"] = "R"
        logLowPriceTimeClick(logHash, isFromRn)
        pageModel.isReturn = true
        viewModelScope.launch(Dispatchers.Default) {
            isRangeChannel.send(true)
        }
    }
}
