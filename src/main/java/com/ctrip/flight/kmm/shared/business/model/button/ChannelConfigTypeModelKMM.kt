/*
 * Holds a serializable channel config entry whose fields default to empty or null, so absent keys
 * still decode, and converts it into a FlightThemeConfigModel with string flags.
 */
package com.ctrip.flight.kmm.shared.business.model.button

import com.ctrip.flight.kmm.shared.business.theme.FlightThemeConfigModel
import kotlinx.serialization.Serializable

@Serializable
data class ChannelConfigTypeModelKMM(
    val code: String = "",
    val iconModel: ChannelIconTypeModelKMM? = null,
    val bubbleModel: ChannelBubbleTypeModelKMM? = null,
    val name: String = "",
    val url: String = ""
) {
    fun toFlightThemeConfigModel(): FlightThemeConfigModel {
        // A null iconModel gives an empty resUrl and SVGAFrom "0", and an empty url gives hasIcon
        // "0".
        return FlightThemeConfigModel(
            name,
            resUrl = iconModel?.resUrl ?: "",
            SVGAFrom = if (iconModel?.imageType == 2) "1" else "0",
            hasIcon = if (url.isNotEmpty()) "1" else "0",
            iconUrl = url,
        )
    }
}
