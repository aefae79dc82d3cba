package ctrip.android.flight.view.inquire2.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil
import java.util.Calendar

/**
 * The multi-trip part of the home page's form: the segments of the shared inquire cache bean, the segment whose
 * city or date is being picked, adding a segment, and what a pick changes (the first segment mirrors the one-way
 * fields, an arrival fills the next segment's empty departure, a date moves later segments that would fall before it).
 */
class MultiTripViewModel : ViewModel(), DefaultLifecycleObserver {

    private val segmentList = MutableLiveData<ArrayList<MulityFlightSegmentViewModel>>()
    private val segmentAdded = MutableLiveData<Int>()
    private val segmentRemoved = MutableLiveData<Int>()
    private val segmentCount = MutableLiveData<Int>()
    private val departCity = MutableLiveData<FlightCityModel>()
    private val arriveCity = MutableLiveData<FlightCityModel>()
    private val calendar = MutableLiveData<CtripCalendarModel>()
    private val cityInfoChanged = MutableLiveData<Int>()

    /** The segment being edited and whether its departure (else its arrival) was tapped. */
    private var selectedIndex = 0
    private var departSelected = true

    fun segmentListLiveData(): LiveData<ArrayList<MulityFlightSegmentViewModel>> = segmentList

    fun tripListLiveData(): LiveData<ArrayList<MulityFlightSegmentViewModel>> = segmentList

    /** The number of segments after one was added. */
    fun segmentAddedLiveData(): LiveData<Int> = segmentAdded

    fun segmentRemovedLiveData(): LiveData<Int> = segmentRemoved

    fun segmentCountLiveData(): LiveData<Int> = segmentCount

    fun departCityLiveData(): LiveData<FlightCityModel> = departCity

    fun arriveCityLiveData(): LiveData<FlightCityModel> = arriveCity

    fun calendarEvent(): LiveData<CtripCalendarModel> = calendar

    /** The index of the segment whose city or date changed. */
    fun cityInfoChangedEvent(): LiveData<Int> = cityInfoChanged

    /**
     * With no segments yet, the multi-trip starts from the one-way trip plus an open second segment from its
     * arrival, dated 3 days after it.
     */
    fun initData() {
        val bean = ChannelRegistry.cacheBean
        if (bean.segmentList.isEmpty()) {
            bean.segmentList.add(MulityFlightSegmentViewModel(bean.departCity.clone(), bean.arriveCity.clone(), bean.departDate))
            bean.segmentList.add(MulityFlightSegmentViewModel(bean.arriveCity.clone(), CityModelForFlightCityList(),
                DateUtil.getDateByStep(bean.departDate, 3)))
        }
        publish()
    }

    /** A tap on a segment's city or date: later picks fill this segment. */
    fun selectSegment(index: Int, isDepart: Boolean) {
        selectedIndex = index
        departSelected = isDepart
    }

    /** The first segment is the one-way trip's, so its picks go to the first trip. */
    fun isFirstTripEditing(): Boolean = selectedIndex == 0

    /**
     * A new segment departs from the last arrival, has no arrival yet and is dated 3 days after the last
     * departure; up to IntlFlightMTRouteLength (default 4) segments.
     */
    fun addTrip() {
        val segments = ChannelRegistry.cacheBean.segmentList
        val maxCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"))
        if (segments.isEmpty() || segments.size >= maxCount) {
            return
        }
        val last = segments[segments.size - 1]
        segments.add(MulityFlightSegmentViewModel(last.arriveCity.clone(), CityModelForFlightCityList(),
            DateUtil.getDateByStep(last.departDate, 3)))
        segmentAdded.value = segments.size
        publish()
    }

    /** The picked city goes to the selected side of the selected segment; an arrival fills the next empty departure. */
    fun updateCity(selectCity: CityModelForFlightCityList) {
        val segments = ChannelRegistry.cacheBean.segmentList
        if (selectedIndex >= segments.size) {
            return
        }
        val segment = segments[selectedIndex]
        if (departSelected) {
            segment.departCity = selectCity
            departCity.value = selectCity.cityModel
        } else {
            segment.arriveCity = selectCity
            arriveCity.value = selectCity.cityModel
            val next = segments.getOrNull(selectedIndex + 1)
            if (next != null && !StringUtil.emptyOrNull(next.departCity?.cityModel?.cityName)
                && StringUtil.emptyOrNull(next.arriveCity?.cityModel?.cityName)) {
                next.departCity = selectCity.clone()
            }
        }
        cityInfoChanged.value = selectedIndex
        publish()
    }

    /** The picked date goes to the selected segment; a later segment dated before its predecessor moves 3 days after it. */
    fun updateDate(date: Calendar) {
        val segments = ChannelRegistry.cacheBean.segmentList
        if (selectedIndex >= segments.size) {
            return
        }
        segments[selectedIndex].departDate = DateUtil.getCalendarStrBySimpleDateFormat(date, 6)
        for (i in selectedIndex + 1 until segments.size) {
            if (DateUtil.firstDateStrBeforeSecondDateStr(segments[i].departDate, segments[i - 1].departDate, 2)) {
                segments[i].departDate = DateUtil.getDateByStep(segments[i - 1].departDate, 3)
            }
        }
        cityInfoChanged.value = selectedIndex
        publish()
    }

    private fun publish() {
        val segments = ChannelRegistry.cacheBean.segmentList
        segmentList.value = segments
        segmentCount.value = segments.size
    }
}
