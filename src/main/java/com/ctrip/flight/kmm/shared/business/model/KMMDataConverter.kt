package com.ctrip.flight.kmm.shared.business.model

/**
 * 定义KMM业务数据协议格式转换器
 */
interface KMMDataConverter<T> {
    /**
     * 转换生成KMM数据协议
     */
    fun convertToKMMData() : T
}
