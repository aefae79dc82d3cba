package ctrip.android.flight.view.inquire2.viewmodel

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.util.FlightDateUtil
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundGlobal
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundInland
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleGlobal
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleInalnd
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil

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

    fun getDepartCityLiveData(): LiveData<FlightCityModel> = departCity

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
        refresh()
    }

    /**
     * The city list for the depart or the arrival city: the selected city (for the arrival the arrival), the
     * depart city, the trip type; an arrival pick on a one-way or round trip also carries the selection limit and
     * the arrival cities picked so far (several when that mode is on).
     */
    fun onCityClick(isDepart: Boolean) {
        val bean = ChannelRegistry.cacheBean
        val selectedCity = if (isDepart) bean.departCity else bean.arriveCity
        val bundle = Bundle()
        val cityListType = if (selectedCity?.cityModel != null &&
            selectedCity.cityModel.countryEnum != FlightCityModel.CountryEnum.Domestic) 1 else 0
        bundle.putSerializable("keySelectCityModel", selectedCity?.cityModel)
        bundle.putSerializable("keyDepartCityModel", bean.departCity?.cityModel)
        bundle.putBoolean("keyIsDepartCity", isDepart)
        bundle.putInt("keyCityListType", cityListType)
        bundle.putInt("keyTripType", bean.tripType.value)
        bundle.putBoolean("key_is_request_from_rn", false)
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
}
