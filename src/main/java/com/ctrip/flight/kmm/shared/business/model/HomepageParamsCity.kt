package com.ctrip.flight.kmm.shared.business.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 首页参数中的城市信息
 */
@Serializable
data class HomepageParamsCity(
    @SerialName("cityId")
    val cityId: Int = 0, // 城市ID
    @SerialName("code")
    val code: String = "", // 城市编码
    @SerialName("name")
    val name: String = "", // 城市名称
    @SerialName("airportCode")
    val airportCode: String = "", // 机场编码
    @SerialName("airportName")
    val airportName: String = "", // 机场名称
    @SerialName("cityType")
    val cityType: Int = 0, // 城市类型: 1-国内
    @SerialName("areaType")
    val areaType: Int = -1 // 区域类型，默认 -1
) {
    /**
     * 是否国内城市
     */
    fun isInland(): Boolean = cityType == 1
}
