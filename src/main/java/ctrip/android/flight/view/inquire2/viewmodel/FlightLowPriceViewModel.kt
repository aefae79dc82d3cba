package ctrip.android.flight.view.inquire2.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardItemModelKMM
import com.ctrip.flight.kmm.shared.business.model.FlightCityType
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.sender.inland.FlightInquireSender
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.util.FlightDateUtil
import ctrip.android.flight.util.FlightUrls
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundGlobal
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundInland
import ctrip.android.flight.view.inquire2.model.FlightTextFormatter
import ctrip.android.flight.view.inquire2.model.LowPriceResult
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The low price tab of the home page (shared by the activity's fragments): the departure and the arrival picked
 * (the arrival may be several cities, a country, an area or a topic; the cities are kept in
 * FlightInquireStateHolder.cityDataSource, departure first), the travel dates or a fuzzy date, the calendar to open,
 * the search it starts (the multi-place price page) and the budget-fare page shown under the form for the departure.
 */
class FlightLowPriceViewModel : ViewModel() {

    private val departCityName = MutableLiveData<String>()
    private val arrivalCityName = MutableLiveData<String>()
    private val departDate = MutableLiveData<CharSequence>()
    private val calendarModel = MutableLiveData<CtripCalendarModel>()
    private val routerUrl = MutableLiveData<String>()
    private val lowPriceResult = MutableLiveData<LowPriceResult>()

    private var departDateStr = ""
    private var returnDateStr = ""
    private var fuzzyDate = ""

    /** The budget-fare page under the form, once the departure is known. */
    private var bottomUrl: String? = null

    fun departCityName(): LiveData<String> = departCityName

    fun arrivalCityName(): LiveData<String> = arrivalCityName

    fun departDate(): LiveData<CharSequence> = departDate

    fun calendarModel(): LiveData<CtripCalendarModel> = calendarModel

    fun routerUrl(): LiveData<String> = routerUrl

    fun lowPriceResult(): LiveData<LowPriceResult> = lowPriceResult

    private val dataSource get() = FlightInquireStateHolder.cityDataSource

    private fun departCity(): FlightCityModel? = dataSource.cities.firstOrNull() as? FlightCityModel

    private fun arrivalCities(): List<FlightCityType> = dataSource.cities.drop(1)

    /**
     * The page's cities and dates when none are picked yet: the home page's inquire (its departure, else the
     * located city; its arrival; its dates), then the budget-fare page for the departure.
     */
    fun launchFetchTask(): Job = viewModelScope.launch {
        val bean = ChannelRegistry.cacheBean
        if (dataSource.cities.isEmpty()) {
            val depart = bean.departCity?.cityModel?.takeUnless { it.isEmpty } ?: bean.locationCity
            val cities = ArrayList<FlightCityType>()
            depart?.let { cities.add(it) }
            bean.arriveCity?.cityModel?.takeUnless { it.isEmpty || depart == null }?.let { cities.add(it) }
            dataSource.cities = cities
        }
        if (departDateStr.isEmpty()) {
            // a missing depart date, or one before today, is today
            val today = DateUtil.getCurrentDate()
            departDateStr = bean.departDate?.takeUnless { it.isEmpty() || DateUtil.firstDateStrBeforeSecondDateStr(it, today, 2) }
                ?: DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6)
            returnDateStr = bean.returnDate?.takeIf {
                bean.tripType == TripTypeEnum.RT && !DateUtil.firstDateStrBeforeSecondDateStr(it, departDateStr, 2)
            } ?: ""
        }
        bottomUrl = departCity()?.let { FlightUrls.getFlightBudgetFareRNUrl(it) } ?: FlightUrls.URL_LOW_PRICE_BOTTOM
        refresh()
    }

    fun isBottomUrlReady(): Boolean = bottomUrl != null

    fun getBottomUrl(): String = bottomUrl ?: FlightUrls.URL_LOW_PRICE_BOTTOM

    /** A page opened by a scheme jump to the inquire takes the jump's cities and dates. */
    fun initFromExtras(extras: Bundle) {
        if (!extras.getBoolean("schemeJumpToInquire", false)) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val rawData = extras.getSerializable("schemeJumpToInquireData") as HashMap<String, String>? ?: return
        val bean = if (extras.getBoolean("isNewSchemeInquire", false)) {
            FlightInquireSender.getFlightInquireCacheBeanFromUrlNew(rawData)
        } else {
            FlightInquireSender.getFlightInquireCacheBeanFromUrl(rawData)
        } ?: return
        val cities = ArrayList<FlightCityType>()
        bean.departCity?.cityModel?.takeUnless { it.isEmpty }?.let { depart ->
            cities.add(depart)
            bean.arriveCity?.cityModel?.takeUnless { it.isEmpty }?.let { cities.add(it) }
        }
        dataSource.cities = cities
        departDateStr = bean.departDate ?: ""
        returnDateStr = if (bean.tripType == TripTypeEnum.RT) bean.returnDate ?: "" else ""
        fuzzyDate = ""
        refresh()
    }

    fun onPageShow() {
        refresh()
    }

    /** Cities picked in the older city list: the departure, or the arrival cities. */
    fun updateCityModels(selectCities: List<FlightCityModel>) {
        updateCities(selectCities)
    }

    /** Cities picked for the side the list was opened for; a new departure changes the budget-fare page. */
    fun updateCities(selectCities: List<FlightCityType>) {
        if (selectCities.isEmpty()) {
            return
        }
        if (FlightInquireStateHolder.cityPicker.isSelectingDepart) {
            dataSource.cities = listOf(selectCities.first()) + arrivalCities()
            (selectCities.first() as? FlightCityModel)?.let { bottomUrl = FlightUrls.getFlightBudgetFareRNUrl(it) }
        } else {
            dataSource.cities = listOfNotNull<FlightCityType>(departCity()) + selectCities
        }
        refresh()
    }

    /** The dates picked in the calendar; a fuzzy date (a month, a weekend ...) is shown in their place. */
    fun updateDoubleDate(departDate: Calendar, returnDate: Calendar, fuzzyDate: String) {
        departDateStr = DateUtil.getCalendarStrBySimpleDateFormat(departDate, 6)
        returnDateStr = DateUtil.getCalendarStrBySimpleDateFormat(returnDate, 6)
        this.fuzzyDate = fuzzyDate
        refresh()
    }

    /** The round-trip calendar, from today to the last date the route may be searched. */
    fun openDatePicker() {
        val depart = departCity() ?: return
        val isInland = isInlandRoute()
        val minDate = DateUtil.getCurrentCalendar()
        val maxDate = FlightDateUtil.getEndDateForCalendar(isInland, minDate)
        val builder = FlightCalendarSelectExchangeModelBuilder(12293)
        builder.setDepartCityModel(depart)
        (arrivalCities().firstOrNull() as? FlightCityModel)?.let { builder.setArriveCityModel(it) }
        builder.setFlightCalType(if (isInland) FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INLAND_RT
        else FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INTL_RT)
        builder.setCalendarFragment(if (isInland) FlightCalendarViewForRoundInland::class.java else FlightCalendarViewForRoundGlobal::class.java)
        DateUtil.getCalendarByDateStr(departDateStr)?.let { builder.setmSelectedDate(it) }
        DateUtil.getCalendarByDateStr(returnDateStr)?.let { builder.setmReturnSelectedDate(it) }
        builder.setmTitleText("选择往返日期")
        builder.setmMinDate(minDate)
        builder.setmMaxDate(maxDate)
        builder.setnTotalMonth(DateUtil.getCalenderMonthDuration(minDate, maxDate) + 1)
        builder.setIsOpenViewCalendar(true)
        calendarModel.value = builder.creat()
    }

    /** Only a departure and one arrival, both plain cities, can be swapped. */
    fun canSwitch(): Boolean {
        val cities = dataSource.cities
        return cities.size == 2 && cities.all { it is FlightCityModel && !it.isCountryOrAreaSearch }
    }

    fun switchCities() {
        if (!canSwitch()) {
            return
        }
        dataSource.cities = dataSource.cities.reversed()
        bottomUrl = departCity()?.let { FlightUrls.getFlightBudgetFareRNUrl(it) }
        refresh()
    }

    /**
     * The search: the multi-place price page for the departure, the arrival and the dates; without a departure or
     * an arrival, or with the same city on both sides, the page is told why.
     */
    fun inquire() {
        val depart = departCity()
        val arrivals = arrivalCities()
        val message = when {
            depart == null -> "请选择出发城市"
            arrivals.isEmpty() -> "请选择到达城市"
            arrivals.size == 1 && (arrivals[0] as? FlightCityModel)?.cityCode == depart.cityCode -> "出发城市和到达城市不能相同"
            else -> ""
        }
        if (message.isNotEmpty()) {
            lowPriceResult.value = LowPriceResult(message)
            return
        }
        val tripType = if (StringUtil.emptyOrNull(returnDateStr)) TripTypeEnum.OW else TripTypeEnum.RT
        routerUrl.value = FlightUrls.getMultiPlacePageRNUrl(depart, arrivals[0] as? FlightCityModel, departDateStr, tripType)
    }

    /** A departure and one arrival city (with the dates) become the home page's last inquire. */
    fun saveState() {
        val depart = departCity() ?: return
        val arrive = arrivalCities().singleOrNull() as? FlightCityModel ?: return
        val bean: FlightInquireCacheBean = ChannelRegistry.cacheBean
        bean.departCity = CityModelForFlightCityList().apply { cityModel = depart.clone() }
        bean.arriveCity = CityModelForFlightCityList().apply { cityModel = arrive.clone() }
        bean.saveLastDepartAndArriveCityToRecord()
        if (departDateStr.isNotEmpty()) {
            bean.departDate = departDateStr
            bean.saveLastDepartDateToRecord()
        }
        FlightActionLogUtil.logDevTrace("o_flt_lowprice_save_state")
    }

    private fun isInlandRoute(): Boolean = dataSource.cities.all {
        it !is FlightCityModel || it.countryEnum == FlightCityModel.CountryEnum.Domestic
    }

    private fun cityName(city: FlightCityType): String = when (city) {
        is FlightCityModel -> if (city.isCountryOrAreaSearch) city.countryNameOrAreaName else FlightCommonUtil.getCityNameForDisplay(city)
        is FlightCityPageDataBoardItemModelKMM -> city.name
        else -> ""
    }

    private fun refresh() {
        departCityName.value = departCity()?.let { cityName(it) } ?: ""
        arrivalCityName.value = arrivalCities().joinToString("、") { cityName(it) }
        departDate.value = when {
            fuzzyDate.isNotBlank() -> fuzzyDate
            departDateStr.isEmpty() -> ""
            returnDateStr.isEmpty() -> FlightTextFormatter.formatDate(departDateStr, isInlandRoute())
            else -> android.text.SpannableStringBuilder(FlightTextFormatter.formatDate(departDateStr, isInlandRoute()))
                .append(" - ").append(FlightTextFormatter.formatDate(returnDateStr, isInlandRoute()))
        }
    }

    companion object {
        fun get(activity: FragmentActivity): FlightLowPriceViewModel =
            ViewModelProvider(activity).get(FlightLowPriceViewModel::class.java)
    }
}
