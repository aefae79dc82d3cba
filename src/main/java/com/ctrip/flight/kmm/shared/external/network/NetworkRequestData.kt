/*
 * Encoded request body with its encoding time in milliseconds, token and service code.
 */
package com.ctrip.flight.kmm.shared.external.network

class NetworkRequestData(
    val dataBody: ByteArray,
    val processingDataBodyTime: Long = 0L,
    val token:String,
    val serviceCode:String
)
