/*
 * Shows the first trip's departure and arrival cities and dates, and switches the return-date part
 * between a one-way look and a round-trip look. After inflation the view only paints; the caller
 * must run initObserver, which subscribes the text and icon views to FirstTripViewModel and
 * CityDateViewModel LiveData and only then wires the click listeners. Clicks go the other way,
 * into the view model's onCityClick and onDateClick. The view model answers with new LiveData
 * values, or with a bundle that opens the city list activity. The trip type is kept both in the
 * status property and in the shared inquire cache bean, which the date observers and click logging
 * also read.
 */
package ctrip.android.flight.view.inquire2.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import ctrip.android.flight.R
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.constants.FlightActionCodeConstant
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightCheckDoubleClick
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.android.flight.view.inquire2.model.FlightTextFormatter
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.android.flight.view.inquire2.viewmodel.CityDateViewModel
import ctrip.android.flight.view.inquire2.viewmodel.FirstTripViewModel
import ctrip.foundation.util.DateUtil

/**
 * Every constructor inflates the same layout and builds the same two color animators, so any view
 * added to the layout must be looked up in all three.
 */
class FlightOWRTCityDateView : ConstraintLayout {

    /**
     * Assigned at the end of the first block in initObserver; the click listeners read it, so any
     * access before initObserver throws UninitializedPropertyAccessException.
     */
    internal lateinit var firstTripViewModel: FirstTripViewModel

    /**
     * End color of the arrival-date fade-in, and the color showRT sets directly.
     */
    private val darkTextColor :Int = Color.parseColor("#333333")

    /**
     * Same role for the round-trip day count label.
     */
    private val grayTextColor :Int = Color.parseColor("#999999")

    /**
     * Setting the trip type copies it into the shared inquire cache bean before animating, so
     * later date formatting and the departure-date click log see the new type. RT fades the return
     * date and day count in, OW plays those fades backwards, and any other type only stores the
     * value with no visual change.
     */
    var status: TripTypeEnum = TripTypeEnum.OW
        set(value) {
            field = value
            ChannelRegistry.shared.getInquireCacheBean().tripType = field
            when (field) {
                TripTypeEnum.OW -> { reverseAnimations() }
                TripTypeEnum.RT -> { startAnimations() }
                else -> {
                }
            }
        }

    /**
     * Assigned in initObserver after its two drawable observers are registered; nothing else in
     * this class reads it.
     */
    private lateinit var cityDateViewModel: CityDateViewModel

    private val departCityView: TextView
    private val arrivalCityView: TextView
    private val exchangeInView:ImageView
    private val exchangeOutView:ImageView
    private val departDateView:TextView
    private val arrivalDateView:TextView
    private val rtDayView:TextView

    private val departCityAnimView:TextView
    private val arrivalCityAnimView:TextView

    /**
     * Both animators run from transparent to their target color over 300 ms, so start fades the
     * text in and reverse fades it back out from the animator's current position.
     */
    private val rtDayColorAnimator: ValueAnimator
    private val arrivalDateColorAnimator: ValueAnimator

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.f_view_flight_first_trip_city_date, this)
        departCityView = findViewById(R.id.tv_depart_city)
        arrivalCityView = findViewById(R.id.tv_arrival_city)
        exchangeInView = findViewById(R.id.iv_city_exchange_in)
        exchangeOutView = findViewById(R.id.iv_city_exchange_out)
        departDateView = findViewById(R.id.tv_depart_date)
        arrivalDateView = findViewById(R.id.tv_arrival_date)
        rtDayView = findViewById(R.id.tv_rt_day)

        departCityAnimView = findViewById(R.id.tv_depart_city_anim)
        arrivalCityAnimView = findViewById(R.id.tv_arrival_city_anim)

        // ofArgb drives the view's setTextColor(int) through the "textColor" property name, and
        // the ArgbEvaluator blends each color channel between the two ends.
        rtDayColorAnimator = ObjectAnimator.ofArgb(rtDayView, "textColor",  Color.TRANSPARENT, grayTextColor).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            setEvaluator(ArgbEvaluator())
        }
        arrivalDateColorAnimator = ObjectAnimator.ofArgb(arrivalDateView, "textColor", Color.TRANSPARENT, darkTextColor).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            setEvaluator(ArgbEvaluator())
        }
    }

    /**
     * Same setup as the one-argument constructor, for inflation from XML with attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.f_view_flight_first_trip_city_date, this)
        departCityView = findViewById(R.id.tv_depart_city)
        arrivalCityView = findViewById(R.id.tv_arrival_city)
        exchangeInView = findViewById(R.id.iv_city_exchange_in)
        exchangeOutView = findViewById(R.id.iv_city_exchange_out)
        departDateView = findViewById(R.id.tv_depart_date)
        arrivalDateView = findViewById(R.id.tv_arrival_date)
        rtDayView = findViewById(R.id.tv_rt_day)

        departCityAnimView = findViewById(R.id.tv_depart_city_anim)
        arrivalCityAnimView = findViewById(R.id.tv_arrival_city_anim)

        rtDayColorAnimator = ObjectAnimator.ofArgb(rtDayView, "textColor",  Color.TRANSPARENT, grayTextColor).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            setEvaluator(ArgbEvaluator())
        }
        arrivalDateColorAnimator = ObjectAnimator.ofArgb(arrivalDateView, "textColor", Color.TRANSPARENT, darkTextColor).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            setEvaluator(ArgbEvaluator())
        }
    }

    /**
     * Same setup again, with a default style attribute passed on to ConstraintLayout.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.f_view_flight_first_trip_city_date, this)
        departCityView = findViewById(R.id.tv_depart_city)
        arrivalCityView = findViewById(R.id.tv_arrival_city)
        exchangeInView = findViewById(R.id.iv_city_exchange_in)
        exchangeOutView = findViewById(R.id.iv_city_exchange_out)
        departDateView = findViewById(R.id.tv_depart_date)
        arrivalDateView = findViewById(R.id.tv_arrival_date)
        rtDayView = findViewById(R.id.tv_rt_day)

        departCityAnimView = findViewById(R.id.tv_depart_city_anim)
        arrivalCityAnimView = findViewById(R.id.tv_arrival_city_anim)

        rtDayColorAnimator = ObjectAnimator.ofArgb(rtDayView, "textColor",  Color.TRANSPARENT, grayTextColor).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            setEvaluator(ArgbEvaluator())
        }
        arrivalDateColorAnimator = ObjectAnimator.ofArgb(arrivalDateView, "textColor", Color.TRANSPARENT, darkTextColor).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            setEvaluator(ArgbEvaluator())
        }
    }

    /**
     * The owner must be both a ViewModelStoreOwner and a LifecycleOwner, so observers follow its
     * lifecycle. FirstTripViewModel comes from the owner's store, while CityDateViewModel comes
     * from the activity's store, so the view's context must be a FragmentActivity or the cast
     * throws ClassCastException. Each call registers another set of observers.
     */
    fun<T>initObserver(owner: T) where T : ViewModelStoreOwner, T:androidx.lifecycle.LifecycleOwner {
        ViewModelProvider(owner).get(FirstTripViewModel::class.java).run {
            getDepartCityLiveData().observe(owner, Observer {
                departCityView.text = FlightCommonUtil.getCityNameForDisplay(it)
            })
            getArriveCityLiveData().observe(owner, Observer {
                
                // For a country or area search, the country or area name is shown and both
                // exchange icons are disabled and get their disabled images; a normal city shows
                // its display name and enables them.
                val (text, enable) = if (it.isCountryOrAreaSearch){ it.countryNameOrAreaName to false } else { FlightCommonUtil.getCityNameForDisplay(it) to true }
                arrivalCityView.text = text
                exchangeInView.isEnabled = enable
                exchangeOutView.isEnabled = enable
                // exchange icons: enabled and disabled drawable pairs
                val (inImg, outImg) = if (enable) { 1510080701 to 1510080697 } else { 1510080699 to 1510080695 }
                exchangeInView.setImageResource(inImg)
                exchangeOutView.setImageResource(outImg)
            })
            // Free text in the arrival field always disables exchanging, using the same disabled
            // images as the country or area case.
            getArriveTextLiveData().observe(owner, Observer {
                arrivalCityView.text = it
                exchangeInView.isEnabled = false
                exchangeOutView.isEnabled=false
                exchangeInView.setImageResource(1510080699)
                exchangeOutView.setImageResource(1510080695)
            })

            getDepartDateLiveData().observe(owner, Observer {
                // The formatting parameters are rebuilt from the current cache bean on every
                // change, so the text follows the trip type in effect at that moment.
                departDateView.text = FlightTextFormatter.formatDate(it, FlightInquireParams.fromCacheBean(ChannelRegistry.shared.getInquireCacheBean()))
            })
            getReturnDateLiveData().observe(owner, Observer {
                arrivalDateView.text = FlightTextFormatter.formatDate(it, FlightInquireParams.fromCacheBean(ChannelRegistry.shared.getInquireCacheBean()))

                // The count is taken from the cache bean's departure and return dates, not from
                // the observed value. If calcTwoDate returns 3, day is 4 and the label reads "4天";
                // a result of 0 or less gives -1 and an empty label.
                val day = firstTripViewModel.let {
                    val inquireParams = ChannelRegistry.shared.getInquireCacheBean()
                    DateUtil.calcTwoDate(inquireParams.departDate, inquireParams.returnDate).let {
                        if (it > 0) it + 1  else -1
                    }
                }
                rtDayView.text = if (day > 0) "${day}天" else ""
            })
            // Each emitted bundle opens the city list activity with no transition animation, and
            // the result reaches the hosting activity's onActivityResult under request code 4136.
            // Nothing happens when the context is not an Activity.
            getCityListBundleLiveData().observe(owner, Observer { bundle ->
                // 城市搜索列表页
                (context as? Activity)?.let {
                    it.startActivityForResult(Intent(it, FlightMainCityListActivity::class.java).apply {
                        putExtras(bundle)
                    },4136)
                    it.overridePendingTransition(0, 0)
                }
            })
            firstTripViewModel = this
        }

        ViewModelProvider(context as FragmentActivity).get(CityDateViewModel::class.java).run {
            getExchangeInDrawable().observe(owner, Observer {
                exchangeInView.setImageDrawable(it)
            })
            getExchangeOutDrawable().observe(owner, Observer {
                exchangeOutView.setImageDrawable(it)
            })
            cityDateViewModel = this
        }
        // This call must follow both view model blocks, because the listeners and the animation
        // helper read firstTripViewModel.
        setViewClickListener()
    }

    private fun setViewClickListener() {
        departCityView.setOnClickListener {
            // Fast repeated taps are dropped before logging, so a burst of taps counts as one
            // click.
            if(FlightCheckDoubleClick.isFastDoubleClick())return@setOnClickListener
            //首程 出发城市点击埋点
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_departure_city)
            // true marks the departure side; the arrival listener passes false.
            firstTripViewModel.onCityClick(true)
        }

        arrivalCityView.setOnClickListener {
            if(FlightCheckDoubleClick.isFastDoubleClick())return@setOnClickListener
            //首程 目的城市点击埋点
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_arrive_city)
            firstTripViewModel.onCityClick(false)
        }

        // The helper is handed the view model's coroutine scope and all four city views plus both
        // exchange icons. Both icons share one exchange click listener, and the helper's exchange
        // animation reports to a listener built from the helper itself.
        CityDateAnimationHelper(context, firstTripViewModel.viewModelScope, departCityView,arrivalCityView,departCityAnimView,arrivalCityAnimView,exchangeInView,exchangeOutView).run {
            getExchangeAnimation().setAnimationListener(CityDateAnimationHelper.CityDateAnimationListener(this))
            // 点击事件
            val exchangeClick = CityExchangeClickListener(this, this@FlightOWRTCityDateView)
            getExchangeInView().setOnClickListener(ClickListenerAdapter(exchangeClick))
            getExchangeOutView().setOnClickListener(ClickListenerAdapter(exchangeClick))
        }

        departDateView.setOnClickListener {
            //首程 出发日期点击埋点
            FlightActionLogUtil.logCodeForPrediction(when (ChannelRegistry.shared.getInquireCacheBean().tripType) {
                TripTypeEnum.RT -> FlightActionCodeConstant.c_go_date
                    else ->FlightActionCodeConstant.c_flight_date
                    })

            // When tryCloseCityPage reports that it closed the city page, the tap stops here and
            // onDateClick is not called. A context that is not a FragmentActivity skips this
            // check.
            if(context is FragmentActivity && (context as FragmentActivity).run {
                    FlightTextFormatter.tryCloseCityPage(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CALENDAR_CLICK, this)
                }){
                return@setOnClickListener
            }
            firstTripViewModel.onDateClick(true)
        }

        arrivalDateView.setOnClickListener {
            //首程 返程日期点击埋点
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_return_date)
            // Same close-first rule as the departure date, but the log code here is always the
            // return-date one, and it is sent before the check.
            if (context is FragmentActivity && (context as FragmentActivity).run {
                    FlightTextFormatter.tryCloseCityPage(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CALENDAR_CLICK, this)
                }) {
                return@setOnClickListener
            }
            firstTripViewModel.onDateClick(false)
        }
    }

    /**
     * 动画
     */
    private fun reverseAnimations() {
        // Calling reverse on an animator that never started plays it from its end color back to
        // transparent.
        rtDayColorAnimator.reverse()
        arrivalDateColorAnimator.reverse()
    }

    private fun startAnimations() {
        rtDayColorAnimator.start()
        arrivalDateColorAnimator.start()
    }

    /**
     * 选了单程或者往返，管理到城市日期view
     */
    fun showRT() {
        // Sets the round-trip colors at once, without animating and without touching the
        // animators; unShowRT does the same for one-way.
        rtDayView.setTextColor(grayTextColor)
        arrivalDateView.setTextColor(darkTextColor)

    }

    /**
     * Transparent text keeps the return date and day count laid out but invisible.
     */
    fun unShowRT() {
        rtDayView.setTextColor(Color.TRANSPARENT)
        arrivalDateView.setTextColor(Color.TRANSPARENT)
    }

}
