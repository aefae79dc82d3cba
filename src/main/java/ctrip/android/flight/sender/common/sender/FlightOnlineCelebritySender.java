/*
 * Fetches the user's order list, one order's title details and one order's operation list from
 * flight services, and hands each result to a bus AsyncCallResultListener as a JSON string. All
 * three methods follow one pattern: build a request, choose protobuf encoding by service code,
 * then register a callback through senderService. On success with result 0 and a listener present,
 * the response becomes JSON, is passed with status "1" and is logged as an action trace. On
 * failure the listener, if present, gets status "0" with the service code and a fixed failure
 * suffix.
 */
package ctrip.android.flight.sender.common.sender;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.BusObject;
import ctrip.android.flight.business.common.GetOrderListRequest;
import ctrip.android.flight.business.common.GetOrderListResponse;
import ctrip.android.flight.business.common.GetOrderOperateListRequest;
import ctrip.android.flight.business.common.GetOrderOperateListResponse;
import ctrip.android.flight.business.common.GetOrderTitleListRequest;
import ctrip.android.flight.business.common.GetOrderTitleListResponse;
import ctrip.android.flight.business.common.model.OperateInfoModel;
import ctrip.android.flight.business.model.OrderInfoModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.login.User;

/**
 * Holds static methods only; each one creates, sends and returns its own SenderResultModel.
 */
public class FlightOnlineCelebritySender extends Sender{

    /**
     * Loads the logged-in user's orders and delivers them to the listener as a JSON array string.
     */
    public static SenderResultModel senderGetOrderListRequest(final BusObject.AsyncCallResultListener listener) {
        SenderResultModel senderResultModel = createSenderResult("senderGetOrderListRequest");
        final GetOrderListRequest request = new GetOrderListRequest();
        // The order list is scoped to the user ID of whoever is currently logged in.
        request.uid = User.getUserID();
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        businessRequestEntity.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {
                BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[i];
                // A null entity, a nonzero result or a missing listener all end silently: the
                // callback still returns true, but neither the listener nor the trace log is told
                // anything.
                if(businessResponseEntity != null){
                    GetOrderListResponse response = (GetOrderListResponse) businessResponseEntity.getResponseBean();
                    if (0 == response.result && listener != null) {
                        JSONArray jsonArray = new JSONArray();
                        // A null or empty order list still produces a reply, the string "[]".
                        if (response.orderList != null && response.orderList.size() > 0) {
                            for (OrderInfoModel infoModel : response.orderList) {
                                // Each order becomes one object holding the eight keys below, and
                                // the objects keep the order of the response list.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("orderId",infoModel.orderID);
                                jsonObject.put("title",infoModel.title);
                                jsonObject.put("desp1",infoModel.desp1);
                                jsonObject.put("desp2",infoModel.desp2);
                                jsonObject.put("status",infoModel.status);
                                jsonObject.put("price",infoModel.price);
                                jsonObject.put("msgInfo",infoModel.msgInfo);
                                jsonObject.put("extInfo",infoModel.extInfo);
                                jsonArray.add(jsonObject);
                            }
                        }
                        // The listener receives a one-element Object array holding the JSON text,
                        // and the same text is then logged under this method's trace key.
                        listener.asyncCallResult("1", new Object[]{jsonArray.toString()});
                        FlightActionLogUtil.logTrace("o_flt_opChooseOrder", "", jsonArray.toString());
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int i) {
                if(listener != null){
                    // request is final so that this callback can read its service code for the
                    // failure text; the method then returns false to the sender framework.
                    listener.asyncCallResult("0", new Object[]{request.getRealServiceCode() + "服务失败"});
                }
                return false;
            }
        };
        senderService(senderResultModel, callBack, businessRequestEntity);
        return senderResultModel;
    }

    /**
     * Fetches the title data of one order by its ID and replies with a single JSON object rather
     * than an array.
     */
    public static SenderResultModel senderGetOrderTitleListRequest(long orderID, final BusObject.AsyncCallResultListener listener) {
        SenderResultModel senderResultModel = createSenderResult("senderGetOrderTitleListRequest");
        final GetOrderTitleListRequest request = new GetOrderTitleListRequest();
        request.orderID = orderID;
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        businessRequestEntity.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {
                BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[i];
                // As in the order list, a null entity, a nonzero result or a missing listener end
                // without any reply or trace.
                if (businessResponseEntity != null) {
                    GetOrderTitleListResponse response = (GetOrderTitleListResponse) businessResponseEntity.getResponseBean();
                    if (0 == response.result && listener != null) {
                        // The reply nests two objects, each holding title and desc: orderAction
                        // built from orderActionModel and orderInfo from orderInfoModel, giving a
                        // shape like {"orderAction":{...},"orderInfo":{...}}.
                        JSONObject orderActionModelJson = new JSONObject();
                        orderActionModelJson.put("title",response.orderActionModel.title);
                        orderActionModelJson.put("desc",response.orderActionModel.desc);
                        JSONObject orderInfoModelJson = new JSONObject();
                        orderInfoModelJson.put("title",response.orderInfoModel.title);
                        orderInfoModelJson.put("desc",response.orderInfoModel.desc);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("orderAction",orderActionModelJson);
                        jsonObject.put("orderInfo",orderInfoModelJson);
                        listener.asyncCallResult("1", new Object[]{jsonObject.toString()});
                        FlightActionLogUtil.logTrace("o_flt_showMenu", "", jsonObject.toString());
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int i) {
                if (listener != null) {
                    // Status "0" carries the service code and the fixed suffix, the same failure
                    // shape as the other two methods.
                    listener.asyncCallResult("0", new Object[]{request.getRealServiceCode() + "服务失败"});
                }
                return false;
            }
        };
        senderService(senderResultModel, callBack, businessRequestEntity);
        return senderResultModel;
    }

    /**
     * Fetches the operations available for one order and replies with an array of objects, each
     * holding title, commnd and args.
     */
    public static SenderResultModel senderGetOrderOperateListRequest(long orderID, final BusObject.AsyncCallResultListener listener) {
        SenderResultModel senderResultModel = createSenderResult("senderGetOrderOperateListRequest");
        final GetOrderOperateListRequest request = new GetOrderOperateListRequest();
        request.orderID = orderID;
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        businessRequestEntity.setRequestBean(request);
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {
                BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[i];
                if(businessResponseEntity != null){
                    GetOrderOperateListResponse response = (GetOrderOperateListResponse) businessResponseEntity.getResponseBean();
                    if (0 == response.result && listener != null) {
                        JSONArray jsonArray = new JSONArray();
                        // With no operations the listener still gets "[]", and the trace logs that
                        // same text.
                        if (response.operList != null && response.operList.size() > 0) {
                            for (OperateInfoModel infoModel :  response.operList) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("title",infoModel.title);
                                jsonObject.put("commnd",infoModel.commnd);
                                jsonObject.put("args",infoModel.args);
                                jsonArray.add(jsonObject);
                            }
                        }

                        // Delivery and trace logging happen only inside the result-0 and listener
                        // check, so a nonzero result reaches neither.
                        listener.asyncCallResult("1", new Object[]{jsonArray.toString()});
                        FlightActionLogUtil.logTrace("o_flt_getOrderInfo", "", jsonArray.toString());
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int i) {
                if (listener != null) {
                    listener.asyncCallResult("0", new Object[]{request.getRealServiceCode() + "服务失败"});
                }
                return false;
            }
        };
        senderService(senderResultModel, callBack, businessRequestEntity);
        return senderResultModel;
    }

}
