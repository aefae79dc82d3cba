/*
 * Routes calls from H5 pages to native handlers, grouped by a business tag. A single lazily
 * created instance keeps one method table per tag. bindPageBusiness creates or reuses the table
 * for a tag and swaps in its name-to-handler map, and setPageBusinessEnabled can hide the whole
 * table. invokeNativeMethod reads "tagname" from the request and looks it up in the tag's table. A
 * matching handler runs with the request's "param" object and the listener; a missing handler only
 * writes a dev trace. A tag must be bound before it is invoked, or the call is ignored.
 */
package ctrip.android.flight.component.hybrid.h5.bridge;

import androidx.annotation.NonNull;

import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.view.h5.plugin.H5BusinessJob;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 这是一个native中转站 页面 bridge
 */
public class H5FlightPageBridge {
    private static H5FlightPageBridge sInstance = null;

    /**
     * Created on the first call; every later call returns the same object, so bound tables outlive
     * the page that bound them until removePageBusiness is called.
     */
    public static H5FlightPageBridge getsInstance() {
        if (sInstance == null) {
            sInstance = new H5FlightPageBridge();
        }
        return sInstance;
    }

    private Map<String, PageMethodTable> mNativeMethodCenter = new HashMap<>();//业务tag与方法表

    /**
     * 绑定页面业务方法（native业务和H5交互方法）
     *
     * @param business_Tag 这个是页面tag 原生业务与h5交互业务(如国内 金融等 )
     * @param methods      这是这个方法的所有方法集合
     */
    public void bindPageBusiness(String business_Tag, Map<String, H5FlightNativeMethod> methods) {
        // Binding a tag that already exists keeps its table and its enabled flag but replaces the
        // whole map; old handlers are dropped, not merged.
        PageMethodTable nativeMethods = mNativeMethodCenter.get(business_Tag);
        if (nativeMethods == null) {
            nativeMethods = new PageMethodTable();
            mNativeMethodCenter.put(business_Tag, nativeMethods);
        }
        nativeMethods.setMethods(methods);
    }

    /**
     * 移除业务集合
     *
     * @param business_Tag h5与原生交互的tag ,用于区分那个方法
     */
    public void removePageBusiness(String business_Tag) {
        // After removal, invokes for this tag do nothing, and a later bind starts a fresh table
        // that is enabled again.
        mNativeMethodCenter.remove(business_Tag);
    }

    /**
     *
     * @param business_Tag 页面业务tag
     * @param isEnable 是否支持H5与原生交互的功能
     */
    public void setPageBusinessEnabled(String business_Tag,boolean isEnable){
        // For an unbound tag this has no effect, and the flag is not remembered for a later bind.
        PageMethodTable pageMethodTable = mNativeMethodCenter.get(business_Tag);
        if (pageMethodTable != null) {
            pageMethodTable.setEnabled(isEnable);
        }
    }

    /**
     * 执行页面业务绑定的native方法
     *
     * @param business_Tag 页面tag
     * @param params       这是 方法的参数以及执行的事件 和回调
     * @param listener     触发后分发交互的回调
     */
    public void invokeNativeMethod(@NonNull String business_Tag,
                                   JSONObject params,
                                   H5BusinessJob.BusinessResultListener listener) {
        PageMethodTable pageMethodTable = mNativeMethodCenter.get(business_Tag);
        // For example, params {"tagname":"open","param":{...}} looks up the handler named "open"
        // in this tag's table.
        String tagName = FlightJsonParser.getFromJSON(params, "tagname", String.class);
        // With no tagname or an unbound tag the call returns quietly: no trace is logged and the
        // listener is never called.
        if (tagName != null && pageMethodTable != null) {
            H5FlightNativeMethod method = pageMethodTable.findMethod(tagName);
            //加入日志 用于找出无效用的h5 交互
            if (method == null) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    jsonObject.put("business_tag", business_Tag);
                    jsonObject.put("tagname", tagName);
                    FlightActionLogUtil.logDevTrace("dev_invalid_hybrid_invoke", jsonObject);
                } catch (Exception e) {
                }

            } else {
                method.execute(FlightJsonParser.getFromJSON(params, "param", JSONObject.class), listener);
            }

        }
    }


    /**
     * 每个业务都有一个，是业务方法中心
     */
    private static class PageMethodTable {
        Map<String, H5FlightNativeMethod> methods = null;
        /**
         * New tables start enabled, so a bound tag works until it is explicitly disabled.
         */
        boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setMethods(Map<String, H5FlightNativeMethod> methods) {
            this.methods = methods;
        }

        /**
         * 找到方法
         *
         * @param methodName 方法名
         * @return 方法实例
         */
        public H5FlightNativeMethod findMethod(String methodName) {
            // A disabled table hides every method, but its map is kept, so re-enabling restores
            // them.
            return (methods != null && enabled) ? methods.get(methodName) : null;
        }
    }
}
