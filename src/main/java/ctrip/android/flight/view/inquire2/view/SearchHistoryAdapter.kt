/*
 * Builds one padded TextView per stored search and fills it from the history manager's display
 * string. Each click listener captures that row's bean, so the callback receives the search itself
 * rather than a position. The list is fixed when the adapter is built.
 */
package ctrip.android.flight.view.inquire2.view

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager
import ctrip.business.util.DeviceInfoUtil

/**
 * The recent searches under the home page's search button: one item per search ("上海-北京 12月20日"), a tap hands
 * the search to the listener.
 */
class SearchHistoryAdapter(
    private val context: Context,
    private val histories: List<FlightInquireSearchHistoryBean>?,
    private val onSelect: (FlightInquireSearchHistoryBean) -> Unit,
) : RecyclerView.Adapter<SearchHistoryAdapter.HistoryHolder>() {

    class HistoryHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        val textView = TextView(context)
        val padding = DeviceInfoUtil.getPixelFromDip(8f)
        textView.setPadding(padding, padding, padding, padding)
        return HistoryHolder(textView)
    }

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        // The !! holds because getItemCount gives 0 for a null list, so no row is ever bound then.
        val history = histories!![position]
        holder.textView.text = FlightInquireSearchHistoryManager.getDisplayString(history)
        holder.textView.setOnClickListener { onSelect(history) }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = histories?.size ?: 0
}
