/*
 * Fetches the details of a domestic flight order. The URL-scheme entry reads the order ID, token
 * and operation type from a parameter map, records the operation on the cache bean and delegates
 * to sendGetFlightOrderDetail. That method either just stores the order ID on the bean, or sends
 * an order detail request and stores the ID only after the server confirms an order.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.inland.FlightOrderDetailSearchRequest;
import ctrip.android.flight.business.inland.FlightOrderDetailSearchResponse;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class FlightOrderDetailSender extends Sender
{
    private static FlightOrderDetailSender instance;

    private FlightOrderDetailSender() {
    }

    public static FlightOrderDetailSender getInstance() {
        if (instance == null)
            instance = new FlightOrderDetailSender();
        return instance;
    }

    /**
     * Returns null when the parameter map fails the scheme check for the order detail page;
     * otherwise it returns the result of the detail call.
     */
    public SenderResultModel sendGetFlightOrderDetailByURL(FlightOrderDetailCacheBean cacheBean, HashMap<String, String> paramMap)
    {
        SenderResultModel resultModel = null;

        if (FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_orderdetail", paramMap)) {
            String orderIdStr = null;
            String token = null;
            String operateType = null;

            if (paramMap != null) {
                orderIdStr = paramMap.get("orderId");
                token = paramMap.get("token");
                operateType = paramMap.get("operateType");
            }

            // A missing or empty token becomes an empty string before it is passed on.
            if (StringUtil.emptyOrNull(token)) {
                token = "";
            }
            // A missing order ID gives 0. A value Long.parseLong rejects, such as "12a", is caught
            // and also leaves 0.
            long orderId = 0L;
            try {
                orderId = StringUtil.emptyOrNull(orderIdStr) ? 0L : Long.parseLong(orderIdStr);
            }
            catch (Exception localException) {
            }
            // operateType "1" maps to "refund" and "2" to "rebook"; any other value, or none,
            // gives an empty string.
            if (!StringUtil.emptyOrNull(operateType))
            {
                if ("1".equals(operateType))
                    cacheBean.operateType = "refund";
                else if ("2".equals(operateType))
                    cacheBean.operateType = "rebook";
                else {
                    cacheBean.operateType = "";
                }
            }
            else cacheBean.operateType = "";
            // The URL path always passes true for isFromOrderList, so it takes the branch that
            // only stores the order ID.
            resultModel = sendGetFlightOrderDetail(cacheBean, orderId, token, true);
        }

        return resultModel;
    }

    /**
     * Three-argument form that always passes isFromOrderList as true.
     */
    public SenderResultModel sendGetFlightOrderDetail(FlightOrderDetailCacheBean model, long orderId, String token)
    {
        return sendGetFlightOrderDetail(model, orderId, token, true);
    }

    public SenderResultModel sendGetFlightOrderDetail(final FlightOrderDetailCacheBean model, final long orderId, String token, boolean isFromOrderList)
    {
        SenderResultModel resultModel = createSenderResult("sendGetFlightOrderDetail");

        // When true, no request is sent; the ID is stored on the bean and the result model is
        // returned as created.
        if (isFromOrderList) {
            model.orderIdOfFlight = orderId;
        } else {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightOrderDetailSearchRequest request = new FlightOrderDetailSearchRequest();
            requestEntity.setRequestBean(request);
            request.longOrderId = orderId;
            request.token = token;

            SenderCallBack senderCallBack = new SenderCallBack()
            {
                public boolean senderSuccess(SenderTask senderTask, int deep)
                {
                    BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[deep];
                    FlightOrderDetailSearchResponse response = (FlightOrderDetailSearchResponse)responseEntity.getResponseBean();
                    // The requested order ID, not the response's, is stored, and only when the
                    // response has a positive orderId. A reply with orderId 0 leaves the bean
                    // unchanged but still returns true.
                    if ((response != null) && (response.orderId > 0)) {
                        model.orderIdOfFlight = orderId;
                    }
                    return true;
                }

                // Failures return false without touching the bean.
                public boolean senderFail(SenderTask senderTask, int deep)
                {
                    return false;
                }
            };
            senderService(resultModel, senderCallBack, new BusinessRequestEntity[] { requestEntity });
        }

        return resultModel;
    }
}
