/*
 * Bridges a React Native view and the native member-rights data of a flight order. attachReactView
 * registers an "x_command" handler under a module key and installs a listener on a shared promise
 * state. onMemberRightsEvent passes container-finished and data-finished signals into that state,
 * and its resolution calls submitInterestData. That method packs the interest package list into
 * JSON, sends it to RN as an event, stores it in CTStorage and hands it to the callback's data
 * handler. setDetailData supplies the order model and callback that both the handler and the
 * submission use.
 */
package ctrip.android.flight.view.inland.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightPromiseState;
import ctrip.android.flight.rn.RNFlightNativeMethodInterface;
import ctrip.android.flight.rn.RNFlightNativeMethod;
import ctrip.business.database.CTStorage;
import ctrip.crn.proxy.utils.ReactNativeJson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FlightInlandMemberRightsManager {
    private RNFlightNativeMethodInterface reactView;
    private Fragment fragment;
    private FlightOrderViewModel orderViewModel;
    private MemberRightsCallback memberRightsCallback;
    private FlightDetailBaseCacheBean cacheBean;
    /**
     * Created with the field rather than in attachReactView, so onMemberRightsEvent never meets a
     * null state, even when it is called first.
     */
    private FlightPromiseState promiseState = new FlightPromiseState();

    public enum MemberRightsEvent {
        ContainerFinish(1),
        DataFinish(2);
        /**
         * getValue exposes the codes 1 and 2, but onMemberRightsEvent switches on the constant
         * itself, not on this code.
         */
        int value = 0;

        MemberRightsEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public void setDetailData(FlightDetailBaseCacheBean cacheBean, FlightOrderViewModel orderViewModel
            , MemberRightsCallback memberRightsCallback) {
        this.cacheBean = cacheBean;
        this.orderViewModel = orderViewModel;
        this.memberRightsCallback = memberRightsCallback;
    }

    public void attachReactView(Fragment fragment, RNFlightNativeMethodInterface reactView) {
        // A call with a null fragment registers nothing and sets no listener.
        if (fragment == null) {
            return;
        }
        this.fragment = fragment;
        this.reactView = reactView;
        if (this.reactView != null) {
            this.reactView.registerNativeMethod4RN("flight_rn_10004", buildRnMethodMap());
        }
        // submitInterestData is private and is called only from this listener, so interest data
        // reaches RN only after attachReactView has run with a non-null fragment.
        promiseState.setListener(new FlightPromiseState.PromiseListener() {
            @Override
            public void onPromiseResolved() {
                submitInterestData();
            }
        });
    }

    private Map<String, RNFlightNativeMethod> buildRnMethodMap() {
        Map<String, RNFlightNativeMethod> rnMethodMap = new HashMap<>();
        rnMethodMap.put("x_command", xCommandHandler);
        return rnMethodMap;
    }


    /**
     * RN calls this through the registered "x_command" entry. It forwards the raw JSON to the
     * callback, then always replies with a null payload that respondToRn fills in.
     */
    private RNFlightNativeMethod xCommandHandler = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject jsonObject, Callback callback) {
            memberRightsCallback.onXCommand(jsonObject);
            respondToRn(callback, null);
        }
    };

    /**
     * A null payload becomes an empty object. When the order has an X-product model, its message
     * token and the current epoch milliseconds are added before the object is converted to a React
     * map; otherwise the reply is sent as given, which is empty for x_command.
     */
    private void respondToRn(@NonNull Callback callback, @Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (this.orderViewModel != null && this.orderViewModel.flightH5XProductModel != null) {
            FlightCommUtil.putToJSON(jsonObject, "messageToken", this.orderViewModel.flightH5XProductModel.getMessageToken());
            FlightCommUtil.putToJSON(jsonObject, "timeStamp", System.currentTimeMillis());
        }
        if (callback != null) {
            callback.invoke(ReactNativeJson.convertJsonToMap(jsonObject));
        }
    }

    /**
     * Returns at once when the order or its member-rights model is missing. A failed put is only
     * logged, so the same object, possibly empty, is still sent, stored and handed on in that
     * order: RN event first, then storage, then the data handler.
     */
    private void submitInterestData() {
        if (this.orderViewModel == null || this.orderViewModel.flightMemberRightsModel == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interestPackageList", this.orderViewModel.flightMemberRightsModel.getServiceModelList());
        } catch (Exception e) {
            FlightLogUtil.logException(getClass().toString(), e);
        }
        memberRightsCallback.notifyRnEvent("member_interest_data", null, jsonObject);
        CTStorage.getInstance().set("domain_rn_flight_member_rights", "13016801", jsonObject.toString(), -1L);
        memberRightsCallback.getInterestDataHandler().onInterestDataReady(jsonObject);
    }

    /**
     * Only turns events into promise-state notifications, one notify call per enum constant.
     */
    public void onMemberRightsEvent(MemberRightsEvent eventType) {
        switch (eventType) {
            case ContainerFinish:
                promiseState.notifyContainerFinished();
                break;
            case DataFinish:
                promiseState.notifyDataFinished();
                break;
            default:
                break;
        }
    }


}
