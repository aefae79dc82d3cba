package ctrip.android.flight.view.inquire2

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * A tab listener whose tabs' texts are styled by hand: the selected tab's text bold, the others normal.
 */
abstract class InquireTabBase : TabLayout.OnTabSelectedListener {

    abstract fun getTabViews(): List<TextView>

    /** The text views inside the given tab views (a tab view without text gives none). */
    fun toTextViews(vararg views: TabLayout.TabView): List<TextView> {
        val textViews = ArrayList<TextView>()
        for (view in views) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is TextView) {
                    textViews.add(child)
                    break
                }
            }
        }
        return textViews
    }

    fun selectTab(position: Int) {
        getTabViews().forEachIndexed { index, textView ->
            textView.typeface = if (index == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        selectTab(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
