/*
 * Chooses, per flight page id, whether a page opens a configured web url or its React Native
 * config path. getBaseUrl serves a cached answer or calls loadBaseUrl, which starts from
 * getRnConfigUrl and switches to the webRoute url from the flight_common mobile config only when
 * the app version passes compareVersion and the except list. Each answer, even an empty one for an
 * unknown id, is cached for the process lifetime, so later config changes are not read.
 */
package ctrip.android.flight.util

import ctrip.android.flight.view.common.util.FlightUrls
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.business.config.CtripConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 从 mobile_config 获取并管理webview，和RN的降级策略
 */
object FlightCRNWebConfigManager {

    private val baseUrlCache = HashMap<String, String>()

    const val PID_INLAND_MIDDLE = "dom-flight-detail"//国内中转

    const val PID_INTL_MIDDLE = "intl-flight-detail"//国际中转

    const val PID_INTL_LIST = "intl-flight-list"

    const val PID_INLAND_LIST = "dom-flight-list"

    /**
     * 获取RN下发配置的url
     */
    private fun getRnConfigUrl(pid: String): String {
        return when (pid) {
            PID_INLAND_MIDDLE, PID_INLAND_LIST ->
                ((if (FlightUrls.ENABLE_RN_DEBUG_URL) FlightUrls.FlightRNTestUrl else "/rn_flight_list_dom_zelda/_crn_config")
                        + "?CRNModuleName=flight_list_dom&CRNType=1")
            PID_INTL_LIST, PID_INTL_MIDDLE ->
                ((if (FlightUrls.ENABLE_RN_DEBUG_URL) FlightUrls.FlightRNTestUrl else "/rn_flight_list/_crn_config")
                        + "?CRNModuleName=flight_list_cartridge_int&CRNType=1")
            else -> ""
        }
    }

    /**
     * 获取一个webview的baseUrl
     */
    fun getBaseUrl(pageId: String): String {
        val cache = baseUrlCache[pageId]
        return cache ?: loadBaseUrl(pageId)
    }

    /**
     * 从 mobile_config 获取webview的baseUrl
     */
    private fun loadBaseUrl(pageId: String): String {
        var url = getRnConfigUrl(pageId)
        CtripMobileConfigManager.getMobileConfigModelByCategory("flight_common")?.let {
            try {
                val config = JSONObject(it.configContent)
                config.optJSONObject("webRoute")?.optJSONObject(pageId)?.run {
                    // A missing except array counts as an empty one.
                    val except = optJSONArray("except") ?: JSONArray()
                    val exceptVersion = Array(except.length()) { i -> except.getString(i) }
                    val version = optString("version")
                    val webUrl = optString("url")
                    // Example: app version 8.9 against configured version 8.10 compares as -1, so
                    // the web url is used unless except lists 8.9.
                    if (version.isNotEmpty() && webUrl.isNotEmpty()) {
                        // 当前版本号小于等于配置的版本号且 except字段没有当前版本号，使用当前配置的webview地址，反之则使用RN地址
                        url = if (compareVersion(CtripConfig.VERSION, version) <= 0 && !exceptVersion.contains(CtripConfig.VERSION)) {
                            webUrl.appendFromNativeParam()
                        } else {
                            url
                        }
                    }
                }
            } catch (e: JSONException) {
                // Malformed config content is logged and the RN path is kept.
                FlightExceptionLogUtil.logException(this.javaClass.name, e)
            }
        }
        baseUrlCache[pageId] = url
        return url
    }

    /**
     * Compares dot-separated versions part by part as numbers, padding the shorter one and
     * treating non-numeric parts as 0, so 8.10 is greater than 8.9 and 8.0 equals 8; returns the
     * sign of the first differing part.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }

    /**
     * Adds fromNative=1 as a query parameter: a gives a?fromNative=1, a? gives a?fromNative=1, and
     * a?x=1 gives a?x=1&fromNative=1.
     */
    private fun String.appendFromNativeParam(): String {
        return if (!contains('?')) "$this?fromNative=1" else if (last() == '?') "$this" + "fromNative=1" else "$this&fromNative=1"
    }

}
