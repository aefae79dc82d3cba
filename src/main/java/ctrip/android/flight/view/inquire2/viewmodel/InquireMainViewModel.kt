package ctrip.android.flight.view.inquire2.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.business.trace.FlightTraceHome
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightJsonParser
import ctrip.android.flight.view.common.util.FlightUrls
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.android.flight.view.inquire2.model.InquireFragmentEvent
import ctrip.foundation.util.StringUtil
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

    /** The flight+hotel row is checked (unchecked by default). */
    private var hotelChosen = false

    /** The flight+hotel row was last rendered visible. */
    private var hotelShown = false

    fun hotelSelectedLiveData(): LiveData<Boolean> = hotelSelected

    /** The flight+hotel page to open: its URL and the params it carries (logged). */
    fun hotelUrlLiveData(): LiveData<Pair<String, String>> = hotelUrl

    fun fragmentEvent(): LiveData<InquireFragmentEvent> = fragmentEvent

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
