/*
 * Carries out the low-price watch operations: querying the watch list, adding or cancelling a
 * watched route, fetching push messages, and running an economy one-way search through
 * FlightListGoSender. Most methods follow the same sequence. A CheckValueInterface validates
 * input, and if sending is allowed a BusinessRequestEntity gets a request bean. The request goes
 * to senderService with a callback, and the result model is returned. Add and cancel use the same
 * request type, differing only in operateType, and both identify the device by the client_id
 * attribute. Their success callbacks keep the local watched-route table in step, inserting the
 * returned routes on add and deleting by taskId on cancel. The push fetch stores its messages in
 * LoginCacheBean.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.business.flight.FlightLowPriceAttendRequest;
import ctrip.android.flight.business.flight.FlightLowPriceAttendResponse;
import ctrip.android.flight.business.flight.FlightLowPriceSearchRequest;
import ctrip.android.flight.business.flight.FlightLowPriceSearchResponse;
import ctrip.android.flight.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.android.flight.business.flight.model.FlightLowPriceAttendItemInformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.bean.MyLowPriceFocusCacheBean;
import ctrip.android.flight.viewmodel.AttentionAirLineIsReadModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.system.CustomerNotificationPushRequest;
import ctrip.business.system.CustomerNotificationPushResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.login.LoginCacheBean;

import java.util.ArrayList;

/**
 * 我的低价关注列表的Sender
 *
 */
public class MyLowPriceFocusSender extends Sender {

    private static MyLowPriceFocusSender instance;

    private MyLowPriceFocusSender() {
    }

    /**
     * Created lazily on first use; each later call returns the same object, and the private
     * constructor leaves this as the only way to get one.
     */
    public static MyLowPriceFocusSender getInstance() {
        if (instance == null) {
            instance = new MyLowPriceFocusSender();
        }
        return instance;

    }

    /**
     * 以经济舱筛选条件查询单程航班
     */
    public ctrip.android.basebusiness.sotp.models.SenderResultModel sendGetDiscountFlight(FlightListGoCacheBean dab_FlightView_Search_CachBean, String aLeavePortCode, String aDestPortCode, String aTimeStr) {
        // Hands off to FlightListGoSender for a one-way search with no return date. The class
        // filter is labelled economy class, with dataID and dataValue both "0".
        FlightFilterSimpleDataModel priceModel = new FlightFilterSimpleDataModel();
        priceModel.dataID = "0";
        priceModel.dataName = "经济舱";
        priceModel.dataValue = "0";
        // This overwrites any class filter already on the caller's bean, so the bean keeps the
        // economy filter after the search.
        dab_FlightView_Search_CachBean.filterClassSimpleModel = priceModel;
        return FlightListGoSender.getInstance().sendFlightSearchGoTrip(dab_FlightView_Search_CachBean,
                TripTypeEnum.OW, aLeavePortCode, aDestPortCode, 0, 0, aTimeStr, "", false);
    }

    /**
     * 查询低价关注列表
     *
     * @param lowPriceFocuseCache sender请求入参bean
     * @return SenderResultModel
     */
    public SenderResultModel sendLowPriceFocusList(MyLowPriceFocusCacheBean lowPriceFocuseCache) {
        // The check always passes, so the request is sent whenever the result model allows.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String checkValue, StringBuilder errorMsg) {
                boolean result = true;
                return result;
            }
        }, "sendLowPriceFocusList");

        if (resultModel.isCanSender()) {
            // The request bean is sent with no fields set, and the cache bean argument is not
            // read.
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightLowPriceSearchRequest request = new FlightLowPriceSearchRequest();
            requestEntity.setRequestBean(request);

            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    // The response is cast but nothing from it is stored.
                    FlightLowPriceSearchResponse response = (FlightLowPriceSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            };
            senderService(resultModel, callBack, new BusinessRequestEntity[]{requestEntity});
        }
        return resultModel;
    }

    /**
     * 消息推送
     */
    public SenderResultModel sendPushNotification(boolean shortConn) {
        // The check always passes, so nothing the caller gives can block this request.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String checkValue, StringBuilder errorMsg) {
                boolean result = true;
                return result;
            }
        }, "sendPushNotification");

        if (resultModel.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            // shortConn is only passed through to the request entity; this method does not read
            // it.
            requestEntity.setShortConn(shortConn);

            CustomerNotificationPushRequest request = new CustomerNotificationPushRequest();
            requestEntity.setRequestBean(request);
            //messageType 固定为1
            request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            request.messageType = 1;

            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    CustomerNotificationPushResponse response = (CustomerNotificationPushResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                    // Replaces the login cache's message list with the response list, dropping any
                    // messages stored before.
                    LoginCacheBean.getInstance().messageList = response.messageList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            };
            senderService(resultModel, callBack, new BusinessRequestEntity[]{requestEntity});
        }
        return resultModel;
    }

    /**
     * 添加的Sender
     */
    public SenderResultModel sendAddLowPriceFocus(MyLowPriceFocusCacheBean bean) {
        // No fields are checked here, yet bean, bean.departCity and bean.arriveCity are read
        // without guards below, so all three must be non-null.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String checkValue, StringBuilder errorMsg) {
                boolean result = true;
                return result;
            }
        }, "sendAddLowPriceFocus");

        if (resultModel.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightLowPriceAttendRequest request = new FlightLowPriceAttendRequest();
            requestEntity.setRequestBean(request);

            request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            // The request always holds exactly one item, built from the cache bean and marked Add.
            ArrayList<FlightLowPriceAttendItemInformationModel> list = new ArrayList<FlightLowPriceAttendItemInformationModel>();
            FlightLowPriceAttendItemInformationModel model = new FlightLowPriceAttendItemInformationModel();
            model.taskId = bean.taskId;
            model.departCityCode = bean.departCity.cityCode;
            model.arriveCityCode = bean.arriveCity.cityCode;
            model.departCityName = bean.departCity.cityName;
            model.arriveCityName = bean.arriveCity.cityName;
            model.beginPushDate = bean.beginPushDate;
            model.endPushDate = bean.endPushDate;
            model.discoundRate = bean.discoundRate;
            model.mobilephone = bean.Mobilephone;
            model.operateType = OperateTypeEnum.Add;
            list.add(model);
            request.flightLowPriceAttendItemList = list;

            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    FlightLowPriceAttendResponse response = (FlightLowPriceAttendResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                    // Every route the server returns is inserted into the local table. The loop
                    // needs attentionAirLineList to be non-null.
                    for (FlightAttentionAirLineInformationModel m : response.attentionAirLineList) {
                        FlightDBUtils.insertAttentionAirLineModel(m);
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            };
            senderService(resultModel, callBack, new BusinessRequestEntity[]{requestEntity});
        }
        return resultModel;
    }

    /**
     * 取消低价关注
     *
     * @param bean 退订的sender入参类
     */
    public SenderResultModel sendCancelLowPriceFocus(final MyLowPriceFocusCacheBean bean) {

        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String checkValue, StringBuilder errorMsg) {
                boolean result = true;
                // Only a positive taskId passes, so 0 or a negative id stops the cancel before any
                // request is built.
                if (bean.taskId <= 0) {
                    result = false;
                    errorMsg.append("exportCacheBean.taskId can't be  empty or null !");
                }
                return result;
            }
        }, "sendCancelLowPriceFocus");

        if (resultModel.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightLowPriceAttendRequest request = new FlightLowPriceAttendRequest();
            requestEntity.setRequestBean(request);

            request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            ArrayList<FlightLowPriceAttendItemInformationModel> list = new ArrayList<FlightLowPriceAttendItemInformationModel>();
            // The item copies the same fields as in sendAddLowPriceFocus and differs only in being
            // marked Delete. The bean's departCity and arriveCity must therefore be non-null here
            // as well.
            FlightLowPriceAttendItemInformationModel model = new FlightLowPriceAttendItemInformationModel();
            model.taskId = bean.taskId;
            model.departCityCode = bean.departCity.cityCode;
            model.arriveCityCode = bean.arriveCity.cityCode;
            model.departCityName = bean.departCity.cityName;
            model.arriveCityName = bean.arriveCity.cityName;
            model.beginPushDate = bean.beginPushDate;
            model.endPushDate = bean.endPushDate;
            model.discoundRate = bean.discoundRate;
            model.mobilephone = bean.Mobilephone;
            model.operateType = OperateTypeEnum.Delete;
            list.add(model);
            request.flightLowPriceAttendItemList = list;

            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {

                    // The local row is removed by the taskId the caller sent, not by anything in
                    // the response; bean is final so this callback can capture it.
                    FlightDBUtils.deleteAttentionAirLineModelByTaskID(bean.taskId);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            };
            senderService(resultModel, callBack, new BusinessRequestEntity[]{requestEntity});
        }
        return resultModel;
    }

    /**
     * 删除本地存在、但服务端列表中已没有的关注线路。
     */
    private void deleteLocalInvalidAttentionAirLine(ArrayList<FlightAttentionAirLineInformationModel> serverList) {
        boolean isCanDelete;
        // For each locally stored route, the inner loop searches the server list for the same
        // taskId, and the route is deleted only when none is found. For example, local ids {1, 2,
        // 3} against server ids {2, 3} delete only 1. An empty server list deletes every local
        // route, and a null one throws as soon as a local route exists.
        for (AttentionAirLineIsReadModel lineModel : FlightDBUtils.getAttentionAirLineList()) {
            isCanDelete = true;
            for (FlightAttentionAirLineInformationModel serviceModel : serverList) {
                if (lineModel.taskId == serviceModel.taskId) {
                    isCanDelete = false;
                    break;
                }
            }
            if (isCanDelete) {
                FlightDBUtils.deleteAttentionAirLineModelByTaskID(lineModel.taskId);
            }
        }
    }
}
