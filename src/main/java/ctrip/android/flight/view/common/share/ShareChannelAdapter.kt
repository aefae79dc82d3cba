/*
 * RecyclerView adapter that shows one centered TextView per share channel, labelled by
 * channelName, and passes the tapped row's channel to the onChannelClick callback.
 */
package ctrip.android.flight.view.common.share

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.business.share.CTShare

/**
 * 分享渠道列表，点击渠道回调 onChannelClick
 */
class ShareChannelAdapter(
    private val channels: List<CTShare.CTShareType>,
    private val onChannelClick: (CTShare.CTShareType) -> Unit
) : RecyclerView.Adapter<ShareChannelAdapter.ChannelHolder>() {

    class ChannelHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            // 12 dp converted to pixels, so a density-3 screen gets 36 px on each side.
            val padding = (parent.resources.displayMetrics.density * 12).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return ChannelHolder(textView)
    }

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        val channel = channels[position]
        holder.textView.text = channelName(channel)
        // The listener is set again on every bind, so a recycled holder reports its current
        // channel rather than an earlier one.
        holder.textView.setOnClickListener { onChannelClick(channel) }
    }

    override fun getItemCount(): Int = channels.size

    /**
     * Channels without a label here fall back to their enum constant name.
     */
    private fun channelName(channel: CTShare.CTShareType): String = when (channel) {
        CTShare.CTShareType.CTShareTypeWeixinFriend -> "微信好友"
        CTShare.CTShareType.CTShareTypeWeixinCircle -> "朋友圈"
        CTShare.CTShareType.CTShareTypeSinaWeibo -> "新浪微博"
        CTShare.CTShareType.CTShareTypeQQ -> "QQ"
        else -> channel.name
    }
}
