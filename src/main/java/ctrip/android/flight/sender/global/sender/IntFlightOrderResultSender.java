/*
 * Singleton entry point for fetching an international flight order's details, which hands the
 * request to IntlFlightOrderDetailSender with an empty token.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;

public class IntFlightOrderResultSender extends Sender {
    private static IntFlightOrderResultSender instance;

    private IntFlightOrderResultSender() {

    }

    public static IntFlightOrderResultSender getInstance() {
        if (instance == null) {
            instance = new IntFlightOrderResultSender();
        }
        return instance;
    }

    /**
     * 获取国际机票订单详情
     */
    public SenderResultModel sendGetIntlFlightOrderDetail(IntlFlightOrderDetailCacheBean cacheBean, long orderId) {
        // Always uses the three-argument overload, which passes an empty operate type and autoShow
        // true.
        return IntlFlightOrderDetailSender.getInstance().sendGetIntlFlightOrderDetail(cacheBean, orderId, "");
    }


}
