package ctrip.android.flight.hybrid.rn.bridge;

import com.facebook.react.bridge.Callback;

import org.json.JSONObject;

/**
 * 供RN调用的原生方法 业务方法实现这个接口
 * <p>
 * 插件内部会统一切换到主线程执行
 */

public interface RNFlightNativeMethod {
    /**
     * 从RN拿到的入参是一个 JSON
     * <p>
     * 原生方法通过 callback 返回结果
     *
     * @param p1 RN 传入的参数
     * @param p2 回调给 RN 的 callback
     */
    void execute(JSONObject p1, Callback p2);
}
