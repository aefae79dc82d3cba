/*
 * Creates result models for international order-detail requests, either from a URL schema map or
 * from an order id and token. The URL path checks the schema, reads orderId, token and
 * operateType, normalizes them, and then calls the five-argument overload. That overload names the
 * result and, when autoShow is set, writes the order id and operate type onto the cache bean.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class IntlFlightOrderDetailSender extends Sender {
    private static IntlFlightOrderDetailSender instance;

    private IntlFlightOrderDetailSender() {

    }

    public static IntlFlightOrderDetailSender getInstance() {
        if (instance == null) {
            instance = new IntlFlightOrderDetailSender();
        }
        return instance;
    }

    /**
     * Returns null when the schema check fails; otherwise it goes on even when orderId is missing
     * or bad.
     */
    public SenderResultModel sendGetIntlFlightOrderDetailByURL(IntlFlightOrderDetailCacheBean intlFlightOrderDetailCache, HashMap<String, String> urlInfoMapFromSchma) {
        SenderResultModel senderResultModel = null;
        if (FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_int_orderdetail", urlInfoMapFromSchma)) {
            String orderid = null;
            long orderId = 0;
            String token = "";
            String operateType = "";
            if (urlInfoMapFromSchma != null) {
                orderid = urlInfoMapFromSchma.get("orderId");
                token = urlInfoMapFromSchma.get("token");
                operateType = urlInfoMapFromSchma.get("operateType");
            }
            // A missing or non-numeric orderId makes parseLong throw, and the catch leaves orderId
            // at 0.
            try {
                orderId = Long.parseLong(orderid);
            } catch (Exception e) {
            }
            // Operate type "1" becomes "refund" and "2" becomes "rebook"; any other value, or
            // none, becomes "".
            if (!StringUtil.emptyOrNull(operateType)) {
                if (operateType.equals("1")) {
                    operateType = "refund";
                } else if (operateType.equals("2")) {
                    operateType = "rebook";
                } else {
                    operateType = "";
                }
            } else {
                operateType = "";
            }
            senderResultModel = sendGetIntlFlightOrderDetail(intlFlightOrderDetailCache, orderId, token, operateType, true);
        }
        return senderResultModel;
    }

    public SenderResultModel sendGetIntlFlightOrderDetail(IntlFlightOrderDetailCacheBean intlFlightOrderDetailCache, long orderId, String token) {
        return sendGetIntlFlightOrderDetail(intlFlightOrderDetailCache, orderId, token, "", true);
    }

    /**
     * 创建订单详情的发送结果，autoShow时记录订单号与操作类型
     */
    public SenderResultModel sendGetIntlFlightOrderDetail(IntlFlightOrderDetailCacheBean intlFlightOrderDetailCache, long orderId, String token, String operateType, boolean autoShow) {

        // Each call returns a new result model named "sendGetIntlFlightOrderDetail".
        SenderResultModel senderResultModel = createSenderResult("sendGetIntlFlightOrderDetail");

        // The cache bean is changed only when autoShow is true; both of the other entry points
        // pass true, so they always record the order id and type.
        if (autoShow) {
            intlFlightOrderDetailCache.orderId = orderId;
            intlFlightOrderDetailCache.operateType = operateType;
        }
        return senderResultModel;
    }

}
