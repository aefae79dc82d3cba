/*
 * Wraps the platform-backed RealCTStorage so that every set, get and remove call is logged with
 * its arguments and result before returning.
 */
package com.ctrip.flight.kmm.shared.external.storage

import com.ctrip.flight.kmm.shared.external.log.FlightActionLogUtil

object CTStorage {
    private val storageDelegate = RealCTStorage

    fun set(
        domain: String,
        key: String,
        value: String,
        expire: Long,
        isSecret: Boolean = false,
        memOnly: Boolean = false,
    ): Boolean {
        // apply keeps the returned flag as the result while logging it.
        return storageDelegate.set(
            domain, key, value, expire, isSecret, memOnly
        ).apply {
            FlightActionLogUtil.logExternalImpl("CTStorage", "set", this,
                arrayOf<Any>(domain, key, value, expire, isSecret, memOnly))
        }
    }

    fun get(
        domain: String,
        key: String,
        defaultValue: String = "",
        isSecret: Boolean = false
    ): String {
        // A null from the delegate becomes an empty string, not defaultValue, so callers never see
        // null.
        return (storageDelegate.get(
            domain, key, defaultValue, isSecret
        ) ?: "").apply {
            FlightActionLogUtil.logExternalImpl("CTStorage", "get", this,
                arrayOf<Any>(domain, key, defaultValue, isSecret))
        }
    }

    fun remove(domain: String, key: String) {
        // The logged result here is Unit, since remove returns nothing.
        storageDelegate.remove(domain, key)
            .apply {
                FlightActionLogUtil.logExternalImpl("CTStorage", "remove", this,
                    arrayOf<Any>(domain, key))
            }
    }
}
