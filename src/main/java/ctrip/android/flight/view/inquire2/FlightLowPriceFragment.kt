/*
 * Runs the low-price flight search tab. onCreate takes the low-price and city/date view models
 * from the activity and the tab-bar view model from this fragment, seeds the low-price model from
 * the launching intent's extras, and observes theme info to style the search button. onCreateView
 * inflates the search view, the inquire button and a container for a React Native bottom section,
 * which loads at once if the bottom URL is ready or later inside a coroutine. The two native
 * methods registered for that section resize the container or scroll it, and container offsets are
 * posted through the event center. The public refresh methods push cities, dates, the location
 * city and login results from the host into the view models.
 */
package ctrip.android.flight.view.inquire2

import ctrip.android.flight.R

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ctrip.flight.kmm.shared.business.lowprice.FlightHomepageTabIndexRecorder
import com.ctrip.flight.kmm.shared.business.model.FlightCityType
import com.facebook.react.bridge.Callback

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightThemeUtil
import ctrip.android.flight.util.FlightUrls
import ctrip.android.flight.view.inquire2.model.RNMethodRegistry as RNNativeMethodBinder
import ctrip.android.flight.view.inquire2.view.FlightLowPriceView
import ctrip.android.flight.view.inquire2.viewmodel.FlightInquireStateHolder
import ctrip.android.flight.view.inquire2.viewmodel.FlightLowPriceViewModel
import ctrip.android.flight.view.inquire2.viewmodel.CityDateViewModel as FlightPlantViewModel
import ctrip.android.flight.view.inquire2.viewmodel.InquireTabBarViewModel
import ctrip.android.reactnative.CRNBaseFragment
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class FlightLowPriceFragment : AbstractFlightPlantHomeFragment() {
    companion object {
        const val TAG = "FlightLowPriceFragment"
        const val PAGE_CODE = "flight_special_ticket"
    }

    /**
     * These views are assigned in onCreateView, so reading them before the view exists throws.
     */
    private lateinit var lowPriceView: FlightLowPriceView
    private lateinit var btnInquire: Button
    private lateinit var rnContainer: FrameLayout
    internal lateinit var lowPriceViewModel: FlightLowPriceViewModel

    private lateinit var flightPlantViewModel: FlightPlantViewModel

    private lateinit var inquireTabBarViewModel: InquireTabBarViewModel

    private lateinit var cardMainView: LinearLayout
    /**
     * Window Y of the RN container, captured on the first offset notice; zero means no baseline
     * has been taken yet.
     */
    private var cardTopOffset = 0

    override val tabEnum: FlightHomepageTabIndexRecorder.HomepageTabEnum =
        FlightHomepageTabIndexRecorder.HomepageTabEnum.TAB_LOW_PRICE

    /**
     * Starts empty and takes the last segment of the configured button text in onCreateView; the
     * theme observer writes it back onto the button.
     */
    private var btnText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageCode = PAGE_CODE
        FlightActionLogUtil.logPage(PAGE_CODE)
        // Scoped to the activity, so any fragment in the same activity that asks for this class
        // gets the same instance.
        lowPriceViewModel = ViewModelProvider(requireActivity()).get(FlightLowPriceViewModel::class.java)
        lowPriceViewModel.onPageShow()

        activity?.intent?.extras?.let {
            lowPriceViewModel.initFromExtras(it)
        }

        inquireTabBarViewModel = ViewModelProvider(this).get(InquireTabBarViewModel::class.java)

        flightPlantViewModel = ViewModelProvider(requireActivity()).get(FlightPlantViewModel::class.java)


        // The observer is bound to the fragment's lifecycle, so LiveData delivers only once the
        // fragment is started, after onCreateView has assigned btnInquire.
        flightPlantViewModel.themeInfoLiveData().observe(this, LowPriceThemeObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_low_price, container, false)
        lowPriceView = view.findViewById(R.id.view_low_price)
        btnInquire = view.findViewById(R.id.bt_submit_inquire)
        rnContainer = view.findViewById(R.id.fl_low_price_rn_container)
        cardMainView = view.findViewById(R.id.view_card_main)

        lowPriceView.initObserver(this)

        // On each tap the inquiry starts, the action is logged, and then the state is saved.
        btnInquire.setOnClickListener {
            lowPriceViewModel.inquire()
            FlightInquireStateHolder.actionLog.logAction("c_inquire")
            lowPriceViewModel.saveState()
        }
        // The configured value is split on "|" and only the last segment is used. For example,
        // "A|B" gives "B". If that segment is blank, btnText stays empty.
        val btnTextArr = IncrementDBUtil.getTableFlightStaticDataByKey("FlightInquireButtonText", "查 询|查询特价").split("|")
        if (btnTextArr.isNotEmpty() && btnTextArr.last().isNotBlank()) {
            btnText = btnTextArr.last()
        }
        btnInquire.text = btnText

        rnRegister.bindNativeMethod()

        // Main.immediate runs the launched block right away when already on the main thread,
        // instead of queueing it.
        if (lowPriceViewModel.isBottomUrlReady()) {
            loadBottomFragment()
        } else {
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                initLowPriceRnContent(this@FlightLowPriceFragment)
            }
        }

        // Theme loading comes last because the observer writes to btnInquire and reads btnText,
        // which are both set above.
        flightPlantViewModel.loadTheme()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        lowPriceViewModel.saveState()
        // The scroller singleton is released here, after the state is saved.
        BudgetFareScroller.getInstance().release()
    }

    /**
     * Returns 0 before the view is created, and also before the card has been laid out.
     */
    fun getCardHeight(): Int {
        return if (::cardMainView.isInitialized) cardMainView.height else 0
    }

    internal fun loadBottomFragment() {
        val url = lowPriceViewModel.getBottomUrl()
        Log.d("BottomURL", url)
        // An RN fragment is embedded only when the URL differs from the default bottom URL. It
        // goes into the RN container under TAG.
        if (url != FlightUrls.URL_LOW_PRICE_BOTTOM) {
            val rnFragment = CRNBaseFragment().apply {
                arguments = Bundle().apply {
                    putString("CRNURLKey", url)
                }
            }
            CtripFragmentExchangeController.initFragment(
                childFragmentManager,
                rnFragment,
                TAG,
                R.id.fl_low_price_rn_container,
            )
        }
    }

    /**
     * Converts pixel offsets to dp with rounding. With density 2.0, a baseline of 400 px and a
     * current Y of 300 px, top is (200 + 0.5).toInt() = 200 and offsetY is (50 + 0.5).toInt() =
     * 50. A positive offsetY means the container has moved up since the baseline.
     */
    fun noticeRNLowPriceContainerParams() {
        if (cardTopOffset == 0)
            cardTopOffset = getRnContainerWindowY()

        val curTopOffset = getRnContainerWindowY()

        val deltaOffset = cardTopOffset - curTopOffset
        val offsetObj = JSONObject()
        try {
            offsetObj.put("top", (cardTopOffset / (context?.resources?.displayMetrics?.density ?: 0F) + 0.5f).toInt())
            offsetObj.put("offsetY", (deltaOffset / (context?.resources?.displayMetrics?.density ?: 0F) + 0.5f).toInt())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.d("LowPriceNotice", offsetObj.toString())
        CtripEventCenter.getInstance().sendMessage("budget_fare_on_scroll_end", offsetObj)
    }

    /**
     * getLocationInWindow fills the array as [x, y], so the last element is the window Y.
     */
    private fun getRnContainerWindowY(): Int {
        val rnPosition = IntArray(2)
        rnContainer.getLocationInWindow(rnPosition)
        return rnPosition.last()
    }

    override fun RNNativeMethodBinder.bindNativeMethod() {
        register("setLowPriceEnteranceXproductHeight", object : RNFlightNativeMethod {
            override fun execute(`object`: JSONObject?, callback: Callback?) {
                // The height arrives in dp. optDouble returns NaN for a missing key, and NaN fails
                // the > 0 test, so a missing, zero or negative height leaves the layout unchanged.
                // Offsets are still posted either way. A null argument throws at the !!.
                `object`!!.optDouble("height").takeIf { it > 0 }?.let {
                    rnContainer.layoutParams.height = DeviceUtil.getPixelFromDip(it.toFloat())
                    rnContainer.requestLayout()
                }
                noticeRNLowPriceContainerParams()
                callback?.invoke(CRNPluginManager.buildSuccessMap(""), `object`.toString())
            }
        })
        register("budgetFareScrollTo", object : RNFlightNativeMethod {
            override fun execute(`object`: JSONObject?, callback: Callback?) {
                // A missing scrollHeight reaches the scroller as NaN. On completion the callback
                // echoes the received object back.
                BudgetFareScroller.getInstance().scrollTo(`object`!!.optDouble("scrollHeight").toFloat(), rnContainer)
                callback?.invoke(CRNPluginManager.buildSuccessMap(""), `object`.toString())
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the tab becomes visible again, the page log and onPageShow from onCreate are
        // repeated.
        if (!hidden) {
            FlightActionLogUtil.logPage(PAGE_CODE)
            lowPriceViewModel.onPageShow()
        }
    }

    fun onLoginSuccess(tag: String): Job {
        return inquireTabBarViewModel.handleLoginSuccess(tag)
    }

    fun setLocationCity(locationCity: FlightCityModel?) {
        with(flightPlantViewModel) {
            // Stores the city in the current holder's inquire cache. A null value clears it.
            FlightInquireStateHolder.current.inquireCache().locationCity = locationCity
        }
    }


    fun refreshCityView(selectCities: List<FlightCityType>) {
        // The typed city-model path runs only when the holder enables it and every element is a
        // FlightCityModel. An empty list passes the all() check, so with the feature enabled it
        // takes the first branch.
        if (FlightInquireStateHolder.current.isCityModelEnabled() && selectCities.all { it is FlightCityModel }) {
            @Suppress("UNCHECKED_CAST")
            lowPriceViewModel.updateCityModels(selectCities as List<FlightCityModel>)
        } else {
            lowPriceViewModel.updateCities(selectCities)
        }
    }

    fun refreshDoubleDate(
        departDate: Calendar,
        returnDate: Calendar,
        extraData: String,
    ) {
        // fuzzyDate is read from the JSON extra. Blank or malformed JSON, or a missing key, leaves
        // it as an empty string.
        var fuzzyDate = ""
        if (extraData.isNotBlank()) {
            try {
                fuzzyDate = JSONObject(extraData).optString("fuzzyDate", "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        lowPriceViewModel.updateDoubleDate(departDate, returnDate, fuzzyDate)
    }

    /**
     * Holds the fragment so it can restyle its button and use its view model and stored button
     * text.
     */
    private class LowPriceThemeObserver(private val fragment: FlightLowPriceFragment) : Observer<ThemeInfo> {
        override fun onChanged(themeInfo: ThemeInfo) {
            applyThemeStyle(themeInfo)
        }

        private fun applyThemeStyle(themeInfo: ThemeInfo) {
            try {
                themeInfo.getViewStyleById("busBtnSearch")?.run {
                    // When rendering returns true, a trace is logged and the stored text is put
                    // back on the button.
                    if (FlightThemeUtil.renderViewStyle(this, themeInfo, null, null, fragment.btnInquire)) {
                        FlightActionLogUtil.logDevTrace("o_btnSearch_text_empty")
                        fragment.btnInquire.text = fragment.btnText
                        // Posted so the button's measured width is known. The height is the width
                        // divided by the image's width-to-height ratio. For example, 300 px / 6 =
                        // 50 px. A result of zero or less falls back to 45 dp.
                        fragment.btnInquire.post {
                            val w2HRatio = FlightThemeUtil.getW2HRatio(imgBackgroundNormalName, themeInfo)
                            var height = (fragment.btnInquire.measuredWidth / w2HRatio).toInt()
                            if (height <= 0) {
                                height = DeviceUtil.getPixelFromDip(45F)
                            }
                            fragment.btnInquire.layoutParams?.let {
                                it.height = height
                                fragment.btnInquire.requestLayout()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any styling exception is only logged, so the search button info below is still
                // reported.
                LogUtil.e(e.message)
            }
            // Reports the height as it is now, which can differ from the height applied later by
            // the posted block. Visibility is sent as 1 when visible and 0 otherwise.
            fragment.flightPlantViewModel.updateSearchButtonInfo(true, fragment.btnInquire.height, if (fragment.btnInquire.visibility == View.VISIBLE) 1 else 0, fragment.btnInquire.text.toString())
        }
    }


}
