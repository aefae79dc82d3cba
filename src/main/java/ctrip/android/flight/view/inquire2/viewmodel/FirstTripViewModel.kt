package ctrip.android.flight.view.inquire2.viewmodel

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.data.db.FlightDBUtils
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.util.FlightDateUtil
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundGlobal
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundInland
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleGlobal
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleInalnd
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil
import ctrip.android.flight.view.inquire2.model.CityListBundleHelper
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil
import java.util.Calendar

/**
 * The first trip of the home page's form (one-way or round trip): its cities and dates as shown, the swap, and
 * what a tap on a city or a date opens (the city list, the calendar). It works on the shared inquire cache bean.
 */
class FirstTripViewModel : ViewModel(), DefaultLifecycleObserver {

    private val departCity = MutableLiveData<FlightCityModel>()
    private val arriveCity = MutableLiveData<FlightCityModel>()
    private val arriveText = MutableLiveData<String>()
    private val departDate = MutableLiveData<String>()
    private val returnDate = MutableLiveData<String>()
    private val cityListBundle = MutableLiveData<Bundle>()
    private val calendar = MutableLiveData<CtripCalendarModel>()
    private val cityChanged = MutableLiveData<Boolean>()
    private val tripType = MutableLiveData<TripTypeEnum>()

    fun getDepartCityLiveData(): LiveData<FlightCityModel> = departCity

    fun departCityLiveData(): LiveData<FlightCityModel> = departCity

    fun arriveCityLiveData(): LiveData<FlightCityModel> = arriveCity

    fun tripTypeLiveData(): LiveData<TripTypeEnum> = tripType

    /** A city of the first trip was picked (true) or the trip was shown again (false). */
    fun cityChangedEvent(): LiveData<Boolean> = cityChanged

    fun getArriveCityLiveData(): LiveData<FlightCityModel> = arriveCity

    /** The arrival as a text: the names of several arrival cities being picked. */
    fun getArriveTextLiveData(): LiveData<String> = arriveText

    fun getDepartDateLiveData(): LiveData<String> = departDate

    fun getReturnDateLiveData(): LiveData<String> = returnDate

    /** The extras of the city list to open (started for request code 4136). */
    fun getCityListBundleLiveData(): LiveData<Bundle> = cityListBundle

    /** The calendar to open. */
    fun calendarEvent(): LiveData<CtripCalendarModel> = calendar

    /** Shows the cache bean's cities and dates again. */
    fun refresh() {
        val bean = ChannelRegistry.cacheBean
        bean.departCity?.cityModel?.let { departCity.value = it }
        if (bean.isMultiCitySelMode && bean.arriveMultiCities != null && bean.arriveMultiCities.isNotEmpty()) {
            arriveText.value = FlightCommonUtil.getMultiCityDisplayName(bean.arriveMultiCities)
        } else {
            bean.arriveCity?.cityModel?.let { arriveCity.value = it }
        }
        departDate.value = bean.departDate
        if (bean.tripType == TripTypeEnum.RT) {
            returnDate.value = bean.returnDate
        }
    }

    fun refreshTripView() {
        refresh()
        ChannelRegistry.isFirstTripLoaded = true
    }

    /** Swaps the depart and arrival cities (as clones) and shows them. */
    fun exchangeCities() {
        val bean = ChannelRegistry.cacheBean
        val depart = bean.departCity.clone()
        val arrive = bean.arriveCity.clone()
        bean.departCity = arrive
        bean.arriveCity = depart
        bean.isMultiCitySelMode = false
        syncFirstSegment(bean)
        refresh()
    }

    /**
     * The city list for the depart or the arrival city: the selected city (for the arrival the arrival), the
     * depart city, the trip type; an arrival pick on a one-way or round trip also carries the selection limit and
     * the arrival cities picked so far (several when that mode is on).
     */
    fun onCityClick(isDepart: Boolean) {
        val bean = ChannelRegistry.cacheBean
        ChannelRegistry.setSelectingDepartCity(isDepart)
        val bundle = CityListBundleHelper.createBundle(isDepart, bean.departCity?.cityModel, bean.arriveCity?.cityModel)
        bundle.putInt("keyTripType", bean.tripType.value)
        if (!isDepart && (bean.tripType == TripTypeEnum.OW || bean.tripType == TripTypeEnum.RT)) {
            bundle.putBoolean("key_if_intl_and_trip_type_ow_rt", true)
            bundle.putInt("KEY_CITY_MAX_SEL_NUM", bean.aCitySelNum)
            if (!bean.isMultiCitySelMode || bean.arriveMultiCities.size <= 0) {
                bundle.putBoolean("key_city_page_is_multi_sel", false)
            } else {
                bundle.putBoolean("key_city_page_is_multi_sel", true)
                bundle.putSerializable("keySelectCityModel", null)
                bundle.putInt("keyCityListType", CityListUtil.getCityListType(bean.isMultiCitySelMode, bean.arriveMultiCities))
            }
            bundle.putSerializable("keySelectCityModelList", bean.arriveMultiCities)
        }
        bundle.putInt("key_where_is_open", 1)
        cityListBundle.value = bundle
    }

    /**
     * The calendar for the depart or the return date: from today to the last date the inquire may search, one-way
     * or round trip, inland (one adult, a child/baby when they are sold) or international (the real counts, the
     * country/area for such an arrival).
     */
    fun onDateClick(isDepart: Boolean) {
        val bean = ChannelRegistry.cacheBean
        val isInland = FlightInquireParams.isInland(bean)
        val minDate = DateUtil.getCurrentCalendar()
        val maxDate = FlightDateUtil.getEndDateForCalendar(isInland, minDate)
        val monthCount = DateUtil.getCalenderMonthDuration(minDate, maxDate) + 1
        val isRoundTrip = bean.tripType == TripTypeEnum.RT
        val builder = FlightCalendarSelectExchangeModelBuilder(if (isRoundTrip) 12293 else 12292)
        builder.setDepartCityModel(bean.departCity.cityModel)
        builder.setArriveCityModel(bean.arriveCity.cityModel)
        builder.setMultiSelMode(bean.isMultiCitySelMode)
        builder.setMonthConfig(bean.holidayInfo)
        builder.setmSelectedDate(DateUtil.getCalendarByDateStr(bean.departDate))
        if (isInland) {
            builder.setAdultCount(1)
            builder.setChildCount(if (bean.supportInlandChildTicketType) 1 else 0)
            builder.setBabyCount(if (bean.supportInlandBabyTicketType) 1 else 0)
            builder.setGradeValue(bean.filterClassSimpleModel.dataValue)
            if (isRoundTrip) {
                builder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INLAND_RT)
                builder.setmReturnSelectedDate(DateUtil.getCalendarByDateStr(bean.returnDate))
                builder.setIsReturn(!isDepart)
                if (!isDepart) {
                    builder.setmDepartSelectedDate(DateUtil.getCalendarByDateStr(bean.departDate))
                }
                builder.setDepartCityId(bean.departCity.cityModel.cityID)
                builder.setArriveCityId(bean.arriveCity.cityModel.cityID)
                builder.setDepartCityCode(bean.departCity.cityModel.cityCode)
                builder.setArriveCityCode(bean.arriveCity.cityModel.cityCode)
                builder.setCalendarFragment(FlightCalendarViewForRoundInland::class.java)
                builder.setmTitleText("选择往返日期")
                builder.setTag("Inquire_Page_Round_Calendar")
            } else {
                builder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INLAND_OW)
                builder.setCalendarFragment(FlightCalendarViewForSingleInalnd::class.java)
                builder.setmTitleText("选择出发日期")
                builder.setShowToday(false)
            }
        } else {
            val arriveModel = bean.arriveCity.cityModel
            val isAreaArrival = arriveModel.isCountryOrAreaSearch && !StringUtil.emptyOrNull(arriveModel.countryCodeOrAreaCode)
            builder.setIfHotCityPair(bean.isHotCityPair)
            builder.setGradeValue(bean.intFilterClassSimpleModel.dataValue)
            if (!isAreaArrival || isRoundTrip) {
                builder.setIncludeTax(bean.isIncludeTax)
                builder.setAdultCount(bean.adultTicketsCount)
                builder.setChildCount(bean.childTicketsCount)
                builder.setBabyCount(bean.babyTicketsCount)
            }
            if (isAreaArrival) {
                builder.setCountryOrAreaCode(arriveModel.countryCodeOrAreaCode)
            }
            if (isRoundTrip) {
                builder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INTL_RT)
                builder.setmReturnSelectedDate(DateUtil.getCalendarByDateStr(bean.returnDate))
                builder.setIsReturn(!isDepart)
                if (!isDepart) {
                    builder.setmDepartSelectedDate(DateUtil.getCalendarByDateStr(bean.departDate))
                }
                builder.setCalendarFragment(FlightCalendarViewForRoundGlobal::class.java)
                builder.setmTitleText("选择往返日期")
                builder.setTag("Inquire_Page_Round_Calendar")
            } else {
                builder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INTL_OW)
                builder.setCalendarFragment(FlightCalendarViewForSingleGlobal::class.java)
                builder.setmTitleText("选择出发日期")
            }
            builder.setDepartCityCode(bean.departCity.cityModel.cityCode)
            builder.setArriveCityCode(arriveModel.cityCode)
            builder.setIsOnlyUpToDepartCityTimezone(true)
        }
        builder.setmMinDate(minDate)
        builder.setmMaxDate(maxDate)
        builder.setnTotalMonth(monthCount)
        builder.setCalendarTheme(0)
        builder.setIsOpenViewCalendar(true)
        calendar.value = builder.creat()
    }

    /** The trip as the page opens: the cache bean's cities and dates. */
    fun initData() {
        refreshTripView()
    }

    /**
     * Shows the trip again (after a trip type change); a new trip type asks the fragment to reselect its tab, and a
     * switch to round trip moves a return date that falls before the depart date as a new depart date does.
     */
    fun refreshView(isTripTypeChanged: Boolean) {
        if (isTripTypeChanged) {
            moveReturnDateAfterDepart(ChannelRegistry.cacheBean)
        }
        refresh()
        tripType.value = ChannelRegistry.cacheBean.tripType
        if (isTripTypeChanged) {
            cityChanged.value = false
        }
    }

    /**
     * The city picked in the city list goes to the depart or the arrival (the side last tapped); a city id given
     * with it is taken from the world city table. Picking one city ends the several-arrivals mode.
     */
    fun updateCity(selectCity: CityModelForFlightCityList, cityCodeForAggregate: String, isNotify: Boolean) {
        val bean = ChannelRegistry.cacheBean
        if (ChannelRegistry.isSelectingDepartCity()) {
            bean.departCity = selectCity
        } else {
            bean.arriveCity = selectCity
            bean.isMultiCitySelMode = false
        }
        if (!StringUtil.emptyOrNull(cityCodeForAggregate)) {
            FlightDBUtils.getWorldFlightCityModelByStr(3, cityCodeForAggregate)?.let { selectCity.cityModel.cityID = it.cityID }
        }
        syncFirstSegment(bean)
        refresh()
        if (isNotify) {
            cityChanged.value = true
        }
    }

    /** In the several-arrivals mode a departure is taken as one city; an arrival ends the mode and is taken alone. */
    fun updateCityInMultiSelectMode(selectCity: CityModelForFlightCityList, cityCodeForAggregate: String, isNotify: Boolean) {
        updateCity(selectCity, cityCodeForAggregate, isNotify)
    }

    /** Several arrival cities picked for a one-way or round trip: the several-arrivals mode (else a single city). */
    fun updateArrivalCities(selectCities: List<FlightCityModel>) {
        val bean = ChannelRegistry.cacheBean
        if (selectCities.isEmpty()) {
            return
        }
        if (!ChannelRegistry.isSelectingDepartCity() && (bean.tripType == TripTypeEnum.OW || bean.tripType == TripTypeEnum.RT)) {
            bean.isMultiCitySelMode = true
            bean.arriveMultiCities = ArrayList(selectCities)
        } else {
            bean.isMultiCitySelMode = false
        }
        refresh()
        cityChanged.value = true
    }

    /** The trip changed: it is saved as the last inquire and shown again. */
    fun notifyTripInfoChanged(bean: FlightInquireCacheBean, isTripTypeChanged: Boolean) {
        bean.saveLastDepartAndArriveCityToRecord()
        bean.saveLastDepartDateToRecord()
        refreshView(isTripTypeChanged)
    }

    /** A new depart date; a round trip whose return now falls before it returns 2 days (inland) or 3 days later. */
    fun updateDepartDate(date: Calendar) {
        val bean = ChannelRegistry.cacheBean
        bean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(date, 6)
        moveReturnDateAfterDepart(bean)
        syncFirstSegment(bean)
        refresh()
    }

    /** A round trip whose return falls before its depart date returns 2 days (inland) or 3 days after it. */
    private fun moveReturnDateAfterDepart(bean: FlightInquireCacheBean) {
        if (bean.tripType == TripTypeEnum.RT && DateUtil.firstDateStrBeforeSecondDateStr(bean.returnDate, bean.departDate, 2)) {
            bean.returnDate = DateUtil.getDateByStep(bean.departDate, if (FlightInquireParams.isInland(bean)) 2 else 3)
        }
    }

    /** Both dates of a round trip. */
    fun updateDoubleDate(departDate: Calendar, returnDate: Calendar) {
        val bean = ChannelRegistry.cacheBean
        bean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(departDate, 6)
        bean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(returnDate, 6)
        bean.tripType = TripTypeEnum.RT
        syncFirstSegment(bean)
        refreshView(true)
    }

    /** A recent search taps in its trip: type, cities and dates. */
    fun selectSearchHistory(history: FlightInquireSearchHistoryBean) {
        val bean = ChannelRegistry.cacheBean
        bean.tripType = if (history.tripType == TripTypeEnum.RT.value) TripTypeEnum.RT else TripTypeEnum.OW
        bean.departCity = history.departCity.clone()
        bean.arriveCity = history.arriveCity.clone()
        bean.isMultiCitySelMode = false
        bean.departDate = history.departDate
        if (bean.tripType == TripTypeEnum.RT) {
            bean.returnDate = history.returnDate
        }
        FlightActionLogUtil.logAction("c_search_history")
        syncFirstSegment(bean)
        refreshView(true)
    }

    /** Back from the city list: the trip is shown again. */
    fun onResumeFromCitySel() {
        refresh()
    }

    /** Pre-search action codes of a one-way or round trip: C a depart pick, D an arrival pick, F one date, G two. */
    fun doPreSearchActionCodeByCity() {
        logPreSearchAction(if (ChannelRegistry.isSelectingDepartCity()) "C" else "D")
    }

    fun doPreSearchActionCodeBySingleDate() {
        logPreSearchAction("F")
    }

    fun doPreSearchActionCodeByDoubleDate() {
        logPreSearchAction("G")
    }

    private fun logPreSearchAction(code: String) {
        if (ChannelRegistry.cacheBean.tripType != TripTypeEnum.MT) {
            FlightActionLogUtil.logDevTrace("o_flt_presearch_action", code)
        }
    }

    /** The first multi-trip segment is the one-way trip. */
    private fun syncFirstSegment(bean: FlightInquireCacheBean) {
        bean.segmentList.firstOrNull()?.let {
            it.departCity = bean.departCity.clone()
            it.arriveCity = bean.arriveCity.clone()
            it.departDate = bean.departDate
        }
    }
}
