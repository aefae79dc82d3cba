package ctrip.android.flight.view.common.share

import ctrip.foundation.ProguardKeep
import java.io.Serializable

/**
 * @Title: FlightShareData
 * @Package ctrip.android.flight.view.common.share
 */
@ProguardKeep
data class FlightShareData(
    val shareScreenshot: FlightScreenshotData?,
    val shareLink: FlightShareLinkData?
) : Serializable {
}
