package com.ctrip.flight.kmm.shared.business.theme

/**
 * 首页频道按钮的主题配置，"1"/"0" 表示是否
 */
data class FlightThemeConfigModel(
    val name: String = "",
    val resUrl: String = "",
    val SVGAFrom: String = "0",
    val hasIcon: String = "0",
    val iconUrl: String = "",
)
