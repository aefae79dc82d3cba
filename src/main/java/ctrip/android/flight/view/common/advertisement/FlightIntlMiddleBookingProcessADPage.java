/*
 * Drives the international middle-page ad shown as a React Native page. buildUrl packs the policy,
 * trace token, remaining ad time, ad settings and a flattened flight list into the RN URL, and
 * getBusinessMethods exposes two native handlers the RN page can call. The finish handler only
 * reports and logs. The close handler records usage, stores whether a member product was bought,
 * removes the RN fragment, unregisters the page's business methods and tells the page listener
 * last. release also reports an RN load failure to the listener.
 */
package ctrip.android.flight.view.common.advertisement;

import android.text.TextUtils;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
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

public class FlightIntlMiddleBookingProcessADPage extends AdRnPageController {

    /**
     * Set by the first close message and never cleared in this class, so later close messages on
     * the same instance do nothing.
     */
    private boolean closeHandled = false;

    @Override
    String getPageId() {
        return "flight_rn_30002";
    }

    @Override
    String buildUrl(long remainingDuration, Object... params) {
        JSONObject jsonObject = new JSONObject();
        // At least three params are required: index 0 is the policy model and index 2 the detail
        // search bean, while index 1 is not read. With fewer params the URL carries an empty JSON
        // object.
        if (params != null && params.length >= 3) {
            IntlFlightDetailSearchCacheBean bean = (IntlFlightDetailSearchCacheBean) params[2];
            IntlFlightPolicyInfoViewModel model = (IntlFlightPolicyInfoViewModel) params[0];

            //pageTag
            FlightCommUtil.putToJSON(jsonObject, "pageTag", pageId);
            FlightCommUtil.putToJSON(jsonObject, "messageToken", bean.actionTraceModel.messageToken);
            FlightCommUtil.putToJSON(jsonObject, "adParamString", model.adPageParamStrFromMiddle);
            FlightCommUtil.putToJSON(jsonObject, "policyId", model.policyID);
            FlightCommUtil.putToJSON(jsonObject, "memberParamString", "");
            //广告剩余时间
            FlightCommUtil.putToJSON(jsonObject, "adRemainingDuration", remainingDuration);
            // Sent as null when the controller has no ad setting, otherwise as the setting's
            // string form.
            FlightCommUtil.putToJSON(jsonObject, "adIncrementSetting", FlightBookingProcessADController.getInstance().getADSetting() == null ? null : FlightBookingProcessADController.getInstance().getADSetting().getAdSetting().toString());
            //航班数组
            FlightCommUtil.putToJSON(jsonObject, "flightDetailArray", buildFlightDetailArray(bean));

        }

        return FlightUrls.getMiddleADPageRNUrl(jsonObject);
    }

    @Override
    protected void release() {
        super.release();

        // After the superclass release, a set listener is told rn_load_fail, so every release is
        // reported to it as a load failure.
        if (pageListener != null) {
            pageListener.handleADMessage("rn_load_fail");
        }
    }

    @Override
    Map<String, RNFlightNativeMethod> getBusinessMethods() {
        // Keys are the message names the RN page sends, each mapped to the handler below.
        Map<String, RNFlightNativeMethod> methodMap = new HashMap<>();
        methodMap.put("ad_has_finished", adFinishedMethod);
        methodMap.put("close_ad_page", closeAdMethod);
        return methodMap;
    }

    RNFlightNativeMethod adFinishedMethod = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject jsonObject, Callback completionHandle) {
            pageListener.handleADMessage("ad_has_finished");
            FlightActionLogUtil.logTraceForCommonAction(FlightBookingProcessADController.INTL_MIDDLE_AD_LOG_KEY, "ad_has_finished");
        }
    };

    private RNFlightNativeMethod closeAdMethod = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject jsonObject, Callback completionHandle) {
            if (!closeHandled) {
                closeHandled = true;

                // All four values are optional; a null duration or isAdFinished skips the matching
                // usage update.
                String buyXProductInfo = FlightCommUtil.getFromJSON(jsonObject, "buyXProductInfo", String.class);
                Boolean isAdFinished = FlightCommUtil.getFromJSON(jsonObject, "isAdFinished", Boolean.class);
                Long duration = FlightCommUtil.getFromJSON(jsonObject, "duration", Long.class);
                String messageToken = FlightCommUtil.getFromJSON(jsonObject, "messageToken", String.class);

                if (usageListener != null) {
                    if (duration != null) {
                        usageListener.addDuration(duration);
                    }
                    if (isAdFinished != null && isAdFinished) {
                        usageListener.recordShow();
                    }
                }


                // A non-empty buyXProductInfo marks this booking as having bought a member
                // product; an empty or missing value sets the flag false.
                FlightBookingProcessADController.getInstance().setThisBookingHasBuyMember(!TextUtils.isEmpty(buyXProductInfo));
                if (rnFragment != null && serviceFragment != null) {
                    CtripFragmentExchangeController.removeFragment(serviceFragment.getFragmentManager(), rnFragment);
                    FlightActionLogUtil.logTraceForCommonAction(FlightBookingProcessADController.INTL_MIDDLE_AD_LOG_KEY, "close_ad_page");
                }
                // Cleared even when no fragment was removed, so the page counts as unloaded and
                // its business methods leave the bridge before the listener is told.
                rnFragment = null;
                loaded = false;
                RNFlightPageBridge.getsInstance().removePageBusiness(pageId);
                if (pageListener != null) {
                    pageListener.handleADMessage("close_ad_page", isAdFinished, buyXProductInfo, messageToken);
                }

            }
        }
    };

    private String buildFlightDetailArray(IntlFlightDetailSearchCacheBean bean) {
        // A null bean gives an empty string. Otherwise the per-segment lists are joined in segment
        // order and passed to intlSegmentsToJson; for example, segments of 2 and 1 flights yield
        // one list of 3.
        if (bean == null) {
            return "";
        }
        List<IntlFlightSegmentDetailViewModel> viewModels = new ArrayList<>();
        for (ArrayList<IntlFlightSegmentDetailViewModel> list : bean.segmentList) {
            viewModels.addAll(list);
        }
        return intlSegmentsToJson(viewModels);
    }
}
