package ctrip.android.flight.view.inquire2.view

import ctrip.foundation.FoundationContextHolder

/** The module's strings read outside a view's context. */
object ResourceUtil {
    @JvmStatic
    fun getStr(resId: Int): String = FoundationContextHolder.getContext().getString(resId)
}
