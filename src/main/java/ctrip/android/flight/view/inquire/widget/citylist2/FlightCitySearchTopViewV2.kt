/*
 * Lets Kotlin code listen to the parent search top view: setting onSearchViewListener wraps it in
 * the parent's SearchViewListener, which passes on each input tap with the edit text, the confirm
 * button and the multi-mode flag.
 */
package ctrip.android.flight.view.inquire.widget.citylist2

import android.content.Context
import android.widget.Button
import android.widget.EditText
import ctrip.android.flight.view.inquire.widget.citylist.search.FlightCitySearchTopView

/**
 * 选择城市面板顶部的搜索框（单城市/多城市输入）：FlightCitySearchTopView，点击输入框时回调 [onSearchViewListener]，
 * 并随搜索页切换单选、多选输入。
 */
class FlightCitySearchTopViewV2(context: Context) : FlightCitySearchTopView(context), FlightCitySearchFragmentV2.OnSwitchListener {

    interface SearchViewListener {
        fun onInputViewClick(editText: EditText?, button: Button?, isMultiMode: Boolean)
    }

    var onSearchViewListener: SearchViewListener? = null
        set(value) {
            field = value
            // The wrapper is built only for a non-null value, so setting null clears the parent's
            // listener as well.
            setOnSearchViewListener(value?.let { listener ->
                FlightCitySearchTopView.SearchViewListener { input, confirm, isMulti -> listener.onInputViewClick(input, confirm, isMulti) }
            })
        }
}
