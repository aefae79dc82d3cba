/*
 * Shows one inland child or baby option as a fixed layout with an icon, a title and an age range,
 * whose texts come from the Status passed to setStatus.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class FlightInlandBabyChildSelectView : ConstraintLayout {
    /**
     * Each constant pairs an option title with the age range shown under it.
     */
    enum class Status(val title: String, val desc: String) {
        BABY("带婴儿", "14天-2岁"),
        CHILD("带儿童", "2-12岁")
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    private val selectIcon: ImageView
    private val titleView: TextView
    private val descView: TextView

    /**
     * The layout is inflated into this view itself, so the child lookups succeed and all three
     * vals are set before setStatus can run.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.newbusflight_include_inquire_inland_baby_child_sel, this)
        selectIcon = view.findViewById(R.id.iv_select)
        titleView = view.findViewById(R.id.tv_title)
        descView = view.findViewById(R.id.tv_desc)
    }

    /**
     * Only the two texts change; the icon is left alone.
     */
    fun setStatus(status: Status) {
        titleView.text = status.title
        descView.text = status.desc
    }
}
