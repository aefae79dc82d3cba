/*
 * Each trace trigger kind carries a string value and maps one-to-one onto the same-named
 * FlightBaseServiceFragment.TraceLogTriggerType constant.
 */
package ctrip.android.flight.view.inquire2.model

import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment

/**
 *
 * trace 触发类型
 *
 * */
enum class TraceLogTriggerType(private val value: String) {

    LOAD("Load"),
    BROWSE("Browse"),
    ACTION("Action"),
    EXIT("Exit");

    fun getValue() = value

    /**
     * The when has no else branch, so a new constant fails compilation until it is mapped.
     */
    fun convert(): FlightBaseServiceFragment.TraceLogTriggerType {
        return when(this){
            LOAD ->  FlightBaseServiceFragment.TraceLogTriggerType.LOAD
            BROWSE -> FlightBaseServiceFragment.TraceLogTriggerType.BROWSE
            ACTION -> FlightBaseServiceFragment.TraceLogTriggerType.ACTION
            EXIT -> FlightBaseServiceFragment.TraceLogTriggerType.EXIT
        }
    }

    /**
     * Value comes before name, so LOAD prints "LoadLOAD".
     */
    override fun toString(): String {
        return this.value + this.name
    }
}
