package ctrip.android.flight.view.inquire2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel
import ctrip.android.flight.util.FlightActionLogUtil

/**
 * The cabin and passenger part of the home page's search form (FlightClassPassengerView), on the shared inquire cache
 * bean (ChannelRegistry.cacheBean): the inland class tabs, the international class picker, the inland child/baby
 * choices and the international passenger counts.
 */
class FlightInquireMainViewModel : ViewModel() {

    /** (tab mode = inland, selected index in its list, selected class name). */
    val classTypeLiveData = MutableLiveData<Triple<Boolean, Int, String>>()

    val childSelectedLiveData = MutableLiveData<Boolean>()

    val babySelectedLiveData = MutableLiveData<Boolean>()

    /** Adults, children, babies. */
    val passengerCountLiveData = MutableLiveData<List<Int>>()

    val isInlandLiveData = MutableLiveData<Boolean>()

    /** The inland class list (the tabs). */
    val inlandClassTypeList: List<FlightFilterSimpleDataModel>
        get() = ChannelRegistry.cacheBean.flightClassList

    /** The international class list (the picker). */
    val globalClassTypeList: List<FlightFilterSimpleDataModel>
        get() = ChannelRegistry.cacheBean.intFlightClassList

    /** The selected international class's index in globalClassTypeList (0 when not found). */
    val globalClassTypeIndex: Int
        get() = indexIn(globalClassTypeList, ChannelRegistry.cacheBean.intFilterClassSimpleModel)

    init {
        val bean = ChannelRegistry.cacheBean
        isInlandLiveData.value = bean.isInlandFlight
        childSelectedLiveData.value = bean.childTicketsCount > 0
        babySelectedLiveData.value = bean.babyTicketsCount > 0
        passengerCountLiveData.value = listOf(bean.adultTicketsCount, bean.childTicketsCount, bean.babyTicketsCount)
        postClassType()
    }

    private fun indexIn(list: List<FlightFilterSimpleDataModel>, selected: FlightFilterSimpleDataModel?): Int {
        if (selected == null) {
            return 0
        }
        return list.indexOfFirst { it.dataID == selected.dataID }.coerceAtLeast(0)
    }

    private fun postClassType() {
        val bean = ChannelRegistry.cacheBean
        val inland = isInlandLiveData.value ?: bean.isInlandFlight
        val selected = if (inland) bean.filterClassSimpleModel else bean.intFilterClassSimpleModel
        val index = indexIn(if (inland) inlandClassTypeList else globalClassTypeList, selected)
        classTypeLiveData.value = Triple(inland, index, selected?.dataName ?: "")
    }

    /** The route turned inland or international: the class shown follows the route's list. */
    fun updateInland(isInland: Boolean) {
        if (isInlandLiveData.value != isInland) {
            isInlandLiveData.value = isInland
        }
        postClassType()
    }

    /** A class picked from the route's list. */
    fun selectClassType(model: FlightFilterSimpleDataModel) {
        val bean = ChannelRegistry.cacheBean
        if (isInlandLiveData.value ?: bean.isInlandFlight) bean.filterClassSimpleModel = model else bean.intFilterClassSimpleModel = model
        bean.saveLastFilterClassSimpleModelToRecord()
        postClassType()
    }

    /** The inland class tabs' list (class grades). */
    fun getClassGradeList(): List<FlightFilterSimpleDataModel> = inlandClassTypeList

    /** A class grade picked by its tab position; byUser tells a tap from a restore (only a tap is logged). */
    fun selectClassGrade(position: Int, byUser: Boolean) {
        val list = getClassGradeList()
        if (position in list.indices) {
            if (byUser) {
                FlightActionLogUtil.logDevTrace("o_flt_class_grade", list[position].dataName)
            }
            selectClassType(list[position])
        }
    }

    /** Inland child tickets on or off (one child with the adult when on). */
    fun toggleChildSelected() {
        val bean = ChannelRegistry.cacheBean
        val selected = bean.childTicketsCount <= 0
        bean.childTicketsCount = if (selected) 1 else 0
        childSelectedLiveData.value = selected
        passengerCountLiveData.value = listOf(bean.adultTicketsCount, bean.childTicketsCount, bean.babyTicketsCount)
    }

    fun toggleBabySelected() {
        val bean = ChannelRegistry.cacheBean
        val selected = bean.babyTicketsCount <= 0
        bean.babyTicketsCount = if (selected) 1 else 0
        babySelectedLiveData.value = selected
        passengerCountLiveData.value = listOf(bean.adultTicketsCount, bean.childTicketsCount, bean.babyTicketsCount)
    }

    /** The child/baby booking note was read: its tip is not shown again. */
    fun setShowChildBabyTip(show: Boolean) {
        FlightActionLogUtil.logDevTrace("o_flt_child_baby_tip", show.toString())
    }

    /** Something other than the defaults is chosen: a class other than the list's first, children, babies or more than one adult. */
    fun hasNonDefaultSelection(): Boolean {
        val bean = ChannelRegistry.cacheBean
        val inland = isInlandLiveData.value ?: bean.isInlandFlight
        val selected = if (inland) bean.filterClassSimpleModel else bean.intFilterClassSimpleModel
        val classIndex = indexIn(if (inland) inlandClassTypeList else globalClassTypeList, selected)
        return classIndex > 0 || bean.childTicketsCount > 0 || bean.babyTicketsCount > 0 || bean.adultTicketsCount > 1
    }
}
