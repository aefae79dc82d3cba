package ctrip.android.flight.view.inquire2.viewmodel

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.BitmapUtil
import ctrip.foundation.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home page's page-wide state shared by the fragments of its activity: the inquire page theme and the
 * exchange button images it brings.
 */
class CityDateViewModel : ViewModel(), DefaultLifecycleObserver {

    private val theme = MutableLiveData<ThemeInfo>()
    private val exchangeInDrawable = MutableLiveData<Drawable>()
    private val exchangeOutDrawable = MutableLiveData<Drawable>()

    /** The inquire page theme, once one is configured and its files are in place. */
    fun getThemeLiveData(): LiveData<ThemeInfo> = theme

    /** The city exchange button's inner image (theme style busBtnRT, 29dp). */
    fun getExchangeInDrawable(): LiveData<Drawable> = exchangeInDrawable

    /** The city exchange button's ring (theme style busBtnRTCircle, 32dp). */
    fun getExchangeOutDrawable(): LiveData<Drawable> = exchangeOutDrawable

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
                if (themeInfo.isUsingNow) {
                    withContext(Dispatchers.IO) { themeDrawable(themeInfo, "busBtnRT", 29f) }?.let { exchangeInDrawable.value = it }
                    withContext(Dispatchers.IO) { themeDrawable(themeInfo, "busBtnRTCircle", 32f) }?.let { exchangeOutDrawable.value = it }
                }
            }
        }
    }

    /** A theme image scaled to a square of the given dp; null when the style or its file is missing. */
    private fun themeDrawable(themeInfo: ThemeInfo, styleId: String, sizeDip: Float): Drawable? {
        return try {
            val style = themeInfo.getViewStyleById(styleId) ?: return null
            val size = DeviceInfoUtil.getPixelFromDip(sizeDip)
            BitmapUtil.getInstance().getScaledBitmapFromFile(themeInfo.localThemePath + style.imgNormalName, size, size)
                ?.let { BitmapDrawable(FoundationContextHolder.getContext().resources, it) }
        } catch (e: Exception) {
            LogUtil.e(e.message)
            null
        }
    }
}
