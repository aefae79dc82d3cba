/*
 * Implementers return their city type as an Int, and CITY and TOPIC_LIST are shared constant
 * values.
 */
package com.ctrip.flight.kmm.shared.business.model

interface FlightCityType {
    companion object {
        const val CITY = 1
        const val TOPIC_LIST = 2
    }

    fun cityType(): Int
}
