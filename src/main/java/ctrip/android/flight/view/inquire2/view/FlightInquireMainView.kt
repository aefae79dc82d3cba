/*
 * Builds the flight search form and switches it between a one-way/round-trip city-date panel and a
 * multi-trip panel, animating the height of the multi-trip area during each switch. The
 * constructors inflate the layout and wire the click listeners, and initObserver must run before
 * any click because it is what fetches the view models those listeners use. The view models reach
 * this view only through LiveData observers tied to the given fragment, and those observers update
 * the notice, the recent-search list, the multi-trip list and the add-trip button. mtViewHeight is
 * state shared by three paths: the first layout of the multi-trip list records it, the expand
 * animation reads it, and the collapse animation updates it.
 */
package ctrip.android.flight.view.inquire2.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.IntEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ctrip.android.flight.R
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.util.ViewWrapper
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.android.flight.view.inquire2.viewmodel.CityDateViewModel
import ctrip.android.flight.view.inquire2.viewmodel.FirstTripViewModel
import ctrip.android.flight.view.inquire2.viewmodel.InquireMainViewModel
import ctrip.android.flight.view.inquire2.viewmodel.MultiTripViewModel
import ctrip.business.util.DeviceInfoUtil
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightThemeUtil
import ctrip.foundation.util.LogUtil

class FlightInquireMainView : LinearLayout {
    /**
     * Height in pixels that the multi-trip area expands to. It stays 0 until a global layout has
     * run after segmentListLiveData emits, so an earlier switch to multi-trip animates toward 0.
     */
    private var mtViewHeight = 0

    private val fortyFivePixels = DeviceInfoUtil.getPixelFromDip(45f)
    private val owrtCityDateView: FlightOWRTCityDateView
    private val noticeView: FlightInquireNoticeView
    /**
     * Public so that SearchButtonThemeObserver can set its alpha, and read by
     * logTraceForBtnSearch.
     */
    val submitButton: Button
    private val addTripLayout: LinearLayout
    private val mtCityDateLayout: LinearLayout
    private val rvSearchHistory: RecyclerView
    /**
     * Set again, with a fresh adapter, each time segmentListLiveData emits.
     */
    private lateinit var rvMultiTrip: RecyclerView
    /**
     * The lateinit view models are assigned only in initObserver, so a click before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var inquireMainViewModel: InquireMainViewModel
    private lateinit var firstTripViewModel: FirstTripViewModel
    private lateinit var flightPlantViewModel: CityDateViewModel
    private lateinit var multiTripViewModel: MultiTripViewModel
    private val owrtWrapper: ViewWrapper
    /**
     * ObjectAnimator drives the "height" property on this wrapper by name, and the wrapper stands
     * for mtCityDateLayout during the expand and collapse animations.
     */
    private val mtWrapper: ViewWrapper
    private val classAndPassengerView: FlightClassAndPassengerView
    private val hotelChoiceView: FlightInquireHotelChoiceView

    /**
     * All three constructors do the same inflation and wiring, so a change to one has to be copied
     * to the other two.
     */
    constructor(context: Context) : super(context) {
        // Passing this as the root attaches the inflated children to this LinearLayout, which is
        // why findViewById on the returned view finds them.
        val view = LayoutInflater.from(context).inflate(R.layout.f_flight_inquire_main_view, this)
        noticeView = view.findViewById(R.id.view_notice)
        owrtCityDateView = view.findViewById(R.id.view_owrt_city_date)
        mtCityDateLayout = view.findViewById(R.id.view_mt_city_date)
        classAndPassengerView = view.findViewById(R.id.view_class_passenger)
        hotelChoiceView = view.findViewById(R.id.view_hotel_choice)
        submitButton = view.findViewById(R.id.bt_submit_inquire)
        addTripLayout = view.findViewById(R.id.ll_add_trip)
        rvSearchHistory = view.findViewById(R.id.rv_recent_search)
        // Recent searches scroll horizontally, and their adapter is attached later, when
        // searchHistoryLiveData emits.
        val layoutManager: LinearLayoutManager = LinearLayoutManager(rvSearchHistory.context, LinearLayoutManager.HORIZONTAL, false)
        rvSearchHistory.layoutManager = layoutManager
        rvSearchHistory.itemAnimator = DefaultItemAnimator()

        // onSubmitClick runs before submitInquire on each tap.
        submitButton.setOnClickListener(OnClickListener {
            inquireMainViewModel.onSubmitClick()
            inquireMainViewModel.submitInquire()
        })
        // Adding a trip goes through the view model, and the button's visibility is then updated
        // by the segmentAdded and segmentRemoved observers.
        addTripLayout.setOnClickListener(OnClickListener { multiTripViewModel.addTrip() })
        owrtWrapper = ViewWrapper(owrtCityDateView)
        mtWrapper = ViewWrapper(mtCityDateLayout)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.f_flight_inquire_main_view, this)
        noticeView = view.findViewById(R.id.view_notice)
        owrtCityDateView = view.findViewById(R.id.view_owrt_city_date)
        mtCityDateLayout = view.findViewById(R.id.view_mt_city_date)
        classAndPassengerView = view.findViewById(R.id.view_class_passenger)
        hotelChoiceView = view.findViewById(R.id.view_hotel_choice)
        submitButton = view.findViewById(R.id.bt_submit_inquire)
        addTripLayout = view.findViewById(R.id.ll_add_trip)
        rvSearchHistory = view.findViewById(R.id.rv_recent_search)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(rvSearchHistory.context, LinearLayoutManager.HORIZONTAL, false)
        rvSearchHistory.layoutManager = layoutManager
        rvSearchHistory.itemAnimator = DefaultItemAnimator()
        submitButton.setOnClickListener(OnClickListener {
            inquireMainViewModel.onSubmitClick()
            inquireMainViewModel.submitInquire()
        })
        addTripLayout.setOnClickListener(OnClickListener { multiTripViewModel.addTrip() })
        owrtWrapper = ViewWrapper(owrtCityDateView)
        mtWrapper = ViewWrapper(mtCityDateLayout)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.f_flight_inquire_main_view, this)
        noticeView = view.findViewById(R.id.view_notice)
        owrtCityDateView = view.findViewById(R.id.view_owrt_city_date)
        mtCityDateLayout = view.findViewById(R.id.view_mt_city_date)
        classAndPassengerView = view.findViewById(R.id.view_class_passenger)
        hotelChoiceView = view.findViewById(R.id.view_hotel_choice)
        submitButton = view.findViewById(R.id.bt_submit_inquire)
        addTripLayout = view.findViewById(R.id.ll_add_trip)
        rvSearchHistory = view.findViewById(R.id.rv_recent_search)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(rvSearchHistory.context, LinearLayoutManager.HORIZONTAL, false)
        rvSearchHistory.layoutManager = layoutManager
        rvSearchHistory.itemAnimator = DefaultItemAnimator()
        submitButton.setOnClickListener(OnClickListener {
            inquireMainViewModel.onSubmitClick()
            inquireMainViewModel.submitInquire()
        })
        addTripLayout.setOnClickListener(OnClickListener { multiTripViewModel.addTrip() })
        owrtWrapper = ViewWrapper(owrtCityDateView)
        mtWrapper = ViewWrapper(mtCityDateLayout)
    }

    /**
     * Fragment-scoped view models are fetched here, except CityDateViewModel, which is
     * activity-scoped. Each observer is bound to owner's lifecycle, so its updates stop when the
     * fragment is destroyed.
     */
    fun initObserver(owner: Fragment) {
        inquireMainViewModel = ViewModelProvider(owner).get(InquireMainViewModel::class.java).apply {
            marketingTipsLiveData().observe(owner, Observer {
                // A null tip hides the notice. A non-null tip refreshes the notice first and then
                // shows it.
                it?.let {
                    noticeView.updateUI(it)
                }
                noticeView.visibility = if (it == null) View.GONE else View.VISIBLE
            })

            searchHistoryRefreshLiveData().observe(owner, Observer {
                // update 最近搜索
                rvSearchHistory.adapter?.notifyDataSetChanged()
            })
            firstTripRefreshLiveData().observe(owner, Observer {
                firstTripViewModel.refresh()
            })
        }

        firstTripViewModel = ViewModelProvider(owner).get(FirstTripViewModel::class.java)

        // Scoped to the activity, so other fragments of the same activity share it. The !! throws
        // if the fragment is not attached.
        flightPlantViewModel = ViewModelProvider(owner.activity!!).get(CityDateViewModel::class.java).apply {

            // Emitted progress values become the submit button's alpha.
            searchButtonThemeLiveData().observe(owner, SearchButtonThemeObserver(this@FlightInquireMainView, owner))

            searchHistoryLiveData().observe(owner, Observer {
                // Each emission replaces the whole adapter. Tapping an item passes it to
                // firstTripViewModel.selectSearchHistory.
                rvSearchHistory.adapter = SearchHistoryAdapter(context, it) {
                    firstTripViewModel.selectSearchHistory(it)
                }
            })
        }

        multiTripViewModel = ViewModelProvider(owner).get(MultiTripViewModel::class.java).apply {
            segmentListLiveData().observe(owner, Observer {
                // initMtTripView
                multiTripViewModel.run {
                    // The segment count comes from ChannelRegistry's current inquire model, not
                    // from the emitted value. The limit is read from static data with a default of
                    // "4", so 3 segments show the add button. This branch only ever shows the
                    // button and never hides it.
                    val routeSize = ChannelRegistry.currentInquireModel().segmentList.size
                    if (routeSize < FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4").toInt()) {
                        addTripLayout.visibility = View.VISIBLE
                    }
                }

                // Each emission looks up the list again, gives it a new adapter and registers one
                // more layout listener. No listener is ever removed.
                rvMultiTrip = findViewById<RecyclerView>(R.id.rv_multi_trip).apply {
                    itemAnimator = DefaultItemAnimator()
                    layoutManager = LinearLayoutManager(context)
                    adapter = MultiTripAdapter(context, owner)
                }

                rvMultiTrip.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    // 首次布局后记录多程区域高度，然后隐藏
                    private var laidOut: Boolean = false

                    override fun onGlobalLayout() {
                        if (!laidOut) {
                            laidOut = true
                            // The height is read while the multi-trip area is still laid out, and
                            // the area is then hidden so the form opens in one-way/round-trip mode
                            // with the expand target already known.
                            mtViewHeight = mtCityDateLayout.height
                            mtCityDateLayout.visibility = View.GONE
                        }
                    }
                })
            })

            segmentAddedLiveData().observe(owner, Observer {
                it?.let {
                    // Hides the button when the emitted count is exactly 3. This is a fixed value,
                    // separate from the static-data limit checked above.
                    if (it == 3) {
                        addTripLayout.visibility = View.GONE
                    }
                }
            })

            segmentRemovedLiveData().observe(owner, Observer {
                // Any removal brings the add button back.
                addTripLayout.visibility = View.VISIBLE
            })
        }

        // The child views register their own observers against the same fragment.
        owrtCityDateView.initObserver(owner)
        classAndPassengerView.initObserver(owner)
        hotelChoiceView.initObserver(owner)
    }

    /**
     * Switching between one-way and round-trip only changes the shared panel's status, with no
     * animation.
     */
    fun switchOWToRT() {
        owrtCityDateView.status = TripTypeEnum.RT
    }

    /**
     * The multi-trip area is made visible before animating so its height change shows on screen.
     * For example, with the one-way panel at 300 px and mtViewHeight at 520, the area grows from
     * 300 to 520 px over 300 ms.
     */
    fun switchOWToMT() {
        owrtCityDateView.visibility = View.GONE
        mtCityDateLayout.visibility = View.VISIBLE
        animateToMultiTrip()
    }

    fun switchRTToOW() {
        owrtCityDateView.status = TripTypeEnum.OW
    }

    fun switchRTToMT() {
        switchOWToMT()
    }

    /**
     * The panel's round-trip state is set before the collapse starts, so it is already correct
     * when the panel reappears at the animation's end.
     */
    fun switchMTToOW() {
        owrtCityDateView.unShowRT()
        animateFromMultiTrip()
    }

    fun switchMTToRT() {
        owrtCityDateView.showRT()
        animateFromMultiTrip()
    }

    fun showFlightHotel() {
        hotelChoiceView.render()
    }

    /**
     * 多程区域从单程/往返高度展开到记录的多程高度
     */
    private fun animateToMultiTrip() {
        // The animation starts from the one-way/round-trip panel's height, which makes the swap
        // between the two panels look continuous.
        val objectAnimator = ObjectAnimator.ofInt(mtWrapper, "height", owrtCityDateView.height, mtViewHeight)
        objectAnimator.duration = 300
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.setEvaluator(IntEvaluator())
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // The animator leaves a fixed pixel height in place. Restoring WRAP_CONTENT lets
                // the area grow again when trips are added later.
                mtCityDateLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mtCityDateLayout.requestLayout()
            }
        })
        objectAnimator.start()
    }

    /**
     * 多程区域收起到单程/往返高度，结束后切回单程/往返视图
     */
    private fun animateFromMultiTrip() {
        // The collapse starts at the multi-trip area's current height and ends at the
        // one-way/round-trip panel's height.
        val objectAnimator = ObjectAnimator.ofInt(mtWrapper, "height", mtCityDateLayout.height, owrtCityDateView.height)
        objectAnimator.duration = 300
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.setEvaluator(IntEvaluator())
        // The current height is saved so the next expand returns to it. For example, after adding
        // trips the area may be 640 px, so it collapses 640 to 300 and later expands 300 to 640.
        mtViewHeight = mtCityDateLayout.height
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // The panels are swapped only when the animation ends, so the shrinking area stays
                // visible while it collapses.
                mtCityDateLayout.visibility = View.GONE
                owrtCityDateView.visibility = View.VISIBLE
            }
        })
        objectAnimator.start()
    }

    fun logTraceForBtnSearch(isThemeRefresh: Boolean) {
        // Logs the button's pixel height, 1 or 0 for whether it is visible, and its current text.
        flightPlantViewModel.logSearchButtonTrace(isThemeRefresh, submitButton.height, if (submitButton.visibility == View.VISIBLE) 1 else 0, submitButton.text.toString())
    }

    fun changeInlandGlobalView(isInland: Boolean) {
        classAndPassengerView.changeInlandGlobalView(isInland)
    }

    /**
     * Holds the main view and copies each non-null progress value to the submit button's alpha. A
     * null value leaves the alpha unchanged.
     */
    private class SearchButtonThemeObserver(mainView: FlightInquireMainView, owner: Fragment) : Observer<Float?> {
        var owner: Fragment
        val mainView: FlightInquireMainView
        override fun onChanged(progress: Float?) {
            if (null != progress) {
                mainView.submitButton.alpha = progress
            }
        }

        init {
            this.mainView = mainView
            this.owner = owner
        }
    }


}
