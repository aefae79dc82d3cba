/*
 * Single logging facade for the shared code. Traces, dev traces and actions go to
 * RealActionLogUtil. Exceptions are sent both to ExceptionReporter and to a dev trace. Business
 * functions are timed, and calls into external implementations are recorded, each with the build
 * version and platform added.
 */
package com.ctrip.flight.kmm.shared.external.log

import com.ctrip.flight.kmm.shared.PlatformProvider
import com.ctrip.flight.kmm.shared.util.ExceptionReporter
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

object FlightActionLogUtil {
    //<editor-fold desc="埋点">
    fun logTrace(
        traceCode: String,
        description: String,
        extraInfo: Any? = null,
    ) {
        // The description key is always set. extraInfo is added only when it is non-null, because
        // the map does not accept null values.
        actionLogUtil.logTrace(
            traceCode = traceCode, userInfo = buildMap<String, Any> {
                put("description", description)
                extraInfo?.let {
                    put("extraInfo", it)
                }
            }
        )
    }

    fun logTrace(traceCode: String, map: Map<String, Any>) {
        actionLogUtil.logTrace(traceCode, map)
    }

    fun logDevTrace(
        code: String,
        map: Map<String, Any>? = null
    ) {
        actionLogUtil.logDevTrace(code, map)
    }

    fun logDevTrace(
        code: String,
        description: String
    ) {
        actionLogUtil.logDevTrace(code, mapOf("description" to description))
    }

    /**
     * The lambda is run at once on every call, so building the text is never skipped.
     */
    fun logDev(code: String, description: () -> String) {
        logDevTrace(code, description())
    }

    fun logAction(
        code: String,
        map: Map<String, Any>? = null
    ) {
        actionLogUtil.logAction(code, map)
    }

    private val actionLogUtil = RealActionLogUtil
    //</editor-fold>

    //<editor-fold desc="Exception">
    fun logException(fileName: String, e: Throwable) {
        ExceptionReporter.report(e)
        logDevTrace(
            code = "o_flight_kmm_exception",
            map = mapOf(
                "version" to VERSION,
                "platform" to PlatformProvider.platform().platformName,
                "file_name" to fileName,
                "stack_trace" to e.stackTraceToString()
            )
        )
    }
    //</editor-fold>

    //<editor-fold desc="Business Function">
    fun <T> logKMM(business: String, function: String, block: () -> T): T {
        // The block runs exactly once. If it throws, nothing is logged and the exception
        // propagates to the caller.
        return measureTimedValue(block).let {
            val time = it.duration
            it.value.also {
                logDevTrace(
                    code = "o_flight_kmm_business_function",
                    map = buildMap<String, Any> {
                        // The common fields are added first, so the business-specific keys that
                        // follow sit alongside them.
                        addCommonFields(map = this)
                        put("business", business)
                        put("function", function)
                        // The duration is recorded as fractional milliseconds; for example, 1500
                        // microseconds becomes 1.5.
                        put("time", time.toDouble(DurationUnit.MILLISECONDS))
                    })
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="外部实现">
    inline fun <R> logExternalImpl(className: String, functionName: String, params: Array<out Any> = arrayOf(), block: () -> R): R {
        val result = block()
        logExternalImpl(className, functionName, result, params)
        return result
    }

    /**
     * The logged value is the same object that is returned. For example, params ("k", "0") are
     * logged as "k, 0".
     */
    fun <T> logExternalImpl(classLogName: String, funLogName: String, returnValue: T, paramValueArray: Array<out Any>): T {
        logDevTrace(
            code = "o_flight_kmm_impl",
            map = buildMap<String, Any> {
                addCommonFields(map = this)
                put("class_name", classLogName)
                put("function_name", funLogName)
                // A null return value leaves out the result key entirely rather than storing null.
                returnValue?.let {
                    put("result", it)
                }
                // Params are joined as comma-separated text.
                put(
                    "params",
                    paramValueArray.joinToString(", ")
                )
            }
        )
        return returnValue
    }
    //</editor-fold>

    //<editor-fold desc="通用方法">
    fun addCommonFields(map: MutableMap<String, Any>) {
        map.put("version", VERSION)
        map.put("platform", PlatformProvider.platform().platformName)
    }

    const val VERSION = "8.38-release-1"
    //</editor-fold>
}
