/*
 * Routes RN calls to native methods registered per page: each page binds a name-to-method map, and
 * the invoke methods look up the page, pick a method and post it to the main thread with the RN
 * callback. The singleton is created lazily in getsInstance, which also installs
 * RNFlightPermissionPlugin and hands it this bridge. A known page with no matching method is
 * logged as a trace; an unknown page is dropped with no log and no callback.
 */
package ctrip.android.flight.hybrid.rn.bridge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.hybrid.rn.plugin.RNFlightPermissionPlugin;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 1.插件内调用原生方法的桥梁
 * <p>
 * 2.外部调用的方法委托
 * <p>
 * 3.两侧不相互依赖 使用桥梁
 */
public class RNFlightMethodBridge {

    private static RNFlightMethodBridge sInstance = null;

    private RNFlightMethodBridge() {
    }

    public static RNFlightMethodBridge getsInstance() {
        if (sInstance == null) {
            sInstance = new RNFlightMethodBridge();
            // The permission plugin receives this instance before getsInstance returns it to any
            // caller.
            sInstance.installRNMethodPlugin();
        }
        return sInstance;
    }

    private void installRNMethodPlugin() {
        RNFlightPermissionPlugin permissionPlugin = new RNFlightPermissionPlugin(this);
        permissionPlugin.install();
    }

    private Map<String, PageMethodGroup> mNativeMethodCenter = new HashMap<>();

//----------------------------------------  业务部分 --------------------------------
    private static class PageMethodGroup {
        Map<String, RNFlightNativeMethod> methods = null;
        boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setMethods(Map<String, RNFlightNativeMethod> methods) {
            this.methods = methods;
        }

        public RNFlightNativeMethod findMethod(String methodName) {
            // A disabled group or one with null methods yields null, which the invoke methods log
            // as an invalid call.
            return methods != null && enabled ? methods.get(methodName) : null;
        }


    }


    /**
     * 对业务方暴露资源 管理 原生方法
     */
    public void bindPageBusiness(String pageName, Map<String, RNFlightNativeMethod> methods) {
        PageMethodGroup container = mNativeMethodCenter.get(pageName);
        if (container == null) {
            container = new PageMethodGroup();
            mNativeMethodCenter.put(pageName, container);
        }
        // Rebinding a page replaces its whole map rather than merging, and re-enables it even if
        // setPageBusinessEnabled had turned it off.
        container.setMethods(methods);
        container.setEnabled(true);
    }

    /**
     * 针对注销页面
     */
    public void removePageBusiness(String pageName) {
        mNativeMethodCenter.remove(pageName);
    }

    public void setPageBusinessEnabled(String pageName, boolean enabled) {
        PageMethodGroup container = mNativeMethodCenter.get(pageName);
        if (container != null) {
            container.setEnabled(enabled);
        }
    }

    /**
     * 针对多流程的调用 可以调用到不同的方法类
     */
    public void invokeMutlNativeMethod(@NonNull String pageName, JSONObject params, Callback rnCallback) {
        PageMethodGroup container = mNativeMethodCenter.get(pageName);
        if (container != null) {
            // Example: params {funcName: "flight_rn_intl_x_confirm", param: {...}} finds the
            // method keyed flight_rn_intl_x_confirm and passes it only the inner param object.
            String funcName = FlightCommUtil.getFromJSON(params, "funcName", String.class);
            JSONObject tmpParams = FlightCommUtil.getFromJSON(params, "param", JSONObject.class);
            RNFlightNativeMethod inActionMethod = container.findMethod(funcName);
            if (inActionMethod == null) {
                logException(pageName, funcName);
            } else {
                // Lookup happens on the calling thread but execute runs later on the main thread,
                // so a method found here still runs even if the page is removed in between.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        inActionMethod.execute(tmpParams, rnCallback);
                    }
                });
            }
        }
    }

    /**
     * 针对 单流程的方法 使用Page作为方法名去查找
     */
    public void invokeNativeMethod(@NonNull String pageName, JSONObject params, Callback rnCallback) {
        PageMethodGroup container = mNativeMethodCenter.get(pageName);
        if (container != null) {
            // The page name doubles as the method name, so the map bound under such a page must
            // hold a key equal to the page name; the full params pass through unchanged.
            RNFlightNativeMethod inActionMethod = container.findMethod(pageName);
            if (inActionMethod == null) {
                logException(pageName, pageName);
            } else {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        inActionMethod.execute(params, rnCallback);
                    }
                });
            }
        }
    }

    /**
     * 统一切换到主线程执行
     */
    private void runOnMainThread(Runnable runnable) {
        // Posting, even from the main thread, runs the method after the current message finishes,
        // never inline.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * 记录无效的 RN 调用
     */
    private void logException(String pageName, String methodName) {

        // Logging errors are swallowed so a failed trace does not break the RN call path.
        try {
            com.alibaba.fastjson.JSONObject mapExt = new com.alibaba.fastjson.JSONObject();
            mapExt.put("business_tag", pageName);
            mapExt.put("tagname", methodName);
            CtripActionLogUtil.logTrace("dev_invalid_rn_invoke", mapExt);
        } catch (Exception ignored) {
        }

    }

}
