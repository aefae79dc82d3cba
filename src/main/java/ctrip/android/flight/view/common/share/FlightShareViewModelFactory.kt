/*
 * ViewModelProvider factory that injects the one CTShare it holds into each FlightShareViewModel
 * it creates.
 */
package ctrip.android.flight.view.common.share

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import ctrip.business.share.CTShare

/**
 * 创建带 CTShare 的 FlightShareViewModel
 */
class FlightShareViewModelFactory(private val ctShare: CTShare) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel; any unrelated
        // class reaches the exception below.
        if (modelClass.isAssignableFrom(FlightShareViewModel::class.java)) {
            return FlightShareViewModel(ctShare) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
