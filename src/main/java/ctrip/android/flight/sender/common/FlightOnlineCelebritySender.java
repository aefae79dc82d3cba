/*
 * Fetches a user's flight orders, or the operations offered for one order, over SOTP and hands
 * each result to a bus listener as a JSON array string. Both methods follow the same path: fill a
 * request bean, wrap it with FlightSOTPClient.createBusinessRequestEntity, set a fixed token, and
 * send it with no view callback. Because there is no view callback, the callbacks run on a
 * background thread and the boolean returned by onSuccess goes unused. The listener receives "1"
 * with the JSON text on success, or "0" with a message on failure, and each outcome is also
 * written to a dev trace log.
 */
package ctrip.android.flight.sender.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.bus.BusObject;
import ctrip.android.flight.business.common.GetOrderListRequest;
import ctrip.android.flight.business.common.GetOrderListResponse;
import ctrip.android.flight.business.common.GetOrderOperateListRequest;
import ctrip.android.flight.business.common.GetOrderOperateListResponse;
import ctrip.android.flight.business.common.model.OperateInfoModel;
import ctrip.android.flight.business.model.OrderInfoModel;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPModelCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;
import ctrip.business.login.User;

public class FlightOnlineCelebritySender {
    /**
     * The user ID is read from the current login at call time, and flightClass is copied into the
     * request unchanged.
     */
    public static void senderGetOrderListRequest(String flightClass, BusObject.AsyncCallResultListener listener) {
        GetOrderListRequest request = new GetOrderListRequest();
        request.uid = User.getUserID();
        request.flightClass = flightClass;
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, GetOrderListResponse.class);
        // The token is a fixed name with no underscore, so FlightSOTPClient.cancelToken would skip
        // it.
        requestEntity.setToken("senderGetOrderListRequest");
        FlightSOTPClient.sendSOTPRequest(requestEntity, new FlightSOTPModelCallBack() {

            @Override
            public boolean onSuccess(String token, BusinessResponseEntity responseEntity) {
                // FlightSOTPClient only calls onSuccess with a non-null entity whose response bean
                // is set, so on that path this guard holds and the cast below gets a bean.
                if (responseEntity != null) {
                    GetOrderListResponse response = (GetOrderListResponse) responseEntity.getResponseBean();
                    JSONArray orderListInfo = new JSONArray();
                    // A null or empty order list still reaches the listener, as the text "[]".
                    if (response.orderList != null && response.orderList.size() > 0) {
                        for (OrderInfoModel infoModel : response.orderList) {
                            // Each order becomes one JSON object whose keys mirror the model's
                            // fields, added in list order.
                            JSONObject orderInfo = new JSONObject();
                            orderInfo.put("orderId", infoModel.orderID);
                            orderInfo.put("title", infoModel.title);
                            orderInfo.put("desp1", infoModel.desp1);
                            orderInfo.put("desp2", infoModel.desp2);
                            orderInfo.put("status", infoModel.status);
                            orderInfo.put("price", infoModel.price);
                            orderInfo.put("msgInfo", infoModel.msgInfo);
                            orderInfo.put("extInfo", infoModel.extInfo);
                            orderListInfo.add(orderInfo);
                        }
                    }

                    if (listener != null) {
                        // The listener gets the array serialized with toString, and the same text
                        // is logged right after.
                        listener.asyncCallResult("1", orderListInfo.toString());
                    }
                    FlightActionLogUtil.logDevTrace("o_flt_opChooseOrder", orderListInfo.toString());
                }
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                if (listener != null) {
                    // The message is the request's real service code followed by a fixed failure
                    // text; the error code itself only goes to the trace log.
                    listener.asyncCallResult("0", request.getRealServiceCode() + "服务失败");
                }
                FlightActionLogUtil.logDevTrace("o_flt_opChooseOrder", "服务失败: errorCode = " + error.errorCode);
            }
        });
    }

    /**
     * Follows the same flow as the order list, keyed by a single order ID; each operation keeps
     * its title, command and arguments.
     */
    public static void senderGetOrderOperateListRequest(long orderId, BusObject.AsyncCallResultListener listener) {
        GetOrderOperateListRequest request = new GetOrderOperateListRequest();
        request.orderID = orderId;
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, GetOrderOperateListResponse.class);
        requestEntity.setToken("senderGetOrderOperateListRequest");
        FlightSOTPClient.sendSOTPRequest(requestEntity, new FlightSOTPModelCallBack() {

            @Override
            public boolean onSuccess(String token, BusinessResponseEntity responseEntity) {
                if (responseEntity != null) {
                    GetOrderOperateListResponse response = (GetOrderOperateListResponse) responseEntity.getResponseBean();
                    JSONArray operateListInfo = new JSONArray();
                    if (response.operList != null && response.operList.size() > 0) {
                        for (OperateInfoModel infoModel : response.operList) {
                            JSONObject operateList = new JSONObject();
                            operateList.put("title", infoModel.title);
                            operateList.put("commnd", infoModel.commnd);
                            operateList.put("args", infoModel.args);
                            operateListInfo.add(operateList);
                        }
                    }

                    if (listener != null) {
                        listener.asyncCallResult("1", operateListInfo.toString());
                    }
                    // Logged under its own trace key, separate from the order list.
                    FlightActionLogUtil.logDevTrace("o_flt_getOrderInfo", operateListInfo.toString());
                }
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                if (listener != null) {
                    listener.asyncCallResult("0", request.getRealServiceCode() + "服务失败");
                }
                FlightActionLogUtil.logDevTrace("o_flt_getOrderInfo", "服务失败: errorCode = " + error.errorCode);
            }
        });
    }
}
