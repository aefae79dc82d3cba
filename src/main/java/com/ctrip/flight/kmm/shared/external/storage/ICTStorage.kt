/*
 * Contract for the storage backend behind CTStorage; the defaults for isSecret and memOnly are
 * declared here and apply to every implementation.
 */
package com.ctrip.flight.kmm.shared.external.storage

import com.ctrip.flight.kmm.shared.external.ExternalImpl

interface ICTStorage : ExternalImpl {
    //@return 是否执行set流程完成
    fun set(
        domain: String,
        key: String,
        value: String,
        expire: Long,
        isSecret: Boolean = false,
        memOnly: Boolean = false,
    ): Boolean

    fun get(
        domain: String,
        key: String,
        defaultValue: String,
        isSecret: Boolean = false
    ): String?

    fun remove(domain: String, key: String)
}
