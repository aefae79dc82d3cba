/*
 * Holds one Json instance that ignores unknown keys; the property and both functions return that
 * same instance.
 */
package com.ctrip.flight.kmm.shared.util

import kotlinx.serialization.json.Json

/**
 * 共享的 Json 编解码器；存储/RN 传来的数据可能带有多余字段，解析时忽略
 */
object JsonCodec {
    val instance: Json = Json { ignoreUnknownKeys = true }

    val json: Json get() = instance

    fun json(): Json = instance

    fun jsonFormat(): Json = instance
}
