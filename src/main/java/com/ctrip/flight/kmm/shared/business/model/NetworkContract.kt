/*
 * Holds a token, a service code and the serializer that parses returned data into T.
 */
package com.ctrip.flight.kmm.shared.business.model

import kotlinx.serialization.KSerializer

interface NetworkContract<T> {
    val token: String

    val serviceCode: String

    /**
     * 返回数据通过此Serializer进行解析
     */
    val serializer: KSerializer<T>
}
