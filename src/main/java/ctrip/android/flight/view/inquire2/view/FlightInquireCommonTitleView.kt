/*
 * A title bar built by inflating one layout into this FrameLayout, which holds a back control and
 * a text label. Every constructor does the same inflate-and-lookup, so both children exist as soon
 * as the view is built. Callers then set the label text and supply the back-click handler.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class FlightInquireCommonTitleView : FrameLayout {
    private val backView: View
    private val titleView: TextView

    constructor(context: Context) : super(context){
        // Passing this as the parent attaches the layout and returns this view, so findViewById
        // searches the inflated children.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.body_flight_inquire_common_title_view, this)
        backView = view.findViewById(R.id.flight_inquire_title_back)
        titleView = view.findViewById(R.id.flight_inquire_title_tx)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        val view = LayoutInflater.from(getContext()).inflate(R.layout.body_flight_inquire_common_title_view, this)
        backView = view.findViewById(R.id.flight_inquire_title_back)
        titleView = view.findViewById(R.id.flight_inquire_title_tx)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        val view = LayoutInflater.from(getContext()).inflate(R.layout.body_flight_inquire_common_title_view, this)
        backView = view.findViewById(R.id.flight_inquire_title_back)
        titleView = view.findViewById(R.id.flight_inquire_title_tx)
    }

    /**
     * Each call replaces the back control's earlier click listener; the handler receives the
     * clicked view.
     */
    fun setFinishActivityListener(listener: (view: View) -> Unit){
        backView.setOnClickListener {
            listener(it)
        }
    }

    fun setTitle(title: String){
        titleView.text = title
    }
}
