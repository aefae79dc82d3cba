package ctrip.android.flight.view.inquire2.model

import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod
import ctrip.android.flight.view.rn.bridge.RNFlightPageBridge

/**
 * The RN native methods a home page offers: each is bound on the RN page bridge (the one the bus calls) under its
 * own name as its page and method, and all of them are removed again when the page goes.
 */
class RNMethodRegistry {

    private val names = ArrayList<String>()

    fun register(name: String, method: RNFlightNativeMethod) {
        names.add(name)
        val bridged = ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod { arg, callback -> method.execute(arg, callback) }
        RNFlightPageBridge.getsInstance().bindPageBusiness(name, hashMapOf(name to bridged))
        RNFlightPageBridge.getsInstance().setPageBusinessEnabled(name, true)
    }

    fun registerRnMethod(name: String, method: RNFlightNativeMethod) {
        register(name, method)
    }

    fun unregisterAll() {
        names.forEach { RNFlightPageBridge.getsInstance().removePageBusiness(it) }
        names.clear()
    }
}
