/*
 * Builds the flight alert dialogs that have one or two buttons from the shared
 * nh_flight_layout_dialog layout, fills in the title, content and button text, and shows the view
 * through FlightDialogManager.showCustomViewDialog. The host is the activity argument if given,
 * otherwise the fragment's activity; with neither, nothing is inflated, shown or logged. After
 * showing, each function logs a generic alert trace and a show trace. Each button click dismisses
 * the dialog, logs the click and then notifies the fragment if it implements the callback
 * interface, otherwise the activity, passing the dialog tag.
 */
package ctrip.android.flight.util

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

import ctrip.android.flight.R
import ctrip.android.flight.view.common.util.FlightDialogManager
import ctrip.base.component.dialog.CtripHandleDialogFragmentEventBase
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack

/**
 * 展示只有一个按钮的Dialog（按钮文字为空时显示“知道了”）
 * @param fragment 传入的fragment，参数activity为null时取fragment.activity为宿主activity
 * @param activity 宿主activity，有值时优先使用；若两个参数都取不到activity，内部什么都不做
 * @param dialogTitle dialog标题，为空时隐藏标题
 * @param dialogContent dialog详细内容
 * @param btnTxt 按钮文字
 * @param isSpaceRemoveable 点击弹窗外部区域，弹窗是否消失
 * @param isBackRemoveable 点击Back按键，弹窗是否消失
 * @param tag 当前dialog的唯一标识，按钮点击回调时传回
 */
fun showSingleBtnDialog(
    fragment: Fragment?, activity: FragmentActivity?, dialogTitle: CharSequence, dialogContent: CharSequence, btnTxt: CharSequence, isSpaceRemoveable: Boolean = false, isBackRemoveable: Boolean = false, tag: String? = null
) {
    // The resolved host is used only as the Context for inflation; showCustomViewDialog below
    // still gets the original fragment and activity pair.
    val host = activity ?: fragment?.run { this.activity }
    host?.run {
        // A null tag becomes an empty string, so the log map and the click callback never receive
        // null.
        val dialogTag = tag ?: ""
        // A throwaway FrameLayout is passed as parent with attachToRoot false, so the root's
        // layout params can be resolved without attaching the view anywhere.
        val contentView = LayoutInflater.from(this).inflate(R.layout.nh_flight_layout_dialog, FrameLayout(this), false)
        val tvTitle: TextView = contentView.findViewById(R.id.flight_dialog_title)
        val tvContent: TextView = contentView.findViewById(R.id.flight_dialog_content)
        val mBtnKnow: Button = contentView.findViewById(R.id.flight_dialog_positive_btn)
        val mBtnIgnore: Button = contentView.findViewById(R.id.flight_dialog_negative_btn)

        if (dialogTitle.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = dialogTitle
        }

        tvContent.text = dialogContent
        // The log map below records the raw btnTxt, so an empty label shows the default on screen
        // but logs as an empty singleText.
        mBtnKnow.text = if (btnTxt.isEmpty()) "知道了" else btnTxt
        // Both layouts share one XML, so the unused negative button must be hidden explicitly.
        mBtnIgnore.visibility = View.GONE

        // The result may be null; in that case the click listener set below does nothing, with no
        // dismissal, click log or callback.
        var mDialog = FlightDialogManager.showCustomViewDialog(
            fragment, activity, contentView, isSpaceRemoveable, isBackRemoveable, tag
        )

        FlightActionLogUtil.logDevTrace("dev_flight_alert", mapOf("content" to dialogContent))

        val logMap = mapOf("title" to dialogTitle, "content" to dialogContent, "tag" to dialogTag, "singleText" to btnTxt)
        FlightActionLogUtil.logDevTrace("c_single_btn_alert_show", logMap)

        mBtnKnow.apply {
            setOnClickListener {
                mDialog?.apply {
                    this.dismiss()
                    FlightActionLogUtil.logDevTrace("c_single_btn_alert_click", logMap)
                    // The fragment takes priority, and the fallback checks the activity parameter,
                    // not the resolved host: with activity null and a fragment that does not
                    // implement the interface, no callback fires even if fragment.activity does.
                    var receiver: CtripSingleDialogFragmentCallBack? = if (fragment is CtripSingleDialogFragmentCallBack) {
                        fragment
                    } else null
                    if (receiver == null && activity is CtripSingleDialogFragmentCallBack) {
                        receiver = activity
                    }
                    receiver?.onSingleBtnClick(dialogTag)
                }
            }
        }
    }
}

/**
 * 展示具有两个按钮的Dialog
 * @param fragment 传入的fragment，参数activity为null时取fragment.activity为宿主activity
 * @param activity 宿主activity，有值时优先使用；若两个参数都取不到activity，内部什么都不做
 * @param dialogTitle dialog标题，为空时隐藏标题
 * @param dialogContent dialog详细内容
 * @param negativeTxt dialog中negative按钮的文字
 * @param positiveTxt dialog中positive按钮的文字
 * @param isSpaceRemoveable 点击弹窗外部区域，弹窗是否消失
 * @param isBackRemoveable 点击Back按键，弹窗是否消失
 * @param tag 当前dialog的唯一标识，按钮点击回调时传回
 */
fun showDoubleBtnDialog(
    fragment: Fragment?, activity: FragmentActivity?, dialogTitle: CharSequence, dialogContent: CharSequence, negativeTxt: CharSequence, positiveTxt: CharSequence, isSpaceRemoveable: Boolean = false, isBackRemoveable: Boolean = false, tag: String? = null
) {
    val host = activity ?: fragment?.run { this.activity }
    host?.run {
        val dialogTag = tag ?: ""
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.nh_flight_layout_dialog, FrameLayout(this), false)
        val tvTitle: TextView = contentView.findViewById(R.id.flight_dialog_title)
        val tvContent: TextView = contentView.findViewById(R.id.flight_dialog_content)

        val mBtnKnow: Button = contentView.findViewById(R.id.flight_dialog_positive_btn)
        val mBtnIgnore: Button = contentView.findViewById(R.id.flight_dialog_negative_btn)

        if (dialogTitle.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = dialogTitle
        }

        tvContent.text = dialogContent
        // Unlike the single-button variant, an empty positiveTxt gets no default label.
        mBtnKnow.text = positiveTxt
        mBtnIgnore.text = negativeTxt

        // As in the single-button dialog, a null dialog makes both click listeners no-ops.
        val mDialog = FlightDialogManager.showCustomViewDialog(
            fragment, activity, contentView, isSpaceRemoveable, isBackRemoveable, tag
        )

        FlightActionLogUtil.logDevTrace("dev_flight_alert", mapOf("content" to dialogContent))

        val logMap = mapOf("title" to dialogTitle, "content" to dialogContent, "tag" to dialogTag, "positiveText" to positiveTxt, "negativeText" to negativeTxt)
        FlightActionLogUtil.logDevTrace("c_double_btn_alert_show", logMap)

        mBtnKnow.apply {
            setOnClickListener {
                mDialog?.apply {
                    this.dismiss()
                    FlightActionLogUtil.logDevTrace("c_double_btn_alert_positive_click", logMap)
                    // Receiver lookup is the same for both buttons: the fragment first, then the
                    // activity parameter, each only if it implements
                    // CtripHandleDialogFragmentEventBase.
                    var receiver: CtripHandleDialogFragmentEventBase? = if (fragment is CtripHandleDialogFragmentEventBase) {
                        fragment
                    } else null
                    if (receiver == null && activity is CtripHandleDialogFragmentEventBase) {
                        receiver = activity
                    }
                    receiver?.onPositiveBtnClick(dialogTag)
                }
            }
        }

        mBtnIgnore.apply {
            setOnClickListener {
                mDialog?.apply {
                    this.dismiss()
                    FlightActionLogUtil.logDevTrace("c_double_btn_alert_negative_click", logMap)
                    var receiver: CtripHandleDialogFragmentEventBase? = if (fragment is CtripHandleDialogFragmentEventBase) {
                        fragment
                    } else null
                    if (receiver == null && activity is CtripHandleDialogFragmentEventBase) {
                        receiver = activity
                    }
                    // The negative button reports the same tag as the positive one, so receivers
                    // tell the buttons apart only by which method is called.
                    receiver?.onNegtiveBtnClick(dialogTag)
                }
            }
        }
    }
}
