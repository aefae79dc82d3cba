/*
 * Acts as a single shared registry that maps a page name to that page's set of native methods,
 * each keyed by tag, plus an enabled flag. Pages call bindPageBusiness to register, can be
 * disabled with setPageBusinessEnabled, and leave with removePageBusiness. RN calls reach
 * invokeMutlNativeMethod or invokeNativeMethod, which find the method and post its execute to the
 * main thread. An unknown page is ignored silently; a known page with no matching or enabled
 * method is logged as a dev trace, and the callback is not called.
 */
package ctrip.android.flight.component.hybrid.rn.bridge;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.component.hybrid.rn.plugin.RNFlightPermissionPlugin;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RNFlightMethodBridge {

    /**
     * Disabling hides every method of the page, because getNativeMethod then returns null, but
     * keeps the map, so re-enabling restores them without binding again.
     */
    private static class PageBusiness {
        Map<String, RNFlightNativeMethod> nativeMethods = null;
        boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setNativeMethods(Map<String, RNFlightNativeMethod> nativeMethods) {
            this.nativeMethods = nativeMethods;
        }

        /**
         * Returns null when no map is bound, when the page is disabled, or when the tag is absent;
         * callers log all three cases the same way.
         */
        public RNFlightNativeMethod getNativeMethod(String tagName) {
            RNFlightNativeMethod nativeMethod = null;
            if(nativeMethods != null && enabled) {
                nativeMethod =  nativeMethods.get(tagName);
            }
            return nativeMethod;
        }
    }

    private static RNFlightMethodBridge sInstance = null;

    private RNFlightMethodBridge() {}

    /**
     * The first call builds the bridge and installs the permission plugin, handing it this
     * instance, before it is returned; later calls reuse the same instance.
     */
    public static RNFlightMethodBridge getsInstance() {
        if (sInstance == null) {
            sInstance = new RNFlightMethodBridge();
            sInstance.installRNMethodPlugin();
        }
        return sInstance;
    }

    private Map<String, PageBusiness> mNativeMethodCenter = new HashMap<>();

    private void installRNMethodPlugin() {
        new RNFlightPermissionPlugin(this).install();
    }

    /**
     * Rebinding replaces the page's whole method map rather than merging into it, and it always
     * re-enables the page. For example, a page disabled earlier becomes callable again after
     * bindPageBusiness.
     */
    public void bindPageBusiness(String pageName, Map<String, RNFlightNativeMethod> nativeMethod) {
        PageBusiness pageBusiness = mNativeMethodCenter.get(pageName);
        if (pageBusiness == null) {
            pageBusiness = new PageBusiness();
            mNativeMethodCenter.put(pageName, pageBusiness);
        }

        pageBusiness.setNativeMethods(nativeMethod);
        pageBusiness.setEnabled(true);
    }

    /**
     * Once the page is removed, invokes for it find no entry and return without logging.
     */
    public void removePageBusiness(String pageName) {
        mNativeMethodCenter.remove(pageName);
    }

    /**
     * Does nothing for a page that was never bound; it never creates an entry.
     */
    public void setPageBusinessEnabled(String pageName, boolean enabled) {
        PageBusiness pageBusiness = mNativeMethodCenter.get(pageName);
        if (pageBusiness != null) {
            pageBusiness.setEnabled(enabled);
        }
    }

    /**
     * jobName selects the page, and funcName inside params selects the method. For example, params
     * {"funcName":"X","param":{"a":1}} runs method X with {"a":1}. If there is no JSONObject under
     * "param", X receives the outer params.
     */
    public void invokeMutlNativeMethod(@NonNull String jobName, JSONObject params, final Callback callback) {
        final PageBusiness pageBusiness = mNativeMethodCenter.get(jobName);

        if (pageBusiness != null) {
            String funcName = FlightJsonParser.getFromJSON(params, FlightRNConfig.ONE_MULT_FUNCTION_NAME, String.class);
            JSONObject param = FlightJsonParser.getFromJSON(params, FlightRNConfig.ONE_MULT_PARAM, JSONObject.class);
            if (param != null) {
                params = param;
            }

            RNFlightNativeMethod nativeMethod = pageBusiness.getNativeMethod(funcName);

            // Reached when funcName is absent or unknown, or the page is disabled; the trace
            // records both jobName and funcName.
            if (nativeMethod == null) {
                logException(jobName, funcName);
                return;
            }

            final JSONObject jsonObject = params;
            final RNFlightNativeMethod method = nativeMethod;
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    method.execute(jsonObject, callback);
                }
            };

            // Only posted, so this method returns before execute runs; any callback comes later,
            // from the method on the main thread.
            runOnMainThread(task);
        }
    }

    /**
     * jobName is used both as the page key and as the method key, so a page served this way must
     * bind a map that contains its own name as a tag.
     */
    public void invokeNativeMethod(@NonNull String jobName, JSONObject params, final Callback callback) {
        final PageBusiness pageBusiness = mNativeMethodCenter.get(jobName);

        if (pageBusiness != null) {
            RNFlightNativeMethod nativeMethod = pageBusiness.getNativeMethod(jobName);

            if (nativeMethod == null) {
                logException(jobName, jobName);
                return;
            }

            final RNFlightNativeMethod method = nativeMethod;
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    method.execute(params, callback);
                }
            };

            runOnMainThread(task);
        }
    }

    /**
     * Posting to the main looper runs tasks in the order they were posted, even when the caller is
     * already on the main thread.
     */
    private void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Catches every exception so that a logging failure never reaches the invoking code.
     */
    private void logException(String tag, String tagName) {
        try {
            com.alibaba.fastjson.JSONObject logInfo = new com.alibaba.fastjson.JSONObject();
            logInfo.put("business_tag", tag);
            logInfo.put("tagname", tagName);
            FlightActionLogUtil.logDevTrace("dev_invalid_rn_invoke", logInfo);
        } catch (Exception ex) {
            //do nothing.
        }
    }
}
