/*
 * Builds the request for an international flight order detail, either from a deep-link parameter
 * map or from explicit arguments. The URL entry point checks the link against the
 * "flight_int_orderdetail" schema and reads orderId, token and operateType from the map. It
 * normalizes those values and hands them to the full overload. That overload creates the sender
 * result and records orderId and operateType on the shared cache bean.
 */
package ctrip.android.flight.sender.intl;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class IntlFlightOrderDetailSender extends Sender {

    private static IntlFlightOrderDetailSender instance;

    private IntlFlightOrderDetailSender() {
    }

    /**
     * Lazily creates the single instance on the first call, and every later call returns that same
     * object.
     */
    public static IntlFlightOrderDetailSender getInstance() {
        if (instance == null) {
            instance = new IntlFlightOrderDetailSender();
        }
        return instance;
    }

    public SenderResultModel sendGetIntlFlightOrderDetailByURL(
            IntlFlightOrderDetailCacheBean cacheBean, HashMap<String, String> extendInfo) {
        // Stays null, and is returned as null, when the link fails the schema check.
        SenderResultModel senderResultModel = null;
        String urlType = "flight_int_orderdetail";
        boolean isValidUrlSchema = FlightUrlSchemaCheckUtil.isValidUrlSchema(urlType, extendInfo);
        if (isValidUrlSchema == true) {
            String orderIdString = null;
            String token = "";
            String operateTypeString = "";
            if (extendInfo != null) {
                orderIdString = extendInfo.get("orderId");
                // If the map lacks a key, get returns null, so token and operateType can end up
                // null rather than empty.
                token = extendInfo.get("token");
                operateTypeString = extendInfo.get("operateType");
            }

            // A missing or non-numeric orderId makes parseLong throw; the exception is swallowed
            // and orderId stays 0.
            long orderId = 0;
            try {
                orderId = Long.parseLong(orderIdString);
            } catch (Exception e) {
            }

            // Maps the link code to the request value: "1" gives "refund", "2" gives "rebook", and
            // any other value or none leaves it empty.
            String operateType = "";
            if (!StringUtil.emptyOrNull(operateTypeString)) {
                if (operateTypeString.equals("1")) {//refund
                    operateType = "refund";
                } else if (operateTypeString.equals("2")) {//reschedule
                    operateType = "rebook";
                }
            }

            senderResultModel = sendGetIntlFlightOrderDetail(cacheBean, orderId, token, operateType, true);
        }
        return senderResultModel;
    }

    public SenderResultModel sendGetIntlFlightOrderDetail(IntlFlightOrderDetailCacheBean cacheBean, long orderId,
                                                          String flightdetailToken) {
        return sendGetIntlFlightOrderDetail(cacheBean, orderId, flightdetailToken, "", true);
    }

    public SenderResultModel sendGetIntlFlightOrderDetail(IntlFlightOrderDetailCacheBean cacheBean, long orderId,
                                                          String flightdetailToken, String operateType, boolean updateBean) {

        SenderResultModel senderResult = createSenderResult("sendGetIntlFlightOrderDetail");
        // When updateBean is true the cache bean is written, so it must be non-null; callers
        // passing false leave it untouched.
        if (updateBean) {
            cacheBean.orderId = orderId;
            cacheBean.operateType = operateType;
        }
        return senderResult;
    }

}
