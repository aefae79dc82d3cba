/*
 * Builds a bottom tab bar with one equal-width item view per tab code, and keeps those views in a
 * list so later updates can restyle them by matching each view's tag against a code. Nothing is
 * bound until initObserver runs. It obtains the shared tab-bar view model, renders items and
 * activity bubbles whenever the tab list changes, and reapplies theme styling to the items and the
 * background strip. Clicks on an item or its bubble go back to the view model as tab actions keyed
 * by code, and each code's bubble pop view is created once and then reused.
 */
package ctrip.android.flight.view.inquire2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.fastjson.JSONObject
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.business.model.ChannelBubbleTypeModel
import ctrip.android.flight.component.boot.ThemeInfo
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightThemeUtil
import ctrip.android.flight.view.inquire.widget.FlightInquireBottomPopView
import ctrip.android.flight.view.inquire2.model.TabBarItemModel
import ctrip.android.flight.view.inquire2.model.TabBarStyleKeys
import ctrip.android.flight.view.inquire2.viewmodel.CityDateViewModel
import ctrip.android.flight.view.inquire2.viewmodel.InquireTabBarViewModel
import ctrip.foundation.util.LogUtil

class FlightInquireTabBarView : FrameLayout {
    private val btnContainer: LinearLayout
    /**
     * Holds the item views in the same order as TabBarStyleKeys.getTabCodes(). Each view's tag is
     * its code, and that tag is the only key used to match list models, custom-style codes and
     * clicks.
     */
    private var btnViewList: ArrayList<FlightInquireTabBarItemView> = arrayListOf()
    /**
     * Set only in initObserver, so any tab or bubble click before that call reaches an
     * uninitialized property and throws.
     */
    private lateinit var flightInquireTabBarViewModel: InquireTabBarViewModel
    /**
     * Keeps one pop view per tab code, so a repeated bubble update for the same code rebinds and
     * re-renders the existing view instead of adding another.
     */
    private val btnPopViewMap = hashMapOf<String, FlightInquireBottomPopView>()
    private val bottomBarBkgView: View

    /**
     * All three constructors build the same hierarchy, so a change to the item setup must be made
     * in each of them.
     */
    constructor(context: Context) : super(context) {
        val rootView = LayoutInflater.from(context).inflate(1510146148, this)
        btnContainer = rootView.findViewById(1510670768)

        TabBarStyleKeys.getTabCodes().indices.forEach { i ->
            btnContainer.run {
                FlightInquireTabBarItemView(context).apply {
                    tag = TabBarStyleKeys.getTabCodes()[i]
                    // onTabClick always runs before handleTabAction, and the code is read back
                    // from the clicked view's tag.
                    setOnClickListener { flightInquireTabBarViewModel.onTabClick(it.tag as String);flightInquireTabBarViewModel.handleTabAction(it.tag as String) }
                    // Zero width with weight 1 splits the row evenly, so with four codes each item
                    // takes a quarter of the container width.
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    this@run.addView(this)
                    //添加到集合用于修改样式使用
                    btnViewList.add(this)
                }
            }
        }
        bottomBarBkgView = rootView.findViewById(1510670625)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val rootView = LayoutInflater.from(context).inflate(1510146148, this)
        btnContainer = rootView.findViewById(1510670768)

        TabBarStyleKeys.getTabCodes().indices.forEach { i ->
            btnContainer.run {
                FlightInquireTabBarItemView(context).apply {
                    tag = TabBarStyleKeys.getTabCodes()[i]
                    setOnClickListener { flightInquireTabBarViewModel.onTabClick(it.tag as String);flightInquireTabBarViewModel.handleTabAction(it.tag as String) }
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    this@run.addView(this)
                    //添加到集合用于修改样式使用
                    btnViewList.add(this)
                }
            }
        }
        bottomBarBkgView = rootView.findViewById(1510670625)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val rootView = LayoutInflater.from(context).inflate(1510146148, this)
        btnContainer = rootView.findViewById(1510670768)

        TabBarStyleKeys.getTabCodes().indices.forEach { i ->
            btnContainer.run {
                FlightInquireTabBarItemView(context).apply {
                    tag = TabBarStyleKeys.getTabCodes()[i]
                    setOnClickListener { flightInquireTabBarViewModel.onTabClick(it.tag as String);flightInquireTabBarViewModel.handleTabAction(it.tag as String) }
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    this@run.addView(this)
                    //添加到集合用于修改样式使用
                    btnViewList.add(this)
                }
            }
        }
        bottomBarBkgView = rootView.findViewById(1510670625)
    }

    /**
     * Call this once after construction with an owner that both stores view models and has a
     * lifecycle. The host context must also be a FragmentActivity, because the theme view model is
     * taken from the activity, not from owner.
     */
    fun<T> initObserver(owner: T) where T : ViewModelStoreOwner, T : LifecycleOwner {
        flightInquireTabBarViewModel = ViewModelProvider(owner).get(InquireTabBarViewModel::class.java).apply {
            //外层监听
            getTabBarItemListLiveData().observe(owner, object : Observer<ArrayList<TabBarItemModel>> {
                override fun onChanged(list: ArrayList<TabBarItemModel>) {
                    // Items whose code has no model in the new list keep their previous rendering,
                    // and if several models share a code, find uses the first.
                    btnViewList.forEach { itemView ->
                        list.find { it.getCode() == itemView.tag as String }?.run {
                            itemView.renderView(this)    //文案内容
                            // A bubble is offered only when the model carries one, and
                            // showBtnPopView still drops it unless TabBarStyleKeys.isBubbleValid
                            // accepts it.
                            getBubbleModel()?.let { showBtnPopView(this.getCode(), itemView, true, it) }
                        }
                    }
                }
            })

            //btnView监听
            btnViewList.forEach { it.initObserver(owner) }
            // Runs after the list observer and every item observer are registered, so they are
            // already in place when this call is made.
            initConfigLiveData()
        }

        //主题变化时渲染按钮与底部背景
        ViewModelProvider(context as FragmentActivity).get(CityDateViewModel::class.java)
                .getThemeLiveData().observe(owner, object : Observer<ThemeInfo> {
                    override fun onChanged(t: ThemeInfo) {
                        // Themes that are not in use are ignored, leaving the items and the
                        // background as they were.
                        if (t.isUsingNow) {
                            btnViewList.forEach {
                                // Codes returned by getCustomStyleCodes keep their own styling and
                                // are not overwritten by the theme.
                                if (!flightInquireTabBarViewModel.getCustomStyleCodes().contains(it.tag as String))
                                    it.renderTheme(t)
                            }
                            //渲染背景
                            val viewStyle = t.getViewStyleById("busBarBottom")
                            FlightThemeUtil.renderViewStyle(viewStyle, t, null, null, bottomBarBkgView)
                            //修改背景高度
                            bottomBarBkgView.post {
                                var height = 0
                                try {
                                    val ratio = FlightThemeUtil.getW2HRatio(viewStyle.imgBackgroundNormalName, t)
                                    // The ratio is width over height, so a strip 1080 pixels wide
                                    // with a ratio of 4 gets a height of 270.
                                    height = (bottomBarBkgView.measuredWidth / ratio).toInt()
                                } catch (e: Exception) {
                                    LogUtil.e(e.message)
                                    try {
                                        // Used only when the image ratio could not be read; if
                                        // this also fails, height stays 0.
                                        height = FlightThemeUtil.getPixelFromTheme(viewStyle.height)
                                    } catch (e: Exception) {
                                        LogUtil.e(e.message)
                                    }
                                }
                                // A zero height leaves the current layout height untouched.
                                // Reassigning layoutParams requests a new layout with the new
                                // height.
                                if (height > 0) {
                                    bottomBarBkgView.layoutParams?.run {
                                        this.height = height
                                        bottomBarBkgView.layoutParams = this
                                    }

                                }
                            }
                        }
                    }
                })
    }

    /**
     * 显示按钮上的活动引导气泡
     */
    private fun showBtnPopView(code: String, parentView: View, needSetConfig: Boolean, model: ChannelBubbleTypeModel) {
        if (TabBarStyleKeys.isBubbleValid(model)) {
            btnPopViewMap[code].let {
                // The first bubble for a code creates and caches the pop view, and later calls
                // reuse it.
                val view = it ?: FlightInquireBottomPopView(context!!).apply { btnPopViewMap[code] = this }
                view.run {
                    this.bindParentView(this@FlightInquireTabBarView, parentView, needSetConfig)
                    this.renderUI(model)
                    JSONObject().apply {
                        this["code"] = code
                        this["activityCode"] = model.activityCode
                        // Logged on every render, including re-renders of a cached view, so one
                        // bubble can be logged as shown several times.
                        FlightActionLogUtil.logAction("c_btnpop_show_${code}", this)
                        this@run.tag = model
                        // The click logs the same code and activityCode payload, then runs the
                        // same tab action as a tab click, but without onTabClick.
                        this@run.setOnClickListener {
                            FlightActionLogUtil.logAction("c_btnpop_click_${code}", this)
                            flightInquireTabBarViewModel.handleTabAction(code)
                        }
                    }

                    //记录曝光
                    FlightInquireCacheBean.saveActivityInfoForShow(model.activityCode, "inquire_bar_pop")
                }
            }
        }
    }
}
