/*
 * Shares a screenshot to one chosen channel: share asks the caller's supplier for the bitmap once,
 * then either hands it to the injected CTShare or reports through the screenshotDeleted LiveData
 * that no image exists.
 */
package ctrip.android.flight.view.common.share

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.graphics.Bitmap
import ctrip.business.share.CTShare
import ctrip.business.share.CTShareModel

/**
 * 浮层分享弹框的数据：把截图分享到所选渠道
 */
class FlightShareViewModel(private val ctShare: CTShare) : ViewModel() {

    private val screenshotDeletedData = MutableLiveData<Boolean>()

    /**
     * 截图已被删除（生成不了分享图）时为 true
     */
    val screenshotDeleted: LiveData<Boolean>
        get() = screenshotDeletedData

    /**
     * 生成分享图并分享到 channel；生成不了时告知截图已被删除
     */
    fun share(channel: CTShare.CTShareType, screenshotBitmap: () -> Bitmap?) {
        val bitmap = screenshotBitmap()
        if (bitmap == null) {
            // Assigning value on LiveData requires the main thread, so share must be called there.
            screenshotDeletedData.value = true
            return
        }
        // The supplier builds one model around this bitmap, and only the channel's value selects
        // where it goes.
        ctShare.doCustomShare({ CTShareModel("", "", "", bitmap) }, null, channel.value)
    }
}
