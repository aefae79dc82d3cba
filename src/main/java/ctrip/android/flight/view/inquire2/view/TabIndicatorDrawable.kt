/*
 * Paints a fixed 16dp by 3dp bar in a single blue along the bottom edge of whatever bounds it is
 * given, centred across them. Alpha and colour filter both go to that one paint.
 */
package ctrip.android.flight.view.inquire2.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import ctrip.foundation.util.DeviceUtil

/**
 * The class tabs' selected indicator: a short rounded bar centred under the tab's text.
 */
class TabIndicatorDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0086F6") }

    private val barWidth = DeviceUtil.getPixelFromDip(16f).toFloat()

    private val barHeight = DeviceUtil.getPixelFromDip(3f).toFloat()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val centerX = b.exactCenterX()
        // For example, with bounds 0 to 100 wide and a bottom of 48, at 2 px per dp the bar is 32
        // by 6 px, giving a rect of 34 to 66 across and 42 to 48 down.
        val rect = RectF(centerX - barWidth / 2, b.bottom - barHeight, centerX + barWidth / 2, b.bottom.toFloat())
        // A corner radius of half the height makes both ends of the bar fully round.
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint)
    }

    /**
     * No intrinsic width is given, so the width comes from the bounds the layout sets.
     */
    override fun getIntrinsicHeight(): Int = barHeight.toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent, because only the bar is painted and the rest of the bounds stay clear.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
