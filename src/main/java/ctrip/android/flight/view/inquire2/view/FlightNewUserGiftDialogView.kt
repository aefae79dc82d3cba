/*
 * Builds the body of a new-user coupon gift dialog and handles claiming the coupons. renderView
 * fills the coupon rows from a UserGiftPackageResponse, wires the rules link, the claim button and
 * the close button, and logs an exposure trace. Claiming sends the joined pstr values through
 * FlightInquireSender. On success the shared received flag is set, and the view either closes
 * (version 2) or switches to its received look; on failure the dialog closes. The rules text is
 * parsed as a JSON array and shown in a second dialog, whose fragment is kept so its own close
 * controls can dismiss it.
 */
package ctrip.android.flight.view.inquire2.view

import ctrip.android.flight.R

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import android.support.v4.app.FragmentActivity
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.flight.sender.inland.FlightInquireSender
import ctrip.android.flight.sotp.FlightSOTPViewCallBack
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.view.common.util.FlightDialogManager
import ctrip.android.flight.util.showToast
import ctrip.android.flight.util.FlightUtil
import ctrip.android.flight.view.inquire2.model.CouponInfoModel
import ctrip.android.flight.view.inquire2.model.FlightUserGiftPackageNoteModel
import ctrip.android.flight.view.inquire2.model.UserGiftPackageResponse
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2
import ctrip.business.comm.SOTPClient
import ctrip.foundation.util.DeviceUtil

class FlightNewUserGiftDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val isVersion2: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These two values are only compared with each other: red makes a row's right label visible
     * and gives a version 2 note the red styling, while blue leaves the defaults.
     */
    companion object {
        const val right_label_blue = 1
        const val right_label_red = 2
    }

    /**
     * False until sendCoupon's success callback sets it. renderView, markReceived and the claim
     * button all read it, so a render after a claim tags every row red and, in version 1, shows
     * the back button.
     */
    private var received: Boolean = false
    /**
     * Holds the rules dialog returned by showCustomViewDialog; it stays null until the rules link
     * is first tapped, so dismissRuleDialog does nothing before then.
     */
    private var dialogFragment: CtripBaseDialogFragmentV2? = null

    private val giftContentLayout: LinearLayout
    private val giftInfoText: TextView
    private val giftButton: ImageView
    private val giftCloseButton: ImageView
    /**
     * Looked up only for the version 2 layout; otherwise it stays null and renderView's note
     * assignment is skipped.
     */
    private var noteText: TextView? = null

    init {
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout.
        val view = LayoutInflater.from(context).inflate(
            if (isVersion2) R.layout.flight_new_user_gift_dialog_v2 else R.layout.flight_new_user_gift_dialog,
            this
        )
        giftContentLayout = view.findViewById(R.id.gift_content)
        giftInfoText = view.findViewById(R.id.gift_info_tv)
        giftButton = view.findViewById(R.id.gift_button)
        giftCloseButton = view.findViewById(R.id.gift_close)
        if (isVersion2) {
            noteText = view.findViewById(R.id.note_text)
        }
    }

    constructor(context: Context, isVersion2: Boolean) : this(
        context,
        null,
        0,
        isVersion2
    )

    fun renderView(response: UserGiftPackageResponse) {
        // Coupons are reordered by ctype, 3 first, then 2, then 4; any other ctype is dropped from
        // both the rows and the claim string. Example: ctypes [2, 3, 5, 4] become [3, 2, 4].
        val couponHongbao = response.coupons.filter { it.ctype == 3 }
        val couponQuan = response.coupons.filter { it.ctype == 2 }
        val couponHuafei = response.coupons.filter { it.ctype == 4 }
        val coupons = ArrayList<CouponInfoModel>()
        coupons.addAll(couponHongbao)
        coupons.addAll(couponQuan)
        coupons.addAll(couponHuafei)
        // Clears rows from an earlier render, so calling renderView again does not duplicate
        // lines.
        giftContentLayout.removeAllViewsInLayout()
        coupons.forEach {
            // Each note type that is missing falls back to an empty string.
            val title_blank = (it.cnotes.find { it.ntype == 3 }?.ncontent ?: "")
            val title = (it.cnotes.find { it.ntype == 4 }?.ncontent ?: "")
            val logo = (it.cnotes.find { it.ntype == 5 }?.ncontent ?: "")
            // Only ctype 3 shows an amount, as "¥" plus the value, e.g. amount 50 gives "¥50".
            val amount = if (it.ctype == 3) {
                "¥" + it.amount
            } else {
                ""
            }
            // A row's label is red when the gift is already received or the coupon's flag is 2.
            val tag = if (received || it.flag == 2) {
                right_label_red
            } else {
                right_label_blue
            }
            val noteContent = (it.cnotes.find { it.ntype == 6 }?.ncontent ?: "")
            val noteTag = when (it.ctype) {
                3 -> {
                    right_label_blue
                }
                4 -> {
                    right_label_red
                }
                else -> {
                    right_label_blue
                }
            }
            // When amount is empty the text still begins with the separating space.
            val string = SpannableString("$amount $title_blank")
            // The colour covers the whole amount, the "¥" at index 0 gets 13dp and the digits get
            // 18dp. For "¥50" that is colour 0..3, 13dp 0..1 and 18dp 1..3.
            if (amount.isNotEmpty()) {
                string.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff6600")),
                    0,
                    amount.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                string.setSpan(
                    AbsoluteSizeSpan(13, true),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                string.setSpan(
                    AbsoluteSizeSpan(18, true),
                    1,
                    amount.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Inflated without a parent, then added below with explicit width, height and margin.
            val line = LayoutInflater.from(context).inflate(
                if (isVersion2) R.layout.flight_gift_coupon_item_v2 else R.layout.flight_gift_coupon_item,
                null,
                false
            )
            val titleBlank = line.findViewById<TextView>(R.id.flight_gift_coupon_title_blank)
            titleBlank.text = string
            val titleTV = line.findViewById<TextView>(R.id.flight_gift_coupon_title)
            titleTV.text = title
            titleTV.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
            val logoIV = line.findViewById<ImageView>(R.id.flight_gift_coupon_title_logo)
            FlightUtil.loadUrlImageFillSrc(logoIV, logo, -1)
            val tagImg = line.findViewById<ImageView>(R.id.flight_gift_coupon_right_label)
            tagImg.visibility = if (tag == right_label_red) View.VISIBLE else View.GONE
            if (isVersion2) {
                val couponNote = line.findViewById<TextView>(R.id.flight_gift_coupon_note)
                if (noteContent.isNotEmpty()) {
                    couponNote.visibility = View.VISIBLE
                    couponNote.text = noteContent
                    // Only the red case restyles the note; each render inflates fresh rows, so no
                    // reset to the default style is needed.
                    if (noteTag == right_label_red) {
                        couponNote.setTextColor(Color.parseColor("#FF7700"))
                        couponNote.setBackgroundResource(R.drawable.fl_bg_new_user_coupon_red)
                    }
                } else {
                    couponNote.visibility = View.GONE
                }
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = DeviceUtil.getPixelFromDip(4F)
            giftContentLayout.addView(line, layoutParams)
        }
        // The click handler is attached only when a type 10 rule note has text.
        val ruleNote = response.nlst.firstOrNull { it.ntype == 10 }
        val ruleNoteStr = ruleNote?.nconent ?: ""
        if (ruleNoteStr.isNotEmpty()) {
            giftInfoText.setOnClickListener {
                showRuleDialog(ruleNoteStr)
            }
        }
        // The note line shows the type 12 note, or empty text when there is none.
        val noteTextModel = response.nlst.firstOrNull { it.ntype == 12 }
        noteText?.text = noteTextModel?.nconent ?: ""

        if (isVersion2) {
            giftButton.setBackgroundResource(R.drawable.bg_user_gift_get_button_v2)
        } else {
            giftButton.setBackgroundResource(
                if (received) R.drawable.flight_new_user_gift_back else R.drawable.flight_new_user_gift_button
            )
        }

        // received is read when the click happens, not at render time, so after a version 1 claim
        // the same button dismisses instead. The claim string joins each coupon's pstr with
        // commas, e.g. "a,b".
        giftButton.setOnClickListener {
            if (received) {
                dismissDialog()
            } else {
                val pstr = coupons.joinToString(",", transform = { it.pstr })
                sendCoupon(pstr)
            }
        }
        giftCloseButton.setOnClickListener {
            dismissDialog()
        }

        // The exposure trace is logged on every renderView call.
        FlightActionLogUtil.logTrace("S_Flt_N_Home_NewCoupon_Pop", mapOf(
            "keyname" to "新客礼包弹窗曝光埋点",
            "sourcefrom" to "首页"
        ))
    }

    // Shows the received label on every coupon line and switches the button to its "back" state
    private fun markReceived() {
        // Does nothing unless a claim has succeeded.
        if (!received) {
            return
        }
        // Walks the rows already added, skipping null children, and shows each row's right label.
        giftContentLayout.childCount.let {
            for (i in 0 until it) {
                (giftContentLayout.getChildAt(i) ?: continue).findViewById<ImageView?>(R.id.flight_gift_coupon_right_label)
                    ?.let {
                        it.visibility = View.VISIBLE
                    }
            }
        }
        giftButton.setBackgroundResource(R.drawable.flight_new_user_gift_back)
    }

    private fun showRuleDialog(data:String) {
        if (data.isNotEmpty()) {
            // A parse failure or a failed cast of the context to FragmentActivity lands in one of
            // the catch blocks, so no dialog appears and no click trace is logged.
            try {
                var ruleList:List<FlightUserGiftPackageNoteModel> = JSON.parseArray(data,
                    FlightUserGiftPackageNoteModel::class.java)
                var view:View = buildRuleView(ruleList)
                dialogFragment = FlightDialogManager.showCustomViewDialog(null,this.context as FragmentActivity,view,true,true,"tag_gift_layer_dialog")
                FlightActionLogUtil.logTrace("C_Flt_N_Home_NewCoupon_Explan", mapOf(
                    "keyname" to "新客礼包弹窗活动说明点击埋点",
                    "sourcefrom" to "首页"
                ))
            } catch (e1:JSONException) {
                e1.printStackTrace()
            } catch (e2:Exception) {
                e2.printStackTrace()
            }
        }
    }

    private fun buildRuleView(data: List<FlightUserGiftPackageNoteModel>):View {
        var view = LayoutInflater.from(context).inflate(R.layout.flight_user_gift_dialog_rule_view,null,false)
        // Tapping anywhere on the outer view, like the close button, dismisses the rules dialog.
        view.setOnClickListener{dismissRuleDialog()}
        var dialogLayer = view.findViewById<LinearLayout>(R.id.flt_gift_dialog_rule_layout)
        var param = dialogLayer.layoutParams
        // The panel takes 94% of the screen height minus the status bar, e.g. (2000 − 80) × 0.94 =
        // 1804.8, truncated to 1804 px.
        param.height = (0.94 * (DeviceUtil.getScreenHeight() - DeviceUtil.getStatusBarHeight(view.context))).toInt()
        var closeBtn = view.findViewById<ImageView>(R.id.flt_gift_dialog_rule_close)
        closeBtn.setOnClickListener{ dismissRuleDialog() }

        var title = view.findViewById<TextView>(R.id.flt_gift_dialog_rule_title)
        title.text = "使用说明"

        var content = view.findViewById<LinearLayout>(R.id.flt_gift_dialog_rule_detail)
        content.removeAllViewsInLayout()
        for (item in data) {
            var titleText = TextView(view.context)
            // A "$" in a note title or content is rendered as a line break.
            titleText.text = item.noteTitle.replace("\$","\n")
            titleText.setTextColor(Color.parseColor("#333333"))
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f)
            titleText.setTypeface(null,Typeface.BOLD)
            var titleParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
            titleParams.topMargin = DeviceUtil.getPixelFromDip(24f)
            titleText.layoutParams = titleParams

            var contentText = TextView(view.context)
            contentText.text = item.noteContent.replace("\$","\n")
            contentText.setTextColor(Color.parseColor("#666666"))
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
            contentText.setLineSpacing(DeviceUtil.getPixelFromDip(3f).toFloat(),1f)
            var layoutParam = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
            layoutParam.topMargin = DeviceUtil.getPixelFromDip(12f)
            contentText.layoutParams = layoutParam

            content.addView(titleText)
            content.addView(contentText)
        }

        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        // Slides the panel up from one full own height below to its resting place over 250ms;
        // fillAfter keeps the end position.
        var anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        anim?.interpolator = LinearOutSlowInInterpolator()
        anim?.duration = 250
        anim?.fillAfter = true
        dialogLayer?.startAnimation(anim)
        return view
    }

    private fun sendCoupon(couponStr:String) {
        FlightInquireSender.getInstance().sendExtendCoupon(couponStr,object:FlightSOTPViewCallBack(){
            override fun onUISuccess(token: String?, data: Any?) {
                // Set before anything else in the callback, so markReceived's guard passes and
                // later clicks dismiss.
                received = true
                FlightActionLogUtil.logTrace("C_Flt_N_Home_NewCoupon_Issue", mapOf(
                    "keyname" to "新客礼包弹窗点击领券埋点",
                    "sourcefrom" to "首页"
                ))
                // Version 2 closes right after the toast; version 1 stays open and shows the
                // received state.
                if (isVersion2) {
                    showToast("新客好礼已收下~")
                    dismissDialog()
                } else {
                    showToast("领取成功")
                    markReceived()
                }
            }

            // On failure received stays false, and the toast is followed by closing the dialog.
            override fun onUIFailed(token: String?, sotpError: SOTPClient.SOTPError?) {
                showToast("领取失败，请联系客服～")
                dismissDialog()
            }
        })
    }

    private fun dismissDialog() {
        // Removes the host dialog by its tag "tag_gift_dialog", which differs from the rules
        // dialog's "tag_gift_layer_dialog"; the context must be a FragmentActivity or the cast
        // throws.
        CtripFragmentExchangeController.removeFragment((this.context as FragmentActivity).supportFragmentManager, "tag_gift_dialog")
    }

    private fun dismissRuleDialog() {
        dialogFragment?.dismissSelf()
    }
}
