package ctrip.android.flight.view.inquire2.model

import androidx.fragment.app.Fragment

/**
 * Runs a view model's request that needs the page (its activity or fragment manager) on the page, while it is
 * still attached.
 */
object FuncDispatcherUtil {

    @JvmStatic
    fun dispatch(fragment: Fragment, func: (Fragment) -> Unit) {
        if (fragment.isAdded) {
            func(fragment)
        }
    }
}
