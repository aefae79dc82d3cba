/*
 * One vertical block per topic, built in code. Each bind clears the block and adds the title and
 * one TextView per city: the first ITEM_LIMIT cities, or all of them when isShowAll. The selected
 * code lives in the companion object, so every instance shares it and it outlives any one adapter.
 * setDefaultSelectedCode sets it and multiSelectDeleteTopicList clears it. In single-select mode a
 * tap moves the mark and redraws before onItemSelected runs.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardItemModelKMM
import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardMusterModelKMM
import ctrip.foundation.util.DeviceUtil

/**
 * 主题（榜单）列表：每个主题一行，标题下列出它的城市；点击城市回调 [onItemSelected]。
 * The selected city (by code) is marked; in the multi-select mode a tap does not move the mark.
 */
class CityTopicAdapter(
    private val topicList: List<FlightCityPageDataBoardMusterModelKMM>,
    private val context: Context,
    private val isMultiSelMode: Boolean,
    private val isShowAll: Boolean,
    private val onItemSelected: (FlightCityPageDataBoardItemModelKMM) -> Unit,
) : RecyclerView.Adapter<CityTopicAdapter.TopicViewHolder>() {

    companion object {
        /** A topic shows its first cities until all are shown. */
        private const val ITEM_LIMIT = 6

        /**
         * Shared by all instances, so a new adapter starts with whatever mark was set last.
         */
        private var selectedCode = ""

        @JvmStatic
        fun setDefaultSelectedCode(code: String?) {
            // Null is stored as "".
            selectedCode = code ?: ""
        }
    }

    class TopicViewHolder(val container: LinearLayout) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = DeviceUtil.getPixelFromDip(12f)
        /**
         * The vertical padding is half the side padding, so 12dp on the sides gives 6dp above and
         * below.
         */
        container.setPadding(padding, padding / 2, padding, padding / 2)
        return TopicViewHolder(container)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = topicList[position]
        // Holders are reused, so the old views must be removed first, or each rebind would stack
        // another copy of the topic.
        holder.container.removeAllViews()
        val title = TextView(context)
        title.text = topic.title
        title.textSize = 15f
        title.setTextColor(Color.parseColor("#333333"))
        holder.container.addView(title)
        // A null city list counts as empty, leaving just the title.
        val items = topic.boardItemList ?: emptyList()
        // take keeps at most the first 6, or all of them when there are fewer.
        for (item in if (isShowAll) items else items.take(ITEM_LIMIT)) {
            val city = TextView(context)
            city.text = item.name
            city.textSize = 14f
            // Highlight colour when the code matches the shared selection, grey otherwise.
            city.setTextColor(Color.parseColor(if (item.code == selectedCode) "#0086F6" else "#666666"))
            city.setPadding(0, DeviceUtil.getPixelFromDip(6f), 0, DeviceUtil.getPixelFromDip(6f))
            city.setOnClickListener {
                // In multi-select the mark stays where it is, but the callback still fires.
                if (!isMultiSelMode) {
                    selectedCode = item.code
                    // Redraws every topic, because the old mark may be in another row.
                    notifyDataSetChanged()
                }
                onItemSelected(item)
            }
            holder.container.addView(city)
        }
    }

    override fun getItemCount(): Int = topicList.size

    /** Every topic is shown again (the marks as they are now). */
    fun refreshAll() {
        // Needed after setDefaultSelectedCode on a live adapter, because setting the code alone
        // doesn't redraw anything.
        notifyDataSetChanged()
    }

    /** The multi-select mode's picks were cleared: no city is marked any more. */
    fun multiSelectDeleteTopicList() {
        selectedCode = ""
        notifyDataSetChanged()
    }
}
