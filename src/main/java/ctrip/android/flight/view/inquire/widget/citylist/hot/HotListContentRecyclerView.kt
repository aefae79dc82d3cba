/*
 * Subclasses RecyclerView so that move events are never intercepted, leaving drags to the child
 * views.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HotListContentRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Move actions return false, so the child keeps the gesture. Down, up and other actions use
     * the default interception.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (e.action == MotionEvent.ACTION_MOVE) {
            false
        } else {
            super.onInterceptTouchEvent(e)
        }
    }
}
