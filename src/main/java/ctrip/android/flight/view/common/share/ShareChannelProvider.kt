/*
 * Builds a new read-only list of four share channels on each call, in this fixed order; @JvmStatic
 * lets Java callers skip INSTANCE.
 */
package ctrip.android.flight.view.common.share

import ctrip.business.share.CTShare

/**
 * 截图可分享的渠道
 */
object ShareChannelProvider {

    @JvmStatic
    fun getChannels(): List<CTShare.CTShareType> = listOf(
        CTShare.CTShareType.CTShareTypeWeixinFriend,
        CTShare.CTShareType.CTShareTypeWeixinCircle,
        CTShare.CTShareType.CTShareTypeQQ,
        CTShare.CTShareType.CTShareTypeSinaWeibo
    )
}
