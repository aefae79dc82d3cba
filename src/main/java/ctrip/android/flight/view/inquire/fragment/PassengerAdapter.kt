/*
 * A RecyclerView adapter with one row per PassengerType value, in enum order. Counts are read and
 * written through the PassengerType constants, not held in the adapter, so the getters read them
 * directly. The setters and the taps both recompute every type's minus/plus state and redraw all
 * rows. Only taps also report the adult, child and baby counts to onCountChanged.
 */
package ctrip.android.flight.view.inquire.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.business.util.DeviceInfoUtil

/**
 * The passenger counts of the passenger layer: one row per PassengerType (icon, title, age note, minus, count,
 * plus). A tap changes the counts by the type's rules, every row's minus/plus state is worked out again, and the
 * listener hears the new adult, child and baby counts.
 */
class PassengerAdapter(
    private val context: Context,
    private val onCountChanged: (adult: Int, child: Int, baby: Int) -> Unit,
) : RecyclerView.Adapter<PassengerAdapter.PassengerHolder>() {

    /**
     * Row position indexes this array, so row order is enum declaration order.
     */
    private val types = PassengerType.values()

    class PassengerHolder(
        row: LinearLayout,
        val icon: ImageView,
        val title: TextView,
        val content: TextView,
        val sub: ImageView,
        val count: TextView,
        val add: ImageView,
    ) : RecyclerView.ViewHolder(row)

    fun setAdultCount(count: Int) = setCount(PassengerType.ADULT, count)

    fun setChildCount(count: Int) = setCount(PassengerType.CHILD, count)

    fun setBabyCount(count: Int) = setCount(PassengerType.BABY, count)

    fun getAdultCount(): Int = PassengerType.ADULT.count

    fun getChildCount(): Int = PassengerType.CHILD.count

    fun getBabyCount(): Int = PassengerType.BABY.count

    /**
     * Sets one count, then recomputes every type's minus/plus state, not only this type's, and
     * redraws all rows. The listener is not called, so setting counts from outside doesn't echo
     * back.
     */
    private fun setCount(type: PassengerType, count: Int) {
        type.count = count
        types.forEach { it.subAndAddChange() }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        // 12dp of padding on all four sides, converted to pixels for the device density.
        val padding = DeviceInfoUtil.getPixelFromDip(12f)
        row.setPadding(padding, padding, padding, padding)
        val icon = ImageView(context)
        val title = TextView(context)
        val content = TextView(context)
        val sub = ImageView(context)
        val count = TextView(context)
        val add = ImageView(context)
        sub.contentDescription = "-"
        add.contentDescription = "+"
        sub.setImageResource(android.R.drawable.btn_minus)
        add.setImageResource(android.R.drawable.btn_plus)
        row.addView(icon)
        row.addView(title)
        // Zero width with weight 1 makes the content take the spare width and pushes minus, count
        // and plus to the row's end.
        row.addView(content, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(sub)
        row.addView(count)
        row.addView(add)
        return PassengerHolder(row, icon, title, content, sub, count, add)
    }

    override fun onBindViewHolder(holder: PassengerHolder, position: Int) {
        val type = types[position]
        holder.icon.setImageResource(type.drawableRes)
        holder.title.text = type.title
        holder.content.text = type.content
        holder.count.text = type.count.toString()
        // The enabled states come from isSub and isAdd as the last subAndAddChange pass left them.
        holder.sub.isEnabled = type.isSub
        holder.add.isEnabled = type.isAdd
        // Shared by both buttons. After a tap changes counts, it recomputes all states, redraws
        // every row, then reports the three counts.
        val refresh = {
            types.forEach { it.subAndAddChange() }
            notifyDataSetChanged()
            onCountChanged(getAdultCount(), getChildCount(), getBabyCount())
        }
        // The click setters run with this row's type as receiver, so each tap acts on that type.
        with(type) {
            holder.sub.setSubOnClick(refresh)
            holder.add.setAddOnClick(refresh)
        }
    }

    override fun getItemCount(): Int = types.size
}
