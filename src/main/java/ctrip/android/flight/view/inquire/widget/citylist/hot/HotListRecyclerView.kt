/*
 * A vertical list that hands a downward drag to its parent only when it last came to rest with its
 * first item fully in view. Each constructor installs a fresh linear layout manager and a scroll
 * listener. The listener records the first completely visible position on every scroll step and
 * copies "is it 0" into isTop only once scrolling goes idle. dispatchTouchEvent then reads isTop
 * together with the previous touch y.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HotListRecyclerView : RecyclerView {

    /**
     * Y of the previously dispatched event: lastY 100 and a move at 130 give +30, a downward drag.
     */
    private var lastY = 0f
    /**
     * Starts true, so before any scroll has settled the parent may take a downward drag; it is
     * only refreshed at idle and so keeps its old value during a fling.
     */
    internal var isTop = true

    constructor(context: Context) : super(context) {
        val layoutManager = LinearLayoutManager(context)
        this.layoutManager = layoutManager
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstVisiblePosition = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns NO_POSITION (-1) when no item is completely visible, which later counts
                // as not at the top.
                firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isTop = firstVisiblePosition == 0
                }
            }
        })
    }

    /**
     * Repeats the single-argument setup, so any layout manager given by XML attributes is replaced
     * here.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val layoutManager = LinearLayoutManager(context)
        this.layoutManager = layoutManager
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstVisiblePosition = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isTop = firstVisiblePosition == 0
                }
            }

        })
    }

    /**
     * Same setup again for the styled constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val layoutManager = LinearLayoutManager(context)
        this.layoutManager = layoutManager
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstVisiblePosition = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isTop = firstVisiblePosition == 0
                }
            }
        })
    }

    // A downward drag while the list rests at its top may be taken over by the parent;
    // every other touch stays with this list.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        // Zero or negative movement, and every non-move action, falls to the else branch.
        if (ev.action == MotionEvent.ACTION_MOVE && ev.y - lastY > 0) {
            // False lets the parent intercept when resting at the top; true keeps the drag here.
            parent.requestDisallowInterceptTouchEvent(if (isTop) false else true)
        } else {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // Saved for every action, including ACTION_DOWN, so the first move compares against the
        // touch-down point.
        lastY = ev.y

        return super.dispatchTouchEvent(ev)
    }

}
