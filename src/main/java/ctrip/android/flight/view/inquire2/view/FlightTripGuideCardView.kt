/*
 * Shows a departure date and a shortened city pair on a card whose background has rounded left
 * corners, a half-circle arc on the left edge, a horizontal gradient and a shadow, and slides the
 * card right to dock it partly or fully out of view. The init block inflates the layout and starts
 * loading the icon animation. onSizeChanged then builds the background and every slide animator
 * from the measured width, so fadeIn, fadeOut and gone do nothing until the first size change.
 * Those three share the status field and the inOutAnimatorRunning flag to choose which animator to
 * start and which running ones to cancel.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath

import ctrip.android.flight.bootstrap.IncrementDBUtil
import ctrip.business.util.DeviceInfoUtil

/**
 * 新查询页行程引导View
 */
class FlightTripGuideCardView constructor(context: Context,
                                          attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /** 圆角 */
    private val cornerSize = DeviceInfoUtil.getPixelFromDip(8F).toFloat()
    /**
     * Radius of the left-edge arc, also reused as the view and drawable elevation and as the
     * background inset that leaves room for the shadow.
     */
    private val arcRadius = DeviceInfoUtil.getPixelFromDip(4F).toFloat()
    private val tvDepartDate: TextView
    private val tvCityInfo: TextView
    private val flightIconView: LottieAnimationView

    /** 动画 */
    private lateinit var fadeInAnimator: AnimatorSet
    /**
     * Slides in from fully off-view (translationX = width), used when the card was last sent fully
     * out.
     */
    private lateinit var allFadeInAnimator: AnimatorSet
    private lateinit var fadeOutAnimator: AnimatorSet
    private lateinit var allFadeOutAnimator: AnimatorSet
    /** 动效播放中（进出场动效） */
    private var inOutAnimatorRunning = false
    /**
     * Moves a partly docked card fully out without changing alpha.
     */
    private lateinit var goneAnimator: ObjectAnimator
    /** 当前状态 */
    private var status: Status = Status.FADE_IN

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.flight_atom_new_inquire_new_trip_guide, this)
        // 初始化控件
        tvDepartDate = view.findViewById(R.id.tv_depart_date)
        tvCityInfo = view.findViewById(R.id.tv_city_info)
        flightIconView = view.findViewById(R.id.iv_flight_icon)
        // Registered before the load starts so that a failed download or parse swaps in the static
        // fallback image.
        flightIconView.setFailureListener {
            // 动效加载失败时显示兜底图片
            flightIconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            flightIconView.setImageResource(R.drawable.icon_flight_inquire_trip_guide_fall_back)
        }
        // The animation URL is read from static data by key, with a built-in default when the key
        // has no value.
        flightIconView.setAnimationFromUrl(
            IncrementDBUtil.getTableFlightStaticDataByKey("FlightTripGuideViewLottieUrl",
            "https://static.example/styles/flight/lottiefiles/home/tourguide/data.json"))
        elevation = arcRadius
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on every size change because both the gradient end point and all translation
        // distances depend on the width.
        background =  createBackgroundDrawable(w.toFloat())
        buildAnimators(width)
    }


    /** 创建背景 */
    private fun createBackgroundDrawable(width: Float): Drawable {
        val builder = ShapeAppearanceModel.Builder()
            .setTopLeftCornerSize(cornerSize)
            .setBottomLeftCornerSize(cornerSize)
            .setLeftEdge(
                object : EdgeTreatment() {
                    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
                        // Draws the edge as a straight line up to the midpoint, a half-circle of
                        // radius arcRadius centred there, and a straight line to the end.
                        shapePath.lineTo(center-arcRadius, 0F)
                        shapePath.addArc(center-arcRadius, -arcRadius, center+arcRadius, arcRadius, 180F, -180F)
                        shapePath.lineTo(length, 0f)
                    }
                })
        val shapeDrawable = MaterialShapeDrawable(builder.build())
        // Adds gradient to background by overwriting [MaterialShapeDrawable.fillPaint]
        try {
            // fillPaint is a private field, so it is reached by reflection to put a LinearGradient
            // shader on the paint. If the field is missing or inaccessible, the catch block falls
            // back to a flat fill color.
            val fillPaintField = MaterialShapeDrawable::class.java.getDeclaredField("fillPaint")
            fillPaintField.isAccessible = true
            (fillPaintField[shapeDrawable] as? Paint)?.shader = LinearGradient(0F,
                0F,
                width,
                0f,
                ContextCompat.getColor(context, R.color.color_50C6FF),
                ContextCompat.getColor(context, R.color.color_50c6ff_15),
                Shader.TileMode.MIRROR)
        } catch (e: Exception) {
            e.printStackTrace()
            shapeDrawable.setFillColor(ContextCompat.getColorStateList(context, R.color.color_50c6ff_15))
        }
        shapeDrawable.elevation = arcRadius
        shapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        shapeDrawable.setPaintStyle(Paint.Style.FILL)
        shapeDrawable.setShadowColor(0x44777777)
        shapeDrawable.initializeElevationOverlay(context)
        val layerDrawable = LayerDrawable(arrayOf(shapeDrawable))
        // Insets the shape by arcRadius on the left, top and bottom (not the right), so the shadow
        // drawn around it stays inside the view bounds.
        layerDrawable.setLayerInset(0, arcRadius.toInt(), arcRadius.toInt(), 0, arcRadius.toInt())
        return layerDrawable
    }


    /**
     * 初始化动画
     */
    private fun buildAnimators(width: Int) {
        // One shared listener clears the running flag. Android also calls onAnimationEnd after
        // cancel, so cancelling an animator clears the flag too.
        val animatorListenerAdapter = object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                inOutAnimatorRunning = false
            }
        }
        // 轨道留出停靠空间
        val paddingX = width - DeviceInfoUtil.getPixelFromDip(15F)
        // 移除动画
        val animatorOutX = ObjectAnimator.ofFloat(this,
            "translationX",
            0f,
            paddingX.toFloat())
        val animatorAlpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.6f)
        // 移除动画
        fadeOutAnimator = AnimatorSet()
        fadeOutAnimator.playTogether(animatorOutX, animatorAlpha)
        fadeOutAnimator.duration = 300L
        fadeOutAnimator.addListener(animatorListenerAdapter)
        // 全部移除动画
        val animatorAllOutX = ObjectAnimator.ofFloat(this,
            "translationX",
            0f,
            width.toFloat())
        allFadeOutAnimator = AnimatorSet()
        // Reuses the same alpha animator as fadeOutAnimator, fading to 0.6 but over 75 ms instead
        // of 300 ms.
        allFadeOutAnimator.playTogether(animatorAllOutX, animatorAlpha)
        allFadeOutAnimator.duration = 75L
        allFadeOutAnimator.addListener(animatorListenerAdapter)

        // 添加动画(显示)
        val animatorInX = ObjectAnimator.ofFloat(this,
            "translationX",
            paddingX.toFloat(),
            0f)
        val animatorInAlpha = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f)
        // 添加动画
        fadeInAnimator = AnimatorSet()
        fadeInAnimator.playTogether(animatorInX, animatorInAlpha)
        fadeInAnimator.duration = 300L
        fadeInAnimator.addListener(animatorListenerAdapter)
        // 全部添加动画
        val animatorAllInX = ObjectAnimator.ofFloat(this,
            "translationX",
            width.toFloat(),
            0f)
        allFadeInAnimator = AnimatorSet()
        allFadeInAnimator.playTogether(animatorAllInX, animatorInAlpha)
        allFadeInAnimator.duration = 300L
        allFadeInAnimator.addListener(animatorListenerAdapter)
        // 不显示动画
        goneAnimator = ObjectAnimator.ofFloat(this,
            "translationX",
            paddingX.toFloat(),
            width.toFloat())
        goneAnimator.duration = 300L
        goneAnimator.addListener(animatorListenerAdapter)
    }


    /**
     * 添加行程容器显示
     */
    @SuppressLint("SetTextI18n")
    fun setTripInfo(departDate: String?, departCity: String?, arriveCity: String?) {
        tvDepartDate.text = departDate
        // Each city longer than 4 characters is cut to its first 3 plus "...". For example,
        // "Shanghai" becomes "Sha...", while a 4-character name stays whole. A null city becomes
        // empty, so two nulls give "-".
        tvCityInfo.text = "${departCity?.let {
            if (it.length > 4) {
                it.substring(0, 3) + "..."
            } else {
                it
            }
        } ?: ""}-${
            arriveCity?.let {
                if (it.length > 4) {
                    it.substring(0, 3) + "..."
                } else {
                    it
                }
            } ?: ""
        }"
    }


    /** 淡入 */
    fun fadeIn() {
        // The status check comes before the initialization check, so a call made before layout
        // leaves status unchanged.
        if (status.isFadeIn()) {
            // 当前状态已是淡入状态,不执行
            return
        }
        if (!::fadeInAnimator.isInitialized) {
            // 未初始化,不执行
            return
        }
        // Cancels any running slide-out first so two translationX animators do not drive the view
        // at once.
        if (inOutAnimatorRunning) {
            // 动画执行中,取消淡出动画
            allFadeOutAnimator.cancel()
            fadeOutAnimator.cancel()
        }
        // After a full fade-out the card sits at translationX = width rather than paddingX, so it
        // needs the animator that starts from width.
        if (status == Status.ALL_FADE_OUT) {
            allFadeInAnimator.start()
        } else {
            fadeInAnimator.start()
        }
        // Status and the flag are set right after start, not when the animation ends. The flag is
        // set after any cancel, because a cancel's end callback would otherwise reset it to false.
        status = Status.FADE_IN
        inOutAnimatorRunning = true
    }


    /** 淡出 */
    fun fadeOut(allFadeOut: Boolean) {
        // A PART_FADE_OUT card returns here even when allFadeOut is true, so only gone() can move
        // it fully out.
        if (status.isFadeOut()) {
            // 当前状态已是淡出状态,不执行
            return
        }
        if (!::fadeOutAnimator.isInitialized) {
            // 未初始化,不执行
            return
        }
        if (inOutAnimatorRunning) {
            // 动画执行中,取消淡入动画
            allFadeInAnimator.cancel()
            fadeInAnimator.cancel()
        }
        if (allFadeOut) {
            allFadeOutAnimator.start()
            status = Status.ALL_FADE_OUT
        } else {
            fadeOutAnimator.start()
            status = Status.PART_FADE_OUT
        }
        inOutAnimatorRunning = true
    }

    /** 隐藏 */
    fun gone() {
        // Starting from PART_FADE_OUT, goneAnimator slides from paddingX to width. The target
        // state is the same ALL_FADE_OUT that fadeIn checks for.
        if (status == Status.ALL_FADE_OUT) {
            // 已是隐藏状态,不执行
            return
        }
        if (!::goneAnimator.isInitialized) {
            // 未初始化,不执行
            return
        }
        if (inOutAnimatorRunning) {
            // 动画执行中,取消淡入动画
            allFadeInAnimator.cancel()
            fadeInAnimator.cancel()
        }
        goneAnimator.start()
        status = Status.ALL_FADE_OUT
        inOutAnimatorRunning = true
    }

    /**
     * 改变Visibility
     * 返回true表示改变生效
     */
    fun changeVisibility(visible: Boolean): Boolean {
        // Returns true only when the visibility actually changed. Calling it again with the same
        // value returns false and does nothing.
        val target = if (visible) VISIBLE else GONE
        if (target != this.visibility) {
            this.visibility = target
            return true
        }
        return false
    }


    /** 状态显示 */
    private enum class Status {
        /** 全部消失 */
        ALL_FADE_OUT,
        /** 部分消失 */
        PART_FADE_OUT,
        /** 显示 */
        FADE_IN;

        /**
         * @return 是否为正常显示状态
         */
        fun isFadeIn() = this == FADE_IN

        /**
         * @return 是否为正常隐藏状态（全部消失或部分消失）
         */
        fun isFadeOut() = this == ALL_FADE_OUT || this == PART_FADE_OUT
    }

    /**
     * Declares an empty companion object with no members.
     */
    companion object
}
