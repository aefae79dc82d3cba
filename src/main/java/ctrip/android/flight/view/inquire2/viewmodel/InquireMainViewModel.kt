package ctrip.android.flight.view.inquire2.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.business.model.HomePageMarketingTipsTypeModel
import ctrip.android.flight.business.trace.FlightTraceHome
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightJsonParser
import ctrip.android.flight.view.common.util.FlightUrls
import ctrip.android.flight.view.inquire2.AbstractFlightPlantHomeFragment
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.android.flight.view.inquire2.model.InquireFragmentEvent
import ctrip.android.flight.view.inquire2.model.InquireFragmentUpdate
import ctrip.foundation.util.StringUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The home page's search form: the flight+hotel choice, the cabin and passengers, and the search button.
 * It works on the shared inquire cache bean (ChannelRegistry.cacheBean).
 */
class InquireMainViewModel : ViewModel(), DefaultLifecycleObserver {

    private val hotelSelected = MutableLiveData<Boolean>()
    private val hotelUrl = MutableLiveData<Pair<String, String>>()
    private val fragmentEvent = MutableLiveData<InquireFragmentEvent>()
    private val fragmentUpdate = MutableLiveData<InquireFragmentUpdate>()
    private val pageLog = MutableLiveData<Unit>()
    private val actionTrace = MutableLiveData<AbstractFlightPlantHomeFragment.TraceLogTriggerType>()
    private val marketingTips = MutableLiveData<HomePageMarketingTipsTypeModel?>()
    private val searchHistoryRefresh = MutableLiveData<Unit>()
    private val firstTripRefresh = MutableLiveData<Unit>()
    private val className = MutableLiveData<String>()
    private val childSelected = MutableLiveData<Boolean>()
    private val babySelected = MutableLiveData<Boolean>()
    private val passengerCount = MutableLiveData<IntArray>()

    /** What the search tells the page's bottom part (inland or international search sent). */
    private var onInlandSearch: () -> Unit = {}
    private var onGlobalSearch: () -> Unit = {}

    /** The flight+hotel row is drawn anew when the page shows again. */
    private var needResetHotelView = false

    /** The flight+hotel row is checked (unchecked by default). */
    private var hotelChosen = false

    /** The flight+hotel row was last rendered visible. */
    private var hotelShown = false

    fun hotelSelectedLiveData(): LiveData<Boolean> = hotelSelected

    /** The flight+hotel page to open: its URL and the params it carries (logged). */
    fun hotelUrlLiveData(): LiveData<Pair<String, String>> = hotelUrl

    fun fragmentEvent(): LiveData<InquireFragmentEvent> = fragmentEvent

    fun fragmentUpdate(): LiveData<InquireFragmentUpdate> = fragmentUpdate

    /** The page code is to be logged (the inland/international page may have changed). */
    fun pageLogEvent(): LiveData<Unit> = pageLog

    fun actionTraceEvent(): LiveData<AbstractFlightPlantHomeFragment.TraceLogTriggerType> = actionTrace

    /** The marketing tip over the form; null hides it. */
    fun marketingTipsLiveData(): LiveData<HomePageMarketingTipsTypeModel?> = marketingTips

    fun searchHistoryRefreshLiveData(): LiveData<Unit> = searchHistoryRefresh

    fun firstTripRefreshLiveData(): LiveData<Unit> = firstTripRefresh

    /** The name of the selected cabin class (inland or international list, as the route is). */
    fun classNameLiveData(): LiveData<String> = className

    fun childSelectedLiveData(): LiveData<Boolean> = childSelected

    fun babySelectedLiveData(): LiveData<Boolean> = babySelected

    /** Adults, children, babies. */
    fun passengerCountLiveData(): LiveData<IntArray> = passengerCount

    fun setSearchActions(inlandSearch: () -> Unit, globalSearch: () -> Unit) {
        onInlandSearch = inlandSearch
        onGlobalSearch = globalSearch
    }

    /** The bottom part hears of a search sent. */
    fun notifySearchSent(isInland: Boolean) {
        if (isInland) onInlandSearch() else onGlobalSearch()
        actionTrace.value = AbstractFlightPlantHomeFragment.TraceLogTriggerType.ACTION
    }

    /** Shows the form's parts from the cache bean: cabin, passengers, child/baby choice, tip. */
    fun initView() {
        val bean = ChannelRegistry.cacheBean
        childSelected.postValue(bean.supportInlandChildTicketType)
        babySelected.postValue(bean.supportInlandBabyTicketType)
        passengerCount.postValue(intArrayOf(bean.adultTicketsCount, bean.childTicketsCount, bean.babyTicketsCount))
        className.postValue(selectedClassModel()?.dataName ?: "")
        marketingTips.postValue(bean.marketingTips)
        pageLog.postValue(Unit)
    }

    /** A city changed: the cabin name follows the route (inland or international list), the page code may change, the RN parts hear of it. */
    fun onCityChanged() {
        className.value = selectedClassModel()?.dataName ?: ""
        pageLog.value = Unit
        fragmentUpdate.value = InquireFragmentUpdate.CityInfo
    }

    fun setPassengerCount(counts: IntArray): Job = viewModelScope.launch {
        val bean = ChannelRegistry.cacheBean
        bean.adultTicketsCount = counts[0]
        bean.childTicketsCount = counts[1]
        bean.babyTicketsCount = counts[2]
        bean.saveLastIntlPassengerCountToRecord()
        passengerCount.value = counts
    }

    /** The cabin class picked by its index in the route's class list. */
    fun setSelectClassIndex(index: Int): Job = viewModelScope.launch {
        val bean = ChannelRegistry.cacheBean
        val options = classGradeOptions()
        if (index in options.indices) {
            if (FlightInquireParams.isInland(bean)) bean.filterClassSimpleModel = options[index] else bean.intFilterClassSimpleModel = options[index]
            bean.saveLastFilterClassSimpleModelToRecord()
        }
        className.value = selectedClassModel()?.dataName ?: ""
    }

    /** The index of the selected cabin class in classGradeOptions (0 when not found). */
    fun selectedClassGrade(): Int {
        val selected = selectedClassModel() ?: return 0
        return classGradeOptions().indexOfFirst { it.dataID == selected.dataID }.coerceAtLeast(0)
    }

    fun classGradeOptions(): List<FlightFilterSimpleDataModel> {
        val bean = ChannelRegistry.cacheBean
        return if (FlightInquireParams.isInland(bean)) bean.flightClassList else bean.intFlightClassList
    }

    private fun selectedClassModel() = ChannelRegistry.cacheBean.let {
        if (FlightInquireParams.isInland(it)) it.filterClassSimpleModel else it.intFilterClassSimpleModel
    }

    /** Inland child tickets on or off (the inland search, its calendar and booking note read the choice). */
    fun toggleChildSelected() {
        val bean = ChannelRegistry.cacheBean
        bean.supportInlandChildTicketType = !bean.supportInlandChildTicketType
        childSelected.value = bean.supportInlandChildTicketType
    }

    fun toggleBabySelected() {
        val bean = ChannelRegistry.cacheBean
        bean.supportInlandBabyTicketType = !bean.supportInlandBabyTicketType
        babySelected.value = bean.supportInlandBabyTicketType
    }

    /** The child/baby booking note was read: its tip is not shown again. */
    fun updateChildBabyTip(show: Boolean) {
        FlightActionLogUtil.logDevTrace("o_flt_child_baby_tip", show.toString())
    }

    fun setNeedResetHotelView(needReset: Boolean) {
        needResetHotelView = needReset
    }

    fun onResumeFromCitySel() {
        firstTripRefresh.value = Unit
    }

    /** After the city list: the hotel row is drawn anew if asked, the recent searches and the page code refreshed. */
    fun refreshAfterCitySel() {
        if (needResetHotelView) {
            clearHotelChoice()
            needResetHotelView = false
        }
        searchHistoryRefresh.value = Unit
        pageLog.value = Unit
    }

    /** The page's dialogs: their buttons go on with the search without the flight+hotel page. */
    fun onPositiveBtnClick(tag: String?) {
        if (!StringUtil.emptyOrNull(tag)) {
            searchWithoutHotel(0, true, false)
        }
    }

    fun onNegativeBtnClick(tag: String?) {
        if (!StringUtil.emptyOrNull(tag)) {
            searchWithoutHotel(0, false, false)
        }
    }

    /** The trip as the page's RN parts read it: trip type, cities, dates, passengers, under the event's tag. */
    fun getTripInfoJSONObject(tag: String): JSONObject {
        val bean = ChannelRegistry.cacheBean
        val json = JSONObject()
        json.put("tag", tag)
        json.put("tripType", bean.tripType.value)
        json.put("departCityCode", bean.departCity?.cityModel?.cityCode ?: "")
        json.put("arriveCityCode", bean.arriveCity?.cityModel?.cityCode ?: "")
        json.put("departDate", bean.departDate ?: "")
        json.put("returnDate", if (bean.tripType == TripTypeEnum.RT) bean.returnDate ?: "" else "")
        json.put("isInland", FlightInquireParams.isInland(bean))
        json.put("adult", bean.adultTicketsCount)
        json.put("child", bean.childTicketsCount)
        json.put("infant", bean.babyTicketsCount)
        return json
    }

    /** An event for the page's RN parts: the trip info under the tag, with the given info. */
    fun buildEventMessage(tag: String, info: JSONObject?): JSONObject {
        val json = getTripInfoJSONObject(tag)
        if (info != null) {
            json.put("info", info)
        }
        return json
    }

    fun toggleHotelChoice() {
        hotelChosen = !hotelChosen
        hotelSelected.value = hotelChosen
    }

    fun isHotelChosen(): Boolean = hotelChosen

    fun clearHotelChoice() {
        hotelChosen = false
        hotelSelected.value = false
    }

    /**
     * The row shows when the flight+hotel switch is on (default on) and, except for a multi-trip, the arrival is
     * not a country/area search and several arrival cities are not being picked.
     */
    fun isHotelChoiceVisible(): Boolean {
        val bean = ChannelRegistry.cacheBean
        val isIntlCheckMode = bean.tripType == TripTypeEnum.MT
        val isAreaSearch = bean.arriveCity?.cityModel?.isCountryOrAreaSearch == true
        val switchOn = IncrementDBUtil.checkIfIncrementValueSwitchOn(
            IncrementDBUtil.getTableFlightStaticDataByKey("InquirePageFlightHotelSwitch", "1"))
        hotelShown = switchOn && (isIntlCheckMode || (!isAreaSearch && !bean.isMultiCitySelMode))
        return hotelShown
    }

    fun onSubmitClick() {
        FlightActionLogUtil.logAction("c_search")
    }

    /**
     * A shown and checked flight+hotel row opens the flight+hotel page; else the fragment searches the flights.
     */
    fun submitInquire() {
        if (hotelShown && hotelChosen) {
            openHotelPage(FlightInquireParams.isInland(ChannelRegistry.cacheBean))
        } else {
            fragmentEvent.value = InquireFragmentEvent.Search(0, false, false)
        }
    }

    /** The flight search goes on without the flight+hotel page. */
    fun searchWithoutHotel(mode: Int, keepHotel: Boolean, notifyOnly: Boolean) {
        fragmentEvent.value = InquireFragmentEvent.Search(mode, keepHotel, notifyOnly)
    }

    /**
     * HomeIsFlyHotel: "2" shown and checked, "0" shown and unchecked, "" not shown.
     */
    fun addActionTraceModelV2(model: FlightTraceHome?): FlightTraceHome {
        val home = model ?: FlightTraceHome()
        home.HomeIsFlyHotel = if (hotelShown) (if (hotelChosen) "2" else "0") else ""
        return home
    }

    private fun openHotelPage(isInland: Boolean) {
        val paramsJson = buildHotelParamsJson(isInland, ChannelRegistry.cacheBean)
        val url = "/rn_diytour_s/_crn_config?CRNModuleName=rn_diytour_s&CRNType=1&initialPage=confirm" +
                "&sourcefrom=flightindex" +
                "&info=" + FlightUrls.getURLEncode(paramsJson)
        hotelUrl.value = Pair(url, paramsJson)
    }

    private fun buildHotelParamsJson(isInland: Boolean, bean: FlightInquireCacheBean): String {
        val params = JSONObject()
        val type = when (bean.tripType) {
            TripTypeEnum.RT -> 2
            TripTypeEnum.MT -> 3
            else -> 1
        }
        val segments = JSONArray()
        val depart = bean.departCity?.cityModel
        val arrive = bean.arriveCity?.cityModel
        when (bean.tripType) {
            TripTypeEnum.OW -> if (depart != null && arrive != null) {
                segments.put(0, segmentJson(depart, arrive, bean.departDate))
            }
            TripTypeEnum.RT -> if (depart != null && arrive != null) {
                segments.put(0, segmentJson(depart, arrive, bean.departDate))
                segments.put(1, segmentJson(arrive, depart, bean.returnDate))
            }
            TripTypeEnum.MT -> bean.segmentList?.forEachIndexed { i, segment ->
                val from = segment?.departCity?.cityModel
                val to = segment?.arriveCity?.cityModel
                // a segment with a blank city (no id and no name) is left out
                if (from != null && to != null && !isBlankCity(from) && !isBlankCity(to)) {
                    segments.put(i, segmentJson(from, to, segment.departDate))
                }
            }
            else -> {}
        }
        val passengers = JSONObject()
        FlightJsonParser.putToJSON(passengers, "adult", bean.adultTicketsCount)
        FlightJsonParser.putToJSON(passengers, "child", bean.childTicketsCount)
        FlightJsonParser.putToJSON(passengers, "infant", bean.babyTicketsCount)
        // cabin number of the inland or the international class -> the cabins the target page takes
        val classModel = if (isInland) bean.filterClassSimpleModel else bean.intFilterClassSimpleModel
        val cabins = JSONArray()
        when (if (classModel == null) 0 else StringUtil.toInt(classModel.dataID)) {
            0 -> cabins.put(1)
            1 -> cabins.put(2)
            2 -> cabins.put(3)
            3 -> cabins.put(4)
            4 -> { cabins.put(1); cabins.put(2) }
            9 -> { cabins.put(3); cabins.put(4) }
        }
        FlightJsonParser.putToJSON(params, "type", type)
        FlightJsonParser.putToJSON(params, "segments", segments)
        FlightJsonParser.putToJSON(params, "passengers", passengers)
        FlightJsonParser.putToJSON(params, "cabins", cabins)
        return params.toString()
    }

    private fun isBlankCity(city: FlightCityModel): Boolean = city.cityID == 0 && StringUtil.isEmpty(city.cityName)

    private fun segmentJson(depart: FlightCityModel, arrive: FlightCityModel, date: String?): JSONObject {
        val segment = JSONObject()
        FlightJsonParser.putToJSON(segment, "acid", arrive.cityID)
        FlightJsonParser.putToJSON(segment, "acod", arrive.cityCode)
        FlightJsonParser.putToJSON(segment, "acnm", arrive.cityName)
        FlightJsonParser.putToJSON(segment, "dpcid", depart.cityID)
        FlightJsonParser.putToJSON(segment, "dpcod", depart.cityCode)
        FlightJsonParser.putToJSON(segment, "dpcnm", depart.cityName)
        FlightJsonParser.putToJSON(segment, "date", date)
        return segment
    }
}
