/*
 * Builds one plain horizontal row per segment of the shared inquire cache bean's segment list and
 * binds its three texts. A tap goes to two view models of the owning fragment: first the
 * multi-trip one marks which segment and which side is being edited, then the first-trip one opens
 * the city list or the calendar. The list is read from ChannelRegistry on every bind and count, so
 * the adapter holds no copy of its own and must be notified whenever that list changes.
 */
package ctrip.android.flight.view.inquire2.view

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.android.flight.view.inquire2.viewmodel.FirstTripViewModel
import ctrip.android.flight.view.inquire2.viewmodel.MultiTripViewModel
import ctrip.business.util.DeviceInfoUtil

/**
 * The segments of a multi-trip: each row shows its depart city, arrival city and date; a tap on a city or the date
 * makes the segment the one being edited and opens the city list or the calendar (as the first trip does).
 */
class MultiTripAdapter(private val context: Context, owner: Fragment) : RecyclerView.Adapter<MultiTripAdapter.SegmentHolder>() {

    /**
     * Both come from the owner fragment's provider, so they are shared with anything else that
     * asks that fragment's provider for the same classes.
     */
    private val multiTripViewModel = ViewModelProvider(owner)[MultiTripViewModel::class.java]
    private val firstTripViewModel = ViewModelProvider(owner)[FirstTripViewModel::class.java]

    class SegmentHolder(row: LinearLayout, val departText: TextView, val arriveText: TextView, val dateText: TextView) :
        RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        val padding = DeviceInfoUtil.getPixelFromDip(8f)
        row.setPadding(padding, padding, padding, padding)
        val departText = TextView(context)
        val arriveText = TextView(context)
        val dateText = TextView(context)
        listOf(departText, arriveText, dateText).forEach {
            // A width of 0 with weight 1 splits the row into three equal columns, however long
            // each text is.
            row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return SegmentHolder(row, departText, arriveText, dateText)
    }

    override fun onBindViewHolder(holder: SegmentHolder, position: Int) {
        val segment = ChannelRegistry.cacheBean.segmentList[position]
        // A segment with no city, or a city without a model, shows an empty text, so a recycled
        // holder never keeps an older row's name.
        holder.departText.text = segment.departCity?.cityModel?.let { FlightCommonUtil.getCityNameForDisplay(it) } ?: ""
        holder.arriveText.text = segment.arriveCity?.cityModel?.let { FlightCommonUtil.getCityNameForDisplay(it) } ?: ""
        holder.dateText.text = segment.departDate
        holder.departText.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so a moved
            // row selects the segment it now shows.
            multiTripViewModel.selectSegment(holder.adapterPosition, true)
            firstTripViewModel.onCityClick(true)
        }
        holder.arriveText.setOnClickListener {
            multiTripViewModel.selectSegment(holder.adapterPosition, false)
            firstTripViewModel.onCityClick(false)
        }
        holder.dateText.setOnClickListener {
            // The date tap marks the depart side, the same as the depart city tap, before the
            // calendar opens.
            multiTripViewModel.selectSegment(holder.adapterPosition, true)
            firstTripViewModel.onDateClick(true)
        }
    }

    override fun getItemCount(): Int = ChannelRegistry.cacheBean.segmentList.size
}
