/*
 * Loads the V3 inquire page in two phases. First, inside plantViewModel.load, it initializes the
 * trip view models, wires search callbacks and initializes the main view, then preloads the city
 * list. Then, on the main thread, it marks the fragment loaded, logs, starts location and ABT
 * requests, shows emergency notices from the page-message response, and registers RN methods last.
 */
package ctrip.android.flight.view.inquire2

import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle
import ctrip.android.flight.sender.common.FlightCommonSender
import ctrip.android.flight.sotp.FlightSOTPViewCallBack
import ctrip.android.flight.util.FlightUtil
import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.business.comm.SOTPClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * InquireV3 - 加载页面
 */
internal suspend fun CoroutineScope.loadInquirePage(fragment: FlightInquireFragmentV3) {
    // Runs the view-model setup through plantViewModel.load, and it precedes the city-list preload
    // and all main-thread steps below.
    fragment.plantViewModel.load {
        // 初始化ViewModel
        fragment.firstTripViewModel.initData()
        fragment.multiTripViewModel.initData()

        // 日志记录
        fragment.inquireMainView.logTraceForBtnSearch(false)

        // 设置国内/国际搜索回调
        fragment.inquireMainViewModel.setSearchActions(
            fragment.flightInquireBtmFragment::onSendInlandSearch,
            fragment.flightInquireBtmFragment::onSendGlobalSearch
        )

        fragment.inquireMainViewModel.initView()
    }
    CityListHelper.helper.preload()

    // The rest runs on the Main dispatcher; withContext does not return until its child
    // coroutines, including the delayed launch below, have finished.
    withContext(Dispatchers.Main) {
        // 日志记录: 进入查询主Fragment
        fragment.logActionTrace()
        // The flag is set before logPageIfLoaded is called.
        fragment.isLoadFinished = true

        fragment.logPageIfLoaded()
        fragment.flightInquireBtmFragment.initXEntryManager()

        if (!ChannelRegistry.cache.isInitialized()) {
            // Only when the channel cache is not initialized, onDelayedInit runs on the main
            // thread about 100 ms later, after the remaining steps of this block.
            launch {
                delay(100)
                fragment.onDelayedInit()
            }
        }

        fragment.inquireMainView.showFlightHotel()

        // 初始化位置信息
        FlightUtil.startLocationUpdateCacheLngLat()

        // 获取ABT白名单
        FlightCommonSender.getIns().sendGetABTWhiteList()
        FlightCommonSender.getIns().sendInquirePageMessageSearchSOTP(
            ChannelRegistry.cache.getInquireCacheBean(), object : FlightSOTPViewCallBack() {
                override fun onUISuccess(callId: String?, response: Any?) {
                    // Only responses whose callId contains sendInquirePageMessageSearch are
                    // handled; the notice list is read from the cache bean, not from response.
                    if (callId?.contains("sendInquirePageMessageSearch") == true) {
                        ChannelRegistry.cache.getInquireCacheBean().inquirePageMessageModel.flightEmergencyNoticeModelList.forEach {
                            // Notices with a null style are skipped; ALERT opens a dialog, TEXT
                            // shows an inline notice, and any other style is ignored.
                            when (it.style ?: return@forEach) {
                                FlightEmergencyNoticeStyle.ALERT -> fragment.showEmergencyDialog(it)
                                FlightEmergencyNoticeStyle.TEXT -> fragment.showEmergencyNoticeImportance(it)
                                else -> {}
                            }
                        }
                    }
                }

                // Failures are ignored, so no emergency notice is shown.
                override fun onUIFailed(callId: String?, error: SOTPClient.SOTPError?) {

                }
            })

        // 为RN组件注册方法回调
        fragment.registerRNNativeMethods()
    }
}
