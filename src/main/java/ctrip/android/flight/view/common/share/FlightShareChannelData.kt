/*
 * Carries serializable share content for one channel (an id defaulting to 0, title, message, page
 * URL and image) and exposes the image as a file URI.
 */
package ctrip.android.flight.view.common.share

import ctrip.foundation.ProguardKeep
import java.io.Serializable

/**
 * @Title: FlightShareChannelData
 * @Package ctrip.android.flight.view.common.share
 */
@ProguardKeep
data class FlightShareChannelData(val channelId: Int = 0,
                                  val title: String?,
                                  val message: String?,
                                  val pageURL: String?,
                                  val image: String?
) : Serializable {
    fun getImagePath() = if (image != null && !image.startsWith("file://")) "file://$image" else image
}
