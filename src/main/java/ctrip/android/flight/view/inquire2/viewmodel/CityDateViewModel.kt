package ctrip.android.flight.view.inquire2.viewmodel

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightDateUtil
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.android.flight.model.inquire.FlightInquirePreloadCrnSource
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightSchemeNativeCrnUrls
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.android.reactnative.CRNURL
import ctrip.android.reactnative.manager.CRNInstanceManager
import org.json.JSONObject
import ctrip.business.util.DeviceInfoUtil
import ctrip.business.util.EnumUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.BitmapUtil
import ctrip.foundation.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home page's page-wide state shared by the fragments of its activity: the inquire page theme and the
 * exchange button images it brings.
 */
class CityDateViewModel : ViewModel(), DefaultLifecycleObserver {

    private val theme = MutableLiveData<ThemeInfo>()
    private val exchangeInDrawable = MutableLiveData<Drawable>()
    private val exchangeOutDrawable = MutableLiveData<Drawable>()
    private val searchButtonTheme = MutableLiveData<Float>()
    private val searchHistory = MutableLiveData<List<FlightInquireSearchHistoryBean>>()

    /** The inland and the international list pages are preloaded once each. */
    private var inlandListPreloaded = false
    private var intlListPreloaded = false

    /** The inquire page theme, once one is configured and its files are in place. */
    fun getThemeLiveData(): LiveData<ThemeInfo> = theme

    /** The city exchange button's inner image (theme style busBtnRT, 29dp). */
    fun getExchangeInDrawable(): LiveData<Drawable> = exchangeInDrawable

    /** The city exchange button's ring (theme style busBtnRTCircle, 32dp). */
    fun getExchangeOutDrawable(): LiveData<Drawable> = exchangeOutDrawable

    fun themeConfigLiveData(): LiveData<ThemeInfo> = theme

    fun themeInfoLiveData(): LiveData<ThemeInfo> = theme

    fun configLiveData(): LiveData<ThemeInfo> = theme

    fun exchangeInDrawable(): LiveData<Drawable> = exchangeInDrawable

    fun exchangeOutDrawable(): LiveData<Drawable> = exchangeOutDrawable

    /** The search button's alpha (shown in full once the page has loaded). */
    fun searchButtonThemeLiveData(): LiveData<Float> = searchButtonTheme

    /** The recent one-way and round-trip searches. */
    fun searchHistoryLiveData(): LiveData<List<FlightInquireSearchHistoryBean>> = searchHistory

    fun onFragmentCreate() {
        searchButtonTheme.value = 0f
    }

    fun onFragmentCreateView() {
        loadSearchHistory()
    }

    /** Loads the page's data (on the caller's coroutine), then runs what needs it. */
    suspend fun load(afterLoad: () -> Unit) {
        withContext(Dispatchers.Main) {
            afterLoad()
            searchButtonTheme.value = 1f
        }
    }

    /**
     * The inquire the page opens with (unless a scheme jump gave one): the last one searched (trip type, the two
     * cities when both have names, the dates), with a depart date before today moved to tomorrow (to today when
     * the return is today) and a missing return date set 2 days (inland) or 3 days after the depart, at most the
     * last date the calendar offers.
     */
    fun loadHomeData() {
        val bean = ChannelRegistry.cacheBean
        if (!ChannelRegistry.isUseFromSchemeJump) {
            val record = bean.allRecordData
            (record["lastTripType"] as? String)?.let {
                bean.tripType = EnumUtil.getEnumByValue(StringUtil.toInt(it, 1), TripTypeEnum::class.java) as TripTypeEnum? ?: TripTypeEnum.OW
            }
            val lastDepart = record["lastDepartCity"] as? FlightCityModel
            val lastArrive = record["lastArriveCity"] as? FlightCityModel
            if (!StringUtil.emptyOrNull(lastDepart?.cityName) && !StringUtil.emptyOrNull(lastArrive?.cityName)) {
                bean.departCity = CityModelForFlightCityList().apply { cityModel = lastDepart }
                bean.arriveCity = CityModelForFlightCityList().apply { cityModel = lastArrive }
            }
            restoreLastDates(bean, record["lastDepartDate"] as? String ?: "", record["lastReturnDate"] as? String ?: "")
        }
        if (StringUtil.emptyOrNull(bean.returnDate)) {
            val isInland = FlightInquireParams.isInland(bean)
            bean.returnDate = DateUtil.getDateByStep(bean.departDate, if (isInland) 2 else 3)
            val endCalendar = FlightDateUtil.getEndDateForCalendar(isInland, DateUtil.getCurrentCalendar())
            if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(bean.returnDate), endCalendar, 2)) {
                bean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(endCalendar, 6)
            }
        }
        bean.logTraceForTripInfo("o_updateFlightDate")
        loadSearchHistory()
    }

    private fun restoreLastDates(bean: FlightInquireCacheBean, lastDepartDate: String, lastReturnDate: String) {
        val today = DateUtil.getCurrentCalendar()
        val tomorrow = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(today, 5, 1), 6)
        if (compareWithToday(lastDepartDate) < 0) {
            when {
                compareWithToday(lastReturnDate) < 0 -> bean.departDate = tomorrow
                compareWithToday(lastReturnDate) == 0 -> {
                    bean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(today, 6)
                    bean.returnDate = bean.departDate
                }
                else -> {
                    bean.departDate = tomorrow
                    bean.returnDate = lastReturnDate
                }
            }
        } else {
            bean.departDate = lastDepartDate
            bean.returnDate = lastReturnDate
        }
    }

    /** -1 before today (or no date), 1 after, else 0. */
    private fun compareWithToday(date: String): Int {
        val today = DateUtil.getCurrentDate()
        return when {
            StringUtil.emptyOrNull(date) || DateUtil.firstDateStrBeforeSecondDateStr(date, today, 2) -> -1
            DateUtil.firstDateStrAfterSecondDateStr(date, today, 2) -> 1
            else -> 0
        }
    }

    /** Nothing beyond the theme and the recent searches is loaded for the form. */
    fun loadHomeExtras() {
        ChannelRegistry.cacheBean.lastSearchHistoryList = FlightInquireSearchHistoryManager.getSearchHistory()
    }

    fun onResumeFromCitySel() {
        loadSearchHistory()
    }

    private fun loadSearchHistory() {
        searchHistory.value = FlightInquireSearchHistoryManager.getSearchHistory()
    }

    /**
     * Preloads the list page the current route searches (inland or international), once each while its switch
     * (FlightHomePageInlandListRNPreLoadSwitch / FlightHomePageIntlListRNPreLoadSwitch) is on, and logs the time.
     */
    fun preloadCRN(source: FlightInquirePreloadCrnSource) {
        val isInland = FlightInquireParams.isInland(ChannelRegistry.cacheBean)
        val switchKey = if (isInland) "FlightHomePageInlandListRNPreLoadSwitch" else "FlightHomePageIntlListRNPreLoadSwitch"
        if ((if (isInland) inlandListPreloaded else intlListPreloaded) ||
            !IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey(switchKey, "1"))) {
            return
        }
        if (isInland) inlandListPreloaded = true else intlListPreloaded = true
        val beginTime = System.currentTimeMillis()
        val crnUrl = CRNURL(if (isInland) FlightSchemeNativeCrnUrls.getFlightPreloadInlandListRnUrl() else FlightSchemeNativeCrnUrls.getFlightPreloadIntlListRnUrl())
        CRNInstanceManager.preloadReactInstanceBusiness(crnUrl)
        val json = com.alibaba.fastjson.JSONObject()
        json["TYPE"] = if (isInland) "Inland" else "Intl"
        json["COM"] = crnUrl.urlStr
        json["SOURCE"] = source.name
        json["TIME"] = (System.currentTimeMillis() - beginTime).toString()
        FlightActionLogUtil.logTraceOld("flight_main_preload_url", json)
    }

    /** Logs the search button's state (its height, visibility and text), as after a theme change. */
    fun logSearchButtonTrace(isThemeRefresh: Boolean, height: Int, isVisible: Int, text: String) {
        val json = JSONObject()
        json.put("heigh", height)
        json.put("isVisible", isVisible)
        json.put("btnText", text)
        json.put("isThemeRefresh", if (isThemeRefresh) 1 else 0)
        FlightActionLogUtil.logDevTrace("o_btnSearch_text_empty", json.toString())
    }

    fun updateSearchButtonInfo(isThemeRefresh: Boolean, height: Int, isVisible: Int, text: String) {
        logSearchButtonTrace(isThemeRefresh, height, isVisible, text)
    }

    fun updateSearchButtonState(isThemeRefresh: Boolean, height: Int, isVisible: Boolean, text: String) {
        logSearchButtonTrace(isThemeRefresh, height, if (isVisible) 1 else 0, text)
    }

    fun loadTheme() {
        loadHomeConfig()
    }

    /**
     * The theme comes from static table 12, key FlightSkin_InquirePageV3 (the first row with it); a theme that is
     * expired or whose files do not match is dropped and changes nothing.
     */
    fun loadHomeConfig() {
        viewModelScope.launch {
            val themeInfo = withContext(Dispatchers.IO) {
                IncrementDBUtil.getTableFlightStaticData(12)
                    .firstOrNull { "FlightSkin_InquirePageV3" == it.itemKey }
                    ?.let { model -> ThemeInfo().apply { readInfoFromJson(model.itemContent) } }
            }
            if (themeInfo != null && themeInfo.checkIfThemeAvailable()) {
                theme.value = themeInfo
                if (themeInfo.isUsingNow) {
                    withContext(Dispatchers.IO) { themeDrawable(themeInfo, "busBtnRT", 29f) }?.let { exchangeInDrawable.value = it }
                    withContext(Dispatchers.IO) { themeDrawable(themeInfo, "busBtnRTCircle", 32f) }?.let { exchangeOutDrawable.value = it }
                }
            }
        }
    }

    /** A theme image scaled to a square of the given dp; null when the style or its file is missing. */
    private fun themeDrawable(themeInfo: ThemeInfo, styleId: String, sizeDip: Float): Drawable? {
        return try {
            val style = themeInfo.getViewStyleById(styleId) ?: return null
            val size = DeviceInfoUtil.getPixelFromDip(sizeDip)
            BitmapUtil.getInstance().getScaledBitmapFromFile(themeInfo.localThemePath + style.imgNormalName, size, size)
                ?.let { BitmapDrawable(FoundationContextHolder.getContext().resources, it) }
        } catch (e: Exception) {
            LogUtil.e(e.message)
            null
        }
    }

    companion object {
        /** The one of the activity (the page's fragments share it). */
        fun get(activity: FragmentActivity): CityDateViewModel = ViewModelProvider(activity).get(CityDateViewModel::class.java)
    }
}
