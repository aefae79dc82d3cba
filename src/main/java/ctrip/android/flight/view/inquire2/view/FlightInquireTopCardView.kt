/*
 * Top card with title, price, info and icon views, plus detail and collapse controls. Both
 * controls forward taps to one optional ActionListener. View references and click handlers are set
 * up once at construction. Taps before setActionListener are ignored, and a collapse tap is logged
 * only when a listener is present.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ctrip.android.flight.util.FlightActionLogUtil

class FlightInquireTopCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle) {
    private val titleView: TextView
    private val priceView: TextView
    private val infoView: TextView
    private val iconView: ImageView

    private var actionListener: ActionListener? = null
    init {
        // Passing this as root attaches the layout's children directly to this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_flight_inquire_top_card_view, this)
        // During construction the view has no parent, so rootView is this view itself and the
        // lookups search its own children.
        rootView.apply {
            findViewById<TextView>(R.id.layout_flight_inquire_top_card_title).apply {
                titleView = this
            }
            findViewById<TextView>(R.id.layout_flight_inquire_top_card_price).apply {
                priceView = this
            }
            findViewById<TextView>(R.id.layout_flight_inquire_top_card_info).apply {
                infoView = this
            }
            findViewById<ImageView>(R.id.layout_flight_inquire_top_card_icon).apply {
                iconView = this
            }

            findViewById<View>(R.id.layout_flight_inquire_top_card_detail).setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    actionListener?.onDetailClick()
                }
            })

            findViewById<View>(R.id.layout_flight_inquire_title_collapse_up).setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // Both the log action and the callback are skipped when no listener is set.
                    actionListener?.let {
                        FlightActionLogUtil.logAction("c_inquire_collapse_up")
                        it.onCollapseClick()
                    }
                }
            })
        }
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setActionListener(actionListener: ActionListener) {
        this.actionListener = actionListener
    }

    /**
     * Receives taps on the detail control and the collapse control.
     */
    interface ActionListener {
        fun onDetailClick()
        fun onCollapseClick()
    }
}
