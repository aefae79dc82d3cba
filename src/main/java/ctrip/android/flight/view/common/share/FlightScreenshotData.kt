/*
 * Holds serializable screenshot share content (image, QR code URL and two text fields) and exposes
 * the image as a file URI.
 */
package ctrip.android.flight.view.common.share

import ctrip.foundation.ProguardKeep
import java.io.Serializable

/**
 * @Title: FlightScreenshotData
 * @Package ctrip.android.flight.view.common.share
 */
@ProguardKeep
data class FlightScreenshotData(
    val screenshotImage: String?,
    val screenshotQRCodeURL: String?,
    val content1: String?,
    val content2: String?
) : Serializable {
    fun getScreenshotImagePath() = if (screenshotImage != null && !screenshotImage.startsWith("file://")) "file://$screenshotImage" else screenshotImage
}
