package ctrip.android.flight.view.inquire2.model

import androidx.fragment.app.Fragment
import ctrip.base.core.util.CommonUtil

/**
 * Tells the low price page's user why the search did not start.
 */
object LowPriceResultHandler {

    @JvmStatic
    fun handle(owner: Fragment, result: LowPriceResult) {
        if (owner.isAdded) {
            CommonUtil.showToast(result.message)
        }
    }
}
