// Stand-in for the flight X-product bundle on the bus (host name "flightXProduct"), a bundle of the host app that is
// not part of this module: flightXProduct/getInlandOrderPageXProxy gives the inland fill-in page its add-on section
// (the order's packages, such as the flight accident insurance, each with a switch), and
// flightXProduct/getInlandOrderDataConnector puts the packages switched on into the order-create request. The async
// jobs sendFlightUseCarAddressSearch / sendFlightUseCarPriceSearch (an RN page's use-car searches, which the flight
// bundle forwards here) read the RN's JSON as the module's use-car models, send the module's address search (13006701)
// or price search (13006601) and answer the RN callback with the addresses, or the price note and cars. Other jobs of
// the bundle answer null here. The host application registers it at start.
package ctrip.android.flightxproduct;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.BusObject;
import ctrip.android.flight.sender.common.bean.FlightUseCarAddressCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightUseCarCacheBean;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.crn.proxy.utils.ReactNativeJson;

public class FlightXProductBusObject extends BusObject {

    public FlightXProductBusObject() {
        super("flightXProduct");
    }

    @Override
    public Object doDataJob(Context context, String bizName, Object... param) {
        if ("flightXProduct/getInlandOrderPageXProxy".equalsIgnoreCase(bizName)) {
            return new InlandOrderXProxy();
        }
        if ("flightXProduct/getInlandOrderDataConnector".equalsIgnoreCase(bizName)
                && param != null && param.length > 0 && param[0] instanceof FlightDetailBaseCacheBean) {
            return new InlandOrderDataConnector((FlightDetailBaseCacheBean) param[0]);
        }
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String bizName, AsyncCallResultListener resultListener, Object... param) {
        JSONObject input = param != null && param.length > 0 && param[0] instanceof JSONObject ? (JSONObject) param[0] : new JSONObject();
        final Callback callback = param != null && param.length > 1 && param[1] instanceof Callback ? (Callback) param[1] : null;
        if ("flightXProduct/sendFlightUseCarAddressSearch".equalsIgnoreCase(bizName)) {
            final FlightUseCarAddressCacheBean search = JSON.parseObject(input.toString(), FlightUseCarAddressCacheBean.class);
            send(FlightCommonSender.getIns().sendFlightUseCarAddressSearch(search), callback, new Answer() {
                public Object content() {
                    com.alibaba.fastjson.JSONObject answer = new com.alibaba.fastjson.JSONObject();
                    answer.put("addressList", search.resultAddressList);
                    return answer;
                }
            });
        } else if ("flightXProduct/sendFlightUseCarPriceSearch".equalsIgnoreCase(bizName)) {
            final FlightUseCarViewModel car = JSON.parseObject(input.toString(), FlightUseCarViewModel.class);
            FlightUseCarCacheBean useCar = new FlightUseCarCacheBean();
            useCar.passengerList = new ArrayList<CtripPassengerModel>();
            send(FlightCommonSender.getIns().sendFlightUseCarPriceSearch(useCar, car), callback, new Answer() {
                public Object content() {
                    com.alibaba.fastjson.JSONObject answer = new com.alibaba.fastjson.JSONObject();
                    answer.put("priceMark", car.priceMark);
                    answer.put("vehicleList", car.queryResultInfoModelList);
                    return answer;
                }
            });
        }
    }

    private interface Answer {
        Object content();
    }

    /** Sends the request; the RN callback hears (success map, the answer) or (failed map with the error). */
    private static void send(SenderResultModel request, final Callback callback, final Answer answer) {
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(request);
        builder.setJumpFirst(false).addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.invoke(CRNPluginManager.buildSuccessMap(""), ReactNativeJson.convertJsonToMap(new JSONObject(JSON.toJSONString(answer.content()))));
                } catch (JSONException e) {
                    callback.invoke(CRNPluginManager.buildFailedMap("", e.getMessage()));
                }
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                if (callback != null) {
                    callback.invoke(CRNPluginManager.buildFailedMap("", responseModel == null ? "" : responseModel.getErrorInfo()));
                }
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, null);
    }
}
