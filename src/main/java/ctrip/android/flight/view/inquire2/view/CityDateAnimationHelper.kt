package ctrip.android.flight.view.inquire2.view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

/**
 * The city swap of the home page's city/date form: the copies of the two city names slide across to each other's
 * place (500 ms) while the exchange button turns half round; at the end the real names, already swapped, show
 * again.
 */
class CityDateAnimationHelper(
    val context: Context,
    val scope: CoroutineScope,
    val departCityText: TextView,
    val arrivalCityText: TextView,
    val departCityAnimText: TextView,
    val arrivalCityAnimText: TextView,
    private val exchangeInView: ImageView,
    private val exchangeOutView: ImageView,
) {

    /** The depart copy slides right to where the arrival name ends. */
    val departAnimation: Animation = SlideAnimation {
        val departTextWidth = departCityText.text.length * departCityText.textSize
        arrivalCityText.right - (departTextWidth + arrivalCityText.paddingRight * 2) - departCityText.left
    }.apply { duration = DURATION }

    /** The arrival copy slides left to where the depart name starts. */
    val arrivalAnimation: Animation = SlideAnimation {
        val arriveTextWidth = arrivalCityText.text.length * arrivalCityText.textSize
        departCityText.left - (arrivalCityText.right - arriveTextWidth - departCityText.paddingLeft * 2)
    }.apply { duration = DURATION }

    /** The exchange button's ring turns while the names swap. */
    val parentView: View
        get() = exchangeOutView

    val parentAnimation: Animation
        get() = RotateAnimation(0f, 180f, exchangeOutView.width / 2f, exchangeOutView.height / 2f).apply {
            duration = DURATION
        }

    /** The slide whose end ends the swap (both last as long). */
    fun getExchangeAnimation(): Animation = arrivalAnimation

    fun getExchangeInView(): ImageView = exchangeInView

    /** The exchange button's half turn, one instance (the listener set on it ends the swap). */
    private val turnAnimation: Animation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = DURATION }

    fun exchangeAnimation(): Animation = turnAnimation

    fun departAnimation(): Animation = departAnimation

    fun arrivalAnimation(): Animation = arrivalAnimation

    fun departText(): TextView = departCityText

    fun arrivalText(): TextView = arrivalCityText

    fun departAnimText(): TextView = departCityAnimText

    fun arrivalAnimText(): TextView = arrivalCityAnimText

    fun exchangeInView(): ImageView = exchangeInView

    fun exchangeOutView(): ImageView = exchangeOutView

    fun exchangeInButton(): ImageView = exchangeInView

    fun exchangeOutButton(): ImageView = exchangeOutView

    /** The copies take the names and slide while the real names hide and the button turns. */
    fun startExchange() {
        departCityAnimText.text = departCityText.text
        arrivalCityAnimText.text = arrivalCityText.text
        departCityAnimText.visibility = View.VISIBLE
        arrivalCityAnimText.visibility = View.VISIBLE
        departCityText.visibility = View.INVISIBLE
        arrivalCityText.visibility = View.INVISIBLE
        exchangeOutView.startAnimation(turnAnimation)
        departCityAnimText.startAnimation(departAnimation)
        arrivalCityAnimText.startAnimation(arrivalAnimation)
    }

    fun getExchangeOutView(): ImageView = exchangeOutView

    /** Shows the real names again and hides the sliding copies. */
    class CityDateAnimationListener(private val helper: CityDateAnimationHelper) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            helper.departCityAnimText.clearAnimation()
            helper.arrivalCityAnimText.clearAnimation()
            helper.departCityAnimText.visibility = View.INVISIBLE
            helper.arrivalCityAnimText.visibility = View.INVISIBLE
            helper.departCityText.visibility = View.VISIBLE
            helper.arrivalCityText.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /** A horizontal slide whose distance is read from the views' layout when it starts. */
    private class SlideAnimation(private val distance: () -> Float) : Animation() {
        private var dx = 0f

        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            dx = distance()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            t.matrix.setTranslate(dx * interpolatedTime, 0f)
        }
    }

    private companion object {
        const val DURATION = 500L
    }
}
