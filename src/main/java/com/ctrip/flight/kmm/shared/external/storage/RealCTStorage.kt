/*
 * Implements ICTStorage by forwarding each call unchanged to the platform database storage
 * singleton.
 */
package com.ctrip.flight.kmm.shared.external.storage

object RealCTStorage : ICTStorage {
    /**
     * Fetched once when the object is first initialized and reused for all calls.
     */
    private val dbStorage = ctrip.android.basebusiness.db.CTStorage.getInstance()
    override fun set(
        domain: String,
        key: String,
        value: String,
        expire: Long,
        isSecret: Boolean,
        memOnly: Boolean,
    ): Boolean {
        return dbStorage.set(domain, key, value, expire, isSecret, memOnly)
    }

    override fun get(
        domain: String,
        key: String,
        defaultValue: String,
        isSecret: Boolean
    ): String? {
        // May return null, which CTStorage then maps to an empty string.
        return dbStorage.get(domain, key, defaultValue, isSecret)
    }

    override fun remove(domain: String, key: String) {
        dbStorage.remove(domain, key)
    }
}
