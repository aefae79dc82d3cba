package ctrip.android.flight.view.inquire2

import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import ctrip.foundation.util.DeviceUtil

/**
 * Scrolls the low price tab for its RN budget-fare part: the page's scroll view that holds the RN container is
 * scrolled to the height (dp) the RN part asks for. One per process; released when the tab goes.
 */
class BudgetFareScroller private constructor() {

    private var scrollParent: View? = null

    fun scrollTo(scrollHeight: Float, rnContainer: View) {
        val parent = scrollParent ?: findScrollParent(rnContainer)?.also { scrollParent = it } ?: return
        val y = DeviceUtil.getPixelFromDip(scrollHeight)
        when (parent) {
            is NestedScrollView -> parent.smoothScrollTo(0, y)
            is ScrollView -> parent.smoothScrollTo(0, y)
        }
    }

    fun release() {
        scrollParent = null
        instance = null
    }

    private fun findScrollParent(view: View): View? {
        var parent = view.parent
        while (parent is View) {
            if (parent is NestedScrollView || parent is ScrollView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    companion object {
        private var instance: BudgetFareScroller? = null

        @JvmStatic
        fun getInstance(): BudgetFareScroller = instance ?: BudgetFareScroller().also { instance = it }
    }
}
