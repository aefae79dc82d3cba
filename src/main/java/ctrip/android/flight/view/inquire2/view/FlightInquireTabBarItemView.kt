/*
 * Renders one home-page tab: a title plus either a static image sized 28 or 40 dp, or an animated
 * icon that InquireTabBarViewModel inflates from a ViewStub. initObserver must run before
 * renderView with an animated icon and before renderTheme, since both read the lateinit view
 * model. renderTheme restyles the icon and title from the theme unless the item's tag is listed as
 * animated.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.android.flight.util.FlightThemeUtil
import ctrip.android.flight.util.FlightUtil
import ctrip.android.flight.view.inquire2.model.TabBarItemModel
import ctrip.android.flight.view.inquire2.model.TabBarStyleKeys
import ctrip.android.flight.view.inquire2.viewmodel.InquireTabBarViewModel
import ctrip.business.util.DeviceInfoUtil

/**
 * 首页单个Tab及图标
 */
class FlightInquireTabBarItemView : ConstraintLayout {

    private val iconView: ImageView
    private val iconStub: ViewStub
    private val textView: TextView
    /**
     * Fetched through ViewModelProvider, so items given the same owner share one instance and its
     * animatableTabBarItems.
     */
    private lateinit var flightInquireTabBarViewModel: InquireTabBarViewModel

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    init {
        val bindingView =
            LayoutInflater.from(getContext()).inflate(R.layout.flt_inquire_tab_bar_item, this)
        iconView = bindingView.findViewById(R.id.iv_btn_icon)
        iconStub = bindingView.findViewById(R.id.vs_btn_icon)
        textView = bindingView.findViewById(R.id.tv_btn_text)
    }

    fun <T> initObserver(owner: T) where  T : ViewModelStoreOwner, T : LifecycleOwner {
        flightInquireTabBarViewModel = ViewModelProvider(owner).get(InquireTabBarViewModel::class.java)
    }



    fun renderView(model: TabBarItemModel) {
        // Icon types other than 1 and 2 leave the icon views untouched; the title is still set in
        // every case.
        when (model.iconType) {
            1 -> {
                // For example, iconSizeType 2 gives 40 dp; any other value gives 28 dp, converted
                // to pixels in setIconSize.
                val size = if (model.iconSizeType == 2) ICON_BIG_SIZE else ICON_COMMON_SIZE
                setIconSize(size)
                FlightUtil.loadUrlImageFillSrc(iconView, model.iconUrl, model.defaultIcon)
            }
            2 -> {
                // 动画icon从stub inflate出来
                flightInquireTabBarViewModel.loadAnimatableIcon(model.tabCode, this, iconStub, model.iconUrl, iconView)
            }
        }
        textView.text = model.title
    }

    /**
     * Changes the icon's existing layout params in place, so requestLayout is needed for the new
     * square size to take effect.
     */
    private fun setIconSize(iconSize: Float) {
        val params = iconView.layoutParams
        val px = DeviceInfoUtil.getPixelFromDip(iconSize)
        params.run {
            height = px
            width = px
        }
        requestLayout()
    }

    fun renderTheme(themeInfo: ThemeInfo) {
        val animatableTabBarItems = flightInquireTabBarViewModel.animatableTabBarItems
        // Throws if the tag is null or not a String; the same tag picks the theme style through
        // TabBarStyleKeys.
        val tag = tag as String
        if (tag in animatableTabBarItems) {
            // 动画icon不在此处换色
            return
        }
        FlightThemeUtil.renderViewStyle(themeInfo.getViewStyleById(TabBarStyleKeys.styleIdForTag(tag)),
            themeInfo, iconView, textView, this)

    }

    private companion object {
        const val ICON_COMMON_SIZE = 28f
        const val ICON_BIG_SIZE = 40f
    }
}
