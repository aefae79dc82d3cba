/*
 * Embeds the city search page inline inside a host screen. The view built by the parent fragment
 * is made transparent, and its own cancel button and result list start hidden. A touch on the
 * empty root hides the keyboard and the whole view. When the parent reports the result list shown
 * or hidden, the mask, the list background, the root's touch behavior and page-view logging all
 * change together. A host implementing OnSwitchListener can supply replacement input fields, and
 * the switch methods move the current text, caret and text watcher onto them so search keeps
 * working across single and multi selection.
 */
package ctrip.android.flight.view.inquire.widget.citylist.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import ctrip.android.flight.R
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.imm.CtripInputMethodManager
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.UBTLogUtil

class FlightCitySearchFragmentInline : FlightCitySearchFragment() {

    /**
     * Layout returned by the parent's onCreateView; it is null until the view is created, and
     * until then the visibility calls here do nothing.
     */
    private var rootView: View? = null
    /**
     * Receives a 50dp top margin in each switch method, but only when its layout params are
     * LinearLayout params.
     */
    private var frameContainer: FrameLayout? = null
    /**
     * Shown only while the result list is visible and hidden otherwise.
     */
    private var listMask: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        PageCode = ""
        // Fully transparent so the host screen shows through until results appear;
        // searchListVisibleChange turns the list white when it is shown.
        rootView?.setBackgroundColor(Color.parseColor("#00000000"))
        mListView?.setBackgroundColor(Color.parseColor("#00000000"))
        frameContainer = rootView?.findViewById(R.id.frame_container)
        listMask = rootView?.findViewById(R.id.list_mask)
        listMask?.visibility = View.GONE
        //设置搜索框的布局
        var linearlayout = rootView?.findViewById<LinearLayout>(R.id.search_container)
        val layoutparams = linearlayout?.layoutParams
        // The 17dp margins on each side apply only when the search bar sits in a RelativeLayout;
        // any other parent leaves its layout untouched.
        if (layoutparams is RelativeLayout.LayoutParams) {
            val marginLeft = DeviceInfoUtil.getPixelFromDip(17f)
            val marginRight = DeviceInfoUtil.getPixelFromDip(17f)
            layoutparams.setMargins(marginLeft, 0, marginRight, 0)
        }
        mListView?.visibility = View.GONE
        mCancelBtn?.visibility = View.GONE

        // Returning false leaves the touch unconsumed, so it still reaches other handlers after
        // the keyboard and this view are hidden. searchListVisibleChange removes this listener
        // while results are visible and installs the same behavior again when they hide.
        rootView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                CtripInputMethodManager.hideSoftInput(mInputView)
                rootView?.visibility = View.GONE
                return false
            }
        })

        // In multi-option mode that is not currently multi-select, the host's single-mode input is
        // wired in at once; if no listener is set by this point, the parent's own input keeps the
        // text watcher.
        if (isMultiComOpt && !isMultiMode()) {
            switchSingleMode()
        }

        return rootView
    }


    /**
     * True until the search page has been logged for the current visible stretch of the list;
     * reset whenever the list hides.
     */
    private var firstShow = true
    /**
     * 显示城市监听事件
     */
    override fun searchListVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            rootView?.visibility = View.VISIBLE
            listMask?.visibility = View.VISIBLE
            mListView?.setBackgroundColor(Color.parseColor("#ffffffff"))
            mListView?.visibility = View.VISIBLE
            // While results are showing, touches on the root no longer dismiss the view.
            rootView?.setOnTouchListener(null)
            // Showing the list twice in a row logs widget_city_search once; hiding it resets the
            // flag, so the next show logs again.
            if (firstShow) {
                logPage("widget_city_search")
                firstShow = false
            }
        } else {
            listMask?.visibility = View.GONE
            mListView?.setBackgroundColor(Color.parseColor("#00000000"))
            mListView?.visibility = View.GONE
            rootView?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    CtripInputMethodManager.hideSoftInput(mInputView)
                    rootView?.visibility = View.GONE
                    return false
                }
            })
            logPage("widget_city_list_new")
            firstShow = true
        }
    }

    /**
     * 多选时，点击即添加该城市
     */
    override fun finishFragmentForMultiSelect(selectedModel: FlightCityModel) {
        // In multi-option mode a tap adds the city to the international mediator if present,
        // otherwise to the inland one, without closing the page. A city already in the last
        // selection is skipped, and with neither mediator set nothing happens.
        if (isMultiComOpt) {
            if (mIntlMediator != null) {
                if (!containsOneCity(mIntlMediator?.lastSelectCityModels, selectedModel)) {//已存在就不增加
                    mIntlMediator?.operateOneCity(selectedModel, 1)
                }
            } else if (mInlandMediator != null) {
                if (!containsOneCity(mInlandMediator?.lastSelectCityModels, selectedModel)) {//已存在就不增加
                    mInlandMediator?.operateOneCity(selectedModel, 1)
                }
            }
        } else {
            super.finishFragmentForMultiSelect(selectedModel)
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // ------------ 开关模式 ---------------
    // 1.开关 初始化
    // 2.切换为多选
    // 3.切换为单选
    ///////////////////////////////////////////////////////////////////////////
    // 1.开关 初始化
    private var switchListener: OnSwitchListener? = null

    /**
     * The no-argument switch methods get their new views from this listener, so it has to be set
     * before they run.
     */
    fun setOnSwitchListener(listener: OnSwitchListener) {
        this.switchListener = listener
    }

    /**
     * 2. 开关模式
     * 单选切换到多选
     */
    fun switchMultiMode(inputView: EditText) {
        //单选模式, 切换到多选
        mTopSearchContainer.visibility = View.GONE
        // The text is read before the watcher moves so the new field starts with what the user
        // typed, caret at the end; for "bei" the caret goes to position 3.
        val input = mInputView?.text?.toString()
        // 老的输入框
        mInputView?.removeTextChangedListener(mTextWatcher)
        // 新的输入框
        inputView.setText(input)
        inputView.setSelection(input?.length ?: 0)
        inputView.addTextChangedListener(mTextWatcher)
        mInputView = inputView

        val layoutParams = frameContainer?.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(0, DeviceUtil.getPixelFromDip(50F), 0, 0)
        }

        // Focus goes to the new field so typing continues there.
        mInputView!!.requestFocus()
    }

    fun switchMultiMode() {
        val input = mInputView?.text?.toString()
        // The old field's focus state is passed to the host. If no listener is set, the result is
        // null, so mInputView becomes null and the watcher ends up attached to no field.
        val inputView = switchListener?.onSwitchMulti(mInputView?.hasFocus() ?: false)
        // 老的输入框
        mInputView?.removeTextChangedListener(mTextWatcher)
        // 隐藏顶部
        mTopSearchContainer.visibility = View.GONE
        // 新的输入框
        inputView?.setText(input)
        inputView?.setSelection(input?.length ?: 0)
        inputView?.addTextChangedListener(mTextWatcher)
        mInputView = inputView

        // Applies the same 50dp top margin as the other switch methods by changing the existing
        // params object in place.
        val layoutParams = frameContainer?.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(0, DeviceUtil.getPixelFromDip(50F), 0, 0)
        }

        mInputView?.requestFocus()
    }

    /**
     * 3. 开关模式
     * 多选恢复为单选
     */
    fun switchSingleMode(inputView: EditText, clearBtn: Button) {
        //单选模式
        val input = mInputView?.text?.toString()
        // 老的输入框
        mInputView?.removeTextChangedListener(mTextWatcher)

        // 新的输入框
        inputView.setText(input)
        inputView.setSelection(input?.length ?: 0)
        inputView.addTextChangedListener(mTextWatcher)
        mInputView = inputView
        // The supplied button replaces the parent's clear button and is wired to cleanInput below.
        mClearBtn = clearBtn
        mTopSearchContainer.visibility = View.GONE
        // 清除按钮的监听事件
        mClearBtn?.setOnClickListener {
            cleanInput()
        }

        val layoutParams = frameContainer?.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(0, DeviceUtil.getPixelFromDip(50F), 0, 0)
        }

        mInputView?.requestFocus()
    }

    fun switchSingleMode() {
        //单选模式
        val input = mInputView?.text?.toString()
        // 老的输入框
        mInputView?.removeTextChangedListener(mTextWatcher)

        // 新的输入框
        val singleResult = switchListener?.onSwitchSingle(mInputView?.hasFocus() ?: false)
        // Views are replaced only when the host returns exactly two, an EditText followed by a
        // Button. Any other size or type keeps the current views, and the watcher removed above is
        // then added back to the current input.
        if (singleResult?.size == 2) {
            if (singleResult[0] is EditText) {
                mInputView = singleResult[0] as EditText?
            }
            if (singleResult[1] is Button) {
                mClearBtn = singleResult[1] as Button?
            }
        }

        mTopSearchContainer.visibility = View.GONE

        // 新的输入框
        mInputView?.setText(input)
        mInputView?.setSelection(input?.length ?: 0)
        mInputView?.addTextChangedListener(mTextWatcher)

        // 清除按钮的监听事件
        mClearBtn?.setOnClickListener {
            cleanInput()
        }

        val layoutParams = frameContainer?.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(0, DeviceUtil.getPixelFromDip(50F), 0, 0)
        }

        mInputView?.requestFocus()
    }


    companion object {
        /**
         * Stores the bundle as the fragment's arguments, so it is kept when the system recreates
         * the fragment.
         */
        fun newInstance(bundle: Bundle): FlightCitySearchFragmentInline {
            val fragment = FlightCitySearchFragmentInline()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 设置rootView 可见性
     */
    fun setVisible(isVisible: Boolean) {
        // The keyboard follows the view, shown and hidden with it, and always targets the current
        // mInputView.
        if (isVisible) {
            rootView?.visibility = View.VISIBLE
            CtripInputMethodManager.showSoftInput(mInputView)
        } else {
            rootView?.visibility = View.GONE
            CtripInputMethodManager.hideSoftInput(mInputView)
        }
    }

    fun logPage(pageCode: String) {
        // Logs a page view under the given code with no extra data.
        UBTLogUtil.logPageView(pageCode, null)
    }

    // 列表可见时输出页面日志
    fun logCityListPage() {
        // Nothing is logged while the result list is hidden.
        if (mListView?.visibility == View.VISIBLE) {
            logPage("widget_city_list_new")
        }
    }

    /**
     * Host callback that supplies the input views used after a mode switch; the array from
     * onSwitchSingle is used only when it holds exactly an EditText followed by a Button.
     */
    interface OnSwitchListener {
        /**
         * 切换为多选模式时, 返回新的输入框
         */
        fun onSwitchMulti(hasFocus: Boolean): EditText

        /**
         * 切换为单选模式时, 返回输入框和清除按钮
         */
        fun onSwitchSingle(hasFocus: Boolean): Array<View>
    }
}
