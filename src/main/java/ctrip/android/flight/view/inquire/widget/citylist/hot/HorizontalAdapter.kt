/*
 * Binds hot-list entries as image-and-name cells. The constructor trims the input to an even count
 * and shows at most the first six. Once showAll is called, the remaining entries are added. Each
 * bind loads a rounded image, logs an exposure trace once per code and hands the code and name to
 * the inherited click binding.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ctrip.android.flight.R
import ctrip.android.flight.business.model.FlightCityPageDataBoardItemModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.RoundParams

class HorizontalAdapter(data: MutableList<FlightCityPageDataBoardItemModel>, private val mContext: Context) :
        BaseViewHolderAdapter<ItemViewHolder>() {

    /**
     * Also returned by getItemLimit.
     */
    private val itemLimit = 6 // 限制时只显示前六条

    private val items: MutableList<FlightCityPageDataBoardItemModel>

    /**
     * This is the tail past the limit. It is computed lazily from data after init has run, so it
     * sees the already-trimmed list. For example, 9 entries trim to 8, items holds 0..5 and this
     * holds 6..7.
     */
    private val mDataOver: List<FlightCityPageDataBoardItemModel> by lazy {
        if (data.size <= itemLimit) {
            emptyList()
        } else {
            data.subList(itemLimit, data.size)
        }
    }

    enum class ShowModel {
        ALL, PART
    }

    private var showModel = ShowModel.PART

    init {
        // An odd count loses its last entry, which keeps the count even. Both branches then apply
        // the same six-entry cap.
        if (data.size % 2 != 0) {
            data.removeAt(data.lastIndex)
            // subList is a view backed by data, not a copy.
            items = if (data.size > itemLimit) {
                data.subList(0, itemLimit)
            } else {
                data
            }
        } else {
            items = if (data.size > itemLimit) {
                data.subList(0, itemLimit)
            } else {
                data
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, i: Int) {
        val item = items[i]
        viewHolder.nameView.text = item.name
        val mOptionBuilder = DisplayImageOptions.Builder()

        // Images are cached in memory and on disk with a 12 corner radius. The same placeholder is
        // shown while loading, on failure and for an empty URL.
        mOptionBuilder.cacheInMemory(true)
                .cacheOnDisk(true)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .setRoundParams(RoundParams(12f, 0f, 0))
                .showImageOnFail(R.drawable.flight_city_hotlist_item_default)
                .showImageForEmptyUri(R.drawable.flight_city_hotlist_item_default)
                .showImageOnLoading(R.drawable.flight_city_hotlist_item_default)
                .setTapToRetryEnabled(false)

        CtripImageLoader.getInstance().displayImage(
                item.imageUrl,
                viewHolder.imageView,
                mOptionBuilder.build()
        )

        // The map from exposedNames() records codes already traced, so rebinding a cell does not
        // log the exposure again.
        if (!exposedNames().containsKey(item.code)) {
            exposedNames()[item.code] = item.name

            FlightActionLogUtil.logDevTrace(
                    "c_flight_hotListExposure",
                    mapOf(
                            "code" to item.code,
                            "name" to item.name
                    )
            )
        }
        bindItemClick(
                viewHolder.itemView,
                item.code,
                item.name
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder {
        val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.flight_hot_recy_item_layout, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemLimit(): Int {
        return itemLimit
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only the first call does anything: it moves from PART to ALL, appends the entries past the
     * sixth and redraws the whole list.
     */
    fun showAll() {
        if (showModel == ShowModel.PART) {
            showModel = ShowModel.ALL
            items.addAll(mDataOver)
            this.notifyDataSetChanged()
        }

    }
}
