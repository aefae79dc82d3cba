/*
 * Shows short text messages in three ways: system Toasts built from the application context, a
 * PopupWindow over the current activity that fades in and out, and calls passed on to CommonUtil.
 * The Toast functions return without showing anything when the application instance is null or the
 * text is null or empty. Every function except showSingleToast also sends the message to
 * FlightActionLogUtil.logDevTrace under the key "dev_flight_toast".
 */
package ctrip.android.flight.util

import ctrip.android.flight.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.DeviceUtil

/**
 * 展示单例toast信息
 *
 * @param toastInfo
 */
@JvmOverloads
fun showSingleToast(toastInfo:String?, showType:Int, btmDistance:Int = DeviceUtil.getPixelFromDip(64.0f)) {
    val context = CtripBaseApplication.getInstance()
    // This guard runs before any Toast is built, so a null or empty message shows and logs
    // nothing.
    if (context == null || toastInfo.isNullOrEmpty()) {
        return
    }
    val toast = Toast.makeText(context, toastInfo, Toast.LENGTH_SHORT)
    when (showType) {
        // Only showType 0 uses btmDistance, and a negative value falls back to 64dp, so -1 gives a
        // 64dp offset. A showType other than 0, 1 or 2 keeps the Toast's default gravity.
        0 -> toast.setGravity(Gravity.BOTTOM, 0,
            if (btmDistance < 0) DeviceUtil.getPixelFromDip(64.0f) else btmDistance)
        1 -> toast.setGravity(Gravity.CENTER, 0, 0)
        2 -> toast.setGravity(Gravity.TOP, 0, 0)
    }
    toast.show()
}

fun showCustomToast(toastInfo: String?): PopupWindow? {
    // Returns null when there is no current activity, because the popup needs an activity window
    // to attach to.
    val ctx = CtripBaseApplication.getInstance().currentActivity ?: return null

    val textView = TextView(ctx).apply {
        text = toastInfo
        textSize = 13f
        setTextColor(Color.parseColor("#ff000000"))
        setPadding(
            DeviceUtil.getPixelFromDip(20f),
            DeviceUtil.getPixelFromDip(10f),
            DeviceUtil.getPixelFromDip(20f),
            DeviceUtil.getPixelFromDip(10f)
        )
        setBackgroundResource(R.drawable.flight_logoff_toast_bg)
        // The text starts fully transparent, so it stays invisible until the fade-in animator
        // below raises alpha to 1.
        alpha = 0f
    }

    val popupWindow = PopupWindow(ctx).apply {
        // The ColorDrawable has an alpha of zero, so only the text view's own background drawable
        // shows.
        setBackgroundDrawable(ColorDrawable(0x00FFFFFF))
        contentView = textView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    val rootView = ctx.window.decorView
    popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)

    // Timeline: fade in over 0–500 ms, the timer fires at 1500 ms, then fade out over 500 ms, so
    // the popup is dismissed at about 2000 ms.
    ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f).apply {
        duration = 500
        start()
    }

    // 创建倒计时器，1.5s 后开始淡出动画（动画持续0.5s）
    object : CountDownTimer(1500, 1500) {
        /**
         * With the interval equal to the total time, this runs at most at the start, and it only
         * logs.
         */
        override fun onTick(millisUntilFinished: Long) {
            Log.d("pop_toast", "tick")
        }

        override fun onFinish() {
            Log.d("pop_toast", "finish")
            val fadeOut = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        Log.d("pop_toast", "ani_end")
                        super.onAnimationEnd(animation)
                        // Dismissal is skipped when the activity is already finishing. The
                        // returned PopupWindow still lets the caller dismiss it earlier.
                        if (!ctx.isFinishing) {
                            popupWindow.dismiss()
                        }
                    }
                })
                duration = 500
            }
            fadeOut.start()
        }
    }.start()

    FlightActionLogUtil.logDevTrace("dev_flight_toast", mapOf("content" to toastInfo))

    return popupWindow
}


/**
 * 展示信息
 *
 * @param toastInfo
 */
@JvmOverloads
fun showToast(toastInfo: String?, showType: Int = 0) {
    val context = CtripBaseApplication.getInstance()
    if (context == null || toastInfo.isNullOrEmpty()) return

    // Same as showToastShort but with LENGTH_LONG. In both, showType 0 sets no gravity, so the
    // bottom offset from showSingleToast is not applied.
    val toast = Toast.makeText(context, toastInfo, Toast.LENGTH_LONG)
    when (showType) {
        1 -> toast.setGravity(Gravity.CENTER, 0, 0)
        2 -> toast.setGravity(Gravity.TOP, 0, 0)
    }
    toast.show()
    FlightActionLogUtil.logDevTrace("dev_flight_toast", mapOf("content" to toastInfo))
}

/**
 * 短时间展示信息
 *
 * @param toastInfo 提示信息
 * @param showType 显示位置 0-底部 1-居中 2-顶部
 */
@JvmOverloads
fun showToastShort(toastInfo: String?, showType: Int = 0) {
    val context = CtripBaseApplication.getInstance()
    if (context == null || toastInfo.isNullOrEmpty()) return

    val toast = Toast.makeText(context, toastInfo, Toast.LENGTH_SHORT)
    when (showType) {
        1 -> toast.setGravity(Gravity.CENTER, 0, 0)
        2 -> toast.setGravity(Gravity.TOP, 0, 0)
    }

    toast.show()
    FlightActionLogUtil.logDevTrace("dev_flight_toast", mapOf("content" to toastInfo))
}

/**
 * Shows the message through CommonUtil and logs it. Unlike the functions above, the text is
 * non-null and is not checked for emptiness here.
 */
fun showCommonUtilToast(toastInfo: String) {
    CommonUtil.showToast(toastInfo)
    FlightActionLogUtil.logDevTrace("dev_flight_toast", mapOf("content" to toastInfo))
}

fun showCommonUtilToastOnUiThread(toastInfo: String) {
    CommonUtil.showToastOnUiThread(toastInfo)
    FlightActionLogUtil.logDevTrace("dev_flight_toast", mapOf("content" to toastInfo))
}
