/*
 * Routes calls from React Native to native handlers grouped by business tag. One shared instance
 * keeps a map from each tag to a group of named handlers, which callers add or replace, remove and
 * switch on or off. The two invoke methods look up the group and the handler and log a trace when
 * no handler matches. Otherwise they post the handler's execute call to the main thread, so the
 * callback answers asynchronously. The first getsInstance call also installs the permission
 * plugin, so its two tags are bound before any caller receives the instance.
 */
package ctrip.android.flight.rn;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.util.FlightCommUtil;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RNFlightMethodBridge {

    /**
     * Holds one tag's name-to-handler map plus an on/off switch; a disabled group, or one whose
     * map is still null, answers every lookup with null, which callers treat exactly like an
     * unknown name.
     */
    private static class PageMethodGroup {
        Map<String, RNFlightNativeMethod> nativeMethods = null;
        boolean enabled = true;

        public void setEnabled(boolean enabled) {

            this.enabled = enabled;
        }

        public void setNativeMethods(Map<String, RNFlightNativeMethod> nativeMethods) {
            this.nativeMethods = nativeMethods;
        }

        public RNFlightNativeMethod getNativeMethod(String funcName) {
            if (nativeMethods != null && enabled) {
                return nativeMethods.get(funcName);
            } else {
                return null;
            }
        }
    }

    private static RNFlightMethodBridge sInstance = null;
    private Map<String, PageMethodGroup> mNativeMethodCenter = new HashMap<>();

    private RNFlightMethodBridge() {
    }

    public static RNFlightMethodBridge getsInstance() {

        if (sInstance == null) {
            sInstance = new RNFlightMethodBridge();
            sInstance.installRNMethodPlugin();
        }
        return sInstance;
    }

    private void installRNMethodPlugin() {
        RNFlightPermissionPlugin rnFlightPermissionPlugin = new RNFlightPermissionPlugin(this);
        rnFlightPermissionPlugin.install();
    }

    /**
     * Reuses the tag's existing group but replaces its whole map rather than merging, then
     * re-enables it, so a previously disabled tag becomes callable again and binding a tag twice
     * keeps only the second map.
     */
    public void bindPageBusiness(String businessTag, Map<String, RNFlightNativeMethod> pageMethods) {
        PageMethodGroup methodGroup = mNativeMethodCenter.get(businessTag);
        if (methodGroup == null) {
            methodGroup = new PageMethodGroup();
            mNativeMethodCenter.put(businessTag, methodGroup);
        }
        methodGroup.setNativeMethods(pageMethods);
        methodGroup.setEnabled(true);
    }

    /**
     * After removal, invokes for this tag return silently without logging, whereas a merely
     * disabled group still reaches logException.
     */
    public void removePageBusiness(String businessTag) {
        mNativeMethodCenter.remove(businessTag);
    }

    /**
     * Unknown tags are ignored; unlike bindPageBusiness this never creates a group.
     */
    public void setPageBusinessEnabled(String businessTag, boolean enabled) {
        PageMethodGroup methodGroup = mNativeMethodCenter.get(businessTag);
        if (methodGroup != null) {
            methodGroup.setEnabled(enabled);
        }
    }

    /**
     * Expects params to hold funcName, selecting the handler inside the tag's group, and param,
     * the JSON object handed to it; for tag X with funcName a, the handler stored under key a in
     * X's map runs with param.
     */
    public void invokeMutlNativeMethod(@NonNull final String businessTag, JSONObject params, final Callback successCallback) {
        final PageMethodGroup pageMethods = mNativeMethodCenter.get(businessTag);
        if (pageMethods != null) {
            String funcName = FlightCommUtil.getFromJSON(params, "funcName", String.class);
            final JSONObject param = FlightCommUtil.getFromJSON(params, "param", JSONObject.class);
            final RNFlightNativeMethod flightNativeMethod = pageMethods.getNativeMethod(funcName);
            if (flightNativeMethod == null) {
                logException(businessTag, funcName);
            } else {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        flightNativeMethod.execute(param, successCallback);
                    }
                });
            }
        }
    }

    // the business tag doubles as the method name here
    public void invokeNativeMethod(@NonNull final String businessTag, final JSONObject params, final Callback successCallback) {
        // Passes params through whole instead of unwrapping param; the permission plugin's tags
        // are reached this way because each is bound with a single-entry map keyed by the tag
        // itself.
        final PageMethodGroup pageMethods = mNativeMethodCenter.get(businessTag);
        if (pageMethods != null) {
            final RNFlightNativeMethod flightNativeMethod = pageMethods.getNativeMethod(businessTag);
            if (flightNativeMethod == null) {
                logException(businessTag, businessTag);
            } else {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        flightNativeMethod.execute(params, successCallback);
                    }
                });
            }
        }
    }

    private void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Records the unmatched tag and name as a dev_invalid_rn_invoke trace built in a fastjson
     * object; any exception while logging is swallowed, so a failed lookup never throws to the
     * caller.
     */
    private void logException(String businessTag, String funcName) {
        try {
            com.alibaba.fastjson.JSONObject mapping = new com.alibaba.fastjson.JSONObject();
            mapping.put("business_tag", businessTag);
            mapping.put("tagname", funcName);
            CtripActionLogUtil.logTrace("dev_invalid_rn_invoke", mapping);
        } catch (Exception e) {
        }
    }
}
