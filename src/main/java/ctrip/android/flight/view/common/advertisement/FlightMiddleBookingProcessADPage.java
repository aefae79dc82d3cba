/*
 * Builds the URL for the mid-booking ad page shown in React Native, and handles the two messages
 * that page sends back. buildUrl packs the policy model and the flight detail cache bean into a
 * JSON object. getBusinessMethods exposes the "ad_has_finished" and "close_ad_page" handlers under
 * the names the RN page calls. The close handler runs only once: it records usage, stores whether
 * a member product was bought, removes the RN fragment, unregisters the page and passes the result
 * to the listener. release reports every teardown to the listener as a load failure.
 */
package ctrip.android.flight.view.common.advertisement;

import android.text.TextUtils;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.view.rn.bridge.RNFlightPageBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FlightMiddleBookingProcessADPage extends AdRnPageController {
    /**
     * Set by the first close message and never cleared in this class, so any later close message
     * returns early instead of removing the fragment and notifying the listener a second time.
     */
    private boolean isClosing = false;

    @Override
    String getPageId() {
        return "flight_rn_20002";
    }

    @Override
    String buildUrl(long duration, Object... datas) {
        // The object stays empty when datas is null or has fewer than three items, and the URL is
        // then built from an empty JSON object.
        JSONObject jsonObject = new JSONObject();
        if (datas != null && datas.length >= 3) {
            // Callers pass the policy model at index 0 and the detail cache bean at index 2; index
            // 1 is not read here. Values of other types make these casts throw ClassCastException.
            FlightDetailBaseCacheBean cacheBean = (FlightDetailBaseCacheBean) datas[2];
            FlightPolicyInfoViewModel policyInfoViewModel = (FlightPolicyInfoViewModel) datas[0];

            FlightCommUtil.putToJSON(jsonObject, "pageTag", pageId);
            FlightCommUtil.putToJSON(jsonObject, "messageToken",
                    cacheBean.actionTraceModel.messageToken);
            FlightCommUtil.putToJSON(jsonObject, "adParamString",
                    policyInfoViewModel.adPageParamStrFromMiddle);
            FlightCommUtil.putToJSON(jsonObject, "policyId", policyInfoViewModel.productID);
            FlightCommUtil.putToJSON(jsonObject, "memberParamString", "");
            FlightCommUtil.putToJSON(jsonObject, "adRemainingDuration", duration);

            // Sent as the string form of the controller's current ad setting, or null when the
            // controller holds none.
            FlightCommUtil.putToJSON(jsonObject, "adIncrementSetting", (FlightBookingProcessADController.getInstance().getADSetting() != null) ? FlightBookingProcessADController.getInstance().getADSetting().getAdSetting().toString() : null);
            FlightCommUtil.putToJSON(jsonObject, "flightDetailArray", buildFlightDetailArray(cacheBean));
        }

        return FlightUrls.getMiddleADPageRNUrl(jsonObject);
    }

    /**
     * Runs when the RN page sends ad_has_finished; it only forwards and logs the message and
     * leaves the page open.
     */
    RNFlightNativeMethod adFinishedHandler = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject args, Callback promiseCallback) {
            pageListener.handleADMessage("ad_has_finished");
            FlightActionLogUtil.logTraceForCommonAction(FlightBookingProcessADController.MIDDLE_AD_LOG_KEY, "ad_has_finished");
        }
    };

    private RNFlightNativeMethod closeAdHandler = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject args, Callback promiseCallback) {
            if (!isClosing) {
                isClosing = true;
            } else {
                return;
            }

            // Each value is boxed and is null when the RN page leaves out the key, which is why
            // the checks below test for null.
            String buyXProductInfo = FlightCommUtil.getFromJSON(args, "buyXProductInfo", String.class);
            Boolean isAdFinished = FlightCommUtil.getFromJSON(args, "isAdFinished", Boolean.class);
            Long duration = FlightCommUtil.getFromJSON(args, "duration", Long.class);
            String messageToken = FlightCommUtil.getFromJSON(args, "messageToken", String.class);

            if (usageListener != null) {
                if (duration != null) {
                    usageListener.addDuration(duration);
                }
                if (isAdFinished != null && isAdFinished) {
                    usageListener.recordShow();
                }
            }

            // A non-empty buyXProductInfo records that a member product was bought on the ad page;
            // an empty or missing one records that none was.
            FlightBookingProcessADController.getInstance().setThisBookingHasBuyMember(!TextUtils.isEmpty(buyXProductInfo));

            // Removing the fragment needs both the RN fragment and the host fragment's manager.
            // The state below is reset even when nothing was removed, so a later load starts from
            // scratch.
            if (rnFragment != null && serviceFragment != null) {
                CtripFragmentExchangeController.removeFragment(serviceFragment.getFragmentManager(), rnFragment);
                FlightActionLogUtil.logTraceForCommonAction(FlightBookingProcessADController.MIDDLE_AD_LOG_KEY, "close_ad_page");
            }
            rnFragment = null;
            loaded = false;

            // Unregisters this page's methods, so no further messages for pageId reach these
            // handlers.
            RNFlightPageBridge.getsInstance().removePageBusiness(pageId);

            if (pageListener != null) {
                pageListener.handleADMessage("close_ad_page", isAdFinished, buyXProductInfo, messageToken);
            }
        }
    };

    @Override
    protected void release() {
        // After the base class's own cleanup, each release is reported to the listener as
        // rn_load_fail.
        super.release();
        if (pageListener != null) {
            pageListener.handleADMessage("rn_load_fail");
        }
    }

    @Override
    Map<String, RNFlightNativeMethod> getBusinessMethods() {
        // The keys must match the message names the RN page sends. A new map is built on each
        // call.
        Map<String, RNFlightNativeMethod> method = new HashMap<>();
        method.put("ad_has_finished", adFinishedHandler);
        method.put("close_ad_page", closeAdHandler);
        return method;
    }

    /**
     * Example: a return-trip bean with two outbound segments and one return segment gives a list
     * of three, with the outbound segments first. A bean of any other subclass gives an empty
     * list, and a null bean gives an empty string instead of JSON.
     */
    private String buildFlightDetailArray(FlightDetailBaseCacheBean cacheBean) {
        if (cacheBean == null) {
            return "";
        }

        List<FlightSegmentBaseViewModel> flightRoutes = new ArrayList<>();
        if (cacheBean instanceof FlightDetailGoCacheBean) {
            flightRoutes.addAll(((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList);
        } else if (cacheBean instanceof FlightDetailReturnCacheBean) {
            flightRoutes.addAll(((FlightDetailReturnCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList);
            flightRoutes.addAll(((FlightDetailReturnCacheBean) cacheBean).flightTransitionReturnViewModel.flightSegmentList);
        }

        return segmentsToJson(flightRoutes);
    }
}
