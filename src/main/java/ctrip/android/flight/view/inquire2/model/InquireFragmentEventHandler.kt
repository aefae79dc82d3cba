/*
 * Turns the view model's search event and city update into fragment actions. A search reads the
 * current inquire from the cache bean held by ChannelRegistry and checks its cities. It then picks
 * the inland or the international list by the cities' countries and hands the request to
 * CtripServerManager along with the list activity to open. After that it stores the history and
 * the last inquire. Multi-trip routes go through searchMultiTrip into searchGlobal with their
 * segment count. Problems are shown as a single-button dialog through the fragment's manager.
 */
package ctrip.android.flight.view.inquire2.model

import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean
import ctrip.android.flight.sender.global.sender.IntFlightListGoSender
import ctrip.android.flight.sender.inland.sender.FlightInquireSender
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.view.global.FlightIntlTicketType
import ctrip.android.flight.view.global.GlobalListActivityForGo
import ctrip.android.flight.view.inland.FlightListActivity
import ctrip.android.flight.view.inquire2.FlightInquireFragmentV3
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.base.component.dialog.CtripDialogExchangeModel
import ctrip.base.component.dialog.CtripDialogManager
import ctrip.base.component.dialog.CtripDialogType
import ctrip.business.sotp.CtripBussinessExchangeModel
import ctrip.business.sotp.CtripServerManager
import ctrip.foundation.util.StringUtil

/**
 * Carries out what the home page's main view model asks of its fragment: the flight search of the current
 * inquire, and passing trip changes on.
 */
object InquireFragmentEventHandler {

    /**
     * A Search event runs search(), which takes the whole inquire from the shared cache bean
     * rather than from the event.
     */
    fun handleEvent(fragment: FlightInquireFragmentV3, event: InquireFragmentEvent) {
        when (event) {
            is InquireFragmentEvent.Search -> search(fragment)
        }
    }

    fun handleUpdate(fragment: FlightInquireFragmentV3, update: InquireFragmentUpdate) {
        when (update) {
            InquireFragmentUpdate.CityInfo -> fragment.updateCityInfo()
        }
    }

    /**
     * A one-way or round trip between two cities that both have a code or an id: the same city twice gets the
     * message "出发和到达不能为同一城市"; a route of two domestic cities opens the inland list with its flights, any
     * other route the international list (a round trip with its return segment). The trip is kept among the recent
     * searches and as the last inquire the page opens with. A multi-trip searches its segments.
     */
    private fun search(fragment: FlightInquireFragmentV3) {
        // The inquire comes from ChannelRegistry's cache bean, so it must hold the current cities
        // and dates before the event is sent.
        val bean = ChannelRegistry.cacheBean
        // A multi-trip returns early here, so it stores neither history nor the last trip, unlike
        // a one-way or round trip.
        if (bean.tripType == TripTypeEnum.MT) {
            searchMultiTrip(fragment, bean)
            return
        }
        // A missing depart or arrival city ends the search with no message.
        val depart = bean.departCity?.cityModel ?: return
        val arrive = bean.arriveCity?.cityModel ?: return
        // Each city needs a non-empty code or a positive id; e.g. a null code with id 0 stops the
        // search quietly.
        if ((StringUtil.emptyOrNull(depart.cityCode) && depart.cityID <= 0) || (StringUtil.emptyOrNull(arrive.cityCode) && arrive.cityID <= 0)) {
            return
        }
        // Two cities count as the same when both positive ids match or both non-empty codes match;
        // e.g. ids 2 and 2 match even when the codes differ.
        if ((depart.cityID > 0 && depart.cityID == arrive.cityID) ||
            (!StringUtil.emptyOrNull(depart.cityCode) && depart.cityCode == arrive.cityCode)) {
            showMessage(fragment, "出发和到达不能为同一城市")
            return
        }
        // Both cities must be domestic for the inland list; a single foreign city sends the whole
        // trip to the international list.
        val isDomestic = FlightCityModel.CountryEnum.Domestic == depart.countryEnum && FlightCityModel.CountryEnum.Domestic == arrive.countryEnum
        if (isDomestic) {
            searchInland(fragment, bean)
        } else {
            // A round trip is sent as two segments, any other trip type here as one.
            searchGlobal(fragment, bean, if (bean.tripType == TripTypeEnum.RT) 2 else 1)
        }
        // History and the last trip type, cities and dates are stored only for a one-way or round
        // trip that passed the checks above.
        saveSearchHistory(bean)
        bean.saveLastTripType()
        bean.saveLastDepartAndArriveCityToRecord()
        bean.saveLastDepartDateToRecord()
        bean.saveLastArriveDateToRecord()
        FlightActionLogUtil.logAction("c_flight_inquire")
    }

    /** The inland list opens at once and hears the answer of the search for the route and date. */
    private fun searchInland(fragment: FlightInquireFragmentV3, bean: FlightInquireCacheBean) {
        // true marks an inland search for the view model; searchGlobal passes false.
        fragment.inquireMainViewModel.notifySearchSent(true)
        val listBean = FlightListGoCacheBean()
        listBean.gUID = bean.gUID
        val resultModel = FlightInquireSender.getInstance().sendFlightSearchGoTrip(bean, listBean, null)
        val builder = CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
        // The request is cancellable, shows its errors and draws no cover, and listBean goes to
        // FlightListActivity as its view data.
        builder.setJumpClass(FlightListActivity::class.java).setJumpFirst(true).setbIsCancleable(true).setbIsShowErrorInfo(true)
            .setbShowCover(false).setViewData(listBean).setbGoBack(true)
        CtripServerManager.getTargetNow(builder.create(), null, null)
    }

    /**
     * A multi-trip searches its segments up to the first without cities (at least two); a segment with a depart
     * city and no arrival gets "请完善第N程的到达城市".
     */
    private fun searchMultiTrip(fragment: FlightInquireFragmentV3, bean: FlightInquireCacheBean) {
        // count ends as the number of leading segments whose depart and arrival cities both have
        // names.
        var count = 0
        for ((i, segment) in bean.segmentList.withIndex()) {
            val depart = segment.departCity?.cityModel
            val arrive = segment.arriveCity?.cityModel
            // A city counts only when its model has a non-empty name.
            val hasDepart = depart != null && !StringUtil.emptyOrNull(depart.cityName)
            val hasArrive = arrive != null && !StringUtil.emptyOrNull(arrive.cityName)
            // e.g. the second segment (index 1) with a depart city but no arrival takes
            // SEGMENT_NAMES[1] into the message and nothing is sent; from index 5 on, the number
            // i+1 is used instead.
            if (hasDepart && !hasArrive) {
                showMessage(fragment, "请完善第" + SEGMENT_NAMES.getOrElse(i) { (i + 1).toString() } + "程的到达城市")
                return
            }
            // The first segment without a depart city ends the walk, so later segments are not
            // checked at all.
            if (!hasDepart) {
                break
            }
            count++
        }
        // Fewer than two complete segments sends nothing and shows no message.
        if (count >= 2) {
            searchGlobal(fragment, bean, count)
        }
    }

    /** The international list opens at once (request 28929) and hears the answer of the search of the segments. */
    private fun searchGlobal(fragment: FlightInquireFragmentV3, bean: FlightInquireCacheBean, segmentCount: Int) {
        fragment.inquireMainViewModel.notifySearchSent(false)
        val listBean = IntFlightListBaseCacheBean()
        listBean.totalSegmentNum = segmentCount
        when (bean.tripType) {
            // A multi-trip takes clones of the first segmentCount segments, the same count that
            // searchMultiTrip checked.
            TripTypeEnum.MT -> (0 until segmentCount).forEach { listBean.segmentList.add(bean.segmentList[it].clone()) }
            TripTypeEnum.RT -> {
                listBean.segmentList.add(MulityFlightSegmentViewModel(bean.departCity.clone(), bean.arriveCity.clone(), bean.departDate))
                // The return leg swaps the two cities and uses returnDate.
                listBean.segmentList.add(MulityFlightSegmentViewModel(bean.arriveCity.clone(), bean.departCity.clone(), bean.returnDate))
            }
            else -> listBean.segmentList.add(MulityFlightSegmentViewModel(bean.departCity.clone(), bean.arriveCity.clone(), bean.departDate))
        }
        // The inquire's depart city is the first segment's depart city, e.g. the outbound depart
        // city of a round trip.
        listBean.inquireDepartCity = listBean.segmentList[0].departCity.clone()
        listBean.isIncludeTax = bean.isIncludeTax
        listBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP
        // The depart and arrival airport filters are preset from the current segment's cities.
        val segment = listBean.segmentList[listBean.currentSegmentIndex]
        listBean.intFlightFilterModel.selectDepartAirport.dataValue = segment.departCity.cityModel.airportCode
        listBean.intFlightFilterModel.selectDepartAirport.dataID = segment.departCity.cityModel.airportCode
        listBean.intFlightFilterModel.selectDepartAirport.dataName = segment.departCity.cityModel.airportName
        listBean.intFlightFilterModel.selectArriveAirport.dataValue = segment.arriveCity.cityModel.airportCode
        listBean.intFlightFilterModel.selectArriveAirport.dataID = segment.arriveCity.cityModel.airportCode
        listBean.intFlightFilterModel.selectArriveAirport.dataName = segment.arriveCity.cityModel.airportName
        listBean.tripType = bean.tripType
        listBean.intFlightFilterModel.selectIntFlightClass = bean.intFilterClassSimpleModel
        listBean.adultTicketsCount = bean.adultTicketsCount
        listBean.childTicketsCount = bean.childTicketsCount
        listBean.babyTicketsCount = bean.babyTicketsCount
        // The ticket type follows which counts are positive, checked from the fullest mix down;
        // e.g. 1 adult, 0 children and 2 babies gives ADULT_AND_BABY, and with no adult and no
        // child BABY is chosen even when the baby count is 0.
        listBean.intlTicketType = when {
            bean.adultTicketsCount > 0 && bean.childTicketsCount > 0 && bean.babyTicketsCount > 0 -> FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY
            bean.adultTicketsCount > 0 && bean.childTicketsCount > 0 -> FlightIntlTicketType.ADULT_AND_CHILD
            bean.adultTicketsCount > 0 && bean.babyTicketsCount > 0 -> FlightIntlTicketType.ADULT_AND_BABY
            bean.adultTicketsCount > 0 -> FlightIntlTicketType.ADULT
            bean.childTicketsCount > 0 -> FlightIntlTicketType.CHILD
            else -> FlightIntlTicketType.BABY
        }
        listBean.actionTraceModel.actionTraceLegacy = bean.actionTraceModel.actionTrace
        listBean.actionTraceModel.messageToken = bean.actionTraceModel.messageToken
        val resultModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(listBean, FlightIntlOperateSource.MainPage.value, "", "", null)
        val builder = CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
        builder.setbIsCancleable(true).setJumpFirst(true).setJumpClass(GlobalListActivityForGo::class.java).setViewData(listBean)
            .setbGoBack(true).setRequestCode(28929)
        CtripServerManager.getTargetNow(builder.create(), null, null)
    }

    /**
     * Ordinals for the first five segments; searchMultiTrip falls back to digits for any later
     * segment.
     */
    private val SEGMENT_NAMES = arrayOf("一", "二", "三", "四", "五")

    private fun saveSearchHistory(bean: FlightInquireCacheBean) {
        // Only a round trip stores a return date; other trips store an empty one.
        val returnDate = if (bean.tripType == TripTypeEnum.RT) bean.returnDate else ""
        // With several arrival cities, each one becomes its own history entry in
        // lastSearchHistoryList, and then the list is recorded once with no new entry.
        if (bean.isMultiCitySelMode) {
            bean.arriveMultiCities.forEach {
                val arrive = CityModelForFlightCityList()
                arrive.cityModel = it
                FlightInquireSearchHistoryManager.addSearchHistory(
                    FlightInquireSearchHistoryBean(bean.tripType.value, bean.departCity, arrive, bean.departDate, returnDate), bean.lastSearchHistoryList)
            }
            FlightInquireSearchHistoryManager.recordSearchHistory(null, bean.lastSearchHistoryList)
        } else {
            FlightInquireSearchHistoryManager.recordSearchHistory(
                FlightInquireSearchHistoryBean(bean.tripType.value, bean.departCity, bean.arriveCity, bean.departDate, returnDate), bean.lastSearchHistoryList)
        }
    }

    private fun showMessage(fragment: FlightInquireFragmentV3, message: String) {
        // If the fragment has no manager, no message is shown.
        val manager = fragment.fragmentManager ?: return
        CtripDialogManager.showDialogFragment(manager, CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "inquire_same_city")
            .setDialogContext(message).setBackable(true).setSpaceable(true).creat(), fragment, null)
    }
}
