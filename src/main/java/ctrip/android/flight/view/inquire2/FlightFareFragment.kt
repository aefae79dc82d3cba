/*
 * Fare-search home tab. It shows the depart city, arrival city and depart date from
 * FlightInquireViewModel's LiveData, a horizontal search-history list, and an embedded RN page.
 * onCreate takes CityDateViewModel and InquireTabBarViewModel scoped to the activity, and a
 * fragment-scoped FlightInquireViewModel whose observers are attached at once. onCreateView then
 * binds the views, adds the RN child fragment, registers the native height method, asks for the
 * initial cities and wires the click handlers. Taps go to the view model, which answers through
 * LiveData that sets texts or opens the calendar, an H5 page or a dispatched function. Picker
 * results come back through the host activity, which calls refreshCityView, refreshDepartDate and
 * setLocationCity.
 */
package ctrip.android.flight.view.inquire2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.react.bridge.Callback

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.flight.R
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod
import ctrip.android.flight.constants.FlightActionCodeConstant
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightCheckDoubleClick
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity
import ctrip.android.flight.view.inquire2.model.CityListBundleHelper
import ctrip.android.flight.view.inquire2.model.FlightTextFormatter
import ctrip.android.flight.view.inquire2.model.FuncDispatcherUtil
import ctrip.android.flight.view.inquire2.model.TabBarItemModel
import ctrip.android.flight.view.inquire2.model.RNMethodRegistry
import ctrip.android.flight.view.inquire2.viewmodel.CityDateViewModel
import ctrip.android.flight.view.inquire2.viewmodel.FlightInquireViewModel
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.android.flight.view.inquire2.viewmodel.InquireTabBarViewModel
import ctrip.android.flight.view.inquire2.view.CityDateAnimationHelper
import ctrip.android.flight.view.inquire2.view.SearchHistoryAdapter
import ctrip.android.reactnative.CRNBaseFragment
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.view.h5.CtripH5Manager
import ctrip.base.ui.ctcalendar.CtripCalendarManager
import ctrip.business.planthome.PlantHomeBaseFragment
import ctrip.business.util.DeviceInfoUtil

import java.util.Calendar

import org.json.JSONObject
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.android.flight.util.FlightThemeUtil
import ctrip.foundation.util.LogUtil

class FlightFareFragment: PlantHomeBaseFragment() {

    /**
     * Scoped to the activity, so its config and search-button state are shared with the host and
     * its other fragments.
     */
    private lateinit var flightPlantViewModel: CityDateViewModel
    private lateinit var fareViewModel: FlightInquireViewModel
    private lateinit var  inquireTabBarViewModel: InquireTabBarViewModel

    private lateinit var  tvDepartCity: TextView
    private lateinit var tvArrivalCity: TextView
    private lateinit var ivExchangeIn: ImageView
    private lateinit var ivExchangeOut: ImageView
    private lateinit var tvDepartDate: TextView
    private lateinit var tvDepartCityAnim: TextView
    private lateinit var tvArrivalCityAnim: TextView
    private lateinit var  btSubmitInquire: Button
    private lateinit var  rvSearchHistory: RecyclerView
    private lateinit var  rnContainer: FrameLayout

    /**
     * Default search button height: 45 dp converted to pixels. It is applied on every config
     * update and is the fallback when a themed height cannot be computed.
     */
    private val pixelHeight = DeviceInfoUtil.getPixelFromDip(45f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flightPlantViewModel = activity.let {
            ViewModelProvider(it!!).get(CityDateViewModel::class.java)
        }
        // view model shared with the host activity
        flightPlantViewModel.configLiveData().observe(this, Observer {
            // Every config update resets the button to the default height. btSubmitInquire is a
            // lateinit assigned in onCreateView, so this runs only with data delivered after the
            // view exists.
            btSubmitInquire.layoutParams.height = pixelHeight
            btSubmitInquire.requestLayout()
        })

        // Inside apply, lifecycle is the fragment's lifecycle, and the view model is added as its
        // observer. The LiveData observers are attached here, before any view exists; they touch
        // views only when data arrives.
        fareViewModel = ViewModelProvider(this).get(FlightInquireViewModel::class.java).apply {
            // let the view model follow this fragment's lifecycle
            lifecycle.addObserver(this)
            initObserver(this)
        }

        // Tab bar model shared with the activity. onLoginSuccess only forwards to it.
        inquireTabBarViewModel = ViewModelProvider(activity!!).get(InquireTabBarViewModel::class.java)



    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every lateinit view is bound inside also before the RN setup, the city load and the
        // click wiring below use it.
        var view = inflater.inflate(R.layout.fragment_flight_fare, null).also {inflateView ->
            tvDepartCity = inflateView.findViewById(R.id.tv_depart_city)
            tvArrivalCity = inflateView.findViewById(R.id.tv_arrival_city)
            ivExchangeIn = inflateView.findViewById(R.id.iv_city_exchange_in)
            ivExchangeOut = inflateView.findViewById(R.id.iv_city_exchange_out)
            tvDepartDate = inflateView.findViewById(R.id.tv_depart_date)
            tvDepartCityAnim = inflateView.findViewById(R.id.tv_depart_city_anim)
            tvArrivalCityAnim = inflateView.findViewById(R.id.tv_arrival_city_anim)
            btSubmitInquire = inflateView.findViewById(R.id.bt_submit_inquire)
            rvSearchHistory = inflateView.findViewById<RecyclerView>(R.id.rv_search_history).apply {
                // The history chips scroll horizontally, and item changes animate with the default
                // animator.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                itemAnimator = DefaultItemAnimator()
            }
             rnContainer = inflateView.findViewById(R.id.fl_fare_rn_container)
        }

        // The city observers write into the views bound above, so binding must come before
        // initCities. setViewClickListener needs every view as well.
        initRnFragment()
        registerRnMethods()
        fareViewModel.initCities() // init city
        setViewClickListener()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the native methods added in registerRnMethods so the RN page can no longer call
        // into this fragment.
        nativeMethodBridge.unregisterAll()
    }

    private fun initObserver(viewModel: FlightInquireViewModel) {

        viewModel.apply {
            departCityData().observe(this@FlightFareFragment, Observer {
                tvDepartCity.text = FlightCommonUtil.getCityNameForDisplay(it.cityModel)
            })

            arrivalCityData().observe(this@FlightFareFragment, Observer {
                // A country or area search has no single arrival city. It shows the country or
                // area name, disables both exchange icons and switches them to the black
                // drawables, so the cities cannot be swapped. A normal city shows its display name
                // and keeps both icons enabled.
                val isHideAnimation = !it.cityModel.isCountryOrAreaSearch
                val (textValue, isEnable) = if(isHideAnimation)
                    FlightCommonUtil.getCityNameForDisplay(it.cityModel) to true
                else
                    it.cityModel.countryNameOrAreaName to false

                tvArrivalCity.text = textValue
                ivExchangeIn.isEnabled = isHideAnimation
                ivExchangeOut.isEnabled = isHideAnimation

                val (resIn, resOut) = if(isHideAnimation)
                    R.drawable.global_ic_exchange_in to R.drawable.global_ic_exchange_out
                else
                    R.drawable.global_ic_exchange_in_black to R.drawable.global_ic_exchange_out_black

                ivExchangeIn.setImageResource(resIn)
                ivExchangeOut.setImageResource(resOut)
            })

            departDateData().observe(this@FlightFareFragment, Observer {
                tvDepartDate.text = FlightTextFormatter.formatDate(it, true)
            })

            calendarData().observe(this@FlightFareFragment, Observer {
                // Each request opens the calendar with the data the view model prepared, in the
                // host activity.
                CtripCalendarManager.goCalendar(getActivity(), it)
            })

            urlData().observe(this@FlightFareFragment, Observer {
                CtripH5Manager.openUrl(getActivity(), it, null)
            })

            funcData().observe(this@FlightFareFragment,  Observer {
                // Function requests are routed by FuncDispatcherUtil, with this fragment passed as
                // context.
                FuncDispatcherUtil.dispatch(this@FlightFareFragment, it)
            })

            searchHistoryData().observe(this@FlightFareFragment, Observer<List<FlightInquireSearchHistoryBean>> {
                // Each new list replaces the whole adapter. Tapping an item calls
                // fareViewModel.selectSearchHistory with that item.
                rvSearchHistory.adapter = SearchHistoryAdapter(
                    activity!!, it, fareViewModel::selectSearchHistory)
            })

            searchHistoryRefreshData().observe(this@FlightFareFragment, Observer {
                // Redraws the current adapter without replacing it. Nothing happens before the
                // first list arrives, because adapter is still null.
                rvSearchHistory.adapter?.notifyDataSetChanged()
            })

        }
    }



    // -----------------------------InitRn-----------------------------
    private val nativeMethodBridge = RNMethodRegistry()

    private fun initRnFragment() {
        // The child RN fragment receives RN_URL under the CRNURLKey argument. It is added through
        // childFragmentManager, so it lives and dies with this fragment.
        val fragment = CRNBaseFragment().also {
            val bundle = Bundle()
            bundle.putString("CRNURLKey", RN_URL)
            it.arguments = bundle
        }
        CtripFragmentExchangeController.initFragment(childFragmentManager,
            fragment, FARE_FRAGMENT_TAG,  R.id.fl_fare_rn_container)
    }

    private fun registerRnMethods() {
        // Lets the RN page size its container. The height is in dp: {height: 120} sets the
        // container to getPixelFromDip(120) pixels. A zero or negative height leaves the size
        // unchanged, and a missing or non-integer height throws inside the try and is only
        // printed.
        nativeMethodBridge.registerRnMethod("setFarePageEnteranceXproductHeight",
                    object : RNFlightNativeMethod {
            override fun execute(jObject: JSONObject?, cb: Callback?) {
                jObject?.also {
                    try {
                        it.getInt("height").apply {
                            if(this > 0F){
                                rnContainer.also {
                                    it.layoutParams.height =
                                            DeviceInfoUtil.getPixelFromDip(this.toFloat())
                                    it.requestLayout()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                cb?.apply {
                    // The callback is answered whether or not the height was applied. It gets a
                    // success map and the request JSON echoed back as text; a null request gives
                    // the text null.
                    invoke(CRNPluginManager.buildSuccessMap(""), jObject.toString());
                }
            }
        })
    }

 // -----------------------------End InitRn-----------------------------

    private fun setViewClickListener(){
        tvDepartCity.setOnClickListener(View.OnClickListener {
            // Fast repeated taps are ignored.
            if(FlightCheckDoubleClick.isFastDoubleClick()) return@OnClickListener
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_departure_city)

            activity?.apply{
                // Records which side is being picked. The picker result reaches refreshCityView,
                // which reads this flag to decide whether to update the depart or the arrival
                // city.
                ChannelRegistry.setSelectingDepartCity(true)
                // The bundle carries the side flag and both current city models, either of which
                // may be null before the cities load.
                CityListBundleHelper.createBundle(true, fareViewModel.departCityData().value?.cityModel,
                        fareViewModel.arrivalCityData().value?.cityModel)
                        .also {
                            val departCityIntent = Intent(this, FlightMainCityListActivity::class.java)
                                    .apply {
                                        putExtras(it)
                                    }
                            // Both city taps start the same picker with the same request code, so
                            // only the ChannelRegistry flag tells the results apart. Passing 0 and
                            // 0 turns off the activity transition animation.
                            startActivityForResult(departCityIntent, 4136)
                            overridePendingTransition(0, 0)
                        }
          }
        })

        tvArrivalCity.setOnClickListener(View.OnClickListener{
            if(FlightCheckDoubleClick.isFastDoubleClick()) return@OnClickListener
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_arrive_city)

            activity?.apply {
                ChannelRegistry.setSelectingDepartCity(false)
                CityListBundleHelper.createBundle(false,
                        fareViewModel.departCityData().value?.cityModel,
                        fareViewModel.arrivalCityData().value?.cityModel)
                        .also {
                            val arrivalCityIntent = Intent(this, FlightMainCityListActivity::class.java)
                                    .apply { putExtras(it) }
                            startActivityForResult(arrivalCityIntent, 4136)
                            overridePendingTransition(0, 0)
                        }
            }
        })

        // The helper receives the lifecycleScope and both the real and the animated city views,
        // and its listener is attached to the exchange animation. A tap on either exchange icon
        // starts the animation and swaps the cities in the view model at the same moment.
        activity!!.run {
            CityDateAnimationHelper(this, this@FlightFareFragment.lifecycleScope,
                tvDepartCity, tvArrivalCity, tvDepartCityAnim, tvArrivalCityAnim,
                ivExchangeIn, ivExchangeOut).also {
                it.exchangeAnimation().let {anim ->
                    anim.setAnimationListener(CityDateAnimationHelper.CityDateAnimationListener(it))
                }
                // both exchange icons swap depart and arrival city
                val onExchangeClick: (View) -> Unit = { _ ->
                    it.startExchange()
                    fareViewModel.exchangeCities()
                }
                it.exchangeInView().setOnClickListener(onExchangeClick)
                it.exchangeOutView().setOnClickListener(onExchangeClick)
            }
        }

        tvDepartDate.setOnClickListener(View.OnClickListener {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_date)
            // When checkCityPageClose returns true for a calendar-tap close, the tap ends there
            // and the calendar is not opened. Unlike the city taps, there is no double-click
            // guard.
            if(context is FragmentActivity &&
                    FlightTextFormatter.checkCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CALENDAR_CLICK,
                            context as FragmentActivity))
                return@OnClickListener
            fareViewModel.openCalendar()
        })

        btSubmitInquire.setOnClickListener({
            // Starting the search is left entirely to the view model.
            fareViewModel.submitInquire()
        })


    }

    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden){
            // Each time the tab is shown again, the view model gets onPageShow; hiding does
            // nothing here.
            fareViewModel.onPageShow()
        }

    }


    fun onLoginSuccess(tag: String): TabBarItemModel?{
        // Returns whatever tab item the shared tab bar model gives for this login tag, which may
        // be null.
        return inquireTabBarViewModel.onLoginSuccess(tag)
    }

    fun refreshCityView(selectCity: CityModelForFlightCityList){
        // The flag set by the most recent city tap picks the side. true is passed to both updates.
        if(ChannelRegistry.isSelectingDepartCity())
            fareViewModel.updateDepartCity(selectCity, true)
        else
            fareViewModel.updateArrivalCity(selectCity, true)
    }

    fun setLocationCity(locationCity: FlightCityModel?){
        // run only scopes the block. The location city is stored on ChannelRegistry's shared city
        // info, not on the view model.
        flightPlantViewModel.run {
            ChannelRegistry.getCityInfo().locationCity = locationCity
        }
    }

    fun refreshDepartDate(calendar: Calendar){
        fareViewModel.updateDepartDate(calendar)
    }


    private companion object{
        /**
         * Tag of the embedded RN child fragment within childFragmentManager.
         */
        const val FARE_FRAGMENT_TAG = "FlightFareRNFragment"

        const val RN_URL = "/rn_flight_budget_fare/_crn_config?CRNModuleName=rn_flight_budget_fare&CRNType=1&initialPage=smarttravel"

    }

    private var mCityDateAnimationHelper: CityDateAnimationHelper? = null
    private var ivRefreshRouterIcon: View? = null

    /**
     * Function object bound to one view model. Invoking it with a history item runs historyInquire
     * for that item.
     */
    internal class HistoryInquireReference(
        private val mInquireViewModel: FlightInquireViewModel
    ) : ((FlightInquireSearchHistoryBean) -> Unit)  {

        override fun invoke(currentData: FlightInquireSearchHistoryBean) {
            mInquireViewModel.historyInquire(currentData)
        }
    }

    /**
     * Theme observer that restyles the search button and then reports the button's state to the
     * shared CityDateViewModel.
     */
    internal inner class SearchButtonThemeObserver : Observer<ThemeInfo> {
        override fun onChanged(info: ThemeInfo) {
            applyThemeToSearchButton(info)
        }

        /**
         * 应用主题信息设置搜索按钮的样式。
         *
         * @param info 主题信息对象，包含样式和主题相关的参数。
         */
        private fun applyThemeToSearchButton(info: ThemeInfo) {
            // The try covers only the styling. An exception is logged by message, and the state
            // report after it still runs with the button's current height, visibility and text.
            // That report runs before the posted resize below, so it carries the height from
            // before this theme's resize.
            try {
                // 获取按钮的样式配置
                val style = info.getViewStyleById("busBtnSearch")

                // 检查样式配置是否存在并应用样式
                if (style != null) {
                    val message = "o_btnSearch_text_empty" // 日志消息
                    val buttonText: String = "搜 索" // 默认按钮文本
                    // Only when renderViewStyle returns true for the busBtnSearch style is a dev
                    // trace logged, the fixed label set and the resize posted. A missing style or
                    // a false result leaves the button as it is.
                    if (FlightThemeUtil.renderViewStyle(
                            style,
                            info,
                            null,
                            null,
                            btSubmitInquire
                        )
                    ) {
                        FlightActionLogUtil.logDevTrace(message) // 记录日志
                        btSubmitInquire!!.text = buttonText // 设置按钮文本

                        // 使用 post 方法延迟执行，确保视图已经渲染
                        btSubmitInquire!!.post {
                            // 计算按钮高度
                            val w2hRatio = FlightThemeUtil.getW2HRatio(
                                style.imgBackgroundNormalName,
                                info
                            )
                            // Runs after layout, so measuredWidth is known. Height is width
                            // divided by the background image's width-to-height ratio: a 900 px
                            // wide button with ratio 6 gets 150 px, and the result is cut to Int.
                            var height = (btSubmitInquire!!.measuredWidth / w2hRatio).toInt()

                            // 校验计算出的高度是否合法
                            if (height <= 0) LogUtil.e("Search button height must be positive.")

                            // 如果高度不合法，使用备用高度
                            if (height <= 0) {
                                // A zero or negative result falls back to the default 45 dp pixel
                                // height.
                                height = this@FlightFareFragment.pixelHeight
                            }

                            // 更新按钮的布局参数
                            if (height > 0) {
                                val params = btSubmitInquire!!.layoutParams
                                // Reassigning layoutParams requests a new layout. A button without
                                // params keeps its size.
                                if (params != null) {
                                    params.height = height
                                    btSubmitInquire!!.layoutParams = params
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // 捕获异常并记录日志
                LogUtil.e(e.message)
            }

            // 更新搜索按钮状态
            flightPlantViewModel!!.updateSearchButtonState(
                true,
                btSubmitInquire!!.height,
                btSubmitInquire!!.visibility == View.VISIBLE,
                btSubmitInquire!!.text.toString()
            )
        }
    }
}
