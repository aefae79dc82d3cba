/*
 * Detects the soft keyboard's height with a zero-width, full-height PopupWindow in adjust-resize
 * mode, whose inner view shrinks when the keyboard opens. A global layout listener on that view
 * compares the bottom of the visible frame with the window or screen height, classifies the
 * keyboard as open or closed, and calls each registered KeyboardListener in the order it was
 * added. onResume must run before measuring starts; it posts to the content view, registers the
 * listener and shows the popup. onPause removes the same listener and dismisses the popup.
 */
package ctrip.android.flight.util

import ctrip.android.flight.R

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * 键盘高度观察类
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    /**
     * Assigned in init from the inflated layout, so it is always initialized before onResume or
     * onPause can use it.
     */
    private lateinit var resizableView: View
    private var parentView: View? = null

    /** 实际内容高度 */
    var realContentHeight: Int = 0

    // 上次键盘的高度
    private var lastKeyboardHeight = -1

    // 键盘高度观察listener
    private val keyboardListeners = ArrayList<KeyboardListener>()

    // 注册与移除时使用同一个全局布局监听
    private val globalLayoutListener = createGlobalLayoutListener()

    /**
     * 键盘状态
     */
    enum class KeyboardStatus {
        STATE_CLOSED,
        STATE_OPENED,
    }

    /**
     * 自定义键盘弹起关闭监听器
     */
    interface KeyboardListener {

        /**
         * @param height    键盘高度
         * @param keyboardStatus    键盘状态
         */
        fun onHeightChanged(height: Int, keyboardStatus: KeyboardStatus)
    }

    /**
     * A width of 0 keeps the popup from covering the activity's content. MATCH_PARENT height plus
     * ADJUST_RESIZE lets the resizable view's visible frame end where the keyboard begins.
     */
    init {
        // 布局初始化
        val keyboardBgView = View.inflate(activity, R.layout.flight_keyboard_popup_window_bg_layout, null)
        contentView = keyboardBgView
        resizableView = contentView.findViewById(R.id.key_size_container)

        // 设置键盘弹出模式
        softInputMode = LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED

        // 设置布局属性
        width = 0
        height = LinearLayout.LayoutParams.MATCH_PARENT
    }

    /**
     * activity onResume时调用
     */
    fun onResume() {
        // The content view is looked up again on each resume.
        parentView = activity.findViewById(android.R.id.content)
        // Posting defers work until the content view has been attached. showAtLocation runs only
        // when a window token exists, and only if the popup is not already showing.
        parentView?.post {
            resizableView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

            if (!isShowing) {
                parentView?.run {
                    windowToken?.let { showAtLocation(this, Gravity.NO_GRAVITY, 0, 0) }
                }
            }
        }
    }

    /**
     * activity onPause时调用
     */
    fun onPause() {
        // This must be the same listener instance that onResume added, or removal has no effect.
        resizableView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        dismiss()
    }

    /**
     * 创建全局布局监听
     */
    private fun createGlobalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateKeyboardState()
            }
        }
    }

    /**
     * 更新键盘状态
     */
    private fun updateKeyboardState() {
        // The visible frame's bottom marks the top edge of the keyboard, or the bottom of the
        // usable area when the keyboard is closed.
        val rect = Rect()
        resizableView.getWindowVisibleDisplayFrame(rect)   // 测量当前可视区域

        val curWindowHeight = getWindowHeight()
        val curScreenHeight = getScreenHeight()

        // 首次弹出键盘的时候记录以下内容高度
        if (realContentHeight == 0 || rect.bottom == curWindowHeight
            || rect.bottom == curScreenHeight
        ) {
            // If realContentHeight is still 0 and the bottom matches neither height, the screen
            // height is used.
            realContentHeight = if (rect.bottom == curWindowHeight) curWindowHeight else curScreenHeight
        }

        // 当前键盘高度
        val keyboardHeight = realContentHeight - rect.bottom
        // 键盘是否弹出
        val isOpen = keyboardHeight / realContentHeight.toDouble() > 0.1

        // 布局变化之后的canvas高度大于之前的高度即隐藏了键盘
        val keyboardStatus = if (isOpen) KeyboardStatus.STATE_OPENED else KeyboardStatus.STATE_CLOSED
        // Example: with realContentHeight 2340 and bottom 1500, the height is 840 and 840/2340 ≈
        // 0.36 > 0.1, so the keyboard is open. With bottom 2300, 40/2340 ≈ 0.017, so it is closed
        // and reported as 0.
        val curKeyboardHeight = if (keyboardHeight > 0 && isOpen) keyboardHeight else 0

        // The raw height is compared with the value stored after the previous pass. That value
        // starts at -1, so a first pass with a height of 0 still notifies.
        if (keyboardHeight != lastKeyboardHeight) {
            // 高度不相等即用户调出/关闭键盘引起高度变化
            notifyHeightChanged(curKeyboardHeight, keyboardStatus)
        }

        lastKeyboardHeight = curKeyboardHeight
    }

    /**
     * 获取屏幕高度
     */
    private fun getScreenHeight(): Int {
        var curScreenHeight = -1
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            val point = Point()
            // getRealSize includes the system decoration areas, so this height can exceed
            // getWindowHeight. It returns -1 when there is no WindowManager.
            windowManager.defaultDisplay.getRealSize(point)
            curScreenHeight = point.y
        }
        return curScreenHeight
    }

    /**
     * 获取窗口高度
     */
    private fun getWindowHeight(): Int {
        var curWindowHeight = -1
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            // getSize leaves out some system areas, so the top cutout height is added back; for
            // example, 2200 + 80 = 2280.
            curWindowHeight = point.y + getCutoutHeight()
        }
        return curWindowHeight
    }

    /**
     * 刘海屏或水滴屏高度
     */
    private fun getCutoutHeight(): Int {
        var statusBarHeight = 0
        val notchScreenWindow = activity.window
        val decorView = notchScreenWindow?.decorView
        val rootWindowInsets = decorView?.rootWindowInsets

        if (rootWindowInsets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout = rootWindowInsets.displayCutout
            if (displayCutout != null) {
                // Only cutout rectangles touching the top edge are summed. Below API 28, or with
                // no insets or cutout, the result is 0.
                for (rect in displayCutout.boundingRects) {
                    // API 28及以上可以找到刘海屏的位置，判断条件是：顶部接触
                    if (rect.top == 0) {
                        statusBarHeight += rect.bottom - rect.top
                    }
                }
            }
        }
        return statusBarHeight
    }

    /**
     * 向Provider添加监听
     */
    fun addKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.add(listener)
    }

    /**
     * 移除Provider的监听
     */
    fun removeKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.remove(listener)
    }

    /**
     * 通知监听对象键盘高度变化
     */
    private fun notifyHeightChanged(keyboardHeight: Int, keyboardStatus: KeyboardStatus) {
        // Listeners run synchronously on the layout pass, in the order they were added.
        for (item in keyboardListeners) {
            item.onHeightChanged(keyboardHeight, keyboardStatus)
        }
    }
}
