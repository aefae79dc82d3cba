package ctrip.android.flight.hybrid.h5.bridge;

import android.support.annotation.NonNull;

import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <pre>
 *
 * 以页面为单位，提供页面相关的原生方法执行功能
 * A unified portal for calling specified native functions from H5.
 *
 * Define the tag of available native function for each page.
 * Register and unregister the entry of page related function within its
 * fragments.
 *
 * Usage:
 *  1. register all native functions of a page when initializing
 *  2. set enable state true or flase  (optional, to disable the usage of page nfs)
 *  3. remove page nfs bindings when destroying
 * </pre>
 */
public class H5FlightPageBridge {
    //单例
    private static H5FlightPageBridge sInstance = null;

    //原生方法集合，泛指。
    //页面原生方法，按页面标签分组，非线程安全
    private Map<String, PageBusiness> mNativeMethodCenter = new HashMap<>();

    //单例
    public static H5FlightPageBridge getsInstance() {
        if (null == sInstance) {
            sInstance = new H5FlightPageBridge();
        }
        return sInstance;
    }

    //为页面添加原生方法
    public void bindPageBusiness(String tag, Map<String, H5FlightNativeMethod> nativeMethods) {
        //get page business instance by tag
        PageBusiness pageBusiness = mNativeMethodCenter.get(tag);
        // Binding an existing tag replaces its whole method map but keeps the PageBusiness, so an
        // earlier enabled or disabled setting carries over.
        if (null == pageBusiness) {
            pageBusiness = new PageBusiness();
            mNativeMethodCenter.put(tag, pageBusiness);
        }

        //注册该页面的原生方法
        pageBusiness.setNativeMethods(nativeMethods);
    }

    //移除该页面相关方法
    public void removePageBusiness(String tag) {
        // Removal also drops the enabled state, so a later bind starts enabled again.
        mNativeMethodCenter.remove(tag);
    }

    //设置当前页面是否可用
    public void setPageBusinessEnabled(String tag, boolean enabled) {
        PageBusiness pageBusiness = mNativeMethodCenter.get(tag);

        // An unbound tag is ignored, so disabling a page before it is bound has no effect.
        if (null != pageBusiness) {
            pageBusiness.setEnabled(enabled);
        }
    }

    //调用原生方法
    public void invokeNativeMethod(@NonNull String pageTag, JSONObject paramJson,
                                   H5BusinessJob.BusinessResultListener listener) {
        //定位目标页面
        PageBusiness pageBusiness = mNativeMethodCenter.get(pageTag);

        //真实接口标签(注册页面方法的key)
        String tagName = FlightCommUtil.getFromJSON(paramJson, "tagname", String.class);

        // A missing tagname or unbound page returns without a reply and without logging a trace.
        if (null == tagName || null == pageBusiness) {
            return;
        }

        //获取原生方法实例
        H5FlightNativeMethod method = pageBusiness.getNativeMethod(tagName);

        //记录无效调用
        if (null == method) {
            // An unknown tagname, a disabled page or an unset map is logged as an invalid
            // invocation with the page tag and tagname. The listener is not called. Logging errors
            // are swallowed so they cannot break the call.
            try {
                com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
                json.put("business_tag", pageTag);
                json.put("tagname", tagName);
                CtripActionLogUtil.logTrace("dev_invalid_hybrid_invoke", json);
            } catch (Exception e) {
                //ignore
            }
            return;
        }

        //执行原生方法
        method.execute(FlightCommUtil.getFromJSON(paramJson, "param", JSONObject.class), listener);
    }

    // Static Internal Class , One Page One Instance
    private static class PageBusiness {
        //原生方法集合(非线程安全)
        Map<String, H5FlightNativeMethod> nativeMethods = null;

        //是否可用
        boolean enabled = true;


        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setNativeMethods(Map<String, H5FlightNativeMethod> nativeMethods) {
            // The map is stored by reference, so later changes to the caller's map are seen by
            // lookups.
            this.nativeMethods = nativeMethods;
        }

        public H5FlightNativeMethod getNativeMethod(String tagName) {
            // Returns null while the page is disabled or before any map is set. invokeNativeMethod
            // treats that the same as an unknown tagname.
            return (null != this.nativeMethods && enabled) ? nativeMethods.get(tagName) : null;
        }
    }
}
