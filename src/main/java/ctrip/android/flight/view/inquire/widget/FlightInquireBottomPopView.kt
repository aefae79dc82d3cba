/*
 * Displays one small bubble tag (remote image, Lottie animation, static text or flipping text) and
 * positions it over another view. Three ViewStubs are inflated lazily, only the first time their
 * kind is requested, and flags record which have been inflated. renderUI chooses a child by the
 * model type, shows it and hides the others. bindParentView attaches this view to a parent, with
 * margins that anchor it at the horizontal midpoint of the bound view.
 */
package ctrip.android.flight.view.inquire.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import ctrip.android.flight.R
import ctrip.android.flight.business.model.ChannelBubbleTypeModel
import ctrip.android.flight.util.FlightAnimationUtil
import ctrip.android.flight.util.FlightCommonUtil
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.DeviceUtil

class FlightInquireBottomPopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Values compared against ChannelBubbleTypeModel.type. Both text types share one stub.
     */
    companion object {
        const val BUBBLE_TYPE_ICON = 1
        const val BUBBLE_TYPE_LOTTIE = 2
        const val BUBBLE_TYPE_TEXT = 3
        const val BUBBLE_TYPE_DYNAMIC_TEXT = 4
    }

    private lateinit var vsTagText: ViewStub
    private lateinit var vsTagImg: ViewStub
    private lateinit var vsTagLottie: ViewStub
    private var iconView: ImageView? = null
    private var lottieView: LottieAnimationView? = null
    private var textView: TextView? = null
    /**
     * A ViewStub removes itself from its parent on inflate, so inflating it again fails. These
     * flags keep each stub inflated once.
     */
    private var iconInflated = false
    private var lottieInflated = false
    private var textInflated = false

    init {
        initViews()
    }

    private fun initViews() {
        // Passing this as root attaches the layout to this FrameLayout, so later findViewById
        // calls on this also reach views that stubs inflate.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_inquire_bottom_tag, this)
        vsTagText = view.findViewById(R.id.vs_tag_text)
        vsTagImg = view.findViewById(R.id.vs_tag_img)
        vsTagLottie = view.findViewById(R.id.vs_tag_gif)
    }

    fun renderUI(bubbleModel: ChannelBubbleTypeModel) {
        when (bubbleModel.type) {
            BUBBLE_TYPE_ICON -> {
                if (!iconInflated) {
                    vsTagImg.inflate()
                    // The lookup must follow inflate, because the stub's layout replaces the stub
                    // only then.
                    iconView = findViewById(R.id.iv_tag)
                    iconInflated = true
                }
                iconView?.let {
                    CtripImageLoader.getInstance().displayImage(bubbleModel.resUrl, it)
                    it.visibility = VISIBLE
                }
                // Hides whatever kind an earlier render showed. Kinds never inflated are still
                // null and are skipped.
                lottieView?.visibility = GONE
                textView?.visibility = GONE
            }

            BUBBLE_TYPE_LOTTIE -> {
                if (!lottieInflated) {
                    vsTagLottie.inflate()
                    lottieView = findViewById(R.id.lottie_tag)
                    lottieInflated = true
                }
                lottieView?.let {
                    FlightCommonUtil.loadLottieAnim(it, bubbleModel.resUrl)
                    it.visibility = VISIBLE
                }
                iconView?.visibility = GONE
                textView?.visibility = GONE
            }

            BUBBLE_TYPE_TEXT -> {
                if (!textInflated) {
                    vsTagText.inflate()
                    textView = findViewById(R.id.tv_tag)
                    textInflated = true
                }
                textView?.let {
                    it.text = bubbleModel.content
                    it.visibility = VISIBLE
                }
                iconView?.visibility = GONE
                lottieView?.visibility = GONE
            }
            BUBBLE_TYPE_DYNAMIC_TEXT -> {
                if (!textInflated) {
                    vsTagText.inflate()
                    textView = findViewById(R.id.tv_tag)
                    textInflated = true
                }
                // Content is read as comma-separated text, e.g. "A,B" flips between A and B. A
                // single value flips to itself. Text after a second comma is ignored.
                val content = bubbleModel.content.split(",")
                if (content.size > 1) {
                    FlightAnimationUtil.leftRightFlipAnimator(textView, content[0], content[1], 100, 3000, 4)
                } else {
                    FlightAnimationUtil.leftRightFlipAnimator(textView, content[0], content[0], 100, 3000, 4)
                }

                textView?.let {
                    it.visibility = VISIBLE
                }
                iconView?.visibility = GONE
                lottieView?.visibility = GONE
            }

            else -> {
                // Other branches change only their children's visibility, not this view's.
                visibility = GONE
            }
        }
    }

    fun bindParentView(parentView: ViewGroup, bindView: View, isRight: Boolean) {
        // These are bindView's left and right edges within its own parent, and they are meaningful
        // only after layout. For example, 100 and 300 give a midpoint of 200.
        val currentLoc = bindView.left
        val nextLoc = bindView.right
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(8f)
        // When isRight is true, the bubble's left edge sits at the midpoint and the bubble extends
        // rightward. Otherwise its right edge sits there, e.g. with a 1080px screen and midpoint
        // 200, rightMargin becomes 880. This lines up when the parent spans the full screen width.
        if (isRight) {
            layoutParams.gravity = Gravity.LEFT or Gravity.TOP
            layoutParams.leftMargin = (currentLoc + nextLoc) / 2
        } else {
            layoutParams.gravity = Gravity.RIGHT or Gravity.TOP
            layoutParams.rightMargin = DeviceUtil.getScreenWidth() - (currentLoc + nextLoc) / 2
        }
        // If this view is already a child, it is not re-added and the new layoutParams are not
        // applied.
        if (parentView.indexOfChild(this) == -1) {
            parentView.addView(this, layoutParams)
        }
    }


}
