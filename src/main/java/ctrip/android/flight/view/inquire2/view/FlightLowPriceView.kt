/*
 * A compound view inflates a row with departure and arrival city labels, a departure date label
 * and two exchange icons, and binds it to an activity-scoped low-price view model. initObserver
 * must be called once with the hosting fragment: it subscribes to the view model's LiveData
 * streams, and these push label text, open the calendar, open router URLs and hand off low-price
 * results. Only after that does it attach the click handlers. City taps open the city list
 * activity for a result, a date tap asks the view model for a picker, and the exchange icons
 * animate copies of the labels while the view model swaps the cities. Shared city state is read
 * from and written to FlightInquireStateHolder.
 */
package ctrip.android.flight.view.inquire2.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import ctrip.android.flight.R
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity
import ctrip.android.flight.view.inquire2.model.CityListBundles
import ctrip.android.flight.view.inquire2.model.LowPriceResult
import ctrip.android.flight.view.inquire2.model.LowPriceResultHandler
import ctrip.android.flight.view.inquire2.model.OpenCityListSourcePage
import ctrip.android.flight.view.inquire2.viewmodel.FlightInquireStateHolder
import ctrip.android.flight.view.inquire2.viewmodel.FlightLowPriceViewModel
import ctrip.android.flight.view.inquire2.viewmodel.CityDateViewModel as FlightPlantViewModel
import ctrip.base.ui.ctcalendar.CtripCalendarManager
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.foundation.crouter.CTRouter

class FlightLowPriceView : ConstraintLayout {
    companion object {
        const val BUDGET_FARE_ON_SCROLL_END = "budget_fare_on_scroll_end"
        const val INQUIRE_BUTTON_DEFAULT_TEXT = "查 询|查询特价"
    }

    /**
     * Assigned only in initObserver; the click handlers read it, so they are attached at the end
     * of that method rather than at construction.
     */
    private lateinit var lowPriceViewModel: FlightLowPriceViewModel
    private lateinit var iconViewModel: FlightPlantViewModel
    private val exchangeIcons = ExchangeIconHelper(context)
    /**
     * Inflating with this as root attaches the layout to this view. Because of that, this
     * initializer must stay first among the view fields: the findViewById calls below rely on it
     * having run.
     */
    private val departCityText: TextView =
        LayoutInflater.from(context).inflate(R.layout.view_flight_inquire_low_price, this)
            .findViewById(R.id.tv_depart_city)
    private val departCityAnimText: TextView =
        findViewById(R.id.tv_depart_city_anim)
    private val arrivalCityText: TextView =
        findViewById(R.id.tv_arrival_city)
    private val arrivalCityAnimText: TextView =
        findViewById(R.id.tv_arrival_city_anim)
    private val departDateText: TextView =
        findViewById(R.id.tv_depart_date)
    private val exchangeInIcon: ImageView =
        findViewById(R.id.iv_city_exchange_in)
    private val exchangeOutIcon: ImageView =
        findViewById(R.id.iv_city_exchange_out)

    fun initObserver(owner: Fragment) {
        // owner.activity!! throws if the fragment is not attached, so call this no earlier than
        // when the fragment has an activity.
        lowPriceViewModel = FlightLowPriceViewModel.get(owner.activity!!)
            .apply {
                // Run after each city change. It enables both icons together and redraws them
                // through the helper so the drawable matches the state. For example, types of two
                // plain cities give true; an empty list, a null list or one country/area entry
                // gives false.
                val exchangeButtonUpdater = {
                    // Exchange is only possible when every selected city is a plain city, not a country or area search
                    exchangeInIcon.isEnabled = FlightInquireStateHolder.cityDataSource.cityTypes()
                        ?.let { types -> types.isNotEmpty() && types.all { it is FlightCityModel && !it.isCountryOrAreaSearch } } == true
                    exchangeOutIcon.isEnabled = exchangeInIcon.isEnabled
                    exchangeInIcon.setImageDrawable(exchangeIcons.inDrawable(exchangeInIcon.isEnabled))
                    exchangeOutIcon.setImageDrawable(exchangeIcons.outDrawable(exchangeInIcon.isEnabled))
                }
                departCityName().observe(owner, DepartCityObserver(exchangeButtonUpdater, this@FlightLowPriceView, owner))
                arrivalCityName().observe(owner, ArrivalCityObserver(exchangeButtonUpdater, this@FlightLowPriceView, owner))
                departDate().observe(owner, object : Observer<CharSequence> {
                    override fun onChanged(value: CharSequence) {
                        departDateText.text = value
                    }
                })
                // Each emitted model opens the calendar screen once; the view keeps no calendar
                // state itself.
                calendarModel().observe(owner, object : Observer<CtripCalendarModel> {
                    override fun onChanged(value: CtripCalendarModel) {
                        CtripCalendarManager.goCalendar(owner.activity, value)
                    }
                })
                routerUrl().observe(owner, object : Observer<String> {
                    override fun onChanged(value: String) {
                        CTRouter.openUri(owner.activity, value, null)
                    }
                })
                lowPriceResult().observe(owner, object : Observer<LowPriceResult> {
                    override fun onChanged(value: LowPriceResult) {
                        LowPriceResultHandler.handle(owner, value)
                    }
                })
            }
        // The context cast throws unless the view sits in a FragmentActivity.
        iconViewModel = FlightPlantViewModel.get(context as FragmentActivity)
            .apply {
                exchangeInDrawable().observe(owner, object : Observer<Drawable> {
                    override fun onChanged(value: Drawable) {
                        // The new drawable is stored before redrawing, so later enable/disable
                        // updates keep using it, and the icon keeps its current enabled look.
                        exchangeIcons.setInDrawable(value)
                        exchangeInIcon.setImageDrawable(exchangeIcons.inDrawable(exchangeInIcon.isEnabled))
                    }
                })
                exchangeOutDrawable().observe(owner, object : Observer<Drawable> {
                    override fun onChanged(value: Drawable) {
                        exchangeIcons.setOutDrawable(value)
                        // This reads the out icon's own enabled flag, which the updater always
                        // keeps equal to the in icon's.
                        exchangeOutIcon.setImageDrawable(exchangeIcons.outDrawable(exchangeOutIcon.isEnabled))
                    }
                })
            }
        setViewClickListener()
    }

    private fun setViewClickListener() {
        departCityText.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                FlightInquireStateHolder.cityDataSource.trackClick("depart_city")
                // The side being picked is recorded in the shared holder before the list opens,
                // and the same side is also passed in the bundle.
                FlightInquireStateHolder.cityPicker.isSelectingDepart = true
                openCityList(true)
            }
        })
        arrivalCityText.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                FlightInquireStateHolder.cityDataSource.trackClick("dest_city")
                FlightInquireStateHolder.cityPicker.isSelectingDepart = false
                openCityList(false)
            }
        })
        departDateText.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                FlightInquireStateHolder.cityDataSource.trackClick("time_selector")
                // The view only forwards the tap; the picker itself arrives later as a
                // calendarModel emission.
                lowPriceViewModel.openDatePicker()
            }
        })
        CityDateAnimationHelper(
            context,
            lowPriceViewModel.viewModelScope,
            departCityText,
            arrivalCityText,
            departCityAnimText,
            arrivalCityAnimText,
            exchangeInIcon,
            exchangeOutIcon
        ).run {
            val viewModel = lowPriceViewModel
            // The listener is given the helper itself, so it can act on the same views once the
            // exchange animation ends.
            exchangeAnimation().setAnimationListener(CityDateAnimationHelper.CityDateAnimationListener(this))
            val exchangeClickFunction: (View) -> Unit = {
                if (viewModel.canSwitch()) {
                    val departAnimation = departAnimation()
                    val arrivalAnimation = arrivalAnimation()
                    // The animation runs on copies. The current text is copied into the overlay
                    // labels, which are shown while the real labels are hidden, so the view
                    // model's switch can rewrite the real labels underneath.
                    departAnimText().text = departText().text
                    arrivalAnimText().text = arrivalText().text
                    departAnimText().visibility = VISIBLE
                    arrivalAnimText().visibility = VISIBLE
                    departText().visibility = INVISIBLE
                    arrivalText().visibility = INVISIBLE
                    exchangeOutButton().startAnimation(exchangeAnimation())
                    departAnimText().startAnimation(departAnimation)
                    arrivalAnimText().startAnimation(arrivalAnimation)
                    FlightInquireStateHolder.cityDataSource.trackClick("city_switch")
                    // The swap is requested after the animations start; the new names come back
                    // through the city observers.
                    lowPriceViewModel.switchCities()
                }
            }
            // Both icons share one handler, so tapping either one behaves the same.
            exchangeInButton().setOnClickListener(ClickListenerAdapter(exchangeClickFunction))
            exchangeOutButton().setOnClickListener(ClickListenerAdapter(exchangeClickFunction))
        }
    }

    /**
     * All three constructors run the field initializers, so the layout is inflated whichever one
     * the framework uses.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    private fun openCityList(isDepartCity: Boolean) {
        // The list opens only when both the city list and the type list are non-null and
        // non-empty; otherwise the tap is ignored.
        if (FlightInquireStateHolder.cityDataSource.cityList()?.isNotEmpty() == true &&
            FlightInquireStateHolder.cityDataSource.cityTypes()?.isNotEmpty() == true
        ) {
            context.let {
                // Because let is inline, this return leaves openCityList; a non-Activity context
                // cannot start an activity for a result.
                if (it !is Activity) return
                it.startActivityForResult(
                    Intent(it, FlightMainCityListActivity::class.java).apply {
                        putExtras(
                            CityListBundles.create(
                                isDepartCity,
                                FlightInquireStateHolder.cityDataSource.cityList()!!,
                                FlightInquireStateHolder.cityDataSource.cityTypes()!!,
                                sourcePage = OpenCityListSourcePage.LOW_PRICE
                            )
                        )
                    },
                    4136
                )
                // Passing zero for both animations turns off the window transition for the list
                // screen.
                it.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Updates the departure label, then re-evaluates whether exchanging is allowed, because the
     * new city's type may differ.
     */
    private class DepartCityObserver(val exchangeButtonUpdater: () -> Unit, val view: FlightLowPriceView, val fragment: Fragment) : Observer<String> {
        override fun onChanged(value: String) {
            view.departCityText.text = value
            exchangeButtonUpdater()
        }
    }

    /**
     * Same as the departure observer, but for the arrival label.
     */
    private class ArrivalCityObserver(val exchangeButtonUpdater: () -> Unit, val view: FlightLowPriceView, val fragment: Fragment) : Observer<String> {
        override fun onChanged(value: String) {
            view.arrivalCityText.text = value
            exchangeButtonUpdater()
        }
    }
}
