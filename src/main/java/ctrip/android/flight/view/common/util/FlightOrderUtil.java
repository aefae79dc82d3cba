/*
 * Starts the order-detail request for an order ID and opens the order-detail screen with the
 * result. The normal-back variant passes false for returning to the inquiry page. That flag
 * travels to the next screen inside the cache bean.
 */
package ctrip.android.flight.view.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.sender.inland.sender.FlightOrderResultSender;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;

/**
 * 订单工具类
 */

public class FlightOrderUtil {

    /**
     * 普通返回查询订单详情
     *
     * @param orderID          订单号
     * @param currentFragment  当前fragment
     * @param currentActivity  当前所在activity
     */
    public static void sendGetFlightOrderDetailNormalBack(long orderID, Fragment currentFragment, FragmentActivity currentActivity) {
        sendGetFlightOrderDetail(orderID, false, currentFragment, currentActivity);
    }

    /**
     * 查询订单详情
     *
     * @param orderID           订单号
     * @param isBackToInquire   是否返回查询页
     * @param currentFragment   当前fragment
     * @param currentActivity   当前所在activity
     */
    public static void sendGetFlightOrderDetail(long orderID, boolean isBackToInquire, Fragment currentFragment, FragmentActivity currentActivity) {
        FlightOrderDetailCacheBean flightOrderDetailCacheBean = new FlightOrderDetailCacheBean();
        flightOrderDetailCacheBean.isBackToInquire = isBackToInquire;
        // A zero or negative ID sends nothing and opens nothing.
        if (orderID > 0) {
            SenderResultModel senderResultModel = FlightOrderResultSender.getInstance()
                    .sendGetFlightOrderDetail(flightOrderDetailCacheBean, orderID);

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            // The request cannot be cancelled, shows server errors and has no cover. It jumps to
            // FlightOrderDetailActivity carrying the cache bean and allows going back.
            builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setbShowCover(false).setJumpFirst(true).setViewData(flightOrderDetailCacheBean)
                    .setJumpClass(FlightOrderDetailActivity.class)
                    .setbGoBack(true);
            if (currentActivity != null) {
                // The activity is cast, so it must be a CtripBaseActivity; with a null activity
                // nothing is handed to the server manager.
                CtripServerManager.getTargetNow(builder.create(), currentFragment, (CtripBaseActivity) currentActivity);
            }
        }
    }
}
