/*
 * Fetches the red packet marketing config into model when loadConfig is called and turns it into
 * LiveData for the title bar view: the guide and icon visibilities, the icon's lottie JSON, the
 * red point, and the poster and button bitmaps. A successful answer runs showConfig, which sets
 * the visibilities at once and then fetches the lottie and the bitmaps asynchronously; a failure
 * hides both the guide and the icon. The click handlers record the guide as done in shared
 * preferences, so shouldShowGuide is false on later loads, and then open the landing page or claim
 * the coupon.
 */
package ctrip.android.flight.view.inquire2.viewmodel

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ctrip.android.flight.data.file.FlightShareprefUtil
import ctrip.android.flight.sender.inland.FlightInquireSender
import ctrip.android.flight.sotp.FlightSOTPViewCallBack
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.android.flight.util.FlightUrls
import ctrip.android.flight.view.inquire2.model.FlightInquireMarketingModel
import ctrip.android.view.h5.CtripH5Manager
import ctrip.base.component.CtripBaseApplication
import ctrip.business.comm.SOTPClient
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.business.login.CtripLoginManager
import ctrip.foundation.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The home page title bar's red packet (FlightInquireTitleBarRightView): the marketing pop-up the service gives
 * (FlightInquireSender.sendFlightInquireMarketingAD) — the icon's lottie (iconConfigJson is its URL), the poster
 * dialog (posterFile) with its button (buttonFile, buttonUrl, couponId), and the red point (notificationJson).
 * The new-user guide shows until the user has touched the red packet once ("RED_PACK_NEW_USER_GUIDE").
 */
class TitleBarRightViewModel : ViewModel() {
    companion object {
        private const val KEY_GUIDE_SHOWN = "RED_PACK_NEW_USER_GUIDE"
    }

    /**
     * Filled in place by sendFlightInquireMarketingAD, and read by the methods below after
     * loadConfig succeeds.
     */
    private val model = FlightInquireMarketingModel()

    /** first: the guide layout's visibility, second: the icon's. */
    private val redPackVisibility = MutableLiveData<Pair<Int, Int>>()
    private val lottieJson = MutableLiveData<String>()
    private val redPointVisibility = MutableLiveData<Int?>()
    private val dialogBitmap = MutableLiveData<Bitmap>()
    private val buttonBitmap = MutableLiveData<Bitmap>()

    fun redPackVisibilityLiveData(): LiveData<Pair<Int, Int>> = redPackVisibility
    fun lottieJsonLiveData(): LiveData<String> = lottieJson
    fun redPointVisibilityLiveData(): LiveData<Int?> = redPointVisibility
    fun dialogBitmapLiveData(): LiveData<Bitmap> = dialogBitmap
    fun buttonBitmapLiveData(): LiveData<Bitmap> = buttonBitmap

    fun loadConfig() {
        FlightInquireSender.getInstance().sendFlightInquireMarketingAD(model, object : FlightSOTPViewCallBack() {
            override fun onUISuccess(token: String?, data: Any?) {
                showConfig()
            }

            override fun onUIFailed(token: String?, error: SOTPClient.SOTPError?) {
                // A failed request hides both views; the red point and the lottie keep whatever
                // they held.
                redPackVisibility.value = Pair(View.GONE, View.GONE)
            }
        })
    }

    /**
     * Parsed from the model's string field on every use.
     */
    private fun couponId(): Int = StringUtil.toInt(model.couponId)

    /**
     * Example: a couponId of "12", a non-blank icon URL and no stored flag show the guide. A
     * couponId of 0 or a stored true shows the icon instead.
     */
    private fun shouldShowGuide(): Boolean =
        couponId() > 0 && StringUtil.isNotBlank(model.iconConfigJson) && !FlightShareprefUtil.getIns().getBoolean(KEY_GUIDE_SHOWN, false)

    private fun showConfig() {
        val iconUrl = model.iconConfigJson
        if (StringUtil.isBlank(iconUrl)) {
            redPackVisibility.value = Pair(View.GONE, View.GONE)
            return
        }
        // Once an icon URL exists, exactly one of the guide and the icon is visible.
        redPackVisibility.value = if (shouldShowGuide()) Pair(View.VISIBLE, View.GONE) else Pair(View.GONE, View.VISIBLE)
        // The lottie download runs on IO. The red point is set only after the JSON arrives, so a
        // failed download leaves it unset while the visibility chosen above stays.
        viewModelScope.launch {
            val json = withContext(Dispatchers.IO) {
                try {
                    // iconUrl was checked to be non-blank above, so the !! does not throw.
                    val response = OkHttpClient().newCall(Request.Builder().url(iconUrl!!).build()).execute()
                    // Parsed into a JSONObject and serialised again, so only a JSON object is
                    // published; any other body throws and gives null.
                    if (response.isSuccessful) JSONObject(response.body()?.string() ?: "").toString() else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: return@launch
            lottieJson.value = json
            redPointVisibility.value = if (StringUtil.emptyOrNull(model.notificationJson)) View.GONE else View.VISIBLE
        }
        // The button image is loaded only when there is a poster.
        if (StringUtil.isNotBlank(model.posterFile)) {
            FlightActionLogUtil.logDevTrace("dev_inquire_redpack_posterImageUrl", model.posterFile)
            loadBitmap(model.posterFile, dialogBitmap)
            if (StringUtil.isNotBlank(model.buttonFile)) {
                loadBitmap(model.buttonFile, buttonBitmap)
            }
        }
    }

    private fun loadBitmap(url: String?, target: MutableLiveData<Bitmap>) {
        CtripImageLoader.getInstance().loadBitmap(url, object : ImageLoadListener {
            override fun onLoadingStarted(url: String?, view: ImageView?) {
            }

            override fun onLoadingComplete(url: String?, view: ImageView?, bitmap: Bitmap?) {
                // postValue works from whatever thread the loader calls back on. A null bitmap or
                // a failed load posts nothing.
                bitmap?.let { target.postValue(it) }
            }

            override fun onLoadingFailed(url: String?, view: ImageView?, cause: Throwable?) {
            }
        })
    }

    private fun guideDone() {
        // Persisted before the visibility changes, so later loads skip the guide as well.
        FlightShareprefUtil.getIns().putBoolean(KEY_GUIDE_SHOWN, true)
        redPackVisibility.value = Pair(View.GONE, View.VISIBLE)
    }

    fun onGuideCloseClick() {
        guideDone()
    }

    fun onGuideClick() {
        guideDone()
        openCouponPage()
    }

    fun onIconClick() {
        FlightActionLogUtil.logAction("c_coupon")
        // Hides the red point locally; the stored flag is written by guideDone.
        redPointVisibility.value = View.GONE
        guideDone()
        openCouponPage()
    }

    fun onDialogCloseClick() {
        // Logs the close with the poster id, or an empty id when it is missing. Closing does not
        // mark the guide as done.
        FlightActionLogUtil.logDevTrace("o_flight_coupons", mapOf<String, Any>("activity_id" to (model.posterId ?: ""), "close_click" to "1"))
    }

    /** The poster's button claims the coupon for a logged-in user, else (or when the claim fails) opens its page. */
    fun onDialogButtonClick() {
        // Marks the guide as done in storage without updating redPackVisibility now; the change
        // takes effect at the next showConfig.
        FlightShareprefUtil.getIns().putBoolean(KEY_GUIDE_SHOWN, true)
        // The coupon is claimed only for a positive coupon id and a logged-in user.
        if (couponId() > 0 && !CtripLoginManager.isLoginOut()) {
            FlightInquireSender.sendReceiveCoupon(couponId(), object : FlightSOTPViewCallBack() {
                override fun onUISuccess(token: String?, data: Any?) {
                    redPointVisibility.value = View.GONE
                    FlightCommonUtil.showToastShort("领取成功，可在右上角领券中心查看。")
                }

                override fun onUIFailed(token: String?, error: SOTPClient.SOTPError?) {
                    // A failed claim falls back to the button's page.
                    openUrl(model.buttonUrl)
                }
            })
        } else {
            openUrl(model.buttonUrl)
        }
    }

    /** The red packet's landing page (jumpUrl, else the default RN page), told the notification for "rn"/"web". */
    private fun openCouponPage() {
        // Example: jumpChannel "web" with a jumpUrl that has no '?' gives
        // jumpUrl?notificationJson=…; "rn" always appends with '&'. Any other channel opens the
        // URL unchanged.
        val sb = StringBuilder(if (StringUtil.emptyOrNull(model.jumpUrl)) FlightUrls.getInquireRedPackRNUrl() else model.jumpUrl)
        if ("rn".equals(model.jumpChannel, ignoreCase = true)) {
            sb.append("&notificationJson=").append(model.notificationJson)
        } else if ("web".equals(model.jumpChannel, ignoreCase = true)) {
            sb.append(if (sb.contains("?")) "&notificationJson=" else "?notificationJson=").append(model.notificationJson)
        }
        openUrl(sb.toString())
    }

    private fun openUrl(url: String?) {
        val activity = CtripBaseApplication.getInstance().currentActivity
        // Nothing happens when the URL is empty or there is no current activity.
        if (!StringUtil.emptyOrNull(url) && activity != null) {
            CtripH5Manager.openUrl(activity, url, "")
        }
    }
}
