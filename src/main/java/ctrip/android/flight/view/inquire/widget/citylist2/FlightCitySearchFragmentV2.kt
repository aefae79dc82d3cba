/*
 * Runs a type-ahead city search over a result list. Each edit in the bound input field posts a
 * service request and a 3000 ms timeout onto one handler, and the request callback fills the list
 * adapter from the shared thinkCacheBean. Tapping a row turns the chosen suggestion into a
 * FlightCityModel, which then goes one of three ways: it is added to the active mediator in
 * multi-select mode, saved as a country or area choice, or resolved against the local city tables
 * and written to query history before it is handed to the host activity. The input field and clear
 * button belong to the host; the switch methods move the text watcher onto whichever views the
 * caller or OnSwitchListener supplies. showResultList toggles the list, the shadow and the root's
 * tap-to-dismiss listener together, and onDestroyView cancels the pending request and both
 * runnables.
 */
package ctrip.android.flight.view.inquire.widget.citylist2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.flight.R
import ctrip.android.flight.bean.inland.FlightCityThinkCacheBean
import ctrip.android.flight.data.db.FlightDBUtils
import ctrip.android.flight.data.session.FlightCityListDataSession
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.city.FlightCityThinkModel
import ctrip.android.flight.sender.common.FlightCommonSender
import ctrip.android.flight.sotp.FlightSOTPClient
import ctrip.android.flight.sotp.FlightSOTPViewCallBack
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment
import ctrip.android.flight.view.inland.FlightInquireActivity
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo
import ctrip.android.flight.view.inquire.widget.citylist.inland.InlandCityMediator
import ctrip.android.flight.view.inquire.widget.citylist.intl.IntlCityListMediator
import ctrip.android.flight.view.inquire2.FlightInquirePlantHomeHelper
import ctrip.base.component.CtripBaseApplication
import ctrip.business.comm.SOTPClient
import ctrip.business.planthome.CtripPlantHomeActivity
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.imm.CtripInputMethodManager
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.StringUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * onCreateView calls isMultiSelMode and switchSingleMode, and both read the mediators and
 * switchListener. Set those before the view is created, or no input field gets bound.
 */
class FlightCitySearchFragmentV2 : FlightBaseServiceFragment(), View.OnClickListener {

    /**
     * Lets the host supply input views. onSwitchMulti returns the EditText to watch, and a null
     * return leaves no field bound. onSwitchSingle returns an array that is used only when it has
     * exactly two entries, an EditText first and a Button second. hasFocus tells the host whether
     * the currently bound field had focus.
     */
    interface OnSwitchListener {
        fun onSwitchMulti(hasFocus: Boolean): EditText?
        fun onSwitchSingle(hasFocus: Boolean): Array<View>
    }

    companion object {
        /**
         * Tag passed to cancelOtherSession when the input becomes empty.
         */
        const val TAG_SERVICE = "tag_service"

        /**
         * A null bundle leaves arguments unset, so onCreate reads nothing and every field keeps
         * its declared default.
         */
        fun newInstance(bundle: Bundle?): FlightCitySearchFragmentV2 {
            val fragment = FlightCitySearchFragmentV2()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    private lateinit var rootView: View
    private lateinit var searchViewContainer: FrameLayout
    private lateinit var viewShadow: View
    private lateinit var mListView: ListView
    /**
     * Bound only by the switch methods, never by this fragment's layout; it stays null until one
     * of them finds a view.
     */
    private var mInputView: EditText? = null
    /**
     * Set only by switchSingleMode; the text watcher shows it for non-empty text and hides it for
     * empty text.
     */
    private var mClearBtn: Button? = null

    /**
     * Created in initListView. Until then, the null-safe calls that feed it data do nothing.
     */
    private var mAdapterV2: ThinkResultAdapter? = null
    /**
     * Handler on the looper of the thread that creates the fragment. searchRunnable and
     * timeoutRunnable are both posted here so that each keystroke and onDestroyView can remove
     * them together.
     */
    private val mHandler = Handler()
    /**
     * Last non-empty input. It is read by searchRunnable, both highlightText methods and the
     * traces. The empty-text path does not clear it, so it keeps the last typed value.
     */
    private var inputCity: String? = null

    /**
     * Shared result holder. searchRunnable hands it to the sender, and sotpCallBack reads
     * resultMsg and thinkResultList from it. The adapter holds an in-order copy of the same list,
     * so a tapped position indexes the same entry here in the click listener and fillClickNums.
     */
    private val thinkCacheBean = FlightCityThinkCacheBean()

    /**
     * One load trace reused across responses. onUISuccess overwrites its keys on every result, and
     * the click listener later sets IsClick on the same object.
     */
    private val traceLogJson = JSONObject()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Formatted start time of the latest request, sent with both load and click traces.
     */
    private var serverRequestTime = ""
    /**
     * True while the field is empty. onUISuccess checks it so that a response arriving after the
     * user cleared the field does not bring the list back.
     */
    private var isEmptyInput = false
    /**
     * Whether the last result set held a clickable country or area row; logExpose reports it as
     * IsCountry.
     */
    private var isShowCountryOrArea = false

    private var departCityCode: String? = null
    /**
     * Taken from the arguments. It gates canClickArea and canClickCountry and is sent with every
     * request.
     */
    private var isCountryOrAreaSearch = false
    /**
     * Set from the arguments in onCreate and sent with every request; it is public, so the host
     * can read or change it.
     */
    var tripType = 0
    private var cityListType = 0
    private var locationCityModel: FlightCityModel? = null
    private var sourceType = ""
    private var isRequestFromRn = false

    private var intlMediator: IntlCityListMediator? = null
    private var inlandMediator: InlandCityMediator? = null
    /**
     * Token of the latest request. It is empty until the first search and is cancelled before
     * every new send, by the timeout and in onDestroyView.
     */
    private var sessionToken = ""
    private var switchListener: OnSwitchListener? = null

    private var isFirstShow = true

    /**
     * Callbacks for the request started in searchRunnable. Both paths remove timeoutRunnable
     * first, so the timeout toast appears only if neither callback ran within 3000 ms of the last
     * keystroke.
     */
    private val sotpCallBack = object : FlightSOTPViewCallBack() {
        override fun onUISuccess(token: String, data: Any) {
            mHandler.removeCallbacks(timeoutRunnable)
            if (isEmptyInput) return
            // A non-empty resultMsg is shown as a toast and the list is left as it was. No load
            // trace is logged in that case.
            if (!StringUtil.emptyOrNull(thinkCacheBean.resultMsg)) {
                CommonUtil.showToast(thinkCacheBean.resultMsg)
            } else {
                if (thinkCacheBean.thinkResultList == null)
                    // A null list is replaced by an empty one so that the isEmpty check, the
                    // adapter and the click listener all have a list to work with.
                    thinkCacheBean.thinkResultList = ArrayList()
                traceLogJson.put("IsClick", 0)
                traceLogJson.put("ServerRequestTime", serverRequestTime)
                traceLogJson.put("InputCity", inputCity)
                traceLogJson.put("TriggerType", TraceLogTriggerType.LOAD)
                // An empty result gets one placeholder row with isNoResult set. The adapter draws
                // it as the empty-result text and the click listener ignores it, so a successful
                // load without resultMsg never shows a blank list.
                if (thinkCacheBean.thinkResultList.isEmpty()) {
                    val noResultModel = FlightCityThinkModel().apply { isNoResult = true }
                    thinkCacheBean.thinkResultList.add(noResultModel)
                    traceLogJson.put("HasResult", 0)
                } else {
                    traceLogJson.put("HasResult", 1)
                }
                FlightActionLogUtil.logTraceOld(actionTraceCode, traceLogJson)
                mListView.visibility = View.VISIBLE
                // Showing the list also removes the root's tap-to-dismiss listener, so taps on
                // rows are not taken as dismiss taps.
                showResultList(true)
                mAdapterV2?.apply {
                    setData(thinkCacheBean.thinkResultList)
                    notifyDataSetChanged()
                }
                // Computed from the list the adapter just received. The placeholder row counts as
                // not clickable, so an empty result sets false.
                isShowCountryOrArea = hasClickableResult(thinkCacheBean.thinkResultList)
            }
        }

        // Every failure branch hides the list, and showResultList(false) then puts back the
        // tap-to-dismiss listener on the root.
        override fun onUIFailed(token: String, sotpError: SOTPClient.SOTPError?) {
            mHandler.removeCallbacks(timeoutRunnable)
            // The network state is checked before the error code, so an offline device always gets
            // the not-connected toast, whatever code came back.
            if (!NetworkStateUtil.checkNetworkState()) {
                mListView.visibility = View.GONE
                FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1)
                CommonUtil.showToast("您的网络未连接，\n请重新设置后再试")
            } else
                sotpError?.let {
                    // Codes 90001 and 90003 go to the network trace with 1 and 3 respectively and
                    // show fixed toasts. Any other code is sent to a dev trace with its code and
                    // info text.
                    when (it.errorCode) {
                        90001 -> {
                            mListView.visibility = View.GONE
                            FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1)
                            CommonUtil.showToast("您的网络未连接，\n请重新设置后再试")
                        }
                        90003 -> {
                            mListView.visibility = View.GONE
                            FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3)
                            CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下")
                        }
                        else -> {
                            mListView.visibility = View.GONE
                            FlightActionLogUtil.logDevTrace("poi_ui_failed", "${it.errorCode} ${it.errorInfo}")
                            CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下")
                        }
                    }
                } ?: run {
                    // Reached only when sotpError is null, because the let block returns Unit for
                    // any non-null error.
                    mListView.visibility = View.GONE
                    FlightActionLogUtil.logDevTrace("poi_ui_failed", "sotpError is null")
                    CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下")
                }
            showResultList(false)
        }
    }

    /**
     * Hides the keyboard as soon as the user drags or flings the list; a change to the idle state
     * does nothing.
     */
    var mOnScrollListener: AbsListView.OnScrollListener = object : AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                hideSoftInput()//滑动列表时隐藏键盘
            }
        }

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        }
    }

    /**
     * Attached to whichever EditText a switch method binds; only afterTextChanged acts.
     */
    protected var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            val inputStr = s.toString()
            if ("" == inputStr) {
                // Setting this flag is what makes a late onUISuccess return early. The request
                // itself is also cancelled through the TAG_SERVICE session.
                isEmptyInput = true
                cancelOtherSession(TAG_SERVICE, "")
                mClearBtn?.visibility = View.GONE
                mListView.visibility = View.VISIBLE
                mAdapterV2?.apply {
                    setData(null)
                    notifyDataSetChanged()
                }
                // Hiding the list here also reinstalls the dismiss-on-touch listener on the root.
                showResultList(false)
            } else {
                isEmptyInput = false
                mClearBtn?.visibility = View.VISIBLE
                inputCity = inputStr
                // Any search or timeout still queued from the previous keystroke is removed before
                // reposting, so at most one of each is pending. Example: typing "a" and then "b"
                // before the first post runs leaves one search for "ab", plus a timeout due 3000
                // ms after the "b".
                mHandler.removeCallbacks(searchRunnable)
                mHandler.removeCallbacks(timeoutRunnable)
                mHandler.post(searchRunnable)
                // The timeout is counted from the keystroke, not from the moment the request is
                // sent.
                mHandler.postDelayed(timeoutRunnable, 3000)
            }
        }
    }

    /**
     * Maps a tapped position back to thinkCacheBean.thinkResultList and builds a FlightCityModel
     * from it. Positions past the end of the list and the isNoResult placeholder do nothing.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, l ->
        if (position >= thinkCacheBean.thinkResultList.size) return@OnItemClickListener
        val resultModel = thinkCacheBean.thinkResultList[position]
        if (resultModel.isNoResult) {
            return@OnItemClickListener
        }
        // Every local starts empty, so each branch fills only what it knows. A cityId left at 0
        // later makes processCityItem look the city up in the local tables.
        var cityCode = ""
        var cityId = 0
        var airportCode = ""
        var cityName = ""
        var airportName = ""
        var nearByCityCode = ""
        var fristNearAirportName = ""
        var isNoAirportSupportSearch = false
        var displayName = ""
        // Defaults to Domestic. Country and area choices are switched to Global after the model is
        // built.
        var countryEnum = FlightCityModel.CountryEnum.Domestic
        var isCountryOrAreaSearch = false
        var countryCodeOrAreaCode = ""
        var countryNameOrAreaName = ""
        // Near-airport rows come in two forms: sub-rows (isShowCityName false), whose airport
        // lives in nearAirportModel, and heading rows that show a city name. The heading rows are
        // split by the branches below.
        if (resultModel.isNearAirport) {
            if (!resultModel.isShowCityName) {
                cityCode = resultModel.nearAirportModel.cityCode
                airportCode = resultModel.nearAirportModel.airportCode
                cityName = resultModel.nearAirportModel.cityName
                airportName = resultModel.nearAirportModel.airportName
                countryEnum = resultModel.nearAirportModel.countryEnum
                displayName = FlightCommonUtil.correctCityDisplayName(cityName, airportName, airportCode)
            } else if (resultModel.isNoAirportSupportSearch) {//没有机场支持搜索名称，用它关联的最近的机场
                // Reads the row directly after this one and uses its nearAirportModel as the
                // nearby city. This relies on such a heading row being followed by at least one
                // near-airport row.
                val sear = thinkCacheBean.thinkResultList[position + 1]
                nearByCityCode = sear.nearAirportModel.cityCode
                fristNearAirportName = sear.nearAirportModel.cityName
                isNoAirportSupportSearch = resultModel.isNoAirportSupportSearch
                cityCode = resultModel.cityCode
                cityId = resultModel.cityId
                airportCode = resultModel.airportCode
                cityName = resultModel.cityName
                countryEnum = resultModel.countryEnum
                displayName = FlightCommonUtil.correctCityDisplayName(resultModel.cityName, resultModel.airportName, resultModel.airportCode)
            } else if (canClickArea(resultModel)) {
                countryCodeOrAreaCode = resultModel.areaCode
                countryNameOrAreaName = resultModel.areaName
                isCountryOrAreaSearch = true
            } else if (canClickCountry(resultModel)) {
                countryCodeOrAreaCode = resultModel.countryCode
                countryNameOrAreaName = resultModel.countryName
                isCountryOrAreaSearch = true
            } else if (resultModel.isCountryRecomCity || resultModel.isProvinceRecomCity
                    || resultModel.isAttractions || resultModel.isNoAirportCity) {
                //国家、省份、其他地点、无机场城市，这几种类型的数据不能点击
                return@OnItemClickListener
            } else if (resultModel.isHasAirportAndHasNearAirport) {
                // A city heading that has its own airport uses its own fields. For a
                // single-airport city the display name is just the city name.
                cityCode = resultModel.cityCode
                cityId = resultModel.cityId
                airportCode = resultModel.airportCode
                cityName = resultModel.cityName
                airportName = resultModel.airportName
                countryEnum = resultModel.countryEnum
                displayName = if (resultModel.isSingleAirportCity) {
                    resultModel.cityName
                } else {
                    FlightCommonUtil.correctCityDisplayName(cityName, airportName, airportCode)
                }
            } else {
                // All remaining heading rows take their fields from the nearby airport model.
                cityCode = resultModel.nearAirportModel.cityCode
                airportCode = resultModel.nearAirportModel.airportCode
                cityName = resultModel.nearAirportModel.cityName
                airportName = resultModel.nearAirportModel.airportName
                countryEnum = resultModel.nearAirportModel.countryEnum
                displayName = FlightCommonUtil.correctCityDisplayName(cityName, airportName, airportCode)
            }
        } else {
            // Unlike the near-airport branch, the area and country cases here do not stop.
            // Execution continues to the copy below, so the model carries the row's city fields as
            // well as the country or area code and name.
            if (canClickArea(resultModel)) {
                countryCodeOrAreaCode = resultModel.areaCode
                countryNameOrAreaName = resultModel.areaName
                isCountryOrAreaSearch = true
            } else if (canClickCountry(resultModel)) {
                countryCodeOrAreaCode = resultModel.countryCode
                countryNameOrAreaName = resultModel.countryName
                isCountryOrAreaSearch = true
            } else if (resultModel.isCountryRecomCity || resultModel.isProvinceRecomCity
                    || resultModel.isAttractions || resultModel.isNoAirportCity) {
                //国家、省份、其他地点、无机场城市，这几种类型的数据不能点击
                return@OnItemClickListener
            }
            cityCode = resultModel.cityCode
            cityId = resultModel.cityId
            airportCode = resultModel.airportCode
            cityName = resultModel.cityName
            airportName = resultModel.airportName
            countryEnum = resultModel.countryEnum
            // Example: a single-airport city shows only its cityName. Any other city gets the
            // combination produced by correctCityDisplayName from city, airport name and airport
            // code.
            displayName = if (resultModel.isSingleAirportCity) {
                resultModel.cityName
            } else {
                FlightCommonUtil.correctCityDisplayName(cityName, airportName, airportCode)
            }
        }
        val cityModel = FlightCityModel()
        cityModel.apply {
            this.cityName = cityName
            this.cityCode = cityCode
            this.cityID = cityId
            this.countryEnum = countryEnum
            this.airportCode = airportCode
            this.airportName = airportName
            this.displayNameForFlight = displayName
            this.firstNearAirportCityCode = nearByCityCode
            this.firstNearAirportCityName = fristNearAirportName
            this.isNoAirportSupportSearch = isNoAirportSupportSearch
            this.countryCodeOrAreaCode = countryCodeOrAreaCode
            this.countryNameOrAreaName = countryNameOrAreaName
            this.isCountryOrAreaSearch = isCountryOrAreaSearch
            // Any country or area choice is forced to Global, whatever countryEnum the row
            // reported.
            if (this.isCountryOrAreaSearch) {
                this.countryEnum = FlightCityModel.CountryEnum.Global
            }
        }

        // Handling runs before the logs and may close the page. The logs below use only the local
        // cityModel and resultModel.
        processSearchItemClick(cityModel)
        FlightActionLogUtil.logAction("c_item", HashMap<String, Any>().apply {
            put("CityName", cityModel.cityName)
            put("AirPortCode", cityModel.airportCode)
        })
        logItemClick(resultModel, cityModel)

        traceLogJson.put("IsClick", 1)
        FlightActionLogUtil.logAction("c_flight_city_list_click_search", HashMap<String, Any>().apply {
            // isInland is 1 for a Domestic model and 0 otherwise, after the Global override above.
            put("isInland", if (cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic) 1 else 0)
            put("cityName", cityModel.cityName)
        })
        // Each click also sends the exposure trace, with the country/area flag of the current
        // result set.
        logExpose()
    }

    fun setOnSwitchListener(listener: OnSwitchListener) {
        switchListener = listener
    }

    /**
     * The mediators decide multi-select mode. addToMediator prefers intlMediator whenever it is
     * set.
     */
    fun setIntlMediator(intlMediator: IntlCityListMediator?) {
        this.intlMediator = intlMediator
    }

    fun setInlandMediator(inlandMediator: InlandCityMediator?) {
        this.inlandMediator = inlandMediator
    }

    /**
     * Only the cancel text and the clear area act here. Cancel logs first and then dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_text -> {
                FlightActionLogUtil.logAction("c_flight_cancel")
                dismissSelf()
            }
            R.id.clean_rl -> {
                clearInput()
            }
        }
    }

    /**
     * Clearing the text runs the watcher's empty path, which already empties the adapter. The
     * explicit setData(null) still clears the rows when mInputView is null and no watcher runs.
     */
    private fun clearInput() {
        mInputView?.setText("")
        mAdapterV2?.apply {
            setData(null)
            notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Trace code used by every load, click and network trace in this fragment.
        actionTraceCode = "o_flt_citysearch"
        // Reads the launch arguments once. The keys and defaults here must match what the caller
        // puts into the bundle.
        arguments?.let {
            cityListType = it.getInt("keyCityListType", 0)
            tripType = it.getInt("keyTripType", 0)
            departCityCode = it.getString("keyDepartCityCode", "")
            isCountryOrAreaSearch = it.getBoolean("key_if_country_or_area_search", false)
            // Becomes null when the stored value is missing or is not a FlightCityModel.
            locationCityModel = it.getSerializable("keyLocationCityModel") as? FlightCityModel
            sourceType = it.getString("key_city_page_source_type", "")
            isRequestFromRn = it.getBoolean("key_is_request_from_rn", false)
        }
    }

    /**
     * True if either mediator reports multi-select mode; false when both are null or neither does.
     */
    private fun isMultiSelMode(): Boolean {
        intlMediator?.let {
            if (it.isMultiSelMode()) return true
        }

        inlandMediator?.let {
            if (it.isMultiSelMode()) return true
        }

        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the layout root's XML layout params are not resolved
        // against any container.
        rootView = inflater.inflate(1510146080, null)
        mListView = rootView.findViewById(R.id.view_list)

        // The root and the list start transparent, and the list stays hidden until the first
        // result arrives.
        rootView.setBackgroundColor(Color.parseColor("#00000000"))
        mListView.setBackgroundColor(Color.parseColor("#00000000"))

        searchViewContainer = rootView.findViewById(R.id.search_view_container)

        viewShadow = rootView.findViewById(R.id.view_shadow)
        viewShadow.visibility = View.GONE
        mListView.visibility = View.GONE

        //全屏点击响应，隐藏搜索列表
        rootView.setOnTouchListener(object : View.OnTouchListener {
            // Until results are shown, any touch on the root hides the keyboard and the whole root
            // view. Returning false leaves the event unconsumed.
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                //关闭键盘
                hideSoftInput()
                rootView.visibility = View.GONE
                return false
            }
        })

        //默认需要设置为单程模式
        if (!isMultiSelMode()) {
            // Binds the host's single-mode input field and clear button through switchListener. In
            // multi-select mode nothing is bound here.
            switchSingleMode()
        }

        // Runs last, because it needs mListView from the inflated layout.
        initListView()
        return rootView
    }

    /**
     * If the view enters with an animation, the keyboard is toggled when the animation ends.
     * onResume toggles it as well.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.animation?.let {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    switchSoftInput()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        switchSoftInput()
    }

    /**
     * Removing both runnables stops a queued search or timeout from running after the views are
     * gone. The in-flight request token is cancelled too.
     */
    override fun onDestroyView() {
        hideSoftInput()
        FlightSOTPClient.cancelToken(sessionToken)
        mHandler.removeCallbacks(searchRunnable)
        mHandler.removeCallbacks(timeoutRunnable)
        super.onDestroyView()
    }

    private fun initListView() {
        mAdapterV2 = ThinkResultAdapter().apply {
            mListView.adapter = this
        }
        mListView.setOnScrollListener(mOnScrollListener)
        mListView.onItemClickListener = itemClickListener
    }

    fun hideSoftInput() {
        CtripInputMethodManager.hideSoftInput(mInputView)
    }

    /**
     * toggleSoftInput flips the keyboard's current state rather than forcing it open; focus then
     * moves to the bound field, if there is one.
     */
    fun switchSoftInput() {
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        mInputView?.requestFocus()
    }

    /**
     * An area row is clickable only when the fragment was opened for country/area search and the
     * row has isArea, isSupportClick and a non-empty area code and name.
     */
    private fun canClickArea(model: FlightCityThinkModel?): Boolean {
        return isCountryOrAreaSearch && null != model && model.isArea && model.isSupportClick
                && !StringUtil.emptyOrNull(model.areaCode) && !StringUtil.emptyOrNull(model.areaName)
    }

    /**
     * Same rule for country rows: isCountryRecomCity instead of isArea, and a non-empty country
     * code and name.
     */
    private fun canClickCountry(model: FlightCityThinkModel?): Boolean {
        return isCountryOrAreaSearch && null != model && model.isCountryRecomCity && model.isSupportClick
                && !StringUtil.emptyOrNull(model.countryCode) &&
                !StringUtil.emptyOrNull(model.countryName)
    }

    /**
     * 判断当前结果集中是否有可以点击的国家/大区
     */
    private fun hasClickableResult(cityThinkCacheList: List<FlightCityThinkModel?>?): Boolean {
        // A null or empty list gives false, and null entries are skipped.
        if (cityThinkCacheList.isNullOrEmpty()) return false
        for (item in cityThinkCacheList) {
            if (null == item) continue
            if (canClickArea(item) || canClickCountry(item)) return true
        }
        return false
    }

    /**
     * A model with cityID -1 is ignored. Multi-select mode is checked first, then the country/area
     * flag, then the city path.
     */
    fun processSearchItemClick(selectedModel: FlightCityModel?) {
        if (null != selectedModel && -1 != selectedModel.cityID) {
            if (isMultiSelMode()) {
                addToMediator(selectedModel)
            } else if (selectedModel.isCountryOrAreaSearch) {
                processCountryOrArea(selectedModel)
            } else {
                processCityItem(selectedModel)
            }
        }
    }

    /**
     * 把结果添加到mediator中
     */
    private fun addToMediator(cityModel: FlightCityModel) {
        // intlMediator takes precedence; inlandMediator is used only when intlMediator is null. A
        // city already in the mediator's last selection, compared with CityListUtil.isSameCity, is
        // not added again.
        intlMediator?.also {
            if (!it.lastSelectCityModels.containsCity(cityModel)) {
                it.operateOneCity(cityModel, 1)
            }
        } ?: inlandMediator?.also {
            if (!it.getLastSelectCityModels().containsCity(cityModel)) {
                it.operateOneCity(cityModel, 1)
            }
        }
    }

    private fun List<FlightCityModel>?.containsCity(cityModel: FlightCityModel?): Boolean {
        // False for a null or empty receiver and for a null cityModel.
        if (null == this || this.isEmpty() || null == cityModel) return false
        for (item in this) {
            if (CityListUtil.isSameCity(item, cityModel)) return true
        }
        return false
    }

    private fun processCountryOrArea(selectedModel: FlightCityModel?) {
        // The choice is saved before the host check, so it is stored even when the fragment is
        // detached or the host is another activity type.
        FlightCityListDataSession.getInstance().saveCountryOrAreaInfoToDB(selectedModel)
        if (null != selectedModel && null != activity) {
            val bundle = Bundle()
            // The bundle carries a clone, so later changes to selectedModel do not reach the host.
            bundle.putSerializable("keySelectCityModel", selectedModel.clone() as Serializable)
            bundle.putSerializable("keyLocationCityModel", locationCityModel)
            if (activity is FlightInquireActivity) {
                // When the page is kept open, processCityData gets false as its third argument and
                // onCitySelected receives a further clone. Otherwise the page is closed with
                // FROM_POI_CLICK.
                if (CityListHelper.bizType.isKeepPageOpen()) {
                    (activity as FlightInquireActivity).processCityData(bundle, true, false)
                    val logModel = selectedModel.clone()
                    CityListHelper.bizType.onCitySelected(logModel, false)
                } else {
                    (activity as FlightInquireActivity).processCityData(bundle, true)
                    CityListHelper.bizType.closeCityPage(activity, FlightCityPageGeneralInfo.CloseTypeEnum.FROM_POI_CLICK)
                }
                hideSoftInput()
            } else if (activity is CtripPlantHomeActivity) {
                if (CityListHelper.bizType.isKeepPageOpen()) {
                    // The plant-home host receives the same bundle through
                    // FlightInquirePlantHomeHelper, not through an activity method.
                    FlightInquirePlantHomeHelper.processCityData(bundle, true, false)
                    val logModel = selectedModel.clone()
                    CityListHelper.bizType.onCitySelected(logModel, false)
                } else {
                    FlightInquirePlantHomeHelper.processCityData(bundle, true)
                    CityListHelper.bizType.closeCityPage(activity, FlightCityPageGeneralInfo.CloseTypeEnum.FROM_POI_CLICK)
                }
                hideSoftInput()
            }
        }
    }

    /**
     * 处理点击搜索列表修改数据库
     */
    private fun processCityItem(model: FlightCityModel?) {
        // Rows flagged isNoAirportSupportSearch skip all database steps and go straight to the
        // handoff below. The database work is done on the clone "to", though some lookups also
        // write back into model.
        if (null != model && !model.isNoAirportSupportSearch) {
            var to = model.clone()
            // A cityID of 0 means the row did not identify the city. It is looked up by cityCode
            // with selector 3 when there is no airport code; otherwise by airportCode with
            // selector 4, and then by cityCode in the international table.
            if (to.cityID == 0) {
                //这里不确定是港澳台还是国际、国内，要查询对应的表
                var flightCityModel: FlightCityModel? = null
                if (StringUtil.emptyOrNull(to.airportCode)) {
                    flightCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, to.cityCode)
                } else {
                    flightCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, to.airportCode)
                    if (null == flightCityModel) {
                        flightCityModel = FlightDBUtils.getIntlFlightCityModelByStr(3, to.cityCode)
                        if (null != flightCityModel) {
                            // On an international hit only the id is copied into model, and
                            // flightCityModel then points at model itself. The copy below
                            // therefore takes the remaining fields from model.
                            model.cityID = flightCityModel.cityID
                            flightCityModel = model
                        } else {
                            // When no table knows the city, the clone is written to history with
                            // cityID 0.
                            to.cityID = 0
                            FlightDBUtils.insertQueryHistoryOfCity(4136, to)
                        }
                    }
                }
                // Example: a lookup returning cityID 42 sets model's id and name to the match, and
                // sets to's id, code, name and airport code from it.
                if (null != flightCityModel) {
                    model.cityID = flightCityModel.cityID
                    model.cityName = flightCityModel.cityName
                    to.cityID = flightCityModel.cityID
                    to.cityCode = flightCityModel.cityCode
                    to.cityName = flightCityModel.cityName
                    to.airportCode = flightCityModel.airportCode
                }
            }
            if (FlightCityModel.CountryEnum.Domestic == to.countryEnum && !CityListUtil.isSupportMultiAirport(to)) {
                //国内城市,未支持多机场，字段置空
                to.airportCode = ""
            }
            // Evaluates as (cityID > 0 and cityCode non-empty) or cityCode longer than 3. Example:
            // cityID 0 with a four-character code still enters; cityID 5 with a three-character
            // code enters but skips the international lookup.
            if (to.cityID > 0 && !StringUtil.isEmpty(to.cityCode) || to.cityCode.length > 3) {
                var intlModel: FlightCityModel? = null
                if (to.cityCode.length > 3) {
                    //城市code长度大于3时查询国际城市
                    intlModel = FlightDBUtils.getIntlFlightCityModelByStr(to.cityCode, to.airportCode)
                }
                // History is written only when the international lookup was skipped or found
                // nothing.
                if (null == intlModel) {
                    FlightDBUtils.insertQueryHistoryOfCity(4136, to)
                }
            }
            // The dst fields and gmtUtcVariation are copied from the session's international city
            // entry for model.cityCode. They are left untouched when there is no entry.
            val cityModel = FlightCityListDataSession.getInstance().getIntlCityByCode(model.cityCode)
            if (null != cityModel) {
                model.dstStartTime = cityModel.cityModel.dstStartTime
                model.dstEndTime = cityModel.cityModel.dstEndTime
                model.dstVariation = cityModel.cityModel.dstVariation
                model.gmtUtcVariation = cityModel.cityModel.gmtUtcVariation
            }
        }
        // Only a FlightInquireActivity or CtripPlantHomeActivity host receives the result from this
        // method. With any other host, only the database steps above take effect.
        if (null != model && null != activity) {
            // The handoff mirrors processCountryOrArea, except that the location model is stored
            // under key_city_location_data rather than keyLocationCityModel.
            val bundle = Bundle()
            bundle.putSerializable("keySelectCityModel", model.clone() as Serializable)
            bundle.putSerializable("key_city_location_data", locationCityModel)
            if (activity is FlightInquireActivity) {
                if (CityListHelper.bizType.isKeepPageOpen()) {
                    (activity as FlightInquireActivity).processCityData(bundle, true, false)
                    val logModel = model.clone()
                    CityListHelper.bizType.onCitySelected(logModel, false)
                } else {
                    (activity as FlightInquireActivity).processCityData(bundle, true)
                    CityListHelper.bizType.closeCityPage(activity, FlightCityPageGeneralInfo.CloseTypeEnum.FROM_POI_CLICK)
                }
                hideSoftInput()
            } else if (activity is CtripPlantHomeActivity) {
                if (CityListHelper.bizType.isKeepPageOpen()) {
                    FlightInquirePlantHomeHelper.processCityData(bundle, true, false)
                    val logModel = model.clone()
                    CityListHelper.bizType.onCitySelected(logModel, false)
                } else {
                    FlightInquirePlantHomeHelper.processCityData(bundle, true)
                    CityListHelper.bizType.closeCityPage(activity, FlightCityPageGeneralInfo.CloseTypeEnum.FROM_POI_CLICK)
                }
                hideSoftInput()
            }
        }
    }

    /**
     * Fragment-level highlighter, reached for rows that are not bold. When highlighting applies,
     * the whole text gets flight_fff9e6_30FF86 and each match of inputCity gets flight_30FF86;
     * otherwise the text is drawn plain at 17 dp in grey.
     */
    private fun highlightText(view: TextView, text: String, iscountry: Boolean) {
        //大搜高亮设置
        if (iscountry && !StringUtil.emptyOrNull(inputCity)) {
            val builder = SpannableStringBuilder(text)
            builder.setSpan(TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_fff9e6_30FF86), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            try {
                // The input is quoted, so regex characters in it are matched literally. Matching
                // is case-sensitive, so the lower- and upper-case forms are searched separately.
                // Example: input "pe" over "Peking pe" marks only the final "pe", and "PE" finds
                // nothing.
                val resource3 = Pattern.compile(Pattern.quote(inputCity!!.lowercase(Locale.getDefault()))).matcher(text)
                while (resource3.find()) {
                    val start = resource3.start()
                    if (start > -1) {
                        builder.setSpan(TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_30FF86), start, start + inputCity!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // Skipped when the input has no case distinction, for example Chinese text. There
                // both forms are equal and would mark the same spans twice.
                if (inputCity!!.lowercase(Locale.getDefault()) != inputCity!!.uppercase(Locale.getDefault())) {
                    val resource4 = Pattern.compile(Pattern.quote(inputCity!!.uppercase(Locale.getDefault()))).matcher(text)
                    while (resource4.find()) {
                        val start2 = resource4.start()
                        if (start2 > -1) {
                            builder.setSpan(TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_30FF86), start2, start2 + inputCity!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            } catch (exx: java.lang.Exception) {
                exx.printStackTrace()
            }
            view.text = builder
        } else {
            // Only this branch sets text size and color explicitly; the highlighted branch relies
            // on the span styles.
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f)
            view.setTextColor(Color.parseColor("#FF999999"))
            view.text = text
        }
    }

    /**
     * 添加打点
     */
    private fun logItemClick(thinkModel: FlightCityThinkModel, cityModel: FlightCityModel) {
        val traceJson = JSONObject()
        try {
            traceJson.put("TriggerType", TraceLogTriggerType.ACTION)
            // FlightClass is "N" for a Domestic model and "I" for anything else, including forced
            // Global choices.
            traceJson.put("FlightClass", if (cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic) "N" else "I")
            traceJson.put("InputCity", inputCity)
            traceJson.put("CityCode",
                    if (cityModel.isCountryOrAreaSearch) cityModel.countryCodeOrAreaCode else cityModel.cityCode)
            traceJson.put("CityName",
                    if (cityModel.isCountryOrAreaSearch) cityModel.countryNameOrAreaName else cityModel.cityName)
            traceJson.put("POIid", thinkModel.traceDadaModel.poiId)
            traceJson.put("POIType", thinkModel.traceDadaModel.poiType)
            traceJson.put("HasResult", 1)
            traceJson.put("AirPortCode", cityModel.airportCode)
            traceJson.put("AirPortName", cityModel.airportName)
            traceJson.put("Country", thinkModel.countryName)
            // FirstNode is added only when the row's nearby-airport city name is non-empty and
            // differs from the row's own city name.
            if (!TextUtils.isEmpty(thinkModel.nearAirportModel.cityName) && thinkModel.nearAirportModel.cityName != thinkModel.cityName) {
                val firstNodeJson = JSONObject().apply {
                    put("Country", thinkModel.countryName)
                    put("CityCode", thinkModel.cityCode)
                    put("CityName", thinkModel.cityName)
                }
                traceJson.put("FirstNode", firstNodeJson)
            }
            traceJson.put("IsClick", 1)
            traceJson.put("IsCountry", if (cityModel.isCountryOrAreaSearch) "Y" else "N")
            traceJson.put("ServerRequestTime", serverRequestTime)
            // POIid, POIType and searchtype all come from the row's traceDadaModel.
            traceJson.put("searchtype", thinkModel.traceDadaModel.getPoiTypeNew())
            fillClickNums(traceJson, thinkModel)//填充所有点击个数
            FlightActionLogUtil.logTraceOld(actionTraceCode, traceJson)
        } catch (exx: Exception) {
            exx.printStackTrace()
        }
    }

    /**
     * 打点曝光
     */
    private fun logExpose() {
        val traceJson = JSONObject()
        try {
            traceJson.put("TriggerType", TraceLogTriggerType.EXIT)
            traceJson.put("IsCountry", if (isShowCountryOrArea) "Y" else "N")
            FlightActionLogUtil.logTraceOld("o_city_expose", traceJson)
        } catch (exx: Exception) {
            exx.printStackTrace()
        }
    }

    /**
     * 填充打点需要的点击个数字段，如：TotalNum，TotalNum_second，ClickNum_first，ClickNum_second
     */
    private fun fillClickNums(traceJson: JSONObject, clickThinkModel: FlightCityThinkModel) {
        var firstNum = 0
        var secondNum = 0
        var index: Int = 0
        for (item in thinkCacheBean.thinkResultList) {
            ++index
            if (item.levelID == 1 && (!item.isNearAirport || item.isShowCityName)) {
                ++firstNum
            }
            if (item === clickThinkModel) {
                if (clickThinkModel.levelID == 1 && (!item.isNearAirport || item.isShowCityName)) {
                    traceJson.put("ClickNum_first", firstNum)
                } else {
                    traceJson.put("ClickNum_first", firstNum)
                    traceJson.put("ClickNum_second", index)
                }
                continue
            }
        }
        traceJson.put("TotalNum_second", index)
        traceJson.put("TotalNum", firstNum)
    }

    /**
     * Showing paints the list white, shows the shadow and removes the root's touch listener so
     * that taps reach the rows. Hiding reverses this and reinstalls the same dismiss listener that
     * onCreateView sets, but leaves the root visible until it is touched.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showResultList(isShow: Boolean) {
        if (isShow) {
            rootView.visibility = View.VISIBLE
            viewShadow.visibility = View.VISIBLE
            mListView.setBackgroundColor(Color.parseColor("#ffffffff"))
            mListView.visibility = View.VISIBLE
            //显示列表时，清除点击事件，
            rootView.setOnTouchListener(null)
            if (isFirstShow) {
                isFirstShow = false
            }
        } else {
            viewShadow.visibility = View.GONE
            mListView.setBackgroundColor(Color.parseColor("#00000000"))
            mListView.visibility = View.GONE

            rootView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                    //关闭键盘
                    hideSoftInput()
                    rootView.visibility = View.GONE
                    return false
                }
            })
            isFirstShow = true
        }
    }

    /**
     * Moves the watcher from the old field to the given one. The text is cleared before the
     * watcher is added, so the clearing triggers neither a search nor the empty path.
     */
    fun switchMultiMode(inputView: EditText) {
        mInputView?.removeTextChangedListener(mTextWatcher)
        mInputView = inputView
        mInputView?.setText("")
        mInputView?.addTextChangedListener(mTextWatcher)
        mInputView?.requestFocus()
    }

    fun switchMultiMode() {
        // The host picks the field. A null return leaves no field bound, and later calls through
        // mInputView do nothing.
        val multiInputView = switchListener?.onSwitchMulti(mInputView?.hasFocus() ?: false)
        mInputView?.removeTextChangedListener(mTextWatcher)
        mInputView = multiInputView
        mInputView?.setText("")
        mInputView?.addTextChangedListener(mTextWatcher)
        mInputView?.requestFocus()
    }

    /**
     * Also binds the clear button to clearInput. From then on the watcher controls the button's
     * visibility.
     */
    fun switchSingleMode(inputView: EditText, clearBtn: Button) {
        mInputView?.removeTextChangedListener(mTextWatcher)
        mInputView = inputView
        mClearBtn = clearBtn
        mInputView?.setText("")
        mInputView?.addTextChangedListener(mTextWatcher)

        mClearBtn?.setOnClickListener {
            clearInput()
        }
        mInputView?.requestFocus()
    }

    fun switchSingleMode() {
        mInputView?.removeTextChangedListener(mTextWatcher)
        // The returned views replace the bound ones only when the array has exactly two entries of
        // the expected types. Otherwise the previous field and button stay bound and get the
        // watcher back.
        switchListener?.onSwitchSingle(mInputView?.hasFocus() ?: false)?.apply {
            if (size == 2) {
                if (get(0) is EditText) {
                    mInputView = get(0) as EditText
                }
                if (get(1) is Button) {
                    mClearBtn = get(1) as Button
                }
            }
        }
        // Cleared before the watcher is reattached, so that switching modes starts from empty text
        // without running the empty path.
        mInputView?.setText("")
        mInputView?.addTextChangedListener(mTextWatcher)
        mClearBtn?.setOnClickListener {
            clearInput()
        }
        mInputView?.requestFocus()
    }

    /**
     * Shows or hides the whole root together with the bound field's keyboard. The list's own
     * visibility is not changed.
     */
    fun setVisible(isVisible: Boolean) {
        if (isVisible) {
            rootView.visibility = View.VISIBLE
            CtripInputMethodManager.showSoftInput(mInputView)
        } else {
            rootView.visibility = View.GONE
            CtripInputMethodManager.hideSoftInput(mInputView)
        }
    }

    fun logCityListPage() {
        if (mListView.visibility == View.VISIBLE) {

        }
    }

    /**
     * Renders the search results. For each row, the first matching type flag sets the type label
     * and the order in which the append helpers build the text; the row's level and near-airport
     * state then adjust indent, padding and highlighting.
     */
    inner class ThinkResultAdapter : BaseAdapter() {

        private var dataList: MutableList<FlightCityThinkModel?>? = null
        /**
         * Pixel sizes computed once per adapter, from 2, 10 and 12 dp.
         */
        private val smallPadding = DeviceInfoUtil.getPixelFromDip(2f)
        private val mediumPadding = DeviceInfoUtil.getPixelFromDip(10f)
        private val largePadding = DeviceInfoUtil.getPixelFromDip(12f)
        //国内只显示城市，不展示省份字段的省份列表
        private val provinceNames = ArrayList<String?>().apply {
            // Used by appendDomesticProvince to drop a province that equals the city name.
            add("北京");add("天津");add("上海");add("重庆")
        }

        /**
         * Copies into a new list, so later changes to the caller's list do not reach the rows
         * before the next setData. A null list gives an empty one.
         */
        fun setData(thinkResultList: List<FlightCityThinkModel>?) {
            var tempList = thinkResultList ?: ArrayList()
            dataList = ArrayList<FlightCityThinkModel?>(tempList)
        }

        override fun getCount(): Int {
            return dataList?.size ?: 0
        }

        /**
         * Relies on setData having run; getCount returns 0 before that, so the list view has no
         * positions to request.
         */
        override fun getItem(i: Int): Any {
            return dataList!![i] as Any
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
            // A recycled row keeps the previous row's visibility, padding and margins, so each of
            // them is reset below before this row's state is applied.
            val view = convertView ?: LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.flight_city_search_item_layout_v2, null)
            val dividerView = view.findViewById<View>(R.id.line_dash)
            // The divider is reset to no indent and a 1 px bottom margin; sub-rows indent it by 50
            // dp further down.
            val viewParam = dividerView.layoutParams as LinearLayout.LayoutParams
            viewParam.setMargins(0, 0, 0, 1)
            dividerView.layoutParams = viewParam

            val layout = view.findViewById<RelativeLayout>(R.id.city_container)
            val cityNameTv = view.findViewById<TextView>(R.id.tv_city_name)
            cityNameTv.visibility = View.VISIBLE
            val cityTypeTv = view.findViewById<TextView>(R.id.tv_type)
            cityTypeTv.visibility = View.VISIBLE
            val nearTv = view.findViewById<TextView>(R.id.tv_near)
            val distanceTv = view.findViewById<TextView>(R.id.tv_distance)
            val emptyTv = view.findViewById<TextView>(R.id.tv_empty_result)
            emptyTv.visibility = View.GONE

            // isBold decides which highlightText runs at the end; isHighLight decides whether the
            // input-match highlight applies.
            var isBold = false
            var isHighLight = true

            val model = dataList!![position]
            model?.apply {
                // An empty or null cityPEName adds nothing; otherwise it is appended in
                // parentheses after every other part.
                val englishAndChineseName = if (StringUtil.emptyOrNull(this.cityPEName)) "" else "(${cityPEName})"
                val highlightStr = StringBuilder()
                // The first matching flag wins, so the order of these checks matters. For example,
                // a row with both isNoAirportSupportSearch and isArea is shown as a city.
                if (isNoAirportSupportSearch) {
                    //展示城市，标签：“城市”
                    appendCityName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendDomesticProvince(highlightStr, this)
                    appendNonDomesticCountry(highlightStr, this)
                    appendCityCode(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "城市"
                } else if (isArea) {
                    //展示大区名，标签：“区域”
                    appendAreaName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "区域"
                } else if (isCountryRecomCity) {
                    //展示国家名，标签：“国家”
                    appendCountryName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "国家"
                } else if (isAttractions) {//其他地点，展示地点名-国家名，标签：“景点”
                    appendCityName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendCountryName(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "景点"
                } else if (isProvinceRecomCity) {//省份，展示省份-国家名，标签：“省/州”
                    appendProvince(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendCountryName(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "省/州"
                } else if (this.isNoAirportCity) {//无机场城市，展示城市名称，标签：“城市”
                    appendCityName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendDomesticProvince(highlightStr, this)
                    appendNonDomesticCountry(highlightStr, this)
                    appendCityCode(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "城市"
                } else if (isHasAirportCity) {//不管多机场还是单机场，展示城市名-省份-国家，标签：“城市”
                    appendCityName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendDomesticProvince(highlightStr, this)
                    appendNonDomesticCountry(highlightStr, this)
                    appendCityCode(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "城市"
                } else if (isSearchAirport) {//机场，展示机场名、国家-机场code，标签：“机场”
                    appendCityName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendAirportName(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendCountryName(highlightStr, this)
                    appendAirportCode(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "机场"
                } else if (isAggregateCity) {//周边，展示城市名-国家名，标签：“周边”
                    appendCityName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendCountryName(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "周边"
                } else if (isSingleAirportCity) {//单机场城市，展示城市名-机场-省份-国家，标签：“城市”
                    appendCityName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendAirportName(highlightStr, this)
                    appendDomesticProvince(highlightStr, this)
                    appendNonDomesticCountry(highlightStr, this)
                    appendCityCode(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "城市"
                } else {//其他都按城市显示，展示城市名-省份-国家，标签：“城市”
                    appendCityName(highlightStr, this)
                    appendAlias(highlightStr, this)
                    appendDisplayName(highlightStr, this)
                    appendDomesticProvince(highlightStr, this)
                    appendNonDomesticCountry(highlightStr, this)
                    appendCityCode(highlightStr, this)
                    highlightStr.append(englishAndChineseName)
                    cityTypeTv.text = "城市"
                }
                // Default paddings for every row. The branches below shrink the vertical padding
                // for rows drawn without highlight.
                cityTypeTv.setPadding(smallPadding, 0, smallPadding, 0)
                layout.setPadding(largePadding, largePadding, 0, largePadding)
                //相关联部分
                if (isNearAirport) {
                    // Near-airport sub-rows throw away the text built above and show the nearby
                    // airport's city, airport name, display name and code. The type label is
                    // hidden, the "near" tag shows instead, and the divider is indented.
                    if (!isShowCityName) {//相关联机场名称
                        //隐藏类型标签
                        cityTypeTv.visibility = View.INVISIBLE
                        viewParam.setMargins(DeviceInfoUtil.getPixelFromDip(50F), 0, 0, 1)
                        dividerView.layoutParams = viewParam
                        nearTv.visibility = View.VISIBLE
                        nearTv.text = "邻近"

                        highlightStr.delete(0, highlightStr.length)
                        highlightStr.append(nearAirportModel.cityName).append(" ").append(nearAirportModel.airportName).append(" ")
                                .append(nearAirportModel.displayName).append(" ").append(nearAirportModel.airportCode)
                        // The distance is shown with a KM suffix unless it is exactly the string
                        // "0".
                        if ("0" != nearAirportModel.distance) {
                            distanceTv.visibility = View.VISIBLE
                            distanceTv.text = nearAirportModel.distance + "KM"
                        } else {
                            distanceTv.visibility = View.GONE
                        }

                        isBold = true
                    } else {
                        cityTypeTv.visibility = View.VISIBLE
                        nearTv.visibility = View.GONE
                        distanceTv.visibility = View.GONE
                        // Place, country and province headings, and airportless cities that are
                        // not searchable, are drawn without highlight and with medium vertical
                        // padding.
                        if (this.isAttractions || this.isCountryRecomCity || this.isProvinceRecomCity
                                || (this.isNoAirportCity && !this.isNoAirportSupportSearch)) {//其他地点、国家、省份；无机场城市
                            isHighLight = false
                            layout.setPadding(largePadding, mediumPadding, 0, mediumPadding)
                        }
                    }
                } else {
                    if (!this.isNoResult) {
                        // Level-2 rows are the airports under a multi-airport city. Their divider
                        // is indented, and the type label's text moves to nearTv.
                        if (this.levelID == 2) {//多机场城市，机场名称
                            //隐藏类型标签
                            cityTypeTv.visibility = View.INVISIBLE
                            viewParam.setMargins(DeviceInfoUtil.getPixelFromDip(50F), 0, 0, 1)
                            dividerView.layoutParams = viewParam
                            nearTv.visibility = View.VISIBLE
                            nearTv.text = cityTypeTv.text
                            distanceTv.visibility = View.GONE
                            isBold = true
                        } else {
                            if (this.isAttractions || this.isCountryRecomCity || this.isProvinceRecomCity) {//其他地点、国家列表、省份列表
                                isHighLight = false
                                layout.setPadding(largePadding, mediumPadding, 0, mediumPadding)
                            }
                            cityTypeTv.visibility = View.VISIBLE
                            nearTv.visibility = View.GONE
                            distanceTv.visibility = View.GONE
                        }
                    } else {
                        // The placeholder from onUISuccess shows only the empty-result text.
                        cityTypeTv.visibility = View.GONE
                        nearTv.visibility = View.GONE
                        distanceTv.visibility = View.GONE
                        cityNameTv.visibility = View.GONE
                        emptyTv.visibility = View.VISIBLE
                    }
                }

                //判断大搜是否可点
                if ((isArea && isSupportClick) || (isCountryRecomCity && isSupportClick)) {
                    isHighLight = true
                    isBold = false
                }
                // Inside the adapter, an unqualified highlightText resolves to the adapter's own
                // method, so bold rows get the Common_Pkg styles; the qualified call uses the
                // fragment's flight styles.
                if (isBold) {
                    highlightText(cityNameTv, highlightStr.toString(), isHighLight)
                } else {
                    this@FlightCitySearchFragmentV2.highlightText(cityNameTv, highlightStr.toString(), isHighLight)
                }
            }

            val context = this@FlightCitySearchFragmentV2.context
            if (context != null) {
                // One-based position for accessibility: the first row reads as item 1.
                view.setContentDescription(context.getString(R.string.a_pkg_contentdesc_item, position + 1))
            }

            return view
        }

        /**
         * A trailing space is removed first, so the alias in full-width brackets follows the
         * previous part directly. Example: "Foo " becomes "Foo（Bar） ". A builder of one character
         * is left as it is.
         */
        private fun appendAlias(builder: StringBuilder, model: FlightCityThinkModel) {
            if (!StringUtil.emptyOrNull(model.cityAliasName)) {
                if (builder.length > 1) {
                    if (builder.toString().endsWith(" ")) {
                        builder.deleteCharAt(builder.length - 1)
                    }
                }
                builder.append("（").append(model.cityAliasName).append("）").append(" ")
            }
        }

        private fun appendCityName(builder: StringBuilder, model: FlightCityThinkModel) {
            // Level-2 rows include the city name only when isShowLevel2City is set; other levels
            // include it whenever it is non-empty.
            if ((model.levelID != 2 || (model.levelID == 2 && model.isShowLevel2City)) && !StringUtil.emptyOrNull(model.cityName)) {
                builder.append(model.cityName).append(" ")
            }
        }

        private fun appendProvince(builder: StringBuilder, model: FlightCityThinkModel) {
            if (!StringUtil.emptyOrNull(model.provinceName)) {
                builder.append(model.provinceName).append(" ")
            }
        }

        /**
         * Only domestic level-1 rows show the province here. It is left out when the province is
         * in provinceNames and equals the city name, ignoring case.
         */
        private fun appendDomesticProvince(builder: StringBuilder, model: FlightCityThinkModel) {
            if (model.countryEnum == FlightCityModel.CountryEnum.Domestic) {
                if (model.levelID == 1 && !(provinceNames.contains(model.provinceName) && model.cityName.equals(model.provinceName, true)) && !StringUtil.emptyOrNull(model.provinceName)) {
                    builder.append(model.provinceName).append(" ")
                }
            }
        }

        private fun appendDisplayName(builder: StringBuilder, model: FlightCityThinkModel) {
            if (!StringUtil.emptyOrNull(model.displayName)) {
                builder.append(model.displayName).append(" ")
            }
        }

        private fun appendCountryName(builder: StringBuilder, model: FlightCityThinkModel) {
            if (!StringUtil.emptyOrNull(model.countryName)) {
                builder.append(model.countryName).append(" ")
            }
        }

        private fun appendNonDomesticCountry(builder: StringBuilder, model: FlightCityThinkModel) {
            // Adds the country to every non-domestic row and to domestic rows whose level is not
            // 1; domestic level-1 rows show the province instead.
            if (model.countryEnum != FlightCityModel.CountryEnum.Domestic || model.levelID != 1) {
                if (!StringUtil.emptyOrNull(model.countryName)) {
                    builder.append(model.countryName).append(" ")
                }
            }
        }

        private fun appendCityCode(builder: StringBuilder, model: FlightCityThinkModel) {
            // Appended only when StringUtil.isNumString returns 0 for the code.
            if (!StringUtil.emptyOrNull(model.cityCode) && StringUtil.isNumString(model.cityCode) == 0) {
                builder.append(model.cityCode).append(" ")
            }
        }

        private fun appendAreaName(builder: StringBuilder, model: FlightCityThinkModel) {
            if (!StringUtil.emptyOrNull(model.areaName)) {
                builder.append(model.areaName).append(" ")
            }
        }

        private fun appendAirportName(builder: StringBuilder, model: FlightCityThinkModel) {
            if (!StringUtil.emptyOrNull(model.airportName)) {
                builder.append(model.airportName).append(" ")
            }
        }

        private fun appendAirportCode(builder: StringBuilder, model: FlightCityThinkModel) {
            if (!StringUtil.emptyOrNull(model.airportCode)) {
                builder.append(model.airportCode).append(" ")
            }
        }

        /**
         * Same matching as the fragment's highlightText, but with Common_Pkg_E45445_15_regular for
         * the whole text and Common_Pkg_212121_15_regular for each match.
         */
        private fun highlightText(view: TextView, text: String, iscountryArea: Boolean) {
            //大搜高亮设置
            if (iscountryArea && !StringUtil.emptyOrNull(inputCity)) {
                val builder = SpannableStringBuilder(text)
                builder.setSpan(TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.Common_Pkg_E45445_15_regular), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                try {
                    val resource3 = Pattern.compile(Pattern.quote(inputCity!!.lowercase(Locale.getDefault()))).matcher(text)
                    while (resource3.find()) {
                        val start = resource3.start()
                        if (start > -1) {
                            builder.setSpan(TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.Common_Pkg_212121_15_regular), start, start + inputCity!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    if (inputCity!!.lowercase(Locale.getDefault()) != inputCity!!.uppercase(Locale.getDefault())) {
                        val resource4 = Pattern.compile(Pattern.quote(inputCity!!.uppercase(Locale.getDefault()))).matcher(text)
                        while (resource4.find()) {
                            val start2 = resource4.start()
                            if (start2 > -1) {
                                builder.setSpan(TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.Common_Pkg_212121_15_regular), start2, start2 + inputCity!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                } catch (exx: java.lang.Exception) {
                    exx.printStackTrace()
                }
                view.text = builder
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f)
                view.setTextColor(Color.parseColor("#FF999999"))
                view.text = text
            }
        }
    }

    /**
     * Runs on the handler right after a keystroke. It stamps serverRequestTime, cancels the
     * previous request's token before sending, and keeps the new token for the next cancel, the
     * timeout and onDestroyView.
     */
    private val searchRunnable = Runnable {
        serverRequestTime = dateFormat.format(Date())
        FlightSOTPClient.cancelToken(sessionToken)
        sessionToken = FlightCommonSender.getIns().sendFlightCitySearchServiceSOTP(thinkCacheBean, inputCity,
                tripType, departCityCode, sourceType, isCountryOrAreaSearch, sotpCallBack)
    }

    /**
     * 加一个3s超时任务
     */
    private val timeoutRunnable = Runnable {
        FlightSOTPClient.cancelToken(sessionToken)
        FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3)
        CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下")
    }
}
