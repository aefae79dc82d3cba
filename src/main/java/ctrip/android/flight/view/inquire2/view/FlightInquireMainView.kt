package ctrip.android.flight.view.inquire2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightThemeUtil
import ctrip.foundation.util.LogUtil

class FlightInquireMainView {

    inner class SearchButtonThemeObserver<T>(private val fragment: Fragment) : Observer<ThemeInfo> {

        override fun onChanged(t: ThemeInfo) {
            applyTheme(t)
        }

        fun applyTheme(t: ThemeInfo) {
            try {
                t.getViewStyleById("busBtnSearch")?.let { viewStyle ->
                    if (FlightThemeUtil.renderViewStyle(viewStyle, t, null, null, submitButton)) {
                        FlightActionLogUtil.logDevTrace("o_btnSearch_text_empty")
                        submitButton.text = "搜 索"
                        // Deferred with post so measuredWidth holds the laid-out width when the
                        // height is derived.
                        submitButton.post {
                            // Match the button height to the background image's aspect ratio
                            val height = (submitButton.measuredWidth / FlightThemeUtil.getW2HRatio(viewStyle.imgBackgroundNormalName, t)).toInt()

                            if (height <= 0) {
                                throw IllegalArgumentException("Search button height must be positive.")
                            }
                            // The button is resized only while the enclosing view's height is
                            // positive.
                            if (this@FlightInquireMainView.height > 0) {
                                submitButton.layoutParams?.let {
                                    it.height = if (height > 0) height else fortyFivePixels
                                    submitButton.layoutParams = it
                                }
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                LogUtil.e(e.message)
            }
            // Runs whether or not a style was found or an exception was caught.
            logTraceForBtnSearch(true)
        }
    }
}
