/*
 * Sends the destroy-home signal on the shared main search type channel, suspending the caller.
 */
package ctrip.android.flight.view.inquire2

import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry

internal suspend fun onStopSendDestroyHome() {
    val channel = ChannelRegistry.Companion.mainSearchTypeChannel()
    // The send may suspend until the channel can accept the value.
    channel.send(FlightHomeBottomGuideView.MainSearchType.DESTROY_HOME)
}
