/*
 * Shows one marketing tip as a banner: a leading image or text label, the tip content, and a
 * trailing arrow when the tip has a jump URL. updateUI fills the views, logs a show event, makes a
 * banner click open the URL and the close button hide the banner, and reports the shown or closed
 * state to ChannelRegistry.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ctrip.android.flight.business.model.HomePageMarketingTipsTypeModel
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.android.view.h5.CtripH5Manager
import ctrip.business.imageloader.CtripImageLoader

class FlightInquireNoticeView: ConstraintLayout {

    /**
     * Loaded once per instance and reused by every updateUI call; it appears only when the tip has
     * a non-blank jumpUrl.
     */
    private val arrowDrawable: Drawable? = ContextCompat.getDrawable(context,
            R.drawable.flt_icon_inquire_qanda_next_arrow
        )

    private val noticeTextView: TextView
    private val labelIconView: ImageView
    private val labelTextView: TextView
    private val closeButton: ImageView

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    /**
     * Inflating with this as root attaches the layout's children to this view, so the lookups
     * below find them whichever constructor ran.
     */
    init{
        val bindingView = LayoutInflater.from(getContext()).inflate(R.layout.flt_inquire_notice_view, this)
        labelIconView = bindingView.findViewById(R.id.iv_notice_label)
        labelTextView = bindingView.findViewById(R.id.tv_notice_label)
        noticeTextView = bindingView.findViewById(R.id.tv_notice)
        closeButton = bindingView.findViewById(R.id.iv_close)

    }


    fun updateUI(marketingTips: HomePageMarketingTipsTypeModel) {
        val actionLogParams = hashMapOf<String, Any?>(Pair("activityCode", marketingTips.activityCode))
        // Type 1 shows the image label when resUrl is non-blank, type 3 shows iconText as a text
        // label, and any other type hides both labels.
        when (marketingTips.iconModel.type) {
            1 -> {
                labelTextView.visibility = View.GONE
                val url = marketingTips.iconModel.resUrl
                if (!url.isNullOrBlank()) {
                    labelIconView.visibility = View.VISIBLE
                    CtripImageLoader.getInstance().displayImage(
                        marketingTips.iconModel.resUrl, labelIconView)
                }
            }
            3 -> {
                labelIconView.visibility = View.GONE
                labelTextView.visibility = View.VISIBLE
                labelTextView.text = marketingTips.iconModel.iconText
            }
            else -> {
                labelIconView.visibility = View.GONE
                labelTextView.visibility = View.GONE
            }
        }
        noticeTextView.text = marketingTips.content
        // Relative end position puts the arrow after the text in either layout direction; passing
        // null clears an arrow left by an earlier call.
        noticeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (marketingTips.jumpUrl.isNullOrBlank()) null else arrowDrawable,
            null
        )
        FlightActionLogUtil.logAction("o_flt_mkt_show", actionLogParams)
        // Each call replaces the listener with one bound to this tip; with a blank jumpUrl a click
        // does nothing and logs nothing.
        setOnClickListener {
            if (!marketingTips.jumpUrl.isNullOrBlank()) {
                CtripH5Manager.openUrl(this@FlightInquireNoticeView.context,
                    marketingTips.jumpUrl, "")
                FlightActionLogUtil.logAction("c_flt_mkt_jump", actionLogParams)
            }
        }
        closeButton.setOnClickListener {
            this@FlightInquireNoticeView.visibility = View.GONE
            ChannelRegistry.Companion.getInstance().recordMarketingTipsInfo(false)
            FlightActionLogUtil.logAction("c_flt_mkt_close", actionLogParams)
        }
        // Runs on every update after the listeners are set; only the close button sets the record
        // back to false.
        ChannelRegistry.Companion.getInstance().recordMarketingTipsInfo(true)
    }
}
