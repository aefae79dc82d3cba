/*
 * Routes calls from RN to native methods grouped by business tag. Callers bind a name-to-method
 * map to a tag and may then enable, disable or remove it; invokeNativeMethod resolves the tag,
 * works out the method name and arguments, and runs the method on the Android main thread. An
 * unknown method name is only logged as a trace, so the RN callback is not invoked in that case. A
 * call for a tag with no binding does nothing at all.
 */
package ctrip.android.flight.view.rn.bridge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.util.FlightCommUtil;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用于Rn与Native交互时, Rn调用Native方法的通用桥
 */
public class RNFlightPageBridge {
    private static RNFlightPageBridge sInstance = null;
    /**
     * Plain HashMap keyed by business tag; lookups need an exact string match.
     */
    private Map<String, PageBusiness> mNativeMethodCenter;

    public static RNFlightPageBridge getsInstance() {
        if (sInstance == null) {
            sInstance = new RNFlightPageBridge();
        }
        return sInstance;
    }

    /**
     * The constructor is public, so bridges other than the shared instance can be created, each
     * with its own empty registry.
     */
    public RNFlightPageBridge() {
        mNativeMethodCenter = new HashMap<>();
    }

    private static class PageBusiness {
        Map<String, RNFlightNativeMethod> methods = null;
        /**
         * New bindings start enabled.
         */
        boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setMethods(Map<String, RNFlightNativeMethod> methods) {
            this.methods = methods;
        }

        public RNFlightNativeMethod findMethod(String name) {
            // A disabled business or one without a map finds nothing, which invokeNativeMethod
            // treats as an invalid call.
            if (methods == null || !enabled) {
                return null;
            } else {
                return methods.get(name);
            }
        }
    }

    /**
     * 与页面或业务绑定
     */
    public void bindPageBusiness(String businessTag, Map<String, RNFlightNativeMethod> methods) {
        // Rebinding an existing tag keeps its enabled flag and replaces the whole method map
        // rather than merging.
        PageBusiness business = mNativeMethodCenter.get(businessTag);
        if (business == null) {
            business = new PageBusiness();
            mNativeMethodCenter.put(businessTag, business);
        }
        business.setMethods(methods);
    }

    /**
     * 移除业务或页面
     * @param businessTag 业务标签
     */
    public void removePageBusiness(String businessTag) {
        // Drops both the methods and the enabled flag; a later bind starts enabled again.
        mNativeMethodCenter.remove(businessTag);
    }

    public void setPageBusinessEnabled(String businessTag, boolean enabled) {
        // Does nothing for an unbound tag, so enabling must follow binding, as
        // FlightRNCommonMethodProxy.init does.
        PageBusiness business = mNativeMethodCenter.get(businessTag);
        if (business != null) {
            business.setEnabled(enabled);
        }
    }

    public void invokeNativeMethod(@NonNull String businessTag, JSONObject arg, Callback callback) {
        PageBusiness business = mNativeMethodCenter.get(businessTag);
        if (business != null) {
            final RNFlightNativeMethod method;
            JSONObject args = arg;
            String tagName = businessTag;
            // Wrapper tags whose real method name and arguments sit inside the call JSON.
            boolean isSpecialTag = FlightRNBusinessTags.FLIGHT_RN_INLAND_ORDER_PAGE_MEMBER_RIGHTS.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_INTL_ORDER_PAGE_FREE_AREA.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_INTL_X_INSURANCE.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_BOOKING_PROCESS_AD_LIST.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_BOOKING_PROCESS_AD_MIDDLE.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_BOOKING_PROCESS_AD_ORDER.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_INTL_BOOKING_PROCESS_AD_LIST.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_INTL_BOOKING_PROCESS_AD_MIDDLE.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_INTL_BOOKING_PROCESS_AD_ORDER.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_MIDDLE_COUPON_PACKAGE.equals(businessTag) ||
                    FlightRNBusinessTags.FLIGHT_RN_INLAND_X_CONFIRM.equals(businessTag);
            if (isSpecialTag) {
                // 这些业务的真实方法名和参数包在funcName与param中
                tagName = FlightCommUtil.getFromJSON(arg, "funcName", String.class);
                args = FlightCommUtil.getFromJSON(arg, "param", JSONObject.class);
                // Removes funcName from the caller's object; args already refers to the separate
                // param object.
                arg.remove("funcName");
            }

            // For non-wrapper tags tagName is still the business tag, so the tag doubles as the
            // method name.
            method = business.findMethod(tagName);

            if (method == null) {
                // Logging failures are swallowed so an invalid call never throws back into RN.
                try {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("business_tag", businessTag);
                    object.put("tagname", tagName);
                    CtripActionLogUtil.logTrace("dev_invalid_rn_invoke", object);
                } catch (Exception e) {
                }
            } else {
                final JSONObject b = args;
                // Posting to the main looper makes execute run later on the UI thread, even when
                // invokeNativeMethod is already called there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        method.execute(b, callback);
                    }
                });
            }
        }
    }
}
