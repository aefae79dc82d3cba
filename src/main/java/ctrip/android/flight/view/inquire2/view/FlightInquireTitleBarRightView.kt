/*
 * Shows a red-packet promotion made of a guide strip, an icon with a red point and a popup dialog,
 * all driven by a TitleBarRightViewModel. Nothing works until initObserver is called. That call
 * subscribes to the model's LiveData streams, starts loadConfig, stores the model and only then
 * binds click listeners, so taps before it do nothing. Two bitmap streams fill one lazily built
 * popup view that the dialog and its button share. Closing through either popup control shrinks
 * the popup over 500 ms before dismissing the dialog, and the model is told of the tap at once.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import ctrip.android.flight.view.common.util.FlightDialogManager
import ctrip.android.flight.view.inquire2.viewmodel.TitleBarRightViewModel
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2
import ctrip.foundation.util.DeviceUtil

class FlightInquireTitleBarRightView : LinearLayout {
    /**
     * Set only inside initObserver. The listeners that read it are bound after the assignment, so
     * they never see it uninitialised.
     */
    private lateinit var titleBarRightViewModel: TitleBarRightViewModel

    private val redPacketLayout: LinearLayout
    private val redPacketIcon: LottieAnimationView
    private val redPacketClose: View
    private val redPacketIconContainer: View
    private val redPacketIconBg: ImageView
    private val redPacketIconImg: LottieAnimationView
    private val redPointView: ImageView

    /**
     * Holds the dialog returned by FlightDialogManager so that the close animation can dismiss it
     * later. It stays null until the first dialog bitmap arrives.
     */
    private var redPacketDialog: CtripBaseDialogFragmentV2? = null

    /**
     * Cache of the popup content. Whichever bitmap stream fires first creates it, so the dialog
     * image and the button image always land in the same view, in either order.
     */
    private var popupView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * All three constructors delegate to super, so this block runs for each of them and the view
     * fields are always assigned.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_flight_inquire_title_bar_right_view, this).apply {
            redPacketLayout = findViewById(R.id.new_user_guide_red_pack_layout)
            redPacketIcon = findViewById(R.id.new_user_guide_red_pack_icon)
            redPacketClose = findViewById(R.id.new_user_guide_red_pack_close)
            redPacketIconContainer = findViewById(R.id.flight_inquire_red_pack_icon_container)
            redPacketIconBg = findViewById(R.id.flight_inquire_red_pack_icon_bg)
            redPacketIconImg = findViewById(R.id.flight_inquire_red_pack_icon_img)
            redPointView = findViewById(R.id.flight_inquire_red_point)
        }
    }

    /**
     * The owner must be both a ViewModelStoreOwner and a LifecycleOwner. ViewModelProvider returns
     * the same model instance for the same owner. Calling this twice would register every observer
     * twice.
     */
    fun <T> initObserver(owner: T) where T : ViewModelStoreOwner, T : LifecycleOwner {
        val model = ViewModelProvider(owner).get(TitleBarRightViewModel::class.java)
        model.redPackVisibilityLiveData().observe(owner, object : Observer<Pair<Int, Int>?> {
            override fun onChanged(it: Pair<Int, Int>?) {
                // The first value sets the guide strip's visibility and the second the icon
                // container's. A null pair throws here.
                val first = it!!.first
                val second = it.second
                // Visibility is only written when it differs from the current value.
                if (redPacketLayout.visibility != first) {
                    redPacketLayout.visibility = first
                }

                if (redPacketIconContainer.visibility != second) {
                    redPacketIconContainer.visibility = second
                }
            }
        })

        model.lottieJsonLiveData().observe(owner, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // The same JSON drives both Lottie views, the guide icon and the title bar icon.
                redPacketIcon.setAnimationFromJson(it, "")
                redPacketIconImg.setAnimationFromJson(it, "")
            }
        })

        model.redPointVisibilityLiveData().observe(owner, object : Observer<Int?> {
            override fun onChanged(value: Int?) {
                // A null value never equals an Int visibility, so it reaches the assertion below
                // and throws.
                if (redPointView.visibility != value) {
                    redPointView.visibility = value!!
                }
            }
        })

        model.dialogBitmapLiveData().observe(owner, object : Observer<Bitmap?> {
            override fun onChanged(it: Bitmap?) {
                // Every emission shows the dialog again, reusing the cached popup view.
                showRedPacketDialog(it!!)
            }
        })

        model.buttonBitmapLiveData().observe(owner, object : Observer<Bitmap?> {
            override fun onChanged(it: Bitmap?) {
                bindRedPacketImage(it!!)
            }
        })

        // Loading starts only after all five observers are registered.
        model.loadConfig()
        titleBarRightViewModel = model
        bindClickListeners()
    }

    private fun bindClickListeners() {
        redPacketClose.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                titleBarRightViewModel.onGuideCloseClick()
            }
        })
        redPacketLayout.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                titleBarRightViewModel.onGuideClick()
            }
        })
        redPacketIconContainer.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                titleBarRightViewModel.onIconClick()
            }
        })
    }

    /**
     * The close listener is replaced on every call. The host context must be a FragmentActivity,
     * or the cast below throws.
     */
    private fun showRedPacketDialog(bitmap: Bitmap) {
        val contentView = popupView ?: createPopupView()
        val backgroundView = contentView.findViewById<ImageView>(R.id.red_packet_background)
        val close = contentView.findViewById<ImageView>(R.id.red_packet_close)
        backgroundView.setImageBitmap(bitmap)
        close.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                closeRedPacket()
                titleBarRightViewModel.onDialogCloseClick()
            }
        })
        redPacketDialog = FlightDialogManager.showCustomViewDialog(contentView.context as FragmentActivity,
                contentView, false, false, "tag_red_packet_dialog")
    }

    /**
     * Sizes scale from a 750-unit design width. On a 1080 px screen the height is 1080*132/750 =
     * 190 and the bottom margin is 1080*146/750 = 210. The layout must place the button inside a
     * FrameLayout for the cast to succeed.
     */
    private fun bindRedPacketImage(bitmap: Bitmap): ImageView? {
        val contentView = popupView ?: createPopupView()
        val imageView = contentView.findViewById<ImageView>(R.id.red_packet_btn)
        imageView?.let {
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = (DeviceUtil.getScreenWidth() * 132 / 750f).toInt()
            layoutParams.bottomMargin = (DeviceUtil.getScreenWidth() * 146 / 750f).toInt()
            it.layoutParams = layoutParams
            // The button is made visible only once a button bitmap has arrived.
            it.visibility = View.VISIBLE
            it.setImageBitmap(bitmap)
            it.setOnClickListener(object : OnClickListener {
                override fun onClick(p0: View?) {
                    // Tapping the button closes the popup the same way the close control does, but
                    // reports a button click to the model.
                    closeRedPacket()
                    titleBarRightViewModel.onDialogButtonClick()
                }
            })
        }
        return imageView
    }


    private fun createPopupView(): View {
        // This throwaway parent only lets inflation resolve the root's layout attributes. Those
        // params are then replaced by the ones below.
        val parent = FrameLayout(context)
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_red_packet_dialog, parent, false)
        // The height also scales from 750 units. On a 1080 px screen it is 1080*1022/750 = 1471.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (DeviceUtil.getScreenWidth() * 1022 / 750f).toInt())
        layoutParams.gravity = Gravity.CENTER
        contentView.layoutParams = layoutParams
        // Creating the view also caches it, so later calls reuse the same instance.
        return contentView.apply {
            this@FlightInquireTitleBarRightView.popupView = this
        }
    }

    // Shrinks the popup toward the red packet icon, then dismisses the dialog
    private fun closeRedPacket(): View? {
        // If no popup was ever built, nothing animates and the dialog is not dismissed.
        popupView?.apply {
            val location = IntArray(2)
            redPacketIconContainer.getLocationInWindow(location)
            // The pivot is the icon container's horizontal centre and top edge, measured in window
            // coordinates. For example, an icon at x=900 that is 80 wide gives posX 940.
            val posX = location[0] + redPacketIconContainer.width / 2
            val posY = location[1]

            val scaleAnimation = ScaleAnimation(
                    1f, 0f, 1f, 0f, posX.toFloat(), posY.toFloat()
            )
            scaleAnimation.duration = 500
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // The dialog is dismissed only when the animation ends, so the shrink stays
                // visible.
                override fun onAnimationEnd(animation: Animation?) {
                    redPacketDialog?.let {
                        it.dismiss()
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            startAnimation(scaleAnimation)
        }

        // Returns the cached popup, which may be null. Both callers ignore the result.
        return popupView
    }

}
