package ctrip.android.flight.view.inquire2.model

import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager
import ctrip.android.flight.sender.inland.sender.FlightInquireSender
import ctrip.android.flight.util.FlightActionLogUtil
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
     * message "出发和到达不能为同一城市"; a route of two domestic cities opens the inland list with its flights. The
     * trip is kept among the recent searches.
     */
    private fun search(fragment: FlightInquireFragmentV3) {
        val bean = ChannelRegistry.cacheBean
        if (bean.tripType == TripTypeEnum.MT) {
            return
        }
        val depart = bean.departCity?.cityModel ?: return
        val arrive = bean.arriveCity?.cityModel ?: return
        if ((StringUtil.emptyOrNull(depart.cityCode) && depart.cityID <= 0) || (StringUtil.emptyOrNull(arrive.cityCode) && arrive.cityID <= 0)) {
            return
        }
        if ((depart.cityID > 0 && depart.cityID == arrive.cityID) ||
            (!StringUtil.emptyOrNull(depart.cityCode) && depart.cityCode == arrive.cityCode)) {
            showMessage(fragment, "出发和到达不能为同一城市")
            return
        }
        val isDomestic = FlightCityModel.CountryEnum.Domestic == depart.countryEnum && FlightCityModel.CountryEnum.Domestic == arrive.countryEnum
        if (isDomestic) {
            searchInland(fragment, bean)
        }
        saveSearchHistory(bean)
        FlightActionLogUtil.logAction("c_flight_inquire")
    }

    /** The inland list opens at once and hears the answer of the search for the route and date. */
    private fun searchInland(fragment: FlightInquireFragmentV3, bean: FlightInquireCacheBean) {
        fragment.inquireMainViewModel.notifySearchSent(true)
        val listBean = FlightListGoCacheBean()
        listBean.gUID = bean.gUID
        val resultModel = FlightInquireSender.getInstance().sendFlightSearchGoTrip(bean, listBean, null)
        val builder = CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
        builder.setJumpClass(FlightListActivity::class.java).setJumpFirst(true).setbIsCancleable(true).setbIsShowErrorInfo(true)
            .setbShowCover(false).setViewData(listBean).setbGoBack(true)
        CtripServerManager.getTargetNow(builder.create(), null, null)
    }

    private fun saveSearchHistory(bean: FlightInquireCacheBean) {
        val returnDate = if (bean.tripType == TripTypeEnum.RT) bean.returnDate else ""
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
        val manager = fragment.fragmentManager ?: return
        CtripDialogManager.showDialogFragment(manager, CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "inquire_same_city")
            .setDialogContext(message).setBackable(true).setSpaceable(true).creat(), fragment, null)
    }
}
