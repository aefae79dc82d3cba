package ctrip.android.flight.view.inquire2.view

import android.view.View

/**
 * Hands a view click to a Kotlin function.
 */
internal class ClickListenerAdapter(private val clickListener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        clickListener(v)
    }
}
