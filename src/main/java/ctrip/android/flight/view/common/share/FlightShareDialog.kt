/*
 * Shows a floating dialog that shares a screenshot. newInstance stores a FlightShareData in the
 * arguments, and onCreateView reads it back and closes the dialog when no screenshot path is
 * present. Otherwise it binds the views, wires the clicks, loads the thumbnail and lists share
 * channels while hiding the URL-sharing section. Picking a channel shows the progress mask and
 * passes the view model a lambda that renders the screenshot to a bitmap. The dialog closes on
 * pause, on thumbnail load failure, or when the view model reports the screenshot deleted, and
 * every trace log is tagged with currentPageId.
 */
package ctrip.android.flight.view.common.share

import android.arch.lifecycle.ViewModelProvider
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ubt.mobile.UBTMobileAgent
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.flight.R
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.showSingleToast
import ctrip.android.view.h5.view.H5Fragment
import ctrip.base.component.CtripBaseFragment
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2
import ctrip.business.feedback.model.CommonFeedBack
import ctrip.business.feedback.model.CommonFeedbackModel
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.business.share.CTShare
import ctrip.foundation.pageflow.CTUserPageFlow
import ctrip.foundation.util.StringUtil

/**
 * 浮层分享弹框
 */
class FlightShareDialog : CtripBaseDialogFragmentV2() {
    companion object {
        /**
         * Tag passed to the fragment transaction in show(FragmentManager).
         */
        const val TAG = "FlightShareDialog"

        @JvmStatic
        fun newInstance(shareData: FlightShareData): FlightShareDialog {
            val args = Bundle().apply {
                // This key must match the one onCreateView reads, and putSerializable needs
                // FlightShareData to be Serializable.
                putSerializable("share_data", shareData)
            }
            return FlightShareDialog().apply {
                arguments = args
            }
        }
    }

    /**
     * These lateinit fields are set only in onCreateView, after the share data check passes; on
     * the early-dismiss path they stay unassigned.
     */
    private lateinit var viewModel: FlightShareViewModel

    private lateinit var shareScreenshotList: RecyclerView

    private lateinit var shareUrlList: RecyclerView

    private lateinit var ivToggleShareUrl: View

    private lateinit var ivShareUrlImage: ImageView

    private lateinit var progressBarContainer: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The provider is scoped to this fragment, and its factory gives the view model a CTShare
        // created with "Printscreen".
        viewModel = ViewModelProvider(this, FlightShareViewModelFactory(CTShare(requireContext(), "Printscreen"))).get(FlightShareViewModel::class.java)
        // The observer follows the view lifecycle, and only a true value shows the toast and
        // dismisses; false or null is ignored.
        viewModel.screenshotDeleted.observe(viewLifecycleOwner) {
            //截图已被删除，分享失败
            if (it == true) {
                showSingleToast("截图已被删除，分享失败", 1)
                dismiss()
            }
        }
        val contentView = inflater.inflate(R.layout.fh_flight_share_layout, container, false)

        // 获取传递的分享数据
        val shareData = arguments?.get("share_data") as? FlightShareData

        // 验证分享数据是否存在
        if (shareData == null || shareData.shareScreenshot?.screenshotImage == null) {
            dismiss()
            // The inflated view is still returned because onCreateView must return one, though
            // dismiss has already been requested.
            return contentView
        }

        // 初始化分享内容视图
        progressBarContainer = contentView.findViewById(R.id.progress_bar_container)
        shareScreenshotList = contentView.findViewById(R.id.share_screenshot_list)
        ivShareUrlImage = contentView.findViewById(R.id.iv_share_url_image)
        shareUrlList = contentView.findViewById(R.id.share_url_list)
        ivToggleShareUrl = contentView.findViewById(R.id.iv_toggle_share_url)

        // 初始化点击事件
        bindClickListeners(contentView, shareData)

        // 绑定数据并更新 UI
        bindScreenshot(contentView, shareData)

        return contentView
    }

    private fun bindClickListeners(contentView: View, shareData: FlightShareData) {
        // 反馈图标，点击后触发反馈流程
        contentView.findViewById<View>(R.id.ib_feedback).setOnClickListener {
            // The local screenshot path is sent as the only feedback image.
            submitFeedback(mutableListOf(shareData.shareScreenshot?.screenshotImage ?: ""))
            FlightActionLogUtil.logTrace(
                "S_Flt_N_Feedback",
                mapOf("pageID" to currentPageId())
            )
        }
        // 切换分享参数的显示/隐藏
        contentView.findViewById<View>(R.id.tv_toggle_share_url).setOnClickListener {
            toggleShareUrlList()
        }
        ivToggleShareUrl.setOnClickListener {
            toggleShareUrlList()
        }
        // 弹框外部，点击后退出弹框
        contentView.setOnClickListener {
            // The root view works as the outer mask, and the empty listener on cl_content_share
            // below consumes taps inside the content so only outside taps reach this one.
            dismiss()
            FlightActionLogUtil.logTrace(
                "S_Flt_N_Cancelshare",
                mapOf("pageID" to currentPageId(), "actionType" to "mask")
            )
        }
        // 弹框内容区域，点击后拦截事件，避免触发外部关闭
        contentView.findViewById<View>(R.id.cl_content_share).setOnClickListener { }
        // 弹框右上角关闭图标，点击后关闭弹框
        contentView.findViewById<View>(R.id.iv_dialog_close_share_form).setOnClickListener {
            dismiss()
            FlightActionLogUtil.logTrace(
                "S_Flt_N_Cancelshare",
                mapOf("pageID" to currentPageId(), "actionType" to "close")
            )
        }
        // 弹框底部取消分享，点击后关闭弹框
        contentView.findViewById<View>(R.id.tv_share_cancel).setOnClickListener {
            dismiss()
            FlightActionLogUtil.logTrace(
                "S_Flt_N_Cancelshare",
                mapOf("pageID" to currentPageId(), "actionType" to "cancel")
            )
        }
        // 进度条遮罩，点击后拦截事件
        contentView.findViewById<View>(R.id.progress_bar_container).setOnClickListener { }
    }

    private fun bindScreenshot(contentView: View, shareData: FlightShareData) {
        // 绑定截图数据，显示缩略图
        val screenshotImage = shareData.shareScreenshot?.screenshotImage
        if (screenshotImage != null) {
           val ivScreenshot =  contentView.findViewById<ImageView>(R.id.iv_screenshot)
            var screenshotImagePath = shareData.shareScreenshot?.screenshotImage
            if (screenshotImagePath != null && !screenshotImagePath.startsWith("file://")) {
                screenshotImagePath = "file://$screenshotImagePath"
            }
            loadScreenshot(ivScreenshot, screenshotImagePath, object : ImageLoadListener{
                override fun onLoadingStarted(p0: String?, p1: ImageView?) {
                }

                override fun onLoadingFailed(p0: String?, p1: ImageView?, p2: Throwable?) {
                    // If the thumbnail cannot be loaded, the dialog closes.
                    dismiss()
                }

                override fun onLoadingComplete(p0: String?, p1: ImageView?, p2: Bitmap?) {
                }
            })
            // 设置截图分享渠道并生成截图
            val screenshotAdapter = ShareChannelAdapter(ShareChannelProvider.getChannels()) { channel ->
                progressBarContainer.isVisible = true
                // share receives a lambda rather than a bitmap, so FlightSharedScreenshotView is
                // rendered from shareData.shareScreenshot only when share invokes it.
                viewModel.share(channel) {
                    FlightSharedScreenshotView(requireContext(), null, shareData.shareScreenshot).toBitmap()
                }
                FlightActionLogUtil.logTrace(
                    "S_Flt_N_Screenshot",
                    mapOf("pageID" to currentPageId(), "channelType" to channel.value.toString())
                )
            }
            shareScreenshotList.adapter = screenshotAdapter
            // On the screenshot path the whole URL-sharing section is always hidden.
            hideShareUrlViews(contentView) // 隐藏 url 选项
        }
    }

    /**
     * Resolves the page id for trace logs, starting from the page reported by UBTMobileAgent. If
     * that is empty or "0" and the host is a CtripBaseActivity, the activity's canonical class
     * name is used instead. If the last fragment is an H5Fragment, its loadURL replaces that name.
     * For example, "0" with an H5Fragment on top yields the H5 URL.
     */
    private fun currentPageId(): String {
        val ubtAgent = UBTMobileAgent.getInstance()
        val currentPage = ubtAgent.currentPage
        var ubtPage = if (currentPage != null && currentPage["page"] != null) {
            currentPage["page"] as String
        } else {
            ""
        }
        if (StringUtil.emptyOrNull(ubtPage) || "0" == ubtPage) {
            val baseActivity = activity as? CtripBaseActivity
            if (baseActivity != null) {
                ubtPage = baseActivity.javaClass.canonicalName
                // A list that is not an ArrayList, or a failing lookup, yields null, which skips
                // the fragment check.
                val fList = try {
                    baseActivity.supportFragmentManager.fragments as? ArrayList
                } catch (e: Exception) {
                    null
                }

                if (fList != null && fList.size > 0) {
                    // The last entry in the fragment list is treated as the current one.
                    val baseFrg = fList[fList.size - 1]
                    when(baseFrg) {
                        is H5Fragment -> {
                            ubtPage = baseFrg.loadURL
                        }

                        is CtripBaseFragment -> {
                            ubtPage = baseActivity.javaClass.canonicalName
                        }

                        else -> Unit
                    }
                }
            }
        }
        // canonicalName and loadURL can both be null, so this falls back to "".
        return ubtPage ?: ""
    }

    private fun hideShareUrlViews(contentView: View) {
        contentView.findViewById<View>(R.id.divider_line_horizontal).isGone = true
        contentView.findViewById<View>(R.id.iv_share_url).isGone = true
        contentView.findViewById<View>(R.id.tv_share_url).isGone = true
        contentView.findViewById<View>(R.id.line_share_url).isGone = true
        contentView.findViewById<View>(R.id.tv_toggle_share_url).isGone = true
        ivToggleShareUrl.isGone = true
        ivShareUrlImage.isGone = true
        shareUrlList.isGone = true
    }

    private fun toggleShareUrlList() {
        // When the list is visible, it and its image are hidden and the arrow is turned 180°. When
        // hidden, both are shown and the arrow returns to 0°.
        if (shareUrlList.isVisible) {
            ivShareUrlImage.isGone = true
            shareUrlList.isGone = true
            ivToggleShareUrl.rotation = 180f
        } else {
            ivShareUrlImage.isVisible = true
            shareUrlList.isVisible = true
            ivToggleShareUrl.rotation = 0f
        }
    }

    private fun loadScreenshot(view: ImageView, url: String?, loadImageListener: ImageLoadListener) {
        // Memory and disk caching are off, so every load reads the file itself. RGB_565 uses 2
        // bytes per pixel instead of 4 for ARGB_8888.
        val options = DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .setTapToRetryEnabled(false)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .build()
        CtripImageLoader.getInstance().loadBitmap(url, view, options, loadImageListener)
    }

    override fun onPause() {
        super.onPause()
        // When the host is paused, for example by leaving the screen, the dialog is closed.
        dismiss()
    }

    private fun submitFeedback(imageUrlList: List<String>) {
        val feedbackModel = CommonFeedbackModel().apply {
            imageUrls = imageUrlList
            // Unlike currentPageId, this takes the UBT page directly with no activity fallback,
            // and uses "" when it is absent.
            pageId = UBTMobileAgent.getInstance().currentPage?.get("page") as String? ?: ""
            source = 2
            // linkedMapOf keeps insertion order, so the feedback categories stay in the order
            // listed here.
            questions = linkedMapOf(
                10 to "功能故障",
                11 to "信息有误",
                14 to "产品建议",
                6 to "预订咨询",
                7 to "订单咨询",
                9 to "其他"
            )
            pageUrl = CTUserPageFlow.INSTANCE().getPageFlowInfo(activity)
        }
        CommonFeedBack.start(context, feedbackModel)
    }

    fun show(supportFragmentManager: FragmentManager) {
        // Commits through a new transaction under TAG.
        show(supportFragmentManager.beginTransaction(), TAG)
    }
}
