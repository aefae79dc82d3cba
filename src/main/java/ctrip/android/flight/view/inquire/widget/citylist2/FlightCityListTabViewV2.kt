/*
 * Inflates a two-tab layout and shows which tab is selected by recoloring the two titles, showing
 * the selected tab's icon section and hiding the other. It reports each selection to a single
 * listener. Callers should call setBundle before setInitSelectedTab, because the page source type
 * read from the bundle decides whether the "mega" path runs. On that path tab 0 is styled, the
 * second tab is greyed out with a suffix, its clicks do nothing, and selectTab ignores every later
 * request. Otherwise, clicks and the initial call both go through selectTab, which skips a request
 * for the tab already selected and animates only on clicks.
 */
package ctrip.android.flight.view.inquire.widget.citylist2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes

import ctrip.android.flight.data.session.FlightCityListDataSession
import ctrip.foundation.util.StringUtil

/**
 * 城市列表国内/国际 Tab 组件
 * - mega 场景默认国内且国际 Tab 不支持切换
 */
@SuppressLint("ResourceType")
class FlightCityListTabViewV2 : FrameLayout {

    // ==================== 内部接口 ====================

    interface OnTabSelectedListener {
        /**
         * Called with 0 or 1 after a tab is selected through selectTab, and with 0 once on the
         * mega path.
         */
        fun onTabSelected(tabType: Int)
    }

    /**
     * Because inflate is given this view as its root and attaches to it, it returns this
     * FrameLayout, so the lookups below search the inflated children.
     */
    private lateinit var rotView: View
    private lateinit var inlandTab: View
    private lateinit var inlandTabTitle: TextView
    private lateinit var inlandTabIconSection: View
    /**
     * The icon TextViews show the same text as the titles and are the views that get scaled when
     * tabs switch.
     */
    private lateinit var inlandTabIcon: TextView
    private lateinit var intlTab: View
    private lateinit var intlTabTitle: TextView
    private lateinit var intlTabIconSection: View
    private lateinit var intlTabIcon: TextView

    /** Tab 切换监听器 */
    private var tabSelectedListener: OnTabSelectedListener? = null

    /** 页面来源类型 */
    private var pageSourceType = ""

    /** 是否为出发城市 */
    private var isDepartCity: Boolean? = true

    /** 当前选中的 Tab（0=国内，1=国际） */
    private var selectedTab = -1


    /** 国内 Tab 名称（通过 session 接口获取） */
    private var inlandTabName = "国内"

    /** 国际 Tab 名称（通过 session 接口获取） */
    private var intlTabName = "国际/中国港澳台"

    // ==================== 构造方法 ====================

    constructor(context: Context) : super(context) {
        // Every constructor calls initViews, so all the lateinit views are set before any public
        // method can run.
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initViews()
    }

    // ==================== 公开方法 ====================

    /**
     * 设置 Tab 选中监听器
     */
    fun setTabSelectedListener(listener: OnTabSelectedListener) {
        // Only one listener is kept, and a later call replaces it. It must be set before
        // setInitSelectedTab to receive the initial callback.
        tabSelectedListener = listener
    }

    // ==================== 私有初始化方法 ====================

    /**
     * 初始化视图（布局与控件使用资源 id 数值）
     */
    private fun initViews() {
        rotView = LayoutInflater.from(context).inflate(
            1510146077, this
        )
        inlandTab = rotView.findViewById(1510670470)
        inlandTabTitle = rotView.findViewById<View>(1510670471) as TextView
        inlandTabIconSection = rotView.findViewById(1510670476)
        inlandTabIcon = rotView.findViewById(1510670477)
        intlTab = rotView.findViewById(1510670472)
        intlTabTitle = rotView.findViewById<View>(1510670473) as TextView
        intlTabIconSection = rotView.findViewById(1510670478)
        intlTabIcon = rotView.findViewById(1510670479)

        // Clicks pass true, so user switches animate while the initial selection does not.
        inlandTab.setOnClickListener { selectTab(0, true) }
        intlTab.setOnClickListener { selectTab(1, true) }

        // The tab names are read from the session only once, here, during construction.
        updateTabNames()
    }

    /**
     * 初始化数据
     */
    fun setBundle(bundle: Bundle?) {
        // A null bundle leaves the earlier values in place. getBoolean returns false when the key
        // is missing.
        bundle?.let {
            isDepartCity = it.getBoolean("keyIsDepartCity")
            pageSourceType = it.getString("key_city_page_source_type", "")
        }
    }


    /**
     * 根据初始值设置选中的 Tab
     * @param tabType 0=国内，1=国际
     */
    fun setInitSelectedTab(tabType: Int) {
        // Resetting the field means selectTab's same-tab guard cannot swallow this call. For
        // example, re-initialising to 0 while 0 is already selected still restyles the tabs and
        // notifies the listener.
        selectedTab = -1

        // The comparison ignores case, so "MEGA" also takes the mega path.
        if ("mega".equals(pageSourceType, ignoreCase = true)) {
            selectMegaFallback()
        } else {
            // 非 mega 场景：根据 tabType 选中对应 tab，初始化阶段不带动画
            selectTab(tabType, false)
        }
    }

    /**
     * 选中指定 Tab
     * @param tab 0=国内，1=国际
     * @param withAnimation 是否播放切换动画（初始化阶段为 false，用户点击为 true）
     */
    private fun selectTab(tab: Int, withAnimation: Boolean) {
        // On mega every request is ignored. Outside mega, clicking the tab that is already
        // selected neither re-animates it nor notifies the listener again.
        if ("mega".equals(pageSourceType, ignoreCase = true) || selectedTab == tab) return

        selectedTab = tab
        // A value other than 0 or 1 is still stored and reported to the listener, but no styling
        // is applied.
        when (tab) {
            0 -> applyInlandStyle(withAnimation)
            1 -> applyIntlStyle(withAnimation)
        }

        tabSelectedListener?.onTabSelected(tab)
    }

    /**
     * mega 特殊场景回退：默认选中国内，禁用国际 Tab
     */
    private fun selectMegaFallback() {
        // 国内 Tab 样式
        applyInlandStyle(false)
        // This is not routed through selectTab, so selectedTab stays at -1 on this path.
        disableIntlTab()

        tabSelectedListener?.onTabSelected(0)
    }

    /**
     * 应用国内 Tab 的选中样式
     * 国内：蓝色标题 + 显示图标区域
     * 国际：黑色标题 + 隐藏图标区域
     */
    private fun applyInlandStyle(withAnimation: Boolean) {
        // 文字颜色
        inlandTabTitle.setTextColor(Color.parseColor("#0086f6"))
        intlTabTitle.setTextColor(Color.parseColor("#000000"))

        // 指示条/图标区域显隐
        inlandTabIconSection.visibility = View.VISIBLE
        intlTabIconSection.visibility = View.INVISIBLE

        // measuredWidth is 0 until the first measure pass, so before layout the styles change
        // without animation and the scale division never divides by zero.
        if (withAnimation && inlandTabIcon.measuredWidth > 0 && intlTabIcon.measuredWidth > 0) {
            // Example: if the intl icon is 150 px wide and the inland icon is 100 px, scale is
            // 1.5, so the inland icon starts 1.5× wide and shrinks to its own width.
            val scale = intlTabIcon.measuredWidth.toFloat() / inlandTabIcon.measuredWidth.toFloat()
            val scaleAnim = ScaleAnimation(
                scale, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnim.duration = animationDuration.toLong()
            // The section slides in from one of its own widths to the right and ends at its
            // resting position.
            val transAnim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            transAnim.duration = animationDuration.toLong()

            inlandTabIcon.startAnimation(scaleAnim)
            inlandTabIconSection.startAnimation(transAnim)
        }
    }

    /**
     * 应用国际 Tab 的选中样式
     * 国内：黑色标题 + 隐藏图标区域
     * 国际：蓝色标题 + 显示图标区域
     */
    private fun applyIntlStyle(withAnimation: Boolean) {
        // 文字颜色
        inlandTabTitle.setTextColor(Color.parseColor("#000000"))
        intlTabTitle.setTextColor(Color.parseColor("#0086f6"))

        // 指示条/图标区域显隐
        inlandTabIconSection.visibility = View.INVISIBLE
        intlTabIconSection.visibility = View.VISIBLE

        if (withAnimation && inlandTabIcon.measuredWidth > 0 && intlTabIcon.measuredWidth > 0) {
            // Example: with an inland icon of 100 px and an intl icon of 200 px, scale is 0.5, so
            // the intl icon grows from half its width to full width.
            val scale = inlandTabIcon.measuredWidth.toFloat() / intlTabIcon.measuredWidth.toFloat()
            val scaleAnim = ScaleAnimation(
                scale, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnim.duration = animationDuration.toLong()
            // The section starts 0.65 of its own width to the left and slides to its resting
            // position.
            val transAnim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -0.65f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            transAnim.duration = animationDuration.toLong()

            intlTabIcon.startAnimation(scaleAnim)
            intlTabIconSection.startAnimation(transAnim)
        }
    }

    /**
     * 更新 Tab 显示名称
     * 通过 FlightCityListDataSession 的具体接口获取名称
     */
    private fun updateTabNames() {
        val names = FlightCityListDataSession.getInstance()
        val inland = names.inlandTabName
        val intl = names.intlTabName

        // If either name is empty or null, both defaults are kept and the views keep the text from
        // the layout.
        if (StringUtil.emptyOrNull(inland) || StringUtil.emptyOrNull(intl)) return

        inlandTabName = inland
        intlTabName = intl

        inlandTabTitle.text = inlandTabName
        inlandTabIcon.text = inlandTabName
        intlTabTitle.text = intlTabName
        intlTabIcon.text = intlTabName

        // With a threshold of 12, a 13-character name is shown at 13dp and a 12-character name
        // keeps the layout's size.
        if (inlandTabName.length > longTextThreshold) {
            inlandTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            inlandTabIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        if (intlTabName.length > longTextThreshold) {
            intlTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            intlTabIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
    }

    /**
     * 禁用国际 Tab（mega 场景）
     */
    private fun disableIntlTab() {
        // The suffix adds 6 characters, so the default 8-character name becomes 14 characters,
        // which is over the threshold of 12.
        val disabledText = "$intlTabName(暂不支持)"
        intlTabTitle.text = disabledText
        intlTabTitle.setTextColor(Color.parseColor("#cccccc"))
        if (disabledText.length > longTextThreshold) {
            intlTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            intlTabIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        // Replacing the click listener drops the selectTab(1) handler set in initViews.
        intlTab.setOnClickListener(NoOpClickListener)
    }

    /**
     * These values are shared by all instances and are read by the style and naming methods.
     */
    companion object {
        /** 指示条动画时长（毫秒） */
        private var animationDuration = 200

        /** 长文本阈值（字符数），超过此阈值使用 13dp */
        private var longTextThreshold = 12
    }
}
