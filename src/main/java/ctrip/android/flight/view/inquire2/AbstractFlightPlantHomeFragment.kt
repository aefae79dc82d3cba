/*
 * Base fragment for flight home tabs. It links lifecycle callbacks to page-stop tracing, to
 * PredictionCore page signals and to the home tab recorder, and it builds and sends action trace
 * logs. Subclasses set actionTraceCode and supply the trace content. The old form overrides
 * getActionTrace and returns a JSON object; the V2 form overrides getActionTraceModelV2 and
 * returns a bean that fastjson converts. onDestroy clears the trace plugin, unregisters the RN
 * methods in rnRegister and writes the page-stop trace for PageCode.
 */
package ctrip.android.flight.view.inquire2

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ctrip.flight.kmm.shared.business.lowprice.FlightHomepageTabIndexRecorder
import ctrip.android.basebusiness.env.Env
import ctrip.android.flight.business.trace.FlightTraceBaseBean
import ctrip.android.flight.business.trace.FlightTraceHome
import ctrip.android.flight.data.prediction.data.PredictionCore
import ctrip.android.flight.data.tracelog.FlightActionTrace
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightPageStopTraceUtil
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment
import ctrip.android.flight.view.inquire2.model.RNMethodRegistry
import ctrip.business.planthome.PlantHomeBaseFragment
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.StringUtil

abstract class AbstractFlightPlantHomeFragment : PlantHomeBaseFragment() {
    protected var flightLogTracePlugin: FlightActionTrace? = null
    /**
     * Read once at construction. When true, each sent trace is also written to the debug log under
     * the tag trace_debug.
     */
    private val testEnv = Env.isTestEnv()
    /**
     * Both logActionTrace variants do nothing while this is empty, so a subclass must set it
     * before logging.
     */
    protected var actionTraceCode = ""

    /** The home page tab this page is (recorded while it shows). */
    open val tabEnum: FlightHomepageTabIndexRecorder.HomepageTabEnum = FlightHomepageTabIndexRecorder.HomepageTabEnum.TAB_MAIN

    /** The page's RN native methods; they are removed when the page goes. */
    protected val rnRegister = RNMethodRegistry()

    /**
     * Extension hook with an empty default. It is not called here; subclasses override it to
     * register native methods on a registry such as rnRegister.
     */
    open fun RNMethodRegistry.bindNativeMethod() {
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still receives resume and pause from its host, so these reports are
        // limited to the visible tab. onHiddenChanged covers showing and hiding.
        if (!isHidden) {
            FlightPageStopTraceUtil.getInstance().onPageResume(PageCode)
            PredictionCore.updatePV(PageCode)
            PredictionCore.notifyPageResume(PageCode, javaClass)
            FlightHomepageTabIndexRecorder.enterTab(tabEnum)
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            FlightPageStopTraceUtil.getInstance().onPagePause(PageCode)
            PredictionCore.notifyPagePause(PageCode, javaClass)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        PredictionCore.notifyPageHiddenChanged(PageCode, javaClass, hidden)
        if (hidden) FlightHomepageTabIndexRecorder.leaveCurrentTab(tabEnum) else FlightHomepageTabIndexRecorder.enterTab(tabEnum)
    }

    fun logActionTrace() {
        logActionTrace(TraceLogTriggerType.LOAD)
    }

    /**
     * value is the text stored under TriggerType, and convert maps each constant to the constant
     * of the same name in FlightBaseServiceFragment's enum.
     */
    enum class TraceLogTriggerType(var value: String) {
        LOAD("Load"), BROWSE("Browse"), ACTION("Action"), EXIT("Exit");

        fun convert(): FlightBaseServiceFragment.TraceLogTriggerType {
            return when (this) {
                LOAD -> FlightBaseServiceFragment.TraceLogTriggerType.LOAD
                BROWSE -> FlightBaseServiceFragment.TraceLogTriggerType.BROWSE
                ACTION -> FlightBaseServiceFragment.TraceLogTriggerType.ACTION
                EXIT -> FlightBaseServiceFragment.TraceLogTriggerType.EXIT
            }
        }

        override fun toString(): String {
            // Joins value and name, so LOAD gives LoadLOAD.
            return value + name
        }
    }

    open fun logActionTrace(type: TraceLogTriggerType) {
        if (actionTraceCode.isNotEmpty()) {
            val json = getActionTrace(type)
            if (json != null) {
                // TriggerType is written after the subclass builds the JSON, so it overwrites any
                // value the subclass set. The V2 path does not add this key.
                json["TriggerType"] = type.value
                FlightActionLogUtil.logTraceOld(actionTraceCode, json)
                if (testEnv) {
                    LogUtil.d("trace_debug", json.toString() + ", _pageCode = " + PageCode)
                }
            }
        }
    }

    open fun getActionTrace(triggerType: TraceLogTriggerType?): JSONObject? {
        return null
    }

    fun getActionTraceJSONV2(type: TraceLogTriggerType): JSONObject? {
        //将CabinClass的Key改名为Class
        val beanV2 = getActionTraceModelV2(type)
        // A null bean converts to null, and the method then returns null, so logActionTraceV2
        // sends nothing.
        val json = JSON.toJSON(beanV2) as JSONObject?
        return if (beanV2 != null && json != null) {
            val beanType: Class<*> = beanV2.javaClass
            normalizeCabinClassKey(beanType, json)
        } else {
            json
        }
    }

    /**
     * Runs only when the bean's class is FlightTraceHome. For example, {"CabinClass":"Y"} becomes
     * {"Class":"Y"}. The loop stops at the first match, so the key set is not iterated again after
     * the map changes.
     */
    private fun normalizeCabinClassKey(type: Class<*>?, json: JSONObject): JSONObject {
        if (type != null) {
            val typeName = type.canonicalName
            if (!StringUtil.isEmpty(typeName)) {
                if (typeName.equals(FlightTraceHome::class.java.canonicalName, true)) {
                    for (key in json.keys) {
                        if (key.equals("CabinClass", true)) {
                            json["Class"] = json.getString(key)
                            json.remove("CabinClass")
                            break
                        }
                    }
                }
            }
        }
        return json
    }

    open fun getActionTraceModelV2(type: TraceLogTriggerType): FlightTraceBaseBean? {
        return null
    }

    fun logActionTraceV2() {
        logActionTraceV2(TraceLogTriggerType.LOAD)
    }

    open fun logActionTraceV2(type: TraceLogTriggerType) {
        //新版trace
        if (actionTraceCode.isNotEmpty()) {
            val json = getActionTraceJSONV2(type)
            if (json != null) {
                FlightActionLogUtil.logTraceOld(actionTraceCode, json)
                if (testEnv) {
                    LogUtil.d("trace_debug",
                        "pageCode = " + PageCode + "\t" + json.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        flightLogTracePlugin = null
        rnRegister.unregisterAll()

        FlightPageStopTraceUtil.getInstance().logPageStopTrace(PageCode)
    }
}
