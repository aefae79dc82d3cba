/*
 * Serializable link-sharing description with a title, expand flag, icon URL and available
 * channels, plus a lookup of a channel by share type.
 */
package ctrip.android.flight.view.common.share

import ctrip.business.share.CTShare
import ctrip.foundation.ProguardKeep
import java.io.Serializable

@ProguardKeep
data class FlightShareLinkData(
        val title: String?,
        val isExpand: Int = 0,
        val iconURL: String?,
        val channelList: List<FlightShareChannelData>?
) : Serializable {

    // 根据渠道类型获取对应的渠道对象
    fun getChannelData(shareType: CTShare.CTShareType): FlightShareChannelData? {
        // Returns the first channel whose channelId equals the type's value, or null when the list
        // is null or nothing matches.
        return channelList?.firstOrNull { it.channelId == shareType.value }
    }
}
