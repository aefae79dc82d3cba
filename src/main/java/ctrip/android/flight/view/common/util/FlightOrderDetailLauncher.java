/*
 * Opens the order-detail screen by sending an order-detail request whose result jumps to
 * FlightOrderDetailActivity. Both overloads end in the four-argument method, and the
 * FlightOrderDetailCacheBean given to the sender is also handed to the target screen as its view
 * data.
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

public class FlightOrderDetailLauncher {
    public static void startFlightOrderDetail(long orderID, Fragment fragment, FragmentActivity activity) {
        startFlightOrderDetail(orderID, false, fragment, activity);
    }

    /**
     * Non-positive order IDs do nothing. With a null activity the request is built but never
     * dispatched. The activity must be a CtripBaseActivity, because it is cast before dispatch.
     */
    public static void startFlightOrderDetail(long orderID, boolean isFromResultPage, Fragment fragment, FragmentActivity activity) {
        FlightOrderDetailCacheBean orderDetailCacheBean = new FlightOrderDetailCacheBean();
        orderDetailCacheBean.isBackToInquire = isFromResultPage;
        if (orderID > 0) {
            SenderResultModel result = FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(orderDetailCacheBean, orderID);
            CtripBussinessExchangeModel.BussinessSendModelBuilder build = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            // The request is not cancelable, shows error info, shows no cover, and sets jump-first
            // and go-back toward the detail screen.
            build.setbIsCancleable(false).setbIsShowErrorInfo(true).setbShowCover(false).setJumpFirst(true).setViewData(orderDetailCacheBean).setJumpClass(FlightOrderDetailActivity.class).setbGoBack(true);
            if (activity != null) {
                CtripServerManager.getTargetNow(build.create(), fragment, (CtripBaseActivity) activity);
            }
        }
    }
}
