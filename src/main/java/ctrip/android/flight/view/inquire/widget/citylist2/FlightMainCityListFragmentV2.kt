/*
 * Hosts a city-picker panel that shows an inland and an international city list as child
 * fragments, plus a search fragment and a top input view that work in single or multi-city mode.
 * onCreate copies the launch arguments into fields and keeps them in the shared args Bundle, and
 * every child fragment is built from that Bundle. Each switch method therefore rewrites args
 * first. It then rebuilds the multi entry, drops the child lists through removeCityFragments and
 * reselects a tab so that onTabSelected creates fresh lists. isDepartCity, tripType and
 * isMultiSelect together decide, through isMultiSelectActive, whether multi-city selection
 * applies. A background preference read, handed back through a weakly referenced Handler, decides
 * whether the multi-city entry and its reminder appear.
 */
package ctrip.android.flight.view.inquire.widget.citylist2

import ctrip.android.flight.R

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import com.alibaba.fastjson.JSONObject
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.flight.data.file.FlightShareprefUtil
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightCheckDoubleClick
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.util.FlightThreadUtil
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo
import ctrip.android.flight.view.inquire.widget.citylist.inland.FlightInlandCityListFragment as FlightInlandCityListFragmentV2
import ctrip.android.flight.view.inquire.widget.citylist.multi.CitySearchView
import ctrip.base.component.CtripBaseFragment
import ctrip.foundation.util.DeviceUtil
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * 选择城市面板主页面
 */
class FlightMainCityListFragmentV2 : CtripBaseFragment(), FlightCityListTabViewV2.OnTabSelectedListener, CityListPageCallback {
    /**
     * Row that toggles the multi-city checkbox. Its click listener is attached only when
     * WeakFragmentHandler runs after the background preference read.
     */
    private lateinit var rlMaterSwitch: View
    /**
     * Reminder bubble for the multi-city entry. It is shown on first display only and toggled by
     * the icon. It is hidden whenever the search fragment opens or the child lists are removed.
     */
    private lateinit var iconReminder: View
    companion object
    // 页面是否变换变换
    private var cityListChanged = false
    // 已经产生过几次 inland、intl 切换
    private var switchCount = 0
    // 出发、到达城市列表类型
    private var departCityListType = 0
    /**
     * List type for the arrival side. It is passed to tabView.setInitSelectedTab while arrival is
     * edited, and swapDepartArriveCities exchanges it with departCityListType.
     */
    private var arriveCityListType = 0
    /**
     * Only the values 1 and 2 enable multi-city behaviour, as checked in isMultiSelectActive,
     * initMultiEntryView and the switch methods.
     */
    private var tripType = 0
    /**
     * Forwarded to the search fragment as key_if_country_or_area_search. switchDynamic sets it
     * true only when arrival is edited with tripType 1 or 2.
     */
    private var ifIntlAndTripTypeOwRt = false

    // 当前选中的 tab：0 国内，1 国际
    private var selectedTabIndex = 0

    private lateinit var contentContainer: FrameLayout
    private lateinit var multiEntryView: View
    private lateinit var backgroundView: View
    private lateinit var searchTopContainer: FrameLayout
    private lateinit var searchContainer: FrameLayout
    /**
     * Brought to the front after every tab change so it stays above list fragments that were just
     * added.
     */
    private lateinit var shadowView: View
    private lateinit var tabView: FlightCityListTabViewV2
    private lateinit var closeBtn: View
    /**
     * Checked state is set from isMultiSelectActive by the handler and flipped by
     * multiSwitchClickListener. Its value is logged on close as ismultipleland.
     */
    private lateinit var cBoxMultiSwitch: CheckBox
    private lateinit var ibMultiIcon: ImageButton
    private lateinit var multiBackGround: LinearLayout
    /**
     * Holds both city list fragments stacked on top of each other, switched by hide/show. It is
     * also used to post work until after layout.
     */
    private lateinit var fragmentContainer: FrameLayout

    /**
     * topAnimLeft marks the departure side and topAnimRight the arrival side. animateTopTabs makes
     * one of them visible and the other INVISIBLE.
     */
    private lateinit var topAnimLeft: LinearLayout
    private lateinit var topAnimRight: LinearLayout
    private var pageSourceType: String = "" // 来源参数
    private var isRequestFromRn: Boolean = false // 是否由rn触发
    private var isMultiSelect = false    // 是否选择多城市
    private var pageTitle: String = "" // 标题
    private var selectedCityModel: FlightCityModel? = null // 当前已选择的城市
    /**
     * Becomes null in onCreate when the argument is missing or is not an ArrayList, so every later
     * use is null-safe.
     */
    private var selectedCityList: ArrayList<FlightCityModel>? = arrayListOf() // 已选择的城市列表
    /**
     * Filled only once, in onCreate, from the initial selection. switchDynamic copies it back into
     * selectedCityList when the user returns to the arrival side in multi mode.
     */
    private var cachedCityList: ArrayList<FlightCityModel>? = arrayListOf() // 多城市切换过程中，缓存列表，当切回来时，恢复数据使用
    /**
     * Passed to the top search view when it is created. It is 0 when the argument is absent.
     */
    private var maxSelCityNum = 0 // 可选择的最大城市数量
    private var departArriveLinked = false

    /**
     * Null until onTabSelected adds the fragment, and set back to null by removeCityFragments, so
     * null means the next tab selection builds a fresh fragment from the current args.
     */
    private var inlandFragment: CtripBaseFragment? = null
    private var intlFragment: CtripBaseFragment? = null
    /**
     * removeCityFragments removes this fragment from the manager but keeps the reference.
     * showSearchFragment reuses it only while its view is non-null and otherwise creates a new
     * one.
     */
    private var searchFragment: FlightCitySearchFragmentV2? = null

    // 多城市输入框
    private var multiCityContainer: CitySearchView? = null


    // 上一页面传递参数数据
    private var args: Bundle = Bundle()
    /**
     * Current departure city. swapDepartArriveCities exchanges clones of it with arriveCityModel,
     * and switchDynamicAuto replaces it.
     */
    private var departCityModel: FlightCityModel? = null
    private var arriveCityModel: FlightCityModel? = null
    /**
     * Written on a background thread by initMultiEntryView and read by the handler on the main
     * thread after its message arrives.
     */
    private var multiTipsShowed = false

    // 是否DepartCity列表
    private var isDepartCity = true
    private val animationDuration: Long = 300L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires arguments, so a fragment created without a Bundle throws here. args is the
        // fragment's own arguments Bundle, so every later put also changes what getArguments
        // returns.
        args = arguments!!

        // 添加参数
        departCityListType = args.getInt("keyDepartCityListType")
        arriveCityListType = args.getInt("keyArriveCityListType")
        isDepartCity = args.getBoolean("keyIsDepartCity")
        departCityModel = args.getSerializable("keyDepartCityModel") as? FlightCityModel
        arriveCityModel = args.getSerializable("keyArriveCityModel") as? FlightCityModel
        selectedCityModel = args.getSerializable("keySelectCityModel") as? FlightCityModel
        // Unchecked cast. A missing key or a value that is not an ArrayList yields null.
        selectedCityList = args.getSerializable("keySelectCityModelList") as? ArrayList<FlightCityModel>
        tripType = args.getInt("keyTripType")
        ifIntlAndTripTypeOwRt = args.getBoolean("key_if_intl_and_trip_type_ow_rt")
        pageSourceType = args.getString("key_city_page_source_type", "") ?: ""
        isRequestFromRn = args.getBoolean("key_is_request_from_rn", false)
        isMultiSelect = args.getBoolean("key_city_page_is_multi_sel", false)
        pageTitle = args.getString("key_city_page_title", "") ?: ""
        maxSelCityNum = args.getInt("KEY_CITY_MAX_SEL_NUM", 0)
        departArriveLinked = args.getBoolean("keyIsDepartArriveLink", false)

        // Snapshot of the initial multi selection, kept so switchDynamic can restore it after the
        // user moves to the departure side and back.
        cachedCityList?.addAll(selectedCityList ?: arrayListOf())
        // In active multi mode the single selection is dropped from both the field and args, so
        // the child lists start without a single highlighted city. Example: tripType 2, arrival
        // side and multi flag true give a null keySelectCityModel.
        if (isMultiSelectActive()) {
            selectedCityModel = null
            args.putSerializable("keySelectCityModel", null)
        }
        this.also {
            switchCount = 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.flight_fragment_widget_main_city_list2_v2, null).apply {


            backgroundView = findViewById(R.id.city_list_bg)
            contentContainer = findViewById(R.id.city_list_content_container)
            closeBtn = findViewById(R.id.city_list_main_close)
            tabView = findViewById(R.id.tabView)
            fragmentContainer = findViewById(R.id.fragmentContainer)
            shadowView = findViewById(R.id.view_shadow)
            searchContainer = findViewById(R.id.searchContainer)
            searchTopContainer = findViewById(R.id.searchTopContainer)
            topAnimLeft = findViewById(R.id.topAnimLeft)
            topAnimRight = findViewById(R.id.topAnimRight)
            multiEntryView = findViewById(R.id.multi_entry_view_container)
            multiBackGround = findViewById(R.id.ll_multi_background)
            cBoxMultiSwitch = findViewById(R.id.cb_multi_switch)
            ibMultiIcon = findViewById(R.id.ib_multi_icon)
            rlMaterSwitch = findViewById(R.id.rl_master_switch)
            iconReminder = findViewById(R.id.fl_reminder_container)
            // Stays hidden until the background preference read posts back. initMultiEntryView
            // hides it again on every call.
            multiEntryView.visibility = View.GONE
            closeBtn.setOnClickListener(closeClickListener)
            ibMultiIcon.setOnClickListener(iconClickListener)
            iconReminder.setOnClickListener(iconClickListener)
            multiBackGround.setBackgroundResource(R.drawable.flight_background_multi_entry_white)
            multiBackGround.setPadding(
                DeviceUtil.getPixelFromDip(7f), DeviceUtil.getPixelFromDip(3f),
                DeviceUtil.getPixelFromDip(7f), DeviceUtil.getPixelFromDip(3f)
            )
            // Must run after multiEntryView, cBoxMultiSwitch, rlMaterSwitch and iconReminder are
            // bound, because the handler touches all of them.
            initMultiEntryView()

            // Builds the top input view before the tabs are set up, so multiCityContainer already
            // exists if selecting the initial tab adds list fragments, which receive it as their
            // mediator.
            setupSearchTopView()

            tabView.apply {
                setBundle(args)
                setTabSelectedListener(this@FlightMainCityListFragmentV2)

                // The initial tab follows the side being edited: the departure list type when
                // isDepartCity is true, otherwise the arrival list type.
                setInitSelectedTab(
                    if (isDepartCity) {
                        departCityListType
                    } else {
                        arriveCityListType
                    }
                )
            }

            // initAnimTopTabs
            animateTopTabs(false, isDepartCity)
        }

    /**
     * Shows this tab's list (hiding the other one), then creates this list if it does not exist
     * yet. After a side change (cityListChanged) the show step is skipped until switchCount
     * reaches 2. switchCount is incremented only when a fragment is actually created while
     * cityListChanged is true. Example: after switchDynamic, selecting inland creates it (count 1)
     * without a show. Selecting international creates it (count 2). Later tab changes then hide
     * and show normally. switchCount is reset only in onCreate.
     */
    override fun onTabSelected(type: Int) {
        if (type == 0) { // 国内
            if (!cityListChanged || switchCount >= 2) {
                showInlandFragment()
            }
            addInlandFragment(cityListChanged)
            selectedTabIndex = 0
        } else { //国际
            if (!cityListChanged || switchCount >= 2) {
                showIntlFragment()
            }
            addIntlFragment(cityListChanged)
            selectedTabIndex = 1
        }

        // Posted so it runs after the current layout pass, keeping the shadow above the list views
        // that were just added.
        fragmentContainer.post {
            shadowView.bringToFront()
        }
    }

    /**
     * Moves the panel between editing departure and editing arrival, and does nothing if the
     * requested side is already active. It rewrites args for the new side, rebuilds the multi
     * entry, the child lists and the top view in that order, reselects the side's tab, and then
     * animates the indicator.
     */
    fun switchDynamic(isDepartDest: Boolean) {
        if (isDepartCity == isDepartDest) return

        isDepartCity = isDepartDest
        cityListChanged = true
        args.putBoolean("keyIsDepartCity", isDepartCity)
        args.putInt("keyCityListType", if (isDepartCity) departCityListType else arriveCityListType)

        // tripType 为 1 或 2 且编辑到达城市时支持多城市
        if ((tripType == 1 || tripType == 2) && !isDepartCity) {
            // Restores the initial multi selection only if onCreate captured a non-empty list. A
            // null cache compares as -1 and is skipped.
            if ((cachedCityList?.size ?: -1) > 0) {
                isMultiSelect = true
                args.putBoolean("key_city_page_is_multi_sel", true)
                selectedCityList?.clear()
                selectedCityList?.addAll(cachedCityList ?: arrayListOf())
            }
            ifIntlAndTripTypeOwRt = true
            args.putBoolean("key_if_intl_and_trip_type_ow_rt", true)
        } else {
            // The departure side, or any tripType other than 1 and 2, falls back to single
            // selection.
            isMultiSelect = false
            args.putBoolean("key_city_page_is_multi_sel", false)
            ifIntlAndTripTypeOwRt = false
            args.putBoolean("key_if_intl_and_trip_type_ow_rt", false)
        }

        // While multi mode is active, the arrival side has no single selection. Otherwise the
        // stored model of the active side is used.
        selectedCityModel = if (isDepartCity) {
            departCityModel
        } else {
            if (!isDepartCity && isMultiSelectActive()) null
            else arriveCityModel
        }

        args.putSerializable("keySelectCityModel", selectedCityModel)
        // Writes !isDepartCity over the flag set above, whatever the tripType. The field
        // ifIntlAndTripTypeOwRt keeps the value chosen in the branch above.
        args.putBoolean("key_if_intl_and_trip_type_ow_rt", !isDepartCity)
        // 重新初始化下
        initMultiEntryView()
        // Removal sets the list fragments to null, so the tab reselection below creates new ones
        // from the updated args.
        removeCityFragments()
        setupSearchTopView()
        tabView.setInitSelectedTab(if (isDepartCity) departCityListType else arriveCityListType)

        // Posted so the indicator animation starts after the rebuilt views are laid out.
        fragmentContainer.post {
            animateTopTabs(true, isDepartCity)
        }
    }

    /**
     * 支持auto切换
     */
    override fun switchDynamicAuto(depCityModel: FlightCityModel, isDepartDest: Boolean) {
        // The given model becomes the departure city only when isDepartDest is false. Either way
        // the panel then moves to the arrival side. switchDynamic returns early when arrival is
        // already active, so the updated args reach new child lists only when coming from the
        // departure side.
        if (!isDepartDest) {
            departCityModel = depCityModel
            departCityListType = CityListUtil.getCityListType(depCityModel)
            args.putSerializable("keyDepartCityModel", departCityModel)
            args.putInt("keyDepartCityListType", departCityListType)
        }
        switchDynamic(false)
    }

    /**
     * 动态切换，由单城市 编辑，某一个城市改变了，需要切换tab
     */
    fun switchDynamicForCityChange() {

        // Swaps first so that every key written below describes the swapped pair. isDepartCity is
        // unchanged, so the same side stays active but now holds the other city.
        swapDepartArriveCities()
        // Marks the change so that onTabSelected's switchCount rule applies to the rebuilt lists.
        cityListChanged = true
        args.putBoolean("keyIsDepartCity", isDepartCity)
        args.putInt("keyCityListType", if (isDepartCity) departCityListType else arriveCityListType)
        args.putSerializable("keySelectCityModel", if (isDepartCity) departCityModel else arriveCityModel)
        args.putSerializable("keyDepartCityModel", departCityModel)
        args.putSerializable("keyArriveCityModel", arriveCityModel)

        // 重新初始化下
        initMultiEntryView()
        removeCityFragments()
        setupSearchTopView()
        tabView.setInitSelectedTab(if (isDepartCity) departCityListType else arriveCityListType)
    }

    /**
     * 根据行程切换，重新设置参数中的城市数据，并重新初始化多城市入口、城市列表和搜索框
     * @param currentTripType 行程类型
     * @param isMulti 是否已选中多城市
     * @param departCityType 出发城市列表tab
     * @param arriveCityType 到达城市列表tab
     * @param departCity 出发城市数据
     * @param arriveCity 到达城市数据
     * @param arriveCities 多城市选择列表
     */
    fun switchCityPageDynamicForTripChange(
        currentTripType: Int,
        isMulti: Boolean,
        departCityType: Int,
        arriveCityType: Int,
        departCity: FlightCityModel?,
        arriveCity: FlightCityModel?,
        arriveCities: ArrayList<FlightCityModel>?
    ) {
        // Only args are updated with the passed cities; the departCityModel and arriveCityModel
        // fields keep their values. A null city leaves its model and list-type keys in args
        // untouched.
        this.tripType = currentTripType
        args.putInt("keyTripType", currentTripType)

        // departcity
        if (departCity != null) {
            args.putSerializable("keyDepartCityModel", departCity)
            args.putInt("keyDepartCityListType", departCityType)
            if (isDepartCity) {
                args.putSerializable("keySelectCityModel", departCity)
            }
        }

        // arrivecity
        if (arriveCity != null) {
            args.putSerializable("keyArriveCityModel", arriveCity)
            args.putInt("keyArriveCityListType", arriveCityType)
            if (!isDepartCity) {
                args.putSerializable("keySelectCityModel", arriveCity)
            }
        }

        // Multi mode needs tripType 1 or 2, the isMulti flag and a non-empty list, and a null list
        // counts as -1. Unlike switchDynamic, this leaves selectedCityList and cachedCityList
        // unchanged.
        if ((currentTripType == 1 || currentTripType == 2) && isMulti && (arriveCities?.size ?: -1) > 0) {
            args.putBoolean("key_city_page_is_multi_sel", true)
            args.putInt("keyArriveCityListType", arriveCityType)
            args.putSerializable("keySelectCityModelList", arriveCities)
            isMultiSelect = true
        } else {
            args.putBoolean("key_city_page_is_multi_sel", false)
            isMultiSelect = false
        }

        // For any other trip type this key keeps its previous value.
        if (currentTripType == 1 || currentTripType == 2) {
            args.putBoolean("key_if_intl_and_trip_type_ow_rt", !isDepartCity)
        }

        // The fields take the new list types even when the matching city was null and args kept
        // the old type.
        departCityListType = departCityType
        arriveCityListType = arriveCityType

        //重新初始化下
        initMultiEntryView()
        removeCityFragments()
        setupSearchTopView()

        tabView.setInitSelectedTab(if (isDepartCity) departCityListType else arriveCityListType)

    }

    /**
     * True only while the fragment is attached and shown.
     */
    override fun isValidVisible(): Boolean {
        return isAdded && isVisible
    }

    /**
     * Hides the multi-city entry. Then, only when isRequestFromRn is false, arrival is edited and
     * tripType is 1 or 2, it reads the tips flag off the main thread and lets WeakFragmentHandler
     * show the entry. Every switch method calls this, so each call can queue another read.
     */
    private fun initMultiEntryView() {
        multiEntryView.visibility = View.GONE
        if (!isRequestFromRn && !isDepartCity && (tripType == 1 || tripType == 2)) {
            // A Handler built with no looper binds to the calling thread's looper, so
            // handleMessage runs on the thread that called this method.
            val handler = WeakFragmentHandler(this)
            // 后台读取提示是否已展示过，再回到主线程更新多城市入口
            FlightThreadUtil.runOnBackgroundThread(Runnable {
                multiTipsShowed = FlightShareprefUtil.getIns()
                    .getBoolean(FlightShareprefUtil.KEY_CITY_PAGE_MULTI_TIPS_SHOWED, false)
                // The empty message only signals that the read finished. The data itself travels
                // through the multiTipsShowed field.
                val message = handler.obtainMessage()
                handler.sendMessage(message)
            })
        }
    }

    /**
     * Holds the fragment weakly so a pending message does not keep a destroyed fragment alive. If
     * the fragment was collected, the message is dropped.
     */
    private class WeakFragmentHandler(fragment: FlightMainCityListFragmentV2) :
            Handler() {
        private val fragmentRef: WeakReference<FlightMainCityListFragmentV2> =
                WeakReference<FlightMainCityListFragmentV2>(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment = fragmentRef.get()
            fragment?.run {
                multiEntryView.visibility = View.VISIBLE
                // The checkbox mirrors isMultiSelectActive, not isMultiSelect alone, so it reads
                // unchecked on the departure side or for other trip types.
                cBoxMultiSwitch.isChecked = fragment.isMultiSelectActive()
                rlMaterSwitch.setOnClickListener(fragment.multiSwitchClickListener)
                // The first display shows the reminder and stores the flag. Reads after that store
                // return true and keep the reminder hidden.
                if (!multiTipsShowed) {
                    iconReminder.visibility = View.VISIBLE
                    //保存到本地
                    FlightShareprefUtil.getIns().putBoolean(
                            FlightShareprefUtil.KEY_CITY_PAGE_MULTI_TIPS_SHOWED,
                            true
                    )
                } else iconReminder.visibility = View.GONE

                if (multiEntryView.visibility == View.VISIBLE) {
                    FlightActionLogUtil.logAction("s_flt_app_widgetcitylist_new_multipleland")
                }
            }
        }
    }

    /**
     * isLeft true reveals the left indicator and hides the right one, and isLeft false does the
     * reverse. With animation, the revealed indicator plays 160 ms animations. The translation
     * starts at +1 of its own width for the left indicator, so it enters from the right. For the
     * right indicator it starts at -1, so it enters from the left.
     */
    private fun animateTopTabs(withAnimation: Boolean, isLeft: Boolean) {
        if (withAnimation) {
            if (isLeft) {
                topAnimRight.visibility = View.INVISIBLE
                topAnimLeft.visibility = View.VISIBLE

                // Grows the width from 0 to full around the horizontal centre while the height
                // stays at full scale.
                val scaleAnim = ScaleAnimation(
                    0F, 1F, 1F, 1F,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F
                )
                val translateAnim = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1F,
                    Animation.RELATIVE_TO_SELF, 0F,
                    Animation.RELATIVE_TO_SELF, 0F,
                    Animation.RELATIVE_TO_SELF, 0F
                )
                scaleAnim.duration = 160L
                translateAnim.duration = 160L
                topAnimLeft.startAnimation(scaleAnim)
                topAnimLeft.startAnimation(translateAnim)

            } else {
                topAnimLeft.visibility = View.INVISIBLE
                topAnimRight.visibility = View.VISIBLE

                val scaleAnim = ScaleAnimation(
                    0F, 1F, 1F, 1F,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F
                )
                val translateAnim = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1F,
                    Animation.RELATIVE_TO_SELF, 0F,
                    Animation.RELATIVE_TO_SELF, 0F,
                    Animation.RELATIVE_TO_SELF, 0F
                )
                scaleAnim.duration = 160L
                translateAnim.duration = 160L
                topAnimRight.startAnimation(scaleAnim)
                topAnimRight.startAnimation(translateAnim)
            }
        } else {
            // Without animation only visibility changes. INVISIBLE keeps the hidden indicator's
            // space in the layout, so the headers do not shift.
            if (isLeft) {
                topAnimLeft.visibility = View.VISIBLE
                topAnimRight.visibility = View.INVISIBLE
            } else {
                topAnimRight.visibility = View.VISIBLE
                topAnimLeft.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Hides the international list if it exists and shows the inland one if it exists, logging a
     * browse trace with the departure city. commitAllowingStateLoss lets the transaction run even
     * after the state was saved.
     */
    private fun showInlandFragment() {
        val fm = this.childFragmentManager
        val ft = fm.beginTransaction()
        if (intlFragment != null) ft.hide(intlFragment!!)
        if (inlandFragment is FlightInlandCityListFragmentV2) {
            ft.show(inlandFragment!!)
            (inlandFragment as FlightInlandCityListFragmentV2).doCommonTrace(
                departCityModel,
                FlightBaseServiceFragment.TraceLogTriggerType.BROWSE
            )
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * Same pattern as showInlandFragment for the international list. When pageSourceType equals
     * mega, ignoring case, no transaction is made at all.
     */
    private fun showIntlFragment() {
        // mega 来源不切换国际列表
        if ("mega".equals(pageSourceType, ignoreCase = true)) {
            return
        }
        val fm = this.childFragmentManager
        val ft = fm.beginTransaction()
        if (inlandFragment != null) ft.hide(inlandFragment!!)
        if (intlFragment is FlightIntlCityListFragmentV2) {
            ft.show(intlFragment!!)
            (intlFragment as FlightIntlCityListFragmentV2).doCommonTrace(
                departCityModel,
                FlightBaseServiceFragment.TraceLogTriggerType.BROWSE
            )
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * Creates the list only when none exists, builds it from the shared args and hands it the top
     * view as its mediator. The creation counts toward switchCount only when the city list was
     * changed.
     */
    private fun addIntlFragment(isCityListChanged: Boolean) {
        if (intlFragment == null) {
            intlFragment = FlightIntlCityListFragmentV2.newInstance(args)

            (intlFragment as FlightIntlCityListFragmentV2).setMultiMediator(multiCityContainer)
            CtripFragmentExchangeController.addFragmentImmediately(
                childFragmentManager,
                intlFragment,
                fragmentContainer.id,
                intlFragment!!.tagName
            )
            if (isCityListChanged) switchCount++
        }
    }

    /**
     * Inland counterpart of addIntlFragment, with the same creation and switchCount rules.
     */
    private fun addInlandFragment(isCityListChanged: Boolean) {
        if (inlandFragment == null) {
            inlandFragment = FlightInlandCityListFragmentV2.newInstance(args)

            (inlandFragment as FlightInlandCityListFragmentV2).setMultiMediator(multiCityContainer)
            CtripFragmentExchangeController.addFragmentImmediately(
                childFragmentManager,
                inlandFragment,
                fragmentContainer.id,
                inlandFragment!!.tagName
            )
            if (isCityListChanged) switchCount++
        }
    }

    private val closeClickListener = View.OnClickListener {
        CityListHelper.closeCityPage(
            activity,
            FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CLOSE_BUTTON
        )
    }

    /**
     * The icon and the reminder both toggle the reminder's visibility.
     */
    private val iconClickListener = View.OnClickListener {
        if (iconReminder.visibility == View.GONE) iconReminder.visibility = View.VISIBLE else iconReminder.visibility = View.GONE
    }

    /**
     * The list fragments are removed and nulled so that they are rebuilt. The search fragment is
     * removed, but its reference is kept.
     */
    private fun removeCityFragments() {
        inlandFragment?.let {
            CtripFragmentExchangeController.removeFragment(childFragmentManager, it.tagName)
            inlandFragment = null
        }
        intlFragment?.let {
            CtripFragmentExchangeController.removeFragment(childFragmentManager, it.tagName)
            intlFragment = null
        }
        searchFragment?.let {
            CtripFragmentExchangeController.removeFragment(childFragmentManager, it.tagName)
        }
        // Clearing this makes the next setupSearchTopView build a new top view.
        multiCityContainer = null
        iconReminder.visibility = View.GONE
    }

    /**
     * Builds a fresh local Bundle, shadowing the args field, for a new search fragment. It carries
     * the active side's list type, the trip type, the departure code, the location and the source
     * flags.
     */
    private fun showSearchFragment() {
        // Without an activity nothing is shown.
        activity ?: return
        val args = Bundle()
        args.putInt(
            "keyCityListType",
            if (isDepartCity) departCityListType else arriveCityListType
        )
        args.putInt("keyTripType", tripType)
        // An absent departure city is passed as an empty code.
        args.putString("keyDepartCityCode", if (departCityModel != null) departCityModel!!.cityCode else "")
        args.putBoolean("key_if_country_or_area_search", ifIntlAndTripTypeOwRt)
        // The location comes from the inland list if it exists, otherwise from the international
        // list, otherwise from an empty model.
        val locationCityModel: FlightCityModel? = if (inlandFragment is FlightInlandCityListFragmentV2) {
            (inlandFragment as FlightInlandCityListFragmentV2).currentLocationModel
        } else if (intlFragment is FlightIntlCityListFragmentV2) {
            (intlFragment as FlightIntlCityListFragmentV2).currentLocationModel
        } else {
            FlightCityModel()
        }
        args.putString("key_city_page_source_type", pageSourceType)
        args.putSerializable("keyLocationCityModel", locationCityModel)
        args.putBoolean("key_is_request_from_rn", isRequestFromRn)
        args.putBoolean("key_is_multi_com_opt", true)

        iconReminder.visibility = View.GONE
        // An existing fragment is reused only while its view exists. Otherwise a new one is
        // created and linked to whichever list fragments exist at that moment.
        if (searchFragment != null && searchFragment?.view != null) {
            searchFragment?.setVisible(true)
        } else {
            searchFragment = FlightCitySearchFragmentV2.newInstance(args)
            val isIntlFragment = intlFragment is FlightIntlCityListFragmentV2
            val isInlandFragment = inlandFragment is FlightInlandCityListFragmentV2
            if (isIntlFragment) searchFragment?.setIntlMediator(intlFragment as FlightIntlCityListFragmentV2)
            if (isInlandFragment) searchFragment?.setInlandMediator(inlandFragment as FlightInlandCityListFragmentV2)

            CtripFragmentExchangeController.addFragmentImmediately(
                childFragmentManager,
                searchFragment,
                searchContainer.id,
                searchFragment!!.tagName
            )
        }
    }

    /**
     * Creates the top input view once for each multiCityContainer lifetime and wires its input
     * click to open the search fragment. Every call then sets the input to multi or single mode to
     * match isMultiSelectActive. It does this through the search fragment when that fragment is
     * added, or directly on the view otherwise.
     */
    private fun setupSearchTopView() {
        if (multiCityContainer == null) {
            // activity!! requires the fragment to be attached to an activity.
            multiCityContainer = FlightCitySearchTopViewV2(activity!!)
            multiCityContainer?.setMaxSelCityNum(maxSelCityNum)
            searchTopContainer.addView(multiCityContainer as FlightCitySearchTopViewV2)

            (multiCityContainer as FlightCitySearchTopViewV2).onSearchViewListener = object : FlightCitySearchTopViewV2.SearchViewListener {
                override fun onInputViewClick(editText: EditText?, button: Button?, isMultiMode: Boolean) {
                    // Nothing happens when the click carries no EditText. The search fragment is
                    // opened first so the mode switch below can target it. If it is not reported
                    // as added, the top view switches its own input.
                    editText?.let {
                        // 构建搜索fragment 内部处理已存在
                        showSearchFragment()
                        logSearchClick()

                        // 默认键盘状态处理
                        if (isMultiMode) {
                            if (searchFragment?.isAdded == true) {
                                searchFragment?.switchMultiMode(editText)
                            } else { // 多城市输入框激活
                                (multiCityContainer as FlightCitySearchTopViewV2).resetInputViewVisible(false, true)
                            }
                        } else {
                            // Single mode also needs the button. Without the button, the top view
                            // handles the switch itself.
                            if (searchFragment?.isAdded == true && button != null) {
                                searchFragment?.switchSingleMode(editText, button)
                            } else { // 单城市输入框激活
                                (multiCityContainer as FlightCitySearchTopViewV2).resetInputViewVisible(false, false)
                            }
                        }
                    }
                }
            }
        }
        searchTopContainer.visibility = View.VISIBLE

        if (isMultiSelectActive()) {
            // Registers the current top view as the switch listener again, so the search fragment
            // points at the instance that exists now.
            if (searchFragment?.isAdded == true && multiCityContainer is FlightCitySearchFragmentV2.OnSwitchListener) {
                searchFragment?.setOnSwitchListener(multiCityContainer as FlightCitySearchFragmentV2.OnSwitchListener)
                searchFragment?.switchMultiMode()
            } else if (multiCityContainer is FlightCitySearchFragmentV2.OnSwitchListener) { // 搜索fragment未添加时，直接将输入框切换为多选状态
                (multiCityContainer as FlightCitySearchFragmentV2.OnSwitchListener).onSwitchMulti(false)
            }
        } else {
            if (searchFragment?.isAdded == true && multiCityContainer is FlightCitySearchFragmentV2.OnSwitchListener) {
                searchFragment?.setOnSwitchListener(multiCityContainer as FlightCitySearchFragmentV2.OnSwitchListener)
                searchFragment?.switchSingleMode()
            } else if (multiCityContainer is FlightCitySearchFragmentV2.OnSwitchListener) { // 搜索fragment未添加时，直接将输入框切换为单选状态
                (multiCityContainer as FlightCitySearchFragmentV2.OnSwitchListener).onSwitchSingle(false)
            }
        }
    }

    /**
     * 点击多城市开关，切换多城市选择
     */
    private val multiSwitchClickListener = View.OnClickListener {
        // Clicks arrive on rlMaterSwitch, so the checkbox is flipped here before the mode changes.
        if (cBoxMultiSwitch.isChecked) {
            cBoxMultiSwitch.isChecked = false
            switchToSingleSelect()
        } else {
            cBoxMultiSwitch.isChecked = true
            switchToMultiSelect()
        }
        FlightActionLogUtil.logAction("c_flt_app_widgetcitylist_new_multipleland")
    }

    /**
     * 交换出发、到达城市及其列表类型
     */
    private fun swapDepartArriveCities() {
        // Uses clones so the two fields never share one model object. A null side becomes null on
        // the other side. Example: depart A with arrival null becomes depart null with arrival as
        // a clone of A.
        val tempDep = departCityModel?.clone()
        departCityModel = arriveCityModel?.clone()
        arriveCityModel = tempDep
        var tempType = departCityListType
        departCityListType = arriveCityListType
        arriveCityListType = tempType
        // The selection follows the unchanged side flag, so while arrival is edited it now holds
        // the old departure city.
        selectedCityModel =  if (isDepartCity) departCityModel else arriveCityModel
    }

    /**
     * Updates the top view first. It then clears the multi list (and with it the single selection)
     * only when the list is non-empty, writes the state to args and pushes it into whichever list
     * fragments exist.
     */
    private fun switchToSingleSelect() {
        isMultiSelect = false
        setupSearchTopView()
        // 切换单选时清除已选城市
        selectedCityList?.apply {
            // An empty or null list leaves selectedCityModel as it was.
            if (size > 0) {
                selectedCityModel = null
                clear()
            }
        }
        // args are updated too, so list fragments rebuilt later start in the same mode.
        args.putBoolean("key_city_page_is_multi_sel", false)
        args.putSerializable("keySelectCityModel", selectedCityModel)
        args.putSerializable("keySelectCityModelList", selectedCityList)
        if (intlFragment is FlightIntlCityListFragmentV2) {
            (intlFragment as FlightIntlCityListFragmentV2?)?.setMultiMediator(multiCityContainer)

            (intlFragment as FlightIntlCityListFragmentV2?)?.lastSelectCityModel = selectedCityModel
            (intlFragment as FlightIntlCityListFragmentV2?)?.switchSingleSelMode()
        }
        if (inlandFragment is FlightInlandCityListFragmentV2) {
            (inlandFragment as FlightInlandCityListFragmentV2?)?.setMultiMediator(multiCityContainer)
            (inlandFragment as FlightInlandCityListFragmentV2?)?.lastSelectCityModel = selectedCityModel
            (inlandFragment as FlightInlandCityListFragmentV2?)?.switchSingleSelMode()
        }
    }

    /**
     * Any current single selection becomes the only entry of the multi list, as a clone, and the
     * single selection is cleared. With no single selection the existing list is kept. Example:
     * selected B with list [C] gives list [clone of B] and selected null.
     */
    private fun switchToMultiSelect() {

        isMultiSelect = true
        setupSearchTopView()
        // 由单模式的选择城市，默认加入到 多城市列表中
        selectedCityModel?.let {
            // Recreates the list if onCreate left it null.
            if (selectedCityList == null) selectedCityList = arrayListOf()
            selectedCityList?.clear()
            selectedCityList?.add(it.clone())
            selectedCityModel = null
        }
        args.putBoolean("key_city_page_is_multi_sel", true)
        args.putSerializable("keySelectCityModel", selectedCityModel)
        args.putSerializable("keySelectCityModelList", selectedCityList)
        if (intlFragment is FlightIntlCityListFragmentV2) {

            (intlFragment as FlightIntlCityListFragmentV2?)?.setMultiMediator(multiCityContainer)

            (intlFragment as FlightIntlCityListFragmentV2?)?.lastSelectCityModel = selectedCityModel
            (intlFragment as FlightIntlCityListFragmentV2?)?.switchMultiSelMode()
        }
        if (inlandFragment is FlightInlandCityListFragmentV2) {
            (inlandFragment as FlightInlandCityListFragmentV2?)?.setMultiMediator(multiCityContainer)
            (inlandFragment as FlightInlandCityListFragmentV2?)?.lastSelectCityModel = selectedCityModel
            (inlandFragment as FlightInlandCityListFragmentV2?)?.switchMultiSelMode()
        }
    }

    /**
     * 关闭选择城市面板
     */
    override fun executeCloseCityPage(closeType: FlightCityPageGeneralInfo.CloseTypeEnum) {
        // Repeated calls within the fast double-click window are ignored. Otherwise it hides both
        // keyboards and clears the toast. If an international list exists, it also logs that
        // list's exposure data before the close log.
        if (!FlightCheckDoubleClick.isFastDoubleClick()) {
            hideSoftInputs()
            FlightCommonUtil.clearSingleToast()
            if (intlFragment is FlightIntlCityListFragmentV2) {
                (intlFragment as FlightIntlCityListFragmentV2).logExposureForIndex()
                (intlFragment as FlightIntlCityListFragmentV2).logScrollExposureForArea()
            }
            logCloseCityPage(closeType)
        }

    }

    private fun hideSoftInputs() {
        searchFragment?.hideSoftInput()
        multiCityContainer?.hideSoftInput()
    }

    /**
     * 是否激活了多城市选择：已开启多选、编辑到达城市且 tripType 为 1 或 2
     */
    private fun isMultiSelectActive(): Boolean {
        return isMultiSelect && !isDepartCity && (tripType == 1 || tripType == 2)
    }

    /**
     * 关闭页面日志
     */
    private fun logCloseCityPage(cte: FlightCityPageGeneralInfo.CloseTypeEnum?) {
        // Any exception from building or sending the logs is printed and swallowed, so the close
        // path continues.
        try {
            val exInfo = JSONObject().apply {
                put("ismultipleland", if (cBoxMultiSwitch.isChecked) "Y" else "N")
                // isconfirm is Y only for FROM_MULTI_CLICK. A null close type also logs an empty
                // close_reason below.
                put("isconfirm", if (cte == FlightCityPageGeneralInfo.CloseTypeEnum.FROM_MULTI_CLICK) "Y" else "N")
            }
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", exInfo)
            FlightActionLogUtil.logAction("c_close_city", hashMapOf("close_reason" to (cte?.name ?: "")))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * source is 0 for departure and 1 for arrival. flt is n when selectedTabIndex is 0 and i
     * otherwise, with selectedTabIndex kept up to date by onTabSelected.
     */
    private fun logSearchClick() {
        try {
            val exInfo = JSONObject().apply {
                put("source", if (isDepartCity) 0 else 1)
                put("flt", if (selectedTabIndex == 0) "n" else "i")
            }
            FlightActionLogUtil.logTraceOld("o_flt_citysearch_click", exInfo)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
