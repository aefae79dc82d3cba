/*
 * Keeps a process-wide registry that maps business tags to named native handlers and sends H5
 * calls to them. Pages bind a map of handler names under a tag and can later disable or remove it.
 * invokeNativeMethod finds the tag, picks the handler by the JSON's "tagname", and runs it with
 * the nested "param" object and the listener. An unknown handler name is logged as a trace event.
 * A missing tag or tagname does nothing, and no listener is called.
 */
package ctrip.android.flight.view.h5.bridge;

import android.support.annotation.NonNull;

import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * description 管理H5代理的Native方法
 */
public class H5FlightPageBridge {
    private  static H5FlightPageBridge sInstance = null;
    /**
     * Holds one tag's handler map and an on/off flag. Disabling hides the handlers without
     * dropping them.
     */
    private static class PageBusiness {
        Map<String, H5FlightNativeMethod> nativeMethods = null;
        boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setNativeMethods(Map<String, H5FlightNativeMethod> methods) {
            this.nativeMethods = methods;
        }

        public H5FlightNativeMethod getNativeMethod(String name) {
            // Returns null when no map is bound or the business is disabled. invokeNativeMethod
            // treats that the same as an unknown name.
            return nativeMethods != null && enabled ? nativeMethods.get(name) : null;
        }
    }

    private Map<String, PageBusiness> mNativeMethodCenter = new HashMap<>();

    public static H5FlightPageBridge getsInstance() {
        if (sInstance == null) {
            sInstance = new H5FlightPageBridge();
        }
        return sInstance;
    }


    /**
     * Rebinding a tag replaces its map but keeps its flag. For example, a tag that was disabled
     * stays disabled after a new bind.
     */
    public void bindPageBusiness(String businessTag, Map<String, H5FlightNativeMethod> nativeMethods) {
        PageBusiness business = mNativeMethodCenter.get(businessTag);
        if (business == null) {
            business = new PageBusiness();
            mNativeMethodCenter.put(businessTag, business);
        }
        business.setNativeMethods(nativeMethods);

    }

    /**
     * Removal drops the enabled flag as well, so a later bind starts enabled again.
     */
    public void removePageBusiness(String businessTag) {
        mNativeMethodCenter.remove(businessTag);
    }

    /**
     * Has no effect for a tag that was never bound.
     */
    public void setPageBusinessEnabled(String businessTag, boolean enabled) {
        PageBusiness business = mNativeMethodCenter.get(businessTag);
        if (business != null) {
            business.setEnabled(enabled);
        }
    }

    public void invokeNativeMethod( @NonNull  String businessTag, JSONObject json, H5BusinessJob.BusinessResultListener listener) {
        PageBusiness business = mNativeMethodCenter.get(businessTag);
        // For input such as {"tagname":"x","param":{...}}, the handler named "x" receives the
        // inner {...}.
        String tagName = FlightCommUtil.getFromJSON(json, "tagname", String.class);
        if (tagName != null && business!=null) {
            H5FlightNativeMethod method = business.getNativeMethod(tagName);
            // A disabled business also ends up here, so its calls are logged as invalid invokes.
            // Logging failures are ignored.
            if (method == null) {
                try {
                    com.alibaba.fastjson.JSONObject logJson = new com.alibaba.fastjson.JSONObject();
                    logJson.put("business_tag",businessTag);
                    logJson.put("tagname",tagName);
                    CtripActionLogUtil.logTrace("dev_invalid_hybrid_invoke",logJson);
                }catch (Exception e)
                {

                }

            } else {
                method.execute(FlightCommUtil.getFromJSON(json, "param", JSONObject.class), listener);
            }


        }
    }
}
