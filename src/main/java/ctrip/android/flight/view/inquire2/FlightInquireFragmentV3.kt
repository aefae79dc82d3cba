/*
 * Runs the flight search home page: it builds the one-way, round-trip and multi-trip tabs, the
 * main view and a bottom child fragment, and it forwards user input to the view models. onCreate
 * must run parseSchemeCacheBean before initViewModels, because parseSchemeCacheBean puts the
 * search bean and its flags into ChannelRegistry, which the rest of the fragment reads. City and
 * calendar results come back through onActivityResult and the refresh methods, which send them to
 * the first-trip or multi-trip view model depending on trip type and editing state. Changes are
 * announced to other listeners as named messages on the event center, and page codes and action
 * traces are logged as the lifecycle moves.
 */
package ctrip.android.flight.view.inquire2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.flight.R
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.business.trace.FlightTraceBaseBean
import ctrip.android.flight.business.trace.FlightTraceHome
import ctrip.android.flight.data.tracelog.FlightInquireActionTrace
import ctrip.android.flight.data.tracelog.FlightLogTrackerUtil
import ctrip.android.flight.model.city.CityModelForFlightCityList
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.city.FlightCityUtil
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel
import ctrip.android.flight.model.inquire.FlightInquirePreloadCrnSource
import ctrip.android.flight.sender.inland.FlightInquireSender
import ctrip.android.flight.util.FlightABTestCache
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightPageStopTraceUtil
import ctrip.android.flight.util.FlightSmartTravelManager
import ctrip.android.flight.view.inquire.fragment.FlightInquireBtmFrgmt
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.android.flight.view.inquire2.model.InquireCityRecorder
import ctrip.android.flight.view.inquire2.model.InquireFragmentEvent
import ctrip.android.flight.view.inquire2.model.InquireFragmentEventHandler
import ctrip.android.flight.view.inquire2.model.InquireFragmentUpdate
import ctrip.android.flight.view.inquire2.model.RNMethodRegistry
import ctrip.android.flight.view.inquire2.model.TabBarItemModel
import ctrip.android.flight.view.inquire2.view.FlightInquireMainView
import ctrip.android.flight.view.inquire2.view.FlightInquireTopCardView
import ctrip.android.flight.view.inquire2.viewmodel.CityDateViewModel
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.android.flight.view.inquire2.viewmodel.FirstTripViewModel
import ctrip.android.flight.view.inquire2.viewmodel.InquireMainViewModel
import ctrip.android.flight.view.inquire2.viewmodel.InquireTabBarViewModel
import ctrip.android.flight.view.inquire2.viewmodel.MultiTripViewModel
import ctrip.base.component.CtripBaseApplication
import ctrip.base.component.dialog.CtripDialogExchangeModel
import ctrip.base.component.dialog.CtripDialogManager
import ctrip.base.component.dialog.CtripDialogType
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent
import ctrip.base.ui.ctcalendar.CtripCalendarManager
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.UBTLogUtil

import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Also acts as the handler for its own dialogs, passing their button clicks on to
 * InquireMainViewModel.
 */
class FlightInquireFragmentV3 : AbstractFlightPlantHomeFragment(), FlightInquireCallback,
    CtripHandleDialogFragmentEvent {

    /**
     * Message names sent through the event center; listeners have to subscribe with the same
     * strings.
     */
    companion object {
        const val FLIGHT_INQUIRE_ON_SCROLL_END = "flight_inquire_on_scroll_end"
        const val FLIGHT_INQUIRE_UPDATE_CITY_INFO = "flight_inquire_update_city_info"
        const val FLIGHT_HOTEL_PACKAGE_UPDATE_INFO = "flight_hotel_package_update_info"
    }

    private lateinit var flightTabMainView: LinearLayout
    private lateinit var inquireTabLayout: TabLayout
    internal lateinit var inquireMainView: FlightInquireMainView
    private lateinit var topCardView: FlightInquireTopCardView
    internal lateinit var flightInquireBtmFragment: FlightInquireBtmFrgmt

    /**
     * Stays false until the first onResume, so the hotel-package broadcast is sent only on later
     * resumes.
     */
    private var hasResumed = false
    /**
     * Gates logPageIfLoaded: while this is false, no page code is chosen or logged.
     */
    internal var isLoadFinished = false

    /**
     * Scoped to the activity, so any fragment of the same activity that asks the provider gets
     * this same instance.
     */
    internal lateinit var plantViewModel: CityDateViewModel
    /**
     * Scoped to this fragment, as are the next two view models.
     */
    internal lateinit var firstTripViewModel: FirstTripViewModel
    internal lateinit var inquireMainViewModel: InquireMainViewModel
    internal lateinit var multiTripViewModel: MultiTripViewModel
    private lateinit var inquireTabBarViewModel: InquireTabBarViewModel

    /**
     * Read from the launch intent's "hcf_time" extra, and 0 when the extra is absent.
     */
    private var hcfTime: Long = 0L
    /**
     * Read from the "sfia_time" extra, and 0 when the extra is absent.
     */
    private var sfiaTime: Long = 0L
    
    //进入首页方式
    private var isEnterInquire = false
    /**
     * Set twice during onCreate: first from the scheme bean, then overwritten from the intent
     * action in initViewModels, which runs later.
     */
    private var isGoHome = false

    private var startTime = 0L
    private var initCostTime = 0L // ViewModel 初始化耗时

    /**
     * onDestroy sets this back to true, so the next resume after a destroy takes the first-resume
     * path again.
     */
    private var isFirstResume = true // 用于控制首次onResume逻辑


    /**
     * Holds the handlers added by registerRNNativeMethods; onDestroy unregisters all of them.
     */
    private val rnMethodRegistry = RNMethodRegistry()


    /**
     * The order matters. The bean has to be in ChannelRegistry before the view models start
     * loading and before onCreateView hands it to the bottom fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseSchemeCacheBean()
        initViewModels()
        plantViewModel.onFragmentCreate()
        FlightInquirePlantHomeHelper.attach(this)
        actionTraceCode = "O_FLT_HomePage_Basic"
        UBTLogUtil.logMarketingWithPageCode("flight-homepage", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.flight_inquire_fragment_v3, null)
        // 初始化 tab
        val (tab0, tab1, tab2) = listOf("单程","往返","多程")
        val innerTab0 = tab0
        val innerTab1 = tab1!!
        val innerTab2 = tab2

        inquireTabLayout = rootView.findViewById<TabLayout>(R.id.flight_inquire_main_tab).apply {
            this.newTab().setText(innerTab0).also { addTab(it) }
            newTab().setText(innerTab1).also { addTab(it) }
            newTab().setText(innerTab2).also { addTab(it) }
            // The listener receives the fragment, so tab switches can reach its view models.
            addOnTabSelectedListener(TripTypeTabListener(this@FlightInquireFragmentV3))
        }
        flightTabMainView = rootView.findViewById(R.id.view_flight_plant_home_tab)
        inquireMainView = rootView.findViewById<FlightInquireMainView>(R.id.flight_inquire_main_view).apply {
            initObserver(this@FlightInquireFragmentV3)
        }
        topCardView = FlightInquireTopCardView(rootView.context)

        // The bottom fragment is built from the current ChannelRegistry bean, which
        // parseSchemeCacheBean has already set.
        initBottomFragment()

        // Runs on the IO dispatcher inside lifecycleScope, so the load is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            loadInquirePage(this@FlightInquireFragmentV3)
        }
        plantViewModel.onFragmentCreateView()
        FlightLogTrackerUtil.logADPerformTrace("flt_search_wakeup_final", ChannelRegistry.cacheBean.schemaGuid)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only when there is no network: it logs the page code if loading has finished, records a
        // network action trace with flag 1, and shows a toast.
        if (!NetworkStateUtil.checkNetworkState()) {
            logPageIfLoaded()
            FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode,PageCode, 1)
            CommonUtil.showToast("您的网络未连接，\n请重新设置后再试")
        }
    }

    override fun onResume() {
        // The hotel-package info is broadcast before super.onResume, and only when the fragment is
        // coming back to the front.
        if(hasResumed) {
            CtripEventCenter.getInstance().sendMessage(
                FLIGHT_HOTEL_PACKAGE_UPDATE_INFO, inquireMainViewModel.buildEventMessage(
                    FLIGHT_HOTEL_PACKAGE_UPDATE_INFO,
                    ChannelRegistry.hotelPackageInfo
                )
            )
        }
        hasResumed = true
        super.onResume()
        // The first resume loads the trip only if it has not been loaded yet. Later resumes bring
        // the tab back in line with the bean; for example, if the bean now holds RT, tab 1 is
        // selected.
        if (isFirstResume) {
            loadFirstTripIfNeeded()
            isFirstResume = false
        } else {
            selectTabByTripType()
        }

        FlightPageStopTraceUtil.getInstance().onInquirePageStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 城市列表选择返回
        if (requestCode == 4136 && resultCode == Activity.RESULT_OK) {
            FlightInquirePlantHomeHelper.processCityData(data?.extras, data?.hasExtra("keySelectCityModel") == true)
        }
        // 日历选择返回: one date (one way, multi-trip) or both dates of a round trip
        if (requestCode == 12292 && resultCode == Activity.RESULT_OK && data != null) {
            // Expects a Calendar under this key. The date is applied first, and the pre-search
            // action code then runs on the updated state.
            refreshDepartDate(data.getSerializableExtra("key_calendar_single_date") as Calendar)
            doPreSearchActionCodeBySingleDate()
        } else if (requestCode == 12293 && resultCode == Activity.RESULT_OK && data != null) {
            // Round-trip result: both dates are applied together before the double-date action
            // code runs.
            refreshDoubleDate(data.getSerializableExtra("key_calendar_depart_date") as Calendar, data.getSerializableExtra("key_calendar_arrive_date") as Calendar)
            doPreSearchActionCodeByDoubleDate()
        }
    }

    override fun onPause() {
        super.onPause()
        // Each pause records an exit action trace.
        logActionTrace(AbstractFlightPlantHomeFragment.TraceLogTriggerType.EXIT)
    }

    override fun onStop() {
        super.onStop()
        // Launched in GlobalScope, so this work is not cancelled along with the fragment's
        // lifecycle.
        GlobalScope.launch {
            onStopSendDestroyHome()
        }
        // Announces that the page is leaving the screen, with an empty JSON payload.
        CtripEventCenter.getInstance().sendMessage("flight_inquire_will_disappear", JSONObject())
    }

    override fun onDestroy() {
        rnMethodRegistry.unregisterAll()
        isFirstResume = true
        super.onDestroy()


    }


    /**
     * Returns the tab container's measured height, which is 0 until layout has run.
     */
    fun getCardHeight(): Int {
        return flightTabMainView.height
    }


    /**
     * The trace plugin is created on first use, or has its bean data refreshed when it is a
     * FlightInquireActionTrace. The plugin builds the base model, the bottom fragment and the main
     * view model each add their fields in turn, and the home flag and source type are set last.
     * Any exception on the way is caught, so the result may be null.
     */
    override fun getActionTraceModelV2(type: AbstractFlightPlantHomeFragment.TraceLogTriggerType): FlightTraceBaseBean? {
        val cacheBean = ChannelRegistry.cacheBean
        var summaryModel: FlightTraceHome? = null
        try {
            if (flightLogTracePlugin == null) {
                flightLogTracePlugin = FlightInquireActionTrace(
                    cacheBean,
                    cacheBean.isInlandFlightWithMultiCitySelMode()
                )
            } else if (flightLogTracePlugin is FlightInquireActionTrace) {
                (flightLogTracePlugin as FlightInquireActionTrace).setActionTraceData(
                    cacheBean,
                    cacheBean.isInlandFlightWithMultiCitySelMode()
                )
            }
            // If the plugin returns something other than FlightTraceHome, the cast throws, the
            // catch handles it, and null is returned.
            summaryModel =
                flightLogTracePlugin!!.getActionTraceModelV2(type.convert()) as FlightTraceHome
            
            summaryModel = flightInquireBtmFragment.addActionTraceModelV2(summaryModel!!)
            
            summaryModel = inquireMainViewModel.addActionTraceModelV2(summaryModel)
            
            summaryModel!!.isPlantHome = 1
            // The launch intent's "sourceType" extra, or 0 when it is absent.
            summaryModel!!.sourceType = activity!!.intent.getIntExtra("sourceType", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return summaryModel
    }


    /**
     * RT selects tab 1 and MT selects tab 2. Any other trip type, including one-way, selects tab
     * 0.
     */
    private fun selectTabByTripType() {
        val index = when (ChannelRegistry.cacheBean.tripType) {
            TripTypeEnum.RT -> 1
            TripTypeEnum.MT -> 2
            else -> 0
        }
        inquireTabLayout.getTabAt(index)?.select()
    }

    private fun initViewModels() {
        startTime = System.currentTimeMillis()

        // Observes the activity's lifecycle rather than the fragment's, to match its activity
        // scope.
        val plantVM: CityDateViewModel = ViewModelProvider(activity!!).get(CityDateViewModel::class.java)
        plantVM.let {
            activity?.lifecycle?.addObserver(it)
        }
        plantViewModel = plantVM

        // 初始化ViewModel

        firstTripViewModel = ViewModelProvider(this).get(FirstTripViewModel::class.java).also {
            lifecycle.addObserver(it)
            // Calendar requests from the first trip open the calendar screen through goCalendar.
            it.calendarEvent().observe(this, Observer<CtripCalendarModel> { model -> goCalendar(model) })
            // Every city change re-selects the tab. The main view model is told only when the
            // value is true; null and false skip that call.
            it.cityChangedEvent().observe(this, Observer { isCityChanged ->
                selectTabByTripType()
                if (isCityChanged == true) {
                    inquireMainViewModel.onCityChanged()
                }
            })
        }

        inquireMainViewModel = ViewModelProvider(this).get(InquireMainViewModel::class.java).also {
            lifecycle.addObserver(it)
            it.fragmentEvent()
                .observe(this, Observer<InquireFragmentEvent> { event -> InquireFragmentEventHandler.handleEvent(this@FlightInquireFragmentV3, event) })
            it.fragmentUpdate()
                .observe(this, Observer<InquireFragmentUpdate> { update -> InquireFragmentEventHandler.handleUpdate(this@FlightInquireFragmentV3, update) })
            // Page-log requests still go through the isLoadFinished gate.
            it.pageLogEvent().observe(this, Observer<Unit> { logPageIfLoaded() })
            it.actionTraceEvent().observe(this, Observer<AbstractFlightPlantHomeFragment.TraceLogTriggerType> { logActionTraceV2(it) })
        }

        multiTripViewModel = ViewModelProvider(this).get(MultiTripViewModel::class.java).also {
            lifecycle.addObserver(it)
            it.calendarEvent().observe(this, Observer<CtripCalendarModel> { model -> goCalendar(model) })
            // A city change in the multi-trip view broadcasts the city info, which happens only
            // when the depart date is set.
            it.cityInfoChangedEvent().observe(this, Observer<Int> { updateCityInfo() })
        }

        // Shared at activity scope, like CityDateViewModel.
        inquireTabBarViewModel = ViewModelProvider(activity!!).get(InquireTabBarViewModel::class.java)

        // If the activity has no intent, it returns at once and all four fields keep their
        // defaults.
        fun handleRefreshing(): Boolean {
            val intent = activity!!.intent ?: return true

            // The home page is marked alive when the launch carries a data URI or one of the two
            // listed actions.
            if (intent.data != null ||
                "FOCUS_FLIGHT_TAG" == intent.action ||
                "enter_checkinlist" == intent.action) {
                CtripBaseApplication.getInstance().isHomeAlive = true
            }

            hcfTime = intent.getLongExtra("hcf_time", 0)
            sfiaTime = intent.getLongExtra("sfia_time", 0)
            // isEnterInquire and isGoHome depend only on the intent action, so this replaces the
            // isGoHome value that parseSchemeCacheBean set.
            isEnterInquire = "enter_inquire" == intent.action
            isGoHome = "flight_enquire_return_to_home" == intent.action

            return true
        }
        handleRefreshing()


        // The home configuration, data and extras loads are started in this order, after every
        // observer above has been registered.
        plantViewModel.loadHomeConfig()
        plantViewModel.loadHomeData()
        plantViewModel.loadHomeExtras()

        
        // 记录初始化耗时
        initCostTime = System.currentTimeMillis() - startTime
    }


    /**
     * When the intent says it is a scheme jump, a bean is parsed from the serialized map and
     * stored, wrapped, in the activity's saved-state bundle. That bundle then becomes the
     * arguments and the bean is read back from it. If there is no bundle or no stored bean, a new
     * empty bean is used and isUseFromSchemeJump is false.
     */
    private fun parseSchemeCacheBean() {
        // A null result here (an activity of another type) means nothing is parsed and nothing is
        // stored.
        val actBase = activity as? CtripBaseActivity
        actBase?.intent?.let { intent ->
            intent.extras?.let { bundle ->
                val schemeJump = bundle.getBoolean("schemeJumpToInquire", false)
                val isNewScheme = bundle.getBoolean("isNewSchemeInquire", false)
                val rawData =
                    bundle.getSerializable("schemeJumpToInquireData") as HashMap<String?, String?>?

                if (schemeJump) {
                    // The "isNewSchemeInquire" extra decides which of the two URL parsers builds
                    // the bean.
                    mViewData = if (isNewScheme) {
                        FlightInquireSender.getFlightInquireCacheBeanFromUrlNew(rawData)
                    } else {
                        FlightInquireSender.getFlightInquireCacheBeanFromUrl(rawData)
                    }
                }
            }
        }
        if (mViewData != null && mViewData is FlightInquireCacheBean) {
            val model = CtripPageExchangeModel().apply {
                viewData = mViewData
            }
            actBase?.savedInstanceState?.putParcelable("key_flight_inquire_cachebean", model)
        }
        // isGoHome is copied only when mViewData really is a FlightInquireCacheBean.
        if(!(mViewData !is FlightInquireCacheBean))isGoHome = (mViewData as FlightInquireCacheBean).isGoHome

        arguments = actBase?.savedInstanceState

        // Destructures the bean and whether it came from the stored exchange model.
        val(cacheBean: FlightInquireCacheBean, isUseFromSchemeJump: Boolean) = arguments?.let {
            val exchangeKey = it.getParcelable<CtripPageExchangeModel>("key_flight_inquire_cachebean")
            if (null != exchangeKey && exchangeKey.viewData is FlightInquireCacheBean) {
                Pair(exchangeKey.viewData as FlightInquireCacheBean, true)
            } else {
                Pair(FlightInquireCacheBean(), false)
            }
        } ?: Pair(FlightInquireCacheBean(), false)

        // Every later read of ChannelRegistry.cacheBean in this class sees this bean until
        // something replaces it.
        ChannelRegistry.cacheBean = cacheBean
        ChannelRegistry.isUseFromSchemeJump = isUseFromSchemeJump
        // The smart-travel manager is bound to this fragment and to the same bean instance.
        ChannelRegistry.smartTravelManager = FlightSmartTravelManager(this, cacheBean)
        return
    }

    /**
     * 显示重要通知
     */
    internal fun showEmergencyNoticeImportance(model: FlightEmergencyNoticeModel) {
        // Shown inside the bottom fragment, not as a dialog.
        flightInquireBtmFragment.showEmergencyNoticeImportance(model)
    }

    /**
     * 显示紧急通告弹窗
     */
    fun showEmergencyDialog(model: FlightEmergencyNoticeModel) {
        // A single-button dialog that the back key cannot dismiss. Its clicks come back to this
        // fragment as the dialog handler and go on to InquireMainViewModel.
        CtripDialogManager.showDialogFragment(fragmentManager!!, CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
            CtripDialogType.SINGLE,
            ""
        ).apply {
            setTag("")
            setDialogContext(model.content)
            setBackable(false)
            setHasTitle(true)
            setDialogTitle(model.title)
            setSingleText(model.buttonText)
            setSpaceable(false)
        }.creat(), this, null)
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun goCalendar(model: CtripCalendarModel) = activity?.let {
        CtripCalendarManager.goCalendar(it, model)
    }

    /**
     * The dialog tag is passed through unchanged, so the view model can tell which dialog was
     * answered.
     */
    override fun onNegtiveBtnClick(p0: String?) {
        inquireMainViewModel.onNegativeBtnClick(p0)
    }

    override fun onPositiveBtnClick(p0: String?) {
        inquireMainViewModel.onPositiveBtnClick(p0)
    }

    private fun initBottomFragment() {
        // The parent link and the bean are set before the fragment is placed in the
        // flight_inquire_big_content container.
        flightInquireBtmFragment = FlightInquireBtmFrgmt().apply {
            setParentFrgmt(this@FlightInquireFragmentV3, ChannelRegistry.cacheBean)
        }
        CtripFragmentExchangeController.initFragment(
            childFragmentManager,
            flightInquireBtmFragment ,
            flightInquireBtmFragment.tag,
            R.id.flight_inquire_big_content
        )
    }

    override fun smoothScrollBy(d: Int) {
    }

    override fun noticeRNXContainerParams() {
        // Reads the entry's Y position in the window from the bottom fragment for the scroll-end
        // message.
        val top = flightInquireBtmFragment.getXEntryYInWindow()
        val offsetY = top - flightInquireBtmFragment.getXEntryYInWindow()
        val data = JSONObject()
        // A failure in put is only printed; the message and the dev trace are still sent with
        // whatever fields were written.
        try {
            data.put("top", top)
            data.put("offsetY", offsetY)
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
        CtripEventCenter.getInstance().sendMessage(FLIGHT_INQUIRE_ON_SCROLL_END, data)
        FlightActionLogUtil.logDevTrace("o_flt_xEntry_params", data.toString())
    }

    override fun trigShowSecondScreenGuideView(
        handler: Handler,
        remainTime: Long,
        displayTime: Long,
    ) {
        // A remainTime of zero or less does nothing. Otherwise the bean is captured now and the
        // guide logic runs on the main thread within lifecycleScope.
        if (remainTime <= 0) return
        val bean = ChannelRegistry.cacheBean
        lifecycleScope.launch(Dispatchers.Main) {
            trigShowSecondScreenGuideSend(bean, this@FlightInquireFragmentV3, remainTime, displayTime)
        }
        return
    }

    override fun updateCityInfo() {
        val bean = ChannelRegistry.cacheBean
        // A null departDate counts as blank. The message is sent, and the changed flag cleared,
        // only when a date exists; otherwise the flag stays as it was.
        if(!(bean.departDate ?: "").isBlank()) {
            CtripEventCenter.getInstance()
                .sendMessage(FLIGHT_INQUIRE_UPDATE_CITY_INFO, getTripInfoJSONObjectForMulti(FLIGHT_INQUIRE_UPDATE_CITY_INFO))
            ChannelRegistry.isCityInfoChanged = false
        }
    }

    override fun preLoadCRN(source: FlightInquirePreloadCrnSource) {
        plantViewModel.preloadCRN(source)
    }

    override fun getTripInfoJSONObjectForMulti(tag: String): JSONObject = inquireMainViewModel.getTripInfoJSONObject(tag)

    /**
     * Passes on the tab-bar view model's result, which may be null.
     */
    fun onLoginSuccess(tag: String): TabBarItemModel? {
       return inquireTabBarViewModel.onLoginSuccess(tag)
    }

    // ---------------- 业务方法代理 ----------------

    fun setNeedResetHotelView(needReset: Boolean) {
        inquireMainViewModel.setNeedResetHotelView(needReset)
    }

    /**
     * For a multi-trip when the first trip is not being edited, only the multi-trip view model is
     * updated, with no recording or preload. In every other case the city is recorded, the first
     * trip is updated (in multi-select or single mode), and CRN is preloaded. The flight-hotel
     * view is shown in all cases.
     */
    fun refreshCityView(selectCity: CityModelForFlightCityList, cityCodeForAggregate: String) {
        if (ChannelRegistry.cacheBean.tripType == TripTypeEnum.MT) {
            multiTripViewModel.isFirstTripEditing().let {
                if (!it) {
                    multiTripViewModel.updateCity(selectCity)
                } else {
                    InquireCityRecorder.record(selectCity.cityModel, ChannelRegistry.isMultiCitySelectMode, ChannelRegistry.cacheBean)
                    if (ChannelRegistry.isMultiCitySelectMode) {
                        firstTripViewModel.updateCityInMultiSelectMode(selectCity, cityCodeForAggregate, true)
                    } else {
                        // Single-select mode: update the city, log the trip info, then notify that
                        // the trip changed.
                        ChannelRegistry.cacheBean.let {
                            firstTripViewModel.updateCity(selectCity, cityCodeForAggregate, true)
                            it.logTraceForTripInfo("o_refreshCityView")
                            firstTripViewModel.notifyTripInfoChanged(it, false)
                        }
                    }
                    plantViewModel.preloadCRN(FlightInquirePreloadCrnSource.CitySelect)
                }
            }
        } else {
            InquireCityRecorder.record(selectCity.cityModel, ChannelRegistry.isMultiCitySelectMode, ChannelRegistry.cacheBean)
            if (ChannelRegistry.isMultiCitySelectMode) {
                firstTripViewModel.updateCityInMultiSelectMode(selectCity, cityCodeForAggregate, true)
            } else {
                ChannelRegistry.cacheBean.let {
                    firstTripViewModel.updateCity(selectCity, cityCodeForAggregate, true)
                    it.logTraceForTripInfo("o_refreshCityView")
                    firstTripViewModel.notifyTripInfoChanged(it, false)
                }
            }
            plantViewModel.preloadCRN(FlightInquirePreloadCrnSource.CitySelect)
        }
        inquireMainView.showFlightHotel()
    }

    /**
     * Multi-select arrival result: it replaces the arrival cities on the first trip.
     */
    fun refreshCityView(selectCities: List<FlightCityModel>) {
        firstTripViewModel.updateArrivalCities(selectCities)
        inquireMainView.showFlightHotel()
    }

    fun setLocationCity(locationCity: FlightCityModel?) {
        plantViewModel.let {
            // Stores the city on the shared bean; null is accepted and clears it.
            ChannelRegistry.cacheBean.locationCity = locationCity
        }
    }

    fun doPreSearchActionCodeByCity() {
        firstTripViewModel.doPreSearchActionCodeByCity()
    }

    fun doPreSearchActionCodeBySingleDate() {
        firstTripViewModel.doPreSearchActionCodeBySingleDate()
    }

    fun doPreSearchActionCodeByDoubleDate() {
        firstTripViewModel.doPreSearchActionCodeByDoubleDate()
    }

    /**
     * Both view models are told first. The passenger session loads on the Default dispatcher
     * without blocking, then the AB-test cache is cleared, the GPS city updated and the
     * hotel-package info broadcast, before the final refreshes.
     */
    fun doOnResumeFromCitySel() {
        inquireMainViewModel.onResumeFromCitySel()
        firstTripViewModel.onResumeFromCitySel()
        lifecycleScope.launch(Dispatchers.Default){
            initPassengerSession()
        }
        FlightABTestCache.getInstance().clearNonCommonContainer()
        FlightCityUtil.updateGpsCityInfoForHeadV6()
        CtripEventCenter.getInstance().sendMessage(FLIGHT_HOTEL_PACKAGE_UPDATE_INFO, inquireMainViewModel.buildEventMessage(FLIGHT_HOTEL_PACKAGE_UPDATE_INFO, ChannelRegistry.hotelPackageInfo))
        inquireMainViewModel.refreshAfterCitySel()
        plantViewModel.onResumeFromCitySel()
    }

    /**
     * Packs the counts in the order adult, child, baby; the returned Job belongs to the view
     * model.
     */
    fun setPassengerCount(adult: Int, child: Int, baby: Int): Job =
        inquireMainViewModel.setPassengerCount(intArrayOf(adult, child, baby))


    fun refreshDepartDate(calendar: Calendar) {
        when {
            ChannelRegistry.cacheBean.tripType == TripTypeEnum.MT -> {
                // takeIf turns false into null, so the elvis branch sends the date to the
                // multi-trip view model instead.
                multiTripViewModel.isFirstTripEditing().takeIf { it }?.let {
                    firstTripViewModel.updateDepartDate(calendar)
                } ?: multiTripViewModel.updateDate(calendar)
            }

            else -> firstTripViewModel.updateDepartDate(calendar)
        }
    }

    fun refreshDoubleDate(departDate: Calendar, arrivalDate: Calendar) {
        // Both round-trip dates always go to the first trip.
        firstTripViewModel.updateDoubleDate(departDate, arrivalDate)
    }
    fun setSelectClassIndex(index: Int): Job {
        return inquireMainViewModel.setSelectClassIndex(index)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only re-showing the page (hidden becomes false) redraws the trip view; hiding it does
        // nothing.
        if (!hidden) {
            firstTripViewModel.refreshTripView()
        }
    }

    /** The trip is shown once the page's data has come, if nothing showed it before. */
    fun onDelayedInit() {
        loadFirstTripIfNeeded()
    }

    private fun loadFirstTripIfNeeded() {
        // Skipped once ChannelRegistry reports the first trip loaded, so onResume and
        // onDelayedInit do not redraw it twice.
        if (!ChannelRegistry.isFirstTripLoaded) {
            firstTripViewModel.refreshTripView()
        }
    }

    /**
     * 注册RN原生事件
     */
    fun registerRNNativeMethods() {
        // Each RN method name is tied to its handler object; onDestroy removes both.
        rnMethodRegistry.register("SET_CHEAPEST_COUPON_PRICE", CouponTitleHandler)
        rnMethodRegistry.register("scrollHomePageByOffset", OffsetDurationHandler)
    }

    internal fun logPageIfLoaded() {
        // Nothing is logged until isLoadFinished is true. The page code is chosen from whether
        // the current bean is an inland trip.
        if (isLoadFinished) {
            // For example, an inland bean gives "flight_inland_inquire"; changePageCode then logs
            // it only if it differs from the current code.
            changePageCode(
                if (FlightInquireParams.isInland(ChannelRegistry.cacheBean)) {
                    "flight_inland_inquire"
                } else {
                    "flight_int_inquire"
                }
            )
        }
    }

    /**
     * A null code is ignored, and so is a code equal to the current one. A new code is stored on
     * the fragment and in ChannelRegistry, and the page is logged once.
     */
    private fun changePageCode(pageCode: String?) {
        if(pageCode != null) {
            if (PageCode != pageCode) {
                PageCode = pageCode
                ChannelRegistry.pageCode = PageCode
                FlightActionLogUtil.logPage(pageCode)
            }
        }
    }

}
