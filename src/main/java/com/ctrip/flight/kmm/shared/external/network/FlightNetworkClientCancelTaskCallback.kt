/*
 * A completion handler that cancels the network task for its stored token, whatever the cause.
 */
package com.ctrip.flight.kmm.shared.external.network

class FlightNetworkClientCancelTaskCallback(private val token: String) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        FlightNetworkClient.network.cancelTask(token)
    }

}
