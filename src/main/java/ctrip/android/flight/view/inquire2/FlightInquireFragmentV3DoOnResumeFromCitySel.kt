/*
 * Calls the bus endpoint flightOrder/initPassengerSession with a null first argument and empty
 * payload.
 */
package ctrip.android.flight.view.inquire2

import ctrip.android.bus.Bus

/**
 * 当从城市选择返回
 */
internal fun initPassengerSession() {
    Bus.callData(null, "flightOrder/initPassengerSession", Any())
}
