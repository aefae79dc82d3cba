package com.ctrip.flight.kmm.shared.business.model.button

import kotlinx.serialization.Serializable

/**
 * 气泡类型模型KMM版本
 */
@Serializable
data class ChannelBubbleTypeModelKMM(
    val type: Int = 0,
    val content: String = "",
    val resUrl: String = "",
    val hideEffectTime: Int = 0,
    val activityCode: String = "",
    val showControlModel: ActivityShowControlModelKMM? = null
)
