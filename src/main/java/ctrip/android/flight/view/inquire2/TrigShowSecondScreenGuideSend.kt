package ctrip.android.flight.view.inquire2

import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import kotlinx.coroutines.delay

internal suspend fun trigShowSecondScreenGuideSend(
    bean: FlightInquireCacheBean,
    v: FlightInquireFragmentV3,
    delayMillis: Long,
    value: Long
) {
    // The click flag is read only after this wait, so a click during the delay still suppresses
    // the guide. Without guide info, nothing is sent or logged.
    delay(delayMillis)
    // The guide is only shown if the user has not clicked the main view in the meantime
    bean.btmGuideInfoModel?.let {
        if (it.isClickMainView) {
            FlightActionLogUtil.logDevTrace("dev_no_show_guide_reason_v2", "")
        } else {
            val channel = ChannelRegistry.Companion.secondScreenGuideChannel()
            channel.send(value)
        }
    }
}
