/*
 * Runs the international city-picker page. The fragment builds the history/hot list and its three
 * header cards, a normal city list, an image-card list and an index scroller, and registers itself
 * as the mediator of each so they call back into it. onIndexSelected decides which of the three
 * lists is visible. In single-select mode, onCitySelected saves the city, passes a Bundle to the
 * host activity and logs a trace. In multi-select mode, operateOneCity goes to the CitySearchView,
 * and addOneCity/delOneCity push each change to every list. The hot-area request starts from
 * sendHotCityAreaService, and its token is cancelled in onDestroyView.
 */
package ctrip.android.flight.view.inquire.widget.citylist2

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import ctrip.android.basebusiness.permission.PermissionsDispatcher
import ctrip.android.flight.R
import ctrip.android.flight.data.db.FlightDBUtils
import ctrip.android.flight.data.session.FlightCityListDataSession
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.sender.common.FlightCityListSender
import ctrip.android.flight.sotp.FlightSOTPClient
import ctrip.android.flight.sotp.FlightSOTPViewCallBack
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightExceptionLogUtil
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment.TraceLogTriggerType
import ctrip.android.flight.view.inland.FlightInquireActivity
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo.CloseTypeEnum
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlHotAreaTitleView
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlHotCityCardView
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlHotHistoryListView
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlImageCardListView
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlIndexScrollView
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlLocationHistoryCardView
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlNormalCityListView
import ctrip.android.flight.view.inquire.widget.citylist.intl.IntlCityListMediator
import ctrip.android.flight.view.inquire.widget.citylist.multi.CitySearchView
import ctrip.android.flight.view.inquire2.FlightInquirePlantHomeHelper
import ctrip.base.component.CtripBaseFragment
import ctrip.base.ui.dialog.location.ILocationPermissionHandler
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl
import ctrip.business.comm.SOTPClient
import ctrip.business.planthome.CtripPlantHomeActivity
import java.io.Serializable

/**
 * Implements IntlCityListMediator so the child views can read page state (departure flag, trip
 * type, selected cities) and report events back. Arguments must be set, as newInstance does,
 * before onCreate reads them.
 */
class FlightIntlCityListFragmentV2 : CtripBaseFragment(), IntlCityListMediator {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRootView: View
    /**
     * showLoadingView and hideLoadingView touch this view, so neither may run before onCreateView
     * assigns it.
     */
    private lateinit var mWholeProcessBar: View
    private var indexScrollView: FlightIntlIndexScrollView? = null
    private var mIntlHotHistoryListView: FlightIntlHotHistoryListView? = null
    private var normalCityListView: FlightIntlNormalCityListView? = null
    private var imageCardListView: FlightIntlImageCardListView? = null
    private var mIntlLocationHistoryCardView: FlightIntlLocationHistoryCardView? = null
    private var mIntlHotCityCardView: FlightIntlHotCityCardView? = null
    private var hotAreaTitleView: FlightIntlHotAreaTitleView? = null
    /**
     * Optional search/multi-select view. When it is null, operateOneCity returns -1 and mode
     * switches skip its visibility changes.
     */
    private var multiMediator: CitySearchView? = null
    /**
     * Only updateLocation writes this; logCitySelectTrace compares it by identity.
     */
    override var currentLocationModel: FlightCityModel? = null //当前定位城市;
        private set
    override var lastSelectCityModel: FlightCityModel? = null
    /**
     * Starts as an empty list, but onCreate replaces it with the argument value. That value is
     * null when the key is missing or holds another type.
     */
    override var lastSelectCityModels: ArrayList<FlightCityModel>? = ArrayList()
        private set
    override var departCityModel: FlightCityModel? = null
        private set
    private var departCityFlag = false //是否是出发地
    private var intlTripTypeOwRt = false //是否是国际单程/往返
    @Volatile
    private var specHotServiceSent = false
    /**
     * Index of the tab chosen in the index scroller. 0 is the history/hot tab, which decides list
     * visibility and several trace fields.
     */
    private var selectedIndex = 0
    /**
     * Cached by the two trace variants that compute or receive the flag, and reused by the
     * single-argument doCommonTrace.
     */
    private var showHotCountry = false
    private var multiSelMode = false
    private var tripType = 0
    /**
     * Updated by onIndexSelected. Only the two-argument doCommonTrace reports it; the other
     * variants send a fixed label.
     */
    private var tabName = "历史/热门"
    /**
     * Token of the latest hot-city request, kept so onDestroyView can cancel it.
     */
    private var hotCityToken = ""

    /**
     * Must be called before onCreateView for the initial multi-select wiring there to apply.
     * switchMultiSelMode wires it again later.
     */
    fun setMultiMediator(multiMediator: CitySearchView?) {
        this.multiMediator = multiMediator
    }

    /**
     * Copies the page configuration out of the arguments. Without a Bundle every flag keeps its
     * default, and tripType 0 keeps isMultiSelMode false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            lastSelectCityModel = bundle
                .getSerializable("keySelectCityModel") as? FlightCityModel
            // An unchecked cast. A missing key or a different type yields null here, replacing the
            // empty default list.
            lastSelectCityModels = bundle.getSerializable("keySelectCityModelList") as? ArrayList<FlightCityModel>
            departCityFlag = bundle
                .getBoolean("keyIsDepartCity")
            departCityModel = bundle
                .getSerializable("keyDepartCityModel") as? FlightCityModel
            intlTripTypeOwRt = bundle
                .getBoolean("key_if_intl_and_trip_type_ow_rt")
            multiSelMode = bundle.getBoolean("key_city_page_is_multi_sel", false)
            tripType = bundle.getInt("keyTripType")
            // Cleared on each creation so a recreated fragment sends the hot-area request again.
            specHotServiceSent = false
        }
    }

    /**
     * Builds the view tree and wires every child view to this mediator. The header cards are
     * created in code and need an attached activity, because activity!! throws otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_intl_city_list_v2, null)
        mWholeProcessBar = mRootView.findViewById(R.id.wholeProcessBar)
        // Must follow the assignment of mWholeProcessBar, because showLoadingView reads that
        // lateinit field.
        showLoadingView()
        indexScrollView = mRootView.findViewById<View>(R.id.indexScrollView) as FlightIntlIndexScrollView
        mIntlLocationHistoryCardView = FlightIntlLocationHistoryCardView(activity!!)
        mIntlLocationHistoryCardView!!.setId(R.id.locationHistoryCardView)
        mIntlHotCityCardView = FlightIntlHotCityCardView(activity!!)
        mIntlHotCityCardView!!.setId(R.id.hotCityCardView)
        hotAreaTitleView = FlightIntlHotAreaTitleView(activity!!)
        hotAreaTitleView!!.setId(R.id.hotAreaTitleView)
        // The hot-area title starts hidden; it stays hidden unless a child view shows it.
        hotAreaTitleView!!.setVisibility(View.GONE)
        mIntlHotHistoryListView = mRootView.findViewById<View>(R.id.recentListView) as FlightIntlHotHistoryListView
        if (mIntlHotHistoryListView != null) {
            // Headers are added in this order, so they appear above the list rows as
            // location/history, hot cities, then the hot-area title.
            mIntlHotHistoryListView!!.addHeaderView(mIntlLocationHistoryCardView)
            mIntlHotHistoryListView!!.addHeaderView(mIntlHotCityCardView)
            mIntlHotHistoryListView!!.addHeaderView(hotAreaTitleView)
            mIntlHotHistoryListView!!.setVisibility(View.VISIBLE)
            mIntlHotHistoryListView!!.setMediator(this)
            hotAreaTitleView!!.setMediator(this)
        }
        normalCityListView = mRootView.findViewById<View>(R.id.normalCityListView) as FlightIntlNormalCityListView
        if (normalCityListView != null) {
            // Only the history/hot list starts visible, matching selectedIndex 0.
            normalCityListView!!.setVisibility(View.GONE)
            normalCityListView!!.setMediator(this)
        }
        if (indexScrollView != null) {
            indexScrollView!!.setMediator(this)
        }
        mIntlLocationHistoryCardView!!.setMediator(this)
        mIntlHotCityCardView!!.setMediator(this)
        imageCardListView = mRootView.findViewById<View>(R.id.imageCardListView) as FlightIntlImageCardListView
        imageCardListView!!.setVisibility(View.GONE)
        imageCardListView!!.setMediator(this)
        // isMultiSelMode also requires an arrival page and tripType 1 or 2, so a true multiSelMode
        // argument alone does not show the search view.
        if (multiMediator != null) {
            if (isMultiSelMode()) {
                multiMediator!!.setIntlMediator(this)
                multiMediator!!.setVisibility(true)
            } else {
                multiMediator!!.setVisibility(false)
            }
        }
        return mRootView
    }

    /**
     * Sets the flag, re-initialises and shows the search view, then redraws every list in
     * multi-select style. isMultiSelMode can still return false if this is a departure page or
     * tripType is not 1 or 2.
     */
    fun switchMultiSelMode() {
        multiSelMode = true
        if (multiMediator != null) {
            multiMediator!!.resetInitFlag()
            multiMediator!!.setIntlMediator(this)
            multiMediator!!.setVisibility(true)
        }
        refreshMultiHistoryCity()
        refreshMultiHotArea()
        refreshMultiHotCity()
        refreshMultiImageCardView()
        refreshMultiNormalCityList()
    }

    /**
     * Clears the flag, hides the search view and redraws every list in single-select style. Each
     * refresh is skipped when its view is null.
     */
    fun switchSingleSelMode() {
        multiSelMode = false
        if (multiMediator != null) {
            multiMediator!!.setVisibility(false)
        }
        refreshSingleHistoryCity()
        refreshSingleHotArea()
        refreshSingleHotCity()
        refreshSingleImageCardView()
        refreshSingleNormalCityList()
    }

    /**
     * Both permission checks use the same handler; this one passes restrict type 0 and the next
     * passes 1.
     */
    override fun checkLocationPermissionNoTimeRestrict() {
        requestLocationPermission(0)
    }

    override fun checkLocationPermissionWithTimeRestrict() {
        requestLocationPermission(1)
    }

    /**
     * Forwards the result to PermissionsDispatcher first. For request code 0, location starts only
     * when the first result is granted; an empty grantResults array, as after a cancelled request,
     * does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null)
        if (requestCode == 0) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mIntlLocationHistoryCardView!!.doLocation()
            }
        }
    }

    override fun updateLocation(locationCityModel: FlightCityModel?) {
        currentLocationModel = locationCityModel
    }

    /**
     * Records the tab for the trace methods, then shows one list and hides the others. Example:
     * index 3 with displayType 1 points imageCardListView at (3, name) and shows it. Any
     * displayType other than 0 or 1 updates the fields but leaves visibility unchanged.
     */
    override fun onIndexSelected(index: Int, displayName: String, displayType: Int) {
        selectedIndex = index
        tabName = displayName
        if (index == 0) { //展示位置历史列表
            if (mIntlHotHistoryListView != null) {
                mIntlHotHistoryListView!!.setVisibility(View.VISIBLE)
            }
            if (normalCityListView != null) {
                normalCityListView!!.setVisibility(View.GONE)
            }
            if (imageCardListView != null) {
                imageCardListView!!.setVisibility(View.GONE)
            }
            // Only the history/hot tab logs a load trace on selection.
            doCommonTrace(TraceLogTriggerType.LOAD)
        } else {
            // displayType: 0 普通列表, 1 图片卡片列表
            if (displayType == 0) {
                if (normalCityListView != null) {
                    normalCityListView!!.setDataSourceIndex(index, displayName)
                    normalCityListView!!.setVisibility(View.VISIBLE)
                }
                if (mIntlHotHistoryListView != null) {
                    mIntlHotHistoryListView!!.setVisibility(View.GONE)
                }
                if (imageCardListView != null) {
                    imageCardListView!!.setVisibility(View.GONE)
                }
            } else if (displayType == 1) {
                if (imageCardListView != null) {
                    imageCardListView!!.setDataSourceIndex(index, displayName)
                    imageCardListView!!.setVisibility(View.VISIBLE)
                }
                if (normalCityListView != null) {
                    normalCityListView!!.setVisibility(View.GONE)
                }
                if (mIntlHotHistoryListView != null) {
                    mIntlHotHistoryListView!!.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * 选中一个城市后的通知操作;
     * @param cityModel
     */
    override fun onCitySelected(
        cityModel: FlightCityModel?,
        type: FlightCityPageGeneralInfo.TraceAreaType
    ) { //在多选城市模式下不直接关闭城市列表页面;
        // In multi-select mode a tap does nothing here; selections go through operateOneCity
        // instead.
        if (!isMultiSelMode()) {
            if (cityModel != null) { //存库
                // Cities flagged no-airport or world-search are not stored. Countries and areas go
                // through the data session, and all other cities go to the query-history table.
                if (!cityModel.isNoAirportSupportSearch &&
                    !cityModel.isWorldSearch
                ) {
                    if (cityModel.isCountryOrAreaSearch) {
                        FlightCityListDataSession.getInstance().saveCountryOrAreaInfoToDB(cityModel)
                    } else {
                        FlightDBUtils.insertQueryHistoryOfCity(4136, cityModel)
                    }
                }
            }
            // Needs an attached activity and a city; otherwise nothing is passed on and no trace
            // is logged.
            if (activity != null && cityModel != null) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "keySelectCityModel",
                    cityModel.clone() as Serializable
                )
                bundle
                    .putSerializable("keyLocationCityModel", currentLocationModel)
                // Only these two host types receive the data. With any other host the trace below
                // is still logged.
                if (activity is FlightInquireActivity) {
                    // In the new flow the page is not closed here. The data is processed with a
                    // third argument of false, and a clone goes to
                    // CityListHelper.handleCityChoice. The old flow closes the page as a
                    // single-click close.
                    if (CityListHelper.shouldUseNewFlow()) {
                        (activity as FlightInquireActivity)
                            .processCityData(bundle, true, false)

                        val copyCityModel = cityModel.clone()
                        CityListHelper.handleCityChoice(copyCityModel, false)
                    } else {
                        (activity as FlightInquireActivity)
                            .processCityData(bundle, true)
                        CityListHelper.closeCityPage(
                            activity,
                            CloseTypeEnum.FROM_SINGLE_CLICK
                        )
                    }
                } else if (activity is CtripPlantHomeActivity) {
                    if (CityListHelper.shouldUseNewFlow()) {
                        FlightInquirePlantHomeHelper
                            .processCityData(bundle, true, false)

                        val copyCityModel = cityModel.clone()
                        CityListHelper.handleCityChoice(copyCityModel, false)
                    } else {
                        FlightInquirePlantHomeHelper.processCityData(bundle, true)
                        CityListHelper.closeCityPage(
                            activity,
                            CloseTypeEnum.FROM_SINGLE_CLICK
                        )
                    }
                }
                // Logged after the host has processed the data, and only on the single-select
                // path.
                logCitySelectTrace(cityModel, type)
            }
        }
    }

    override fun isDepartCity(): Boolean {
        return departCityFlag
    }

    override fun isIntlTripTypeOwRt(): Boolean {
        return intlTripTypeOwRt
    }

    override fun showLoadingView() {
        mWholeProcessBar.setVisibility(View.VISIBLE)
    }

    override fun hideLoadingView() {
        mWholeProcessBar.setVisibility(View.GONE)
    }

    override fun sendHotCityAreaService() {
        sendSpecHotCityRequest()
    }

    /**
     * Lets child views check whether the hot-area request has already been dispatched before
     * asking for it again.
     */
    override fun hasSendSpecHotService(): Boolean {
        return specHotServiceSent
    }

    /**
     * Returns -1 when there is no search view or no city; otherwise returns whatever
     * CitySearchView.operateCity returns.
     */
    override fun operateOneCity(cityModel: FlightCityModel?, showType: Int): Int {
        return if (multiMediator != null && cityModel != null) {
            multiMediator!!.operateCity(cityModel, showType)
        } else -1
    }

    /**
     * Returns false only for a null city. Otherwise every existing list removes it, and the result
     * is true even if no list exists.
     */
    override fun delOneCity(delCityModel: FlightCityModel?): Boolean {
        if (delCityModel == null) {
            return false
        }
        if (mIntlHotCityCardView != null) {
            mIntlHotCityCardView!!.delOneCity(delCityModel)
        }
        if (mIntlLocationHistoryCardView != null) {
            mIntlLocationHistoryCardView!!.delOneCity(delCityModel)
        }
        if (normalCityListView != null) {
            normalCityListView!!.delOneCity(delCityModel)
        }
        if (mIntlHotHistoryListView != null) {
            mIntlHotHistoryListView!!.delOneCity(delCityModel)
        }
        if (imageCardListView != null) {
            imageCardListView!!.delOneCity(delCityModel)
        }
        return true
    }

    /**
     * Mirrors delOneCity: false only for null, otherwise every existing list adds the city and the
     * result is true.
     */
    override fun addOneCity(addCityModel: FlightCityModel?): Boolean {
        if (addCityModel == null) {
            return false
        }
        if (mIntlHotCityCardView != null) {
            mIntlHotCityCardView!!.addOneCity(addCityModel)
        }
        if (mIntlLocationHistoryCardView != null) {
            mIntlLocationHistoryCardView!!.addOneCity(addCityModel)
        }
        if (normalCityListView != null) {
            normalCityListView!!.addOneCity(addCityModel)
        }
        if (mIntlHotHistoryListView != null) {
            mIntlHotHistoryListView!!.addOneCity(addCityModel)
        }
        if (imageCardListView != null) {
            imageCardListView!!.addOneCity(addCityModel)
        }
        return true
    }

    /**
     * Example: multiSelMode true, arrival page (departCityFlag false) and tripType 2 gives true;
     * the same with tripType 0, or on a departure page, gives false.
     */
    override fun isMultiSelMode(): Boolean {
        return multiSelMode && !departCityFlag && (tripType == 1 || tripType == 2)
    }

    /**
     * Each refresh pair has a multi variant that redraws selection state and a single variant that
     * restores the normal view. Each is a no-op when its view is null.
     */
    fun refreshMultiHotCity() {
        if (mIntlHotCityCardView != null) {
            mIntlHotCityCardView!!.refreshMultiSelectView()
        }
    }

    fun refreshSingleHotCity() {
        if (mIntlHotCityCardView != null) {
            mIntlHotCityCardView!!.refreshCityView()
        }
    }

    fun refreshMultiHistoryCity() {
        if (mIntlLocationHistoryCardView != null) {
            mIntlLocationHistoryCardView!!.refreshMultiSelectView()
        }
    }

    fun refreshSingleHistoryCity() {
        if (mIntlLocationHistoryCardView != null) {
            mIntlLocationHistoryCardView!!.refreshCityView()
        }
    }

    /**
     * The history/hot list uses its own hot-area refresh for single mode, not a generic refresh.
     */
    fun refreshMultiHotArea() {
        if (mIntlHotHistoryListView != null) {
            mIntlHotHistoryListView!!.refreshMultiSelectView()
        }
    }

    fun refreshSingleHotArea() {
        if (mIntlHotHistoryListView != null) {
            mIntlHotHistoryListView!!.refreshSingleHotAreaView()
        }
    }

    fun refreshMultiNormalCityList() {
        if (normalCityListView != null) {
            normalCityListView!!.refreshMultiSelectView()
        }
    }

    fun refreshSingleNormalCityList() {
        if (normalCityListView != null) {
            normalCityListView!!.refreshView()
        }
    }

    fun refreshMultiImageCardView() {
        if (imageCardListView != null) {
            imageCardListView!!.refreshMultiSelectView()
        }
    }

    fun refreshSingleImageCardView() {
        if (imageCardListView != null) {
            imageCardListView!!.refreshSingleImageCardView()
        }
    }

    /**
     * Closes the page only when the host is FlightInquireActivity; under other hosts the call does
     * nothing.
     */
    override fun closeCityActivity() {
        if (activity is FlightInquireActivity) {
            CityListHelper.closeCityPage(activity, CloseTypeEnum.NULL)
        }
    }

    /**
     * Delegates to the three-argument doCommonTrace, which also caches the flag into
     * showHotCountry for later traces.
     */
    override fun logCommonTrace(isShowHotCountry: Boolean) {
        doCommonTrace(
            departCityModel,
            TraceLogTriggerType.LOAD,
            isShowHotCountry
        )
    }

    override fun isCalledFromRN(): Boolean {
        return false
    }

    /**
     * The pending hot-city request is cancelled before the view is torn down, so its callbacks do
     * not refresh destroyed views.
     */
    override fun onDestroyView() { //取消之前的请求;
        FlightSOTPClient.cancelToken(hotCityToken)
        super.onDestroyView()
    }

    /**
     * Asks the shared handler to resolve location permission, passing true and the given restrict
     * type. Only a grant has an effect, which is starting location on the history card; the other
     * callbacks only log.
     */
    private fun requestLocationPermission(restrictType: Int) {
        LocationPermissionHandlerImpl.getInstance()
            .handleLocationPermissionWithTimeRestrict(
                activity,
                true,
                restrictType,
                object : ILocationPermissionHandler.OnHandleLocationPermissionWithTimeRestrictListener {
                    override fun onWithinTimeRestrict() {
                        Log.d("location_per_int", "onWithinTimeRestrict")
                    }

                    override fun onPermissionGranted() {
                        mIntlLocationHistoryCardView!!.doLocation()
                        Log.d("location_per_int", "onPermissionGranted")
                    }

                    override fun onHandled() {
                        Log.d("location_per_int", "onHandled")
                    }

                    override fun onCanceled() {
                        Log.d("location_per_int", "onCanceled")
                    }
                })
    }

    /** 发送国际热门地区的服务 */
    private fun sendSpecHotCityRequest() {
        // Does nothing without a departure city, and then the sent flag stays false.
        if (departCityModel != null) { //是否发送了热点地区的服务;
            // Set before dispatch, so hasSendSpecHotService reports true while the request is in
            // flight and after it fails.
            specHotServiceSent = true
            // On success both the hot-city card and the history list rebuild from the new data. On
            // failure only the history list refreshes, with false.
            val hotCityToken = FlightCityListSender.getInstance()
                .sendSpecHotCityListService(
                    ArrayList(),
                    departCityModel!!.cityCode,
                    1,
                    object : FlightSOTPViewCallBack() {
                        override fun onUISuccess(token: String, data: Any) {
                            if (mIntlHotCityCardView != null) {
                                mIntlHotCityCardView!!.processDataAndRefreshCityViews()
                            }
                            if (mIntlHotHistoryListView != null) {
                                mIntlHotHistoryListView!!.processDataAndRefreshForFragment(true)
                            }
                        }

                        override fun onUIFailed(token: String, sotpError: SOTPClient.SOTPError) {
                            if (mIntlHotHistoryListView != null) {
                                mIntlHotHistoryListView!!.processDataAndRefreshForFragment(false)
                            }
                        }
                    }
                )
            // The local val shadows the field; this stores the token for cancellation in
            // onDestroyView.
            this.hotCityToken = hotCityToken
        }
    }

    /** 普通的全局顶埋点(热门/历史)  */
    fun doCommonTrace(type: TraceLogTriggerType) {
        // Reuses the cached showHotCountry and always reports the fixed history/hot tab label.
        // Source is 0 on a departure page and 1 otherwise.
        val json = JSONObject()
        try {
            json.put("TriggerType", type)
            json.put("Source", if (departCityFlag) 0 else 1)
            json.put("FlightClass", "I")
            json.put("TabName", "历史/热门")
            json.put("ShowHotCountry", if (showHotCountry) "Y" else "N")
            // The history card's area flag is reported only on tab 0; every other tab sends "N".
            if (selectedIndex == 0 && mIntlLocationHistoryCardView != null) { //在历史/热门的tab里面，需要带上hasAreaInHistory的状态数据
                val hasShowArea = mIntlLocationHistoryCardView!!.hasAreaInHistory()
                json.put("isShowCountry", if (hasShowArea) "Y" else "N")
            } else {
                json.put("isShowCountry", "N")
            }
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", json)
        } catch (e: Exception) {
            // Trace failures are logged as exceptions and never reach the caller.
            FlightExceptionLogUtil.logException("doCommonTrace1", e)
        }
    }

    /**请求完列表之后的超级埋点日志带上  是否显示国家地区Tab的字段  */
    fun doCommonTrace(cm: FlightCityModel?, type: TraceLogTriggerType, isShowHotCountry: Boolean) {
        val json = JSONObject()
        try {
            // Cached before building the JSON so that later single-argument traces report the same
            // flag.
            showHotCountry = isShowHotCountry
            json.put("TriggerType", type)
            json.put("Source", if (departCityFlag) 0 else 1)
            json.put("FlightClass", "I")
            json.put("TabName", "历史/热门")
            json.put("ShowHotCountry", if (isShowHotCountry) "Y" else "N")
            if (selectedIndex == 0 && mIntlLocationHistoryCardView != null) { //在历史/热门的tab里面，需要带上hasAreaInHistory的状态数据
                val hasShowArea = mIntlLocationHistoryCardView!!.hasAreaInHistory()
                json.put("isShowCountry", if (hasShowArea) "Y" else "N")
            } else {
                json.put("isShowCountry", "N")
            }
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", json)
        } catch (e: Exception) {
            FlightExceptionLogUtil.logException("doCommonTrace2", e)
        }
    }

    /**
     * Recomputes showHotCountry from the history list, treating a null list as false, and reports
     * the current tabName. ShowHotCountry is forced to "N" on any tab other than 0.
     */
    fun doCommonTrace(cm: FlightCityModel?, type: TraceLogTriggerType) {
        val json = JSONObject()
        try {
            if (mIntlHotHistoryListView != null) {
                showHotCountry = mIntlHotHistoryListView!!.isShowAreaSearch
            } else {
                showHotCountry = false
            }
            json.put("TriggerType", type)
            json.put("Source", if (departCityFlag) 0 else 1)
            json.put("FlightClass", "I")
            json.put("TabName", tabName)
            if (selectedIndex == 0) {
                json.put("ShowHotCountry", if (showHotCountry) "Y" else "N")
            } else {
                json.put("ShowHotCountry", "N")
            }
            //加上属性标记
            if (selectedIndex == 0 && mIntlLocationHistoryCardView != null) { //在历史/热门的tab里面，需要带上hasAreaInHistory的状态数据
                val hasShowArea = mIntlLocationHistoryCardView!!.hasAreaInHistory()
                json.put("isShowCountry", if (hasShowArea) "Y" else "N")
            } else if (selectedIndex > 0 && normalCityListView != null) { //在字母索引的tab里面，需要带上hasShowAreaInNormalCity的状态数据
                val hasShowArea = normalCityListView!!.hasShowAreaInNormalCity()
                json.put("isShowCountry", if (hasShowArea) "Y" else "N")
            } else {
                json.put("isShowCountry", "N")
            }
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", json)
        } catch (e: Exception) {
            FlightExceptionLogUtil.logException("doCommonTrace3", e)
        }
    }

    /**城市选择埋点*/
    private fun logCitySelectTrace(model: FlightCityModel, type: FlightCityPageGeneralInfo.TraceAreaType?) {
        // Builds the city-selection trace. FlightClass is "I" for any country enum other than
        // Domestic and "N" for Domestic.
        val json = JSONObject()
        try {
            json.put("TriggerType", TraceLogTriggerType.ACTION)
            json.put(
                "FlightClass",
                if (model.countryEnum !=
                    FlightCityModel.CountryEnum.Domestic
                ) { "I" } else "N"
            )
            json.put("CityCode", model.cityCode)
            json.put("CityName", model.cityName)
            json.put("AirPortName", model.airportName)
            json.put("AirPortCode", model.airportCode)
            val isCur =
                if (currentLocationModel != null && currentLocationModel === model) { "T" } else "F"
            json.put("IsCur", isCur)
            // History maps to 1, Hot to 2, Letter to 3 and Country to 4; a null or any other type
            // stays 0.
            var area = 0
            if (type === FlightCityPageGeneralInfo.TraceAreaType.History) {
                area = 1
            } else if (type === FlightCityPageGeneralInfo.TraceAreaType.Hot) {
                area = 2
            } else if (type === FlightCityPageGeneralInfo.TraceAreaType.Letter) {
                area = 3
            } else if (type === FlightCityPageGeneralInfo.TraceAreaType.Country) {
                area = 4
            }
            json.put("Area", area)
            json.put("source", if (departCityFlag) 0 else 1)
            json.put("IsCountry", if (model.isCountryOrAreaSearch) "Y" else "N")
            FlightActionLogUtil.logTraceOld("o_flt_citylist", json)
        } catch (e: Exception) {
            // Failures are only printed; the selection flow has already finished by this point.
            e.printStackTrace()
        }
    }

    /**
     * Delegates to the index scroller; a no-op before onCreateView.
     */
    fun logExposureForIndex() {
        if (indexScrollView != null) {
            indexScrollView!!.logExposure()
        }
    }

    /**
     * Delegates to the history/hot list; a no-op before onCreateView.
     */
    fun logScrollExposureForArea() {
        if (mIntlHotHistoryListView != null) {
            mIntlHotHistoryListView!!.logScrollExposure()
        }
    }

    companion object {
        /**
         * The Bundle becomes the arguments that onCreate reads, so it should carry the keys read
         * there.
         */
        fun newInstance(bundle: Bundle): FlightIntlCityListFragmentV2 {
            val fragment = FlightIntlCityListFragmentV2()
            fragment.arguments = bundle
            return fragment
        }
    }
}
