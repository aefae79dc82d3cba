/*
 * Drives the home page's bottom tab bar. initConfigLiveData fills staticButtons from the local
 * static table on the IO dispatcher, publishes a first item list, and then asks the channel config
 * service; a non-empty answer is kept in channelConfigs and merged by buildItems into a second
 * published list. A tap goes through onTabClick for the prediction log and through
 * handleTabAction, which sends each known code to its open method. Each open method first passes
 * canProceedWithLogin, which may start a login and stop the tap. A login started that way comes
 * back through handleLoginSuccess, which maps the login action tag back to its tab and repeats the
 * action.
 */
package ctrip.android.flight.view.inquire2.viewmodel

import android.app.Activity
import android.util.Base64
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.business.common.GetHomePageChannelConfigRequest
import ctrip.android.flight.business.common.GetHomePageChannelConfigResponse
import ctrip.android.flight.business.model.ChannelConfigTypeModel
import ctrip.android.flight.business.model.ChannelTypeModel
import ctrip.android.flight.constants.FlightActionCodeConstant
import ctrip.android.flight.model.inquire.FlightInquireBottomBtnViewModel
import ctrip.android.flight.sotp.FlightSOTPClient
import ctrip.android.flight.sotp.FlightSOTPModelCallBack
import ctrip.android.flight.sotp.FlightSOTPViewCallBack
import ctrip.android.flight.util.FlightABTestUtilLocal
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightCTStorageUtil
import ctrip.android.flight.util.FlightJsonParser
import ctrip.android.flight.view.common.util.FlightUrls
import ctrip.android.flight.view.inquire2.model.TabBarItemModel
import ctrip.android.flight.view.inquire2.model.TabBarStyleKeys
import ctrip.android.view.h5.CtripH5Manager
import ctrip.base.component.CtripBaseApplication
import ctrip.business.BusinessResponseEntity
import ctrip.business.comm.SOTPClient
import ctrip.business.login.CtripLoginManager
import ctrip.business.login.CtripLoginModel
import ctrip.business.orm.DbManage
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The home page's bottom tabs (flight status, traveller rights, low price, assistant, my orders): their titles and
 * icons from the static config, then from the home-page channel config service, their bubbles, and where a tap
 * goes (logging in first where the tab needs it).
 */
class InquireTabBarViewModel : ViewModel() {

    /**
     * The list the page renders. It is replaced whole on the main thread, never changed in place:
     * once from the static config and again after a successful channel config call.
     */
    private val tabBarItemList = MutableLiveData<ArrayList<TabBarItemModel>>()

    /** Static config per tab code (title, icon, link, login). */
    private val staticButtons = HashMap<String, FlightInquireBottomBtnViewModel>()

    /** The service's channel configs, the last non-empty answer. */
    private val channelConfigs = ArrayList<ChannelConfigTypeModel>()

    /** Tab codes whose icon is a lottie animation; theming leaves them alone. */
    val animatableTabBarItems = HashSet<String>()

    /** Tab codes whose icon stub was inflated (a stub inflates once). */
    private val inflatedIcons = HashSet<String>()

    /**
     * Until initConfigLiveData publishes, the value is null, and the lookups in handleTabAction
     * and onLoginSuccess find nothing.
     */
    fun getTabBarItemListLiveData(): LiveData<ArrayList<TabBarItemModel>> = tabBarItemList

    /**
     * Tabs the service gave an icon of their own keep it: the theme does not restyle them.
     */
    fun getCustomStyleCodes(): Set<String> {
        // A code counts only when the service sent an icon model whose resUrl has non-blank text.
        // A config with only a name or a bubble leaves the tab themable, and repeated codes
        // collapse in the set.
        val codes = HashSet<String>()
        for (config in channelConfigs) {
            if (config.iconModel != null && StringUtil.isNotBlank(config.iconModel.resUrl)) {
                codes.add(config.code)
            }
        }
        return codes
    }

    /**
     * Static config first (new key FlightHomePageBottomEntrance, else the old FlightNewHomePageButtonSetting), shown
     * at once; then the channel config service, whose answer is shown over it.
     */
    fun initConfigLiveData() {
        // viewModelScope runs on the main dispatcher, so only the database read moves to IO. The
        // LiveData assignment and the service request then run back on the main thread in that
        // order, so the static list is shown before the request starts.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The old key is tried only when this returns false, that is, when the key has no
                // value or its JSON throws. A new key that parses but yields no usable item still
                // counts as success, so the old key is not read.
                if (!loadStaticButtonData("FlightHomePageBottomEntrance")) {
                    loadStaticButtonData("FlightNewHomePageButtonSetting")
                }
            }
            // This is published even when both keys failed; buildItems still makes one item per
            // tab code, with only its default icon set.
            tabBarItemList.value = buildItems()
            // The service answer later rebuilds the list from scratch with the same staticButtons,
            // so static values remain wherever the service gives nothing.
            requestChannelConfig()
        }
    }

    /** The prediction code of a tapped tab. */
    fun onTabClick(code: String) {
        // Unknown codes log nothing. This only records the tap and opens nothing; handleTabAction
        // does the opening.
        when (code) {
            "FlightStatus" -> FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_dynamic)
            "FlightTravelerProduct" -> FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_traveler)
            "FlightLowPrice" -> FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_find_lowprice)
            "FlightHelper" -> FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_assist_rn)
            "FlightMyOrder" -> FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_my_order)
        }
    }

    /**
     * Opens the tab's page from the current activity; a tab's bubble counts as closed once its tab is used.
     */
    fun handleTabAction(code: String) {
        // Without a current activity nothing opens and no bubble is marked as closed.
        val activity = CtripBaseApplication.getInstance().currentActivity ?: return
        // Codes other than the five listed return before the bubble step, so they neither navigate
        // nor close a bubble.
        when (code) {
            "FlightStatus" -> openFlightDynamic(activity)
            "FlightTravelerProduct" -> openRightsCenter(activity)
            "FlightLowPrice" -> openLowPrice(activity)
            "FlightHelper" -> openFlightAssistant(activity)
            "FlightMyOrder" -> openMyOrder(activity)
            else -> return
        }
        // This runs even when the open method stopped for a login, so a bubble is recorded as
        // closed as soon as its tab is tapped. hideEffectTime is widened to Long for the cache
        // bean.
        tabBarItemList.value?.find { it.getCode() == code }?.getBubbleModel()?.let {
            FlightInquireCacheBean.saveActivityInfoForClose(it.activityCode, TabBarStyleKeys.BUBBLE_PAGE_TAG, it.hideEffectTime.toLong())
        }
    }

    /**
     * Fetches the tab's lottie json off the main thread and plays it in place of the static icon (the stub inflates
     * once per tab); on any failure the static icon stays.
     */
    fun loadAnimatableIcon(code: String, itemView: View, stub: ViewStub, url: String, iconView: View) {
        // Only the download and the parse run on IO. The visibility changes, the stub inflation
        // and the lottie setup below run back on the main thread.
        viewModelScope.launch {
            val json = withContext(Dispatchers.IO) {
                try {
                    // A blocking call, made on Dispatchers.IO. A non-2xx status gives null and
                    // leaves the static icon in place.
                    val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                    // A missing body becomes an empty string, and JSONObject throws on it, as it
                    // does on any body that is not a JSON object. The catch turns that into null,
                    // so only a parsed object reaches the lottie view.
                    if (response.isSuccessful) JSONObject(response.body()?.string() ?: "") else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: return@launch
            // The code is recorded before inflation, so theming skips this tab from now on. It
            // stays in the set even if the lottie view turns out to be missing below.
            animatableTabBarItems.add(code)
            iconView.visibility = View.GONE
            // HashSet.add returns false for a code already present, so a second load for the same
            // tab reuses the inflated layout; a ViewStub can be inflated only once.
            if (inflatedIcons.add(code)) {
                stub.inflate()
            }
            val lottieView = itemView.findViewById<LottieAnimationView>(1510670614)
            // If the inflated layout has no such view, the static icon is made visible again.
            if (lottieView != null) {
                // The parsed object is serialised back to a string for setAnimationFromJson.
                lottieView.setAnimationFromJson(json.toString(), "")
            } else {
                iconView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Parses one static-data key into staticButtons, keyed by each item's Code. Entries that are
     * not objects, or whose Code is empty or null, are skipped, and a later duplicate Code
     * replaces the earlier one. It returns true once parsing finishes, even with zero items. Every
     * call logs a dev trace with the key and the error text, which is empty on success and "null"
     * when the key had no value.
     */
    private fun loadStaticButtonData(key: String): Boolean {
        val setting = IncrementDBUtil.getTableFlightStaticDataByKey(key)
        var error = ""
        var success = false
        // the new key holds an array; the old one an object with the array under "B"
        val isNewVersionButton = "FlightHomePageBottomEntrance" == key
        if (StringUtil.isNotEmpty(setting)) {
            try {
                // The map is cleared only when the key has a value, so an empty key leaves
                // whatever an earlier load stored. A throw in the middle of the loop keeps the
                // items added before it.
                staticButtons.clear()
                val arr = if (isNewVersionButton) {
                    com.alibaba.fastjson.JSONObject.parseArray(setting)
                } else {
                    // A null object or a missing "B" array gives a null arr. That skips the loop
                    // but still counts as success.
                    com.alibaba.fastjson.JSONObject.parseObject(setting)?.getJSONArray("B")
                }
                if (arr != null) {
                    for (i in 0 until arr.size) {
                        val item = arr.getJSONObject(i) ?: continue
                        val btnCode = item.getString("Code")
                        if (!StringUtil.emptyOrNull(btnCode)) {
                            val model = FlightInquireBottomBtnViewModel()
                            // The model reads its fields from the item in the layout that
                            // isNewVersionButton names, either a new array entry or an old object
                            // entry.
                            model.createBtnViewModel(item, isNewVersionButton)
                            staticButtons[btnCode] = model
                        }
                    }
                }
                success = true
            } catch (e: Exception) {
                LogUtil.e(e.message)
                error = e.message ?: ""
            }
        } else {
            error = "null"
        }
        val map = HashMap<String, Any>()
        map["error"] = error
        map["key"] = key
        FlightActionLogUtil.logDevTrace("o_fdev_inquire_button", map)
        return success
    }

    /**
     * Asks for every code from TabBarStyleKeys.getTabCodes in one request. The model callback
     * stores the configs and the view callback republishes the list. Both failure callbacks are
     * empty, so after a failure the list built from the static config stays as it is.
     */
    private fun requestChannelConfig() {
        val request = GetHomePageChannelConfigRequest()
        for (code in TabBarStyleKeys.getTabCodes()) {
            val typeModel = ChannelTypeModel()
            typeModel.code = code
            request.channelList.add(typeModel)
        }
        val requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, GetHomePageChannelConfigResponse::class.java)
        requestEntity.token = FlightSOTPClient.wrapRequestToken("sendGetHomePageChannelConfigRequest")
        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, object : FlightSOTPModelCallBack {
            override fun onSuccess(token: String?, response: BusinessResponseEntity): Boolean {
                val responseBean = response.responseBean as? GetHomePageChannelConfigResponse
                // only a non-empty answer replaces the configs
                if (responseBean?.channelConfigTypeList != null && responseBean.channelConfigTypeList.isNotEmpty()) {
                    channelConfigs.clear()
                    channelConfigs.addAll(responseBean.channelConfigTypeList)
                }
                return true
            }

            override fun onFailed(token: String?, response: BusinessResponseEntity?, error: SOTPClient.SOTPError?) {
            }
        }, object : FlightSOTPViewCallBack() {
            override fun onUISuccess(token: String?, bean: Any?) {
                // The list is rebuilt even when the answer was empty; the previous configs, or
                // none, are merged again.
                tabBarItemList.value = buildItems()
            }

            override fun onUIFailed(token: String?, error: SOTPClient.SOTPError?) {
            }
        })
    }

    /**
     * One item per tab: the static title/icon, then the service's name/icon/bubble where it gave one.
     */
    private fun buildItems(): ArrayList<TabBarItemModel> {
        val items = ArrayList<TabBarItemModel>()
        for (code in TabBarStyleKeys.getTabCodes()) {
            val item = TabBarItemModel(code)
            // Every tab code gets an item whether or not either source knows it, so the number of
            // tabs follows getTabCodes alone.
            item.defaultIcon = defaultIconFor(code)
            staticButtons[code]?.let {
                item.title = it.btnTitle ?: ""
                if (!StringUtil.emptyOrNull(it.btnIconUrl)) {
                    // A static icon URL sets iconType 1 with that URL. A service icon of type 1 or
                    // 2 below replaces both values, and any other type leaves them.
                    item.iconType = 1
                    item.iconUrl = it.btnIconUrl
                }
            }
            // Codes are matched here ignoring case, and only the first matching config is used.
            // The bubble's activityCode is also written back into the static model, becoming null
            // when the config has no bubble.
            channelConfigs.find { code.equals(it.code, ignoreCase = true) }?.let { config ->
                staticButtons[code]?.activityCode = config.bubbleModel?.activityCode
                // An empty or null service name keeps the static title.
                if (!StringUtil.emptyOrNull(config.name)) {
                    item.title = config.name
                }
                config.iconModel?.let {
                    if (it.type == 1 || it.type == 2) {
                        item.iconType = it.type
                        item.iconSizeType = it.imageType
                        // A null resUrl becomes an empty URL that still carries the service's
                        // type.
                        item.iconUrl = it.resUrl ?: ""
                    }
                }
                // This is null when the config has no bubble, and handleTabAction's bubble step
                // then skips it.
                item.setBubbleModel(config.bubbleModel)
            }
            items.add(item)
        }
        return items
    }

    /**
     * The local fallback icon per tab. Any code not listed, FlightMyOrder included, gets the last
     * resource.
     */
    private fun defaultIconFor(code: String): Int = when (code) {
        "FlightStatus" -> 1510080712
        "FlightTravelerProduct" -> 1510080715
        "FlightLowPrice" -> 1510080713
        "FlightHelper" -> 1510080711
        else -> 1510080714
    }

    /**
     * The static config's isNeedLogin decides where it has the tab; without it only my orders and the rights
     * centre need a login. A login that is needed starts it and stops the tap.
     */
    private fun canProceedWithLogin(activity: Activity, code: String): Boolean {
        val loginAction = when (code) {
            "FlightTravelerProduct" -> FLIGHT_LOGIN_FOR_RIGHTS_CENTER
            "FlightMyOrder" -> FLIGHT_LOGIN_FOR_MYORDER
            else -> ""
        }
        val model = staticButtons[code]
        // Example: FlightLowPrice with a static entry whose isNeedLogin is true calls ensureLogin
        // with an action that onLoginSuccess does not map, so the tap is not repeated after the
        // login. FlightMyOrder with no static entry still needs a login through its own action.
        return if (model != null) {
            // The || short-circuits, so ensureLogin, which may open the login page, runs only when
            // the model requires a login.
            !model.isNeedLogin || ensureLogin(activity, loginAction)
        } else if (loginAction.isNotEmpty()) {
            ensureLogin(activity, loginAction)
        } else {
            true
        }
    }

    /** After the login a tab asked for (its login action as the tag): that tab, whose action the page then carries out. */
    fun onLoginSuccess(tag: String): TabBarItemModel? {
        // Only the two login actions set in canProceedWithLogin map back to a tab; any other tag
        // gives null.
        val code = when (tag) {
            FLIGHT_LOGIN_FOR_RIGHTS_CENTER -> "FlightTravelerProduct"
            FLIGHT_LOGIN_FOR_MYORDER -> "FlightMyOrder"
            else -> return null
        }
        // Also null when no list has been published yet or the code is not in it.
        return tabBarItemList.value?.find { it.getCode() == code }
    }

    /** After the login a tab asked for: its action is carried out. */
    fun handleLoginSuccess(tag: String): Job = viewModelScope.launch {
        // Launched on the main dispatcher so that handleTabAction can set LiveData and open pages.
        // It goes through canProceedWithLogin again, which now passes if the member login holds.
        onLoginSuccess(tag)?.let { handleTabAction(it.getCode()) }
    }

    private fun ensureLogin(activity: Activity, loginAction: String): Boolean {
        // Already logged in, so the caller goes on at once.
        if (CtripLoginManager.isMemberLogin()) {
            return true
        }
        // Starts the login page and returns false so the caller stops. loginAction travels with
        // the login model and is the tag that onLoginSuccess expects afterwards.
        val model = CtripLoginModel.LoginModelBuilder(2, loginAction).creat()
        // An activity that is not a CtripBaseActivity is passed as null.
        CtripLoginManager.goLogin(model, activity as? CtripBaseActivity)
        return false
    }

    /**
     * Empty when the tab has no static entry or no link; each open method treats that as a cue to
     * use its default.
     */
    private fun linkOf(code: String): String = staticButtons[code]?.btnLinkUrl ?: ""

    /** A configured weak-network link is used with no, unknown or 2G network. */
    private fun openFlightDynamic(activity: Activity) {
        if (!canProceedWithLogin(activity, "FlightStatus")) return
        var targetUrl = ""
        val networkState = NetworkStateUtil.getNetworkTypeInfo()
        val weakUrl = IncrementDBUtil.getTableFlightStaticDataByKey("FlightStatusWeakLinkUrl")
        // Example: with a weak link configured and network type 2G, the weak link opens. On 4G the
        // static link opens, and without one the default flight status URL opens.
        if (StringUtil.isNotEmpty(weakUrl) && (!NetworkStateUtil.checkNetworkState() ||
                    "Unknown".equals(networkState, ignoreCase = true) || "None".equals(networkState, ignoreCase = true) ||
                    "2G".equals(networkState, ignoreCase = true))) {
            FlightActionLogUtil.logDevTrace("c_flight_mixofflinepackage")
            targetUrl = weakUrl
        }
        // Reached when no weak link applies, either because none is configured or because the
        // network is good enough.
        if (StringUtil.emptyOrNull(targetUrl)) {
            val link = linkOf("FlightStatus")
            targetUrl = if (StringUtil.emptyOrNull(link)) FlightUrls.getFlightDynamicMainUrl() else link
        }
        CtripH5Manager.openUrl(activity, targetUrl, null)
    }

    private fun openRightsCenter(activity: Activity) {
        if (!canProceedWithLogin(activity, "FlightTravelerProduct")) return
        var linkUrl = linkOf("FlightTravelerProduct")
        if (StringUtil.emptyOrNull(linkUrl)) {
            // The default route, used when the static config gives no link.
            linkUrl = "/rn_flight_member_area/_crn_config?CRNModuleName=flight_memberarea&CRNType=1"
        }
        CtripH5Manager.openUrl(activity, linkUrl, null)
    }

    private fun openLowPrice(activity: Activity) {
        if (!canProceedWithLogin(activity, "FlightLowPrice")) return
        var linkUrl = linkOf("FlightLowPrice")
        if (StringUtil.emptyOrNull(linkUrl)) {
            linkUrl = "ctrip://wireless/flight_h5_rn_handle?pagetype=muse&initialPage=indexV3"
        }
        val extra = JSONObject()
        FlightJsonParser.putToJSON(extra, "Channel", "lowpricehomepagebottom")
        // Example: the default link gets "&extra=" followed by the URL-encoded JSON
        // {"Channel":"lowpricehomepagebottom"}. The '&' is added whatever the link is.
        linkUrl += "&extra=" + FlightUrls.getURLEncode(extra.toString())
        var actionCode = "o_flight_searchF_fare_click"
        // The AB branch adds the tab type and also changes the logged action code, so the trace
        // shows which variant opened.
        if (FlightABTestUtilLocal.isFourthTabMutilSmart()) {
            linkUrl += "&initTabType=smartTravel"
            actionCode = "o_flight_searchF_djtbj_click"
        }
        // Logged with the final URL, after every parameter has been added.
        FlightActionLogUtil.logTrace(actionCode, linkUrl)
        CtripH5Manager.openUrl(activity, linkUrl, "")
    }

    /** The assistant page reads the city tables from storage: they are written there once, before it opens. */
    private fun openFlightAssistant(activity: Activity) {
        if (!canProceedWithLogin(activity, "FlightHelper")) return
        // cityDataLoaded lives in the companion, so the copy happens once per process for all
        // instances. A failure leaves it false so the next tap tries again, and the page still
        // opens.
        if (!cityDataLoaded) {
            try {
                val cities = DbManage.getInstance(DbManage.DBType.DB_Flight)
                    .selectListByBindsParams<HashMap<*, *>>("getFlightCitiesAll", HashMap::class.java, null)
                CTStorage.getInstance().set("domain_rn_flight_assistant", "key_rn_flight_assistant_city_info",
                    FlightCTStorageUtil.convertCityDBMapToString(cities), -1L)
                val intlCities = DbManage.getInstance(DbManage.DBType.DB_Flight)
                    .selectListByBindsParams<HashMap<*, *>>("getFlightIntlCitiesAll", HashMap::class.java, null)
                CTStorage.getInstance().set("domain_rn_flight_assistant", "key_rn_flight_assistant_intl_city_info",
                    FlightCTStorageUtil.convertIntlCityDBMapToString(intlCities), -1L)
                // Set only after both storage writes have succeeded.
                cityDataLoaded = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var targetUrl = linkOf("FlightHelper")
        if (StringUtil.emptyOrNull(targetUrl)) {
            // Without a configured link, the assistant tab falls back to the flight status URL.
            targetUrl = FlightUrls.getFlightDynamicMainUrl()
        }
        CtripH5Manager.openUrl(activity, targetUrl, null)
    }

    /** A configured order-list link goes through the h5 scheme as the default one does. */
    private fun openMyOrder(activity: Activity) {
        // My orders needs a login unless its static entry says it does not.
        if (!canProceedWithLogin(activity, "FlightMyOrder")) return
        val link = linkOf("FlightMyOrder")
        val targetUrl = if (StringUtil.emptyOrNull(link)) {
            FlightUrls.getMyOrderUrl()
        } else {
            "ctrip://wireless/h5?url=" + Base64.encodeToString(link.toByteArray(), Base64.NO_WRAP) + "&type=1"
        }
        // The open result is logged together with the URL, so a failed open can be traced.
        val result = CtripH5Manager.openUrl(activity, targetUrl, "")
        val map = HashMap<String, Any>()
        map["result"] = result
        map["url"] = targetUrl
        FlightActionLogUtil.logDevTrace("c_flight_ToCheck4OpenUrl", map)
    }

    companion object {
        /**
         * Passed as login actions and matched back in onLoginSuccess, which is why the two values
         * must differ.
         */
        const val FLIGHT_LOGIN_FOR_RIGHTS_CENTER = "FLIGHT_LOGIN_FOR_RIGHTS_CENTER"
        const val FLIGHT_LOGIN_FOR_MYORDER = "FLIGHT_LOGIN_FOR_MYORDER"

        /**
         * A process-wide flag for openFlightAssistant's one-time copy of the city tables.
         */
        private var cityDataLoaded = false
    }
}
