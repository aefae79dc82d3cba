package ctrip.android.flight.view.inquire2.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.component.boot.ThemeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home page's page-wide state shared by the fragments of its activity: the inquire page theme.
 */
class CityDateViewModel : ViewModel(), DefaultLifecycleObserver {

    private val theme = MutableLiveData<ThemeInfo>()

    /** The inquire page theme, once one is configured and its files are in place. */
    fun getThemeLiveData(): LiveData<ThemeInfo> = theme

    /**
     * The theme comes from static table 12, key FlightSkin_InquirePageV3 (the first row with it); a theme that is
     * expired or whose files do not match is dropped and changes nothing.
     */
    fun loadHomeConfig() {
        viewModelScope.launch {
            val themeInfo = withContext(Dispatchers.IO) {
                IncrementDBUtil.getTableFlightStaticData(12)
                    .firstOrNull { "FlightSkin_InquirePageV3" == it.itemKey }
                    ?.let { model -> ThemeInfo().apply { readInfoFromJson(model.itemContent) } }
            }
            if (themeInfo != null && themeInfo.checkIfThemeAvailable()) {
                theme.value = themeInfo
            }
        }
    }
}
