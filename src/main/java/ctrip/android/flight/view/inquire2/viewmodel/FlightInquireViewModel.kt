/*
 * Holds the fare tab's one-way route and depart date in LiveData that the page observes, and turns
 * user actions into emissions the page acts on: a calendar model, a toast lambda or a flight-list
 * URL. initCities seeds the route from the shared cache bean and loads recent searches.
 * openCalendar emits nothing until both cities are set, and submitInquire toasts instead of
 * searching until they are. Recent searches load in a coroutine into a private list, which
 * searchHistory publishes as the same instance and which submitInquire passes on when it records a
 * search.
 */
package ctrip.android.flight.view.inquire2.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightDateUtil
import ctrip.android.flight.util.FlightUrls
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleGlobal
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleInalnd
import ctrip.base.core.util.CommonUtil
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.foundation.util.DateUtil
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The fare tab of the home page: a one-way route (depart and arrival city, depart date) that starts from the home
 * page's inquire, its calendar, the search that opens the flight list for it, and the fare tab's own recent searches.
 */
class FlightInquireViewModel : ViewModel(), DefaultLifecycleObserver {

    private val departCity = MutableLiveData<CityModelForFlightCityList>()
    private val arrivalCity = MutableLiveData<CityModelForFlightCityList>()
    private val departDate = MutableLiveData<String>()
    private val calendar = MutableLiveData<CtripCalendarModel>()
    private val url = MutableLiveData<String>()
    /**
     * Carries a lambda that the observer runs with its fragment; submitInquire uses it only to
     * show a toast, and the lambda ignores the fragment.
     */
    private val func = MutableLiveData<(Fragment) -> Unit>()
    private val searchHistory = MutableLiveData<List<FlightInquireSearchHistoryBean>>()
    private val searchHistoryRefresh = MutableLiveData<Unit>()

    /**
     * searchHistory publishes this same list object, so clearing or filling it also changes what
     * observers already hold.
     */
    private val histories = ArrayList<FlightInquireSearchHistoryBean>()

    fun departCityData(): LiveData<CityModelForFlightCityList> = departCity

    fun arrivalCityData(): LiveData<CityModelForFlightCityList> = arrivalCity

    fun departDateData(): LiveData<String> = departDate

    fun calendarData(): LiveData<CtripCalendarModel> = calendar

    /** The page to open (the flight list of a search). */
    fun urlData(): LiveData<String> = url

    /** What the page itself must do (tell why a search did not start). */
    fun funcData(): LiveData<(Fragment) -> Unit> = func

    fun searchHistoryData(): LiveData<List<FlightInquireSearchHistoryBean>> = searchHistory

    fun searchHistoryRefreshData(): LiveData<Unit> = searchHistoryRefresh

    /** The route of the home page's inquire (a depart date before today becomes today), and the recent searches. */
    fun initCities() {
        val bean = ChannelRegistry.cacheBean
        bean.departCity?.let { departCity.value = it.clone() }
        bean.arriveCity?.let { arrivalCity.value = it.clone() }
        val today = DateUtil.getCurrentDate()
        // A null or empty cached date, or one before today, fails takeUnless and falls to the
        // elvis, giving today's date in format 6.
        departDate.value = bean.departDate?.takeUnless { it.isEmpty() || DateUtil.firstDateStrBeforeSecondDateStr(it, today, 2) }
            ?: DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6)
        // Loads only after the route is set, so the history list and the route are emitted in this
        // order.
        loadSearchHistory()
    }

    fun onPageShow() {
        loadSearchHistory()
    }

    private fun loadSearchHistory() {
        // viewModelScope runs on the main dispatcher, so setting value here needs no postValue,
        // and the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            val list = FlightInquireSearchHistoryManager.getFareSearchHistory()
            // Clear then addAll, so repeated loads from onPageShow replace the list instead of
            // appending duplicates.
            histories.clear()
            histories.addAll(list)
            searchHistory.value = histories
        }
    }

    fun updateDepartCity(city: CityModelForFlightCityList, isNotify: Boolean) {
        departCity.value = city
        // isNotify controls only the trace log; the value is set either way, and "D" or "A" marks
        // the side that changed.
        if (isNotify) {
            FlightActionLogUtil.logDevTrace("o_flt_fare_city_changed", "D")
        }
    }

    fun updateArrivalCity(city: CityModelForFlightCityList, isNotify: Boolean) {
        arrivalCity.value = city
        if (isNotify) {
            FlightActionLogUtil.logDevTrace("o_flt_fare_city_changed", "A")
        }
    }

    fun updateDepartDate(date: Calendar) {
        departDate.value = DateUtil.getCalendarStrBySimpleDateFormat(date, 6)
    }

    fun exchangeCities() {
        // Both sides must be set; if either is null nothing swaps, so a half-empty route is never
        // reversed.
        val depart = departCity.value ?: return
        val arrive = arrivalCity.value ?: return
        departCity.value = arrive
        arrivalCity.value = depart
    }

    /** The one-way calendar, from today to the last date the route may be searched. */
    fun openCalendar() {
        val depart = departCity.value?.cityModel ?: return
        val arrive = arrivalCity.value?.cityModel ?: return
        // Inland only when both cities are domestic; this picks the calendar type, its fragment
        // and the last searchable date.
        val isInland = isInland(depart, arrive)
        val minDate = DateUtil.getCurrentCalendar()
        val maxDate = FlightDateUtil.getEndDateForCalendar(isInland, minDate)
        val builder = FlightCalendarSelectExchangeModelBuilder(12292)
        builder.setDepartCityModel(depart)
        builder.setArriveCityModel(arrive)
        builder.setFlightCalType(if (isInland) FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INLAND_OW
        else FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INTL_OW)
        builder.setCalendarFragment(if (isInland) FlightCalendarViewForSingleInalnd::class.java else FlightCalendarViewForSingleGlobal::class.java)
        // The current depart date is preselected only when it parses into a Calendar.
        DateUtil.getCalendarByDateStr(departDate.value)?.let { builder.setmSelectedDate(it) }
        builder.setDepartCityCode(depart.cityCode)
        builder.setArriveCityCode(arrive.cityCode)
        builder.setmTitleText("选择出发日期")
        builder.setmMinDate(minDate)
        builder.setmMaxDate(maxDate)
        builder.setnTotalMonth(DateUtil.getCalenderMonthDuration(minDate, maxDate) + 1)
        builder.setIsOpenViewCalendar(true)
        calendar.value = builder.creat()
    }

    /** A recent search fills in the route and its date. */
    fun selectSearchHistory(history: FlightInquireSearchHistoryBean) {
        departCity.value = history.departCity.clone()
        arrivalCity.value = history.arriveCity.clone()
        departDate.value = history.departDate
        FlightActionLogUtil.logAction("c_search_history")
    }

    /** A recent search searched again. */
    fun historyInquire(history: FlightInquireSearchHistoryBean) {
        // The route is filled first so that submitInquire reads the history's cities and date.
        selectSearchHistory(history)
        submitInquire()
    }

    /**
     * Opens the flight list of the route and date and records the search; a missing city or the same city on both
     * sides is told instead.
     */
    fun submitInquire() {
        val depart = departCity.value?.cityModel
        val arrive = arrivalCity.value?.cityModel
        // The checks run in order and the first match wins: with both cities missing, only the
        // depart message is shown. A country or area arrival skips the same-city check, and codes
        // are compared ignoring case, so "SHA" and "sha" count as the same city.
        val message = when {
            depart == null || depart.isEmpty -> "请选择出发城市"
            arrive == null || arrive.isEmpty -> "请选择到达城市"
            !arrive.isCountryOrAreaSearch && depart.cityCode.equals(arrive.cityCode, true) -> "出发城市和到达城市不能相同"
            else -> ""
        }
        if (message.isNotEmpty()) {
            func.value = { CommonUtil.showToast(message) }
            return
        }
        // A missing date is sent as an empty string, both in the recorded history and in the list
        // URL.
        val date = departDate.value ?: ""
        // The checks above ensure that both city values are non-null here.
        val history = FlightInquireSearchHistoryBean(1, departCity.value!!.clone(), arrivalCity.value!!.clone(), date, "")
        FlightInquireSearchHistoryManager.recordFareSearchHistory(history, histories)
        // Signals the page to redraw the recent searches after the search is recorded.
        searchHistoryRefresh.value = Unit
        FlightActionLogUtil.logAction("c_fare_search")
        // A country or area arrival sends its country or area code in place of a city code.
        val arriveCode = if (arrive!!.isCountryOrAreaSearch) arrive.countryCodeOrAreaCode else arrive.cityCode
        url.value = FlightUrls.getFlightListSchemeUrl(depart!!.cityCode, arriveCode, date, isInland(depart, arrive))
    }

    /**
     * A route with any non-domestic city counts as international.
     */
    private fun isInland(depart: FlightCityModel, arrive: FlightCityModel): Boolean =
        depart.countryEnum == FlightCityModel.CountryEnum.Domestic && arrive.countryEnum == FlightCityModel.CountryEnum.Domestic
}
