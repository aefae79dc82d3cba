package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ctrip.flight.kmm.shared.business.model.FlightCityType
import com.google.android.material.tabs.TabLayout
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.common.FlightFilterSimpleDataModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.showToastShort
import ctrip.android.flight.view.inquire2.InquireTabBase
import ctrip.android.flight.view.inquire2.viewmodel.FlightInquireStateHolder

class FlightClassPassengerView(
    ctx: Context,
    private val fragment: Fragment,
    private val inquireMainViewModel: FlightInquireMainViewModel,
    private val realContentView: View,
    tabView: TabLayout,
    tabTravelOrStaff: TextView,
    tvPassengerCount: TextView,
    lContainTab: View,
    lContainPassenger: View,
    var listener: InquireTabBase.ContentLayoutListener,
) {

    init {

        realContentView.findViewById<TextView>(R.id.flight_inquire2_travel).setOnClickListener {
            listener.onClickAtOuterLayout(it)
            // The label is read again from the user model after every click on travel or staff.
            setPassenger()
        }

        realContentView.findViewById<TextView>(R.id.flight_inquire2_staff).setOnClickListener {
            listener.onClickAtOuterLayout(it)
            setPassenger()
        }

        tabTravelOrStaff.setOnTouchListener(InquireTouchGuard)

        inquireMainViewModel.observePassengerCount(fragment, object : Observer<Int> {
            override fun onChanged(value: Int) {
                tvPassengerCount.text = value.toString()
            }
        })

        // A single callback is shared by both observers, so a change to either city list or city
        // types runs the same check.
        val initObserverCallback = InitObserverCallback(this)

        inquireMainViewModel.observeCityModels(fragment, FlightCityObserver(fragment, initObserverCallback))
        inquireMainViewModel.observeCityTypeModels(fragment, FlightCityTypeObserver(fragment, initObserverCallback))
        inquireMainViewModel.observeTripType(fragment) {
            // Multi-trip hides both the class tabs and the passenger row.
            if (it == TripTypeEnum.MT) {
                lContainTab.visibility = View.GONE
                lContainPassenger.visibility = View.GONE
            } else {
                lContainTab.visibility = View.VISIBLE
                lContainPassenger.visibility = View.VISIBLE
            }
        }

        inquireMainViewModel.observeACPairs(fragment) { pairs ->
            tabView.removeAllTabs()
            pairs.forEach {
                val tab = tabView.newTab()
                tab.text = it.dataName
                tabView.addTab(tab)
            }
            // Each emission of class pairs adds another listener; its init highlights the first
            // tab's text at once, before any tab is tapped.
            tabView.addOnTabSelectedListener(TabSelectionListener(tabView.getTabViews(), this, pairs))
        }

        // Sets the initial label before any click.
        setPassenger()
    }

    private fun setPassenger() {
        setupTvTravelOrStaff(realContentView.findViewById(R.id.tvTravelOrStaff))
    }

    private fun setupTvTravelOrStaff(tvTravelsOrStaffs: TextView) {
        val userModel = FlightIntlAndInlandUserModel.Companion.getInstance()
        tvTravelsOrStaffs.text =
            if (userModel.inlandOrIntlIsTravel()) ResourceUtil.getStr(R.string.cd_flight_business_travel) else ResourceUtil.getStr(
                R.string.flight_intl_and_inland_staffs
            )
    }

    fun getContentView(): View {
        return realContentView
    }

    object InquireTouchGuard : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val inquireBean = FlightInquireStateHolder.Companion.getInquireCacheBean()
            // fuzzy search: not multi-trip, with several cities or a country/area destination
            val touchIntercept =
                inquireBean.tripType != TripTypeEnum.MT &&
                    (inquireBean.departCities.size > 1 || inquireBean.arrivalCities.size > 1 ||
                        (inquireBean.arrivalCities.isNotEmpty() &&
                            inquireBean.arrivalCities.any { it !is FlightCityModel || it.isCountryOrAreaSearch }))
            if (touchIntercept) {
                var needToast = false
                if (event != null) {
                    when (event.action) {
                        // The toast is raised only on ACTION_UP, so one tap gives one toast rather
                        // than one per DOWN or MOVE event.
                        MotionEvent.ACTION_UP -> {
                            needToast = true
                        }
                        else -> {}
                    }
                }
                if (needToast) {
                    showToastShort("模糊查询不支持修改此项哦", 1)
                }
            }
            // Returning true consumes every touch on this view while fuzzy search applies, so its
            // clicks never fire.
            return touchIntercept
        }
    }

    class TabSelectionListener(
        private val views: Array<TabLayout.TabView>,
        private val view: FlightClassPassengerView,
        private val list: List<*>,
    ) : InquireTabBase() {

        private val tabViews = toTextViews(*views)

        init {
            selectTab(0)
        }

        override fun getTabViews(): List<TextView> {
            return tabViews
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            selectTab(tab.position)
            view.inquireMainViewModel.selectClassGrade(
                tab.position,
                true
            )
            // The tabs were built from the pairs in list order, so tab.position is assumed to
            // index the class grade list in that same order. Any element that isn't a
            // FlightFilterSimpleDataModel throws here.
            val model = view.inquireMainViewModel.getClassGradeList()[tab.position] as FlightFilterSimpleDataModel
            FlightActionLogUtil.logTrace(
                "C_Flt_N_Home_new_class",
                mapOf("value" to model.dataValue, "name" to model.dataName)
            )
        }
    }

    class FlightCityObserver(private val fragment: Fragment, private val callback: () -> Unit) :
        Observer<List<FlightCityModel?>?> {
        override fun onChanged(list: List<FlightCityModel?>?) {
            onCityListChanged(list)
        }

        fun onCityListChanged(list: List<FlightCityModel?>?) {
            // The list is ignored. The callback reads the current state from
            // FlightInquireStateHolder instead.
            callback()
        }
    }

    class FlightCityTypeObserver(private val fragment: Fragment, private val callback: () -> Unit) :
        Observer<List<FlightCityType>?> {
        override fun onChanged(list: List<FlightCityType>?) {
            onCityTypeListChanged(list)
        }

        fun onCityTypeListChanged(list: List<FlightCityType>?) {
            callback()
        }
    }

    class InitObserverCallback(private val view: FlightClassPassengerView) : () -> Unit {
        override fun invoke() {
            val inquireBean = FlightInquireStateHolder.Companion.getInquireCacheBean()
            val inquireMainViewModel = view.inquireMainViewModel

            // fuzzy search: not multi-trip, with several cities or a country/area destination
            val needControlTabPassenger =
                inquireBean.tripType != TripTypeEnum.MT &&
                    (inquireBean.departCities.size > 1 || inquireBean.arrivalCities.size > 1 ||
                        (inquireBean.arrivalCities.isNotEmpty() &&
                            inquireBean.arrivalCities.any { it !is FlightCityModel || it.isCountryOrAreaSearch }))
            // The toast appears only when fuzzy search applies and a non-default option is chosen.
            // It can repeat on every city or city-type change.
            val isMohuSelect = needControlTabPassenger && inquireMainViewModel.hasNonDefaultSelection()
            if (isMohuSelect) {
                showToastShort("模糊查询仅支持默认选项", 1)
            }
        }
    }
}
