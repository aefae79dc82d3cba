package ctrip.android.flight.data.prediction.proxy;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.data.prediction.model.PageType;
import ctrip.android.flight.data.prediction.model.PredictionInquirePageDataHolder;
import ctrip.android.flight.data.prediction.model.PredictionOrderPageDataHolder;

import org.json.JSONObject;

/**
 * Calls made through PredictionProxy run later on PredictionExecutor, and any exception is only
 * printed. The proxy returns null for every call, so methods here must stay void. Results come
 * back only through a Callback, as in getPredictionResult. In notifyPagePause and
 * notifyPageResume, cls may be null when one pageTag has no views to tell apart.
 */
public interface IPredictionInteractive {

    /**
     * 更新页面id
     *
     * @param pageId
     */
    void updatePV(String pageId);


    /**
     * 更新点击
     *
     * @param json
     */
    void updateClick(JSONObject json);


    /**
     * 更新点击
     *
     * @param flagId
     */
    void updateClick(String flagId);


    /**
     * 更新返回
     *
     * @param json
     */
    void updateBack(JSONObject json);


    /**
     * 更新返回(使用旅游碰碰专用接口，手动区分页面)
     *
     * @param pageType
     */
    void updateBack(PageType pageType);


    /**
     * 记录预测埋点数据
     *
     * @param json
     */
    void logPredictionData(JSONObject json);


    /**
     * 更新页面的用户信息
     *
     * @param json
     */
    void updateUserInfo(JSONObject json);


    /**
     * 更新国内机票列表页-1是往返0是单程
     *
     * @param isRT
     */
    void updateInlandListPageSource(boolean isRT);


    /**
     * 更新国际机票列表页(往返)
     *
     * @param isResortPage 是否是返程（true为往返，false为单程）
     */
    void updateIntlListPageSource(boolean isResortPage);

    /**
     * 更新国内直单机票列表页用户信息
     *
     * @param isRT            是否是往返
     * @param inquirePageData 更新的数据
     */
    void updateInquirePageUserData(boolean isRT, PredictionInquirePageDataHolder inquirePageData);

    /**
     * 更新国内订单填写页用户信息
     *
     * @param inlandOrderPageUserDataModel 更新的数据
     */
    void updateInlandOrderPageUserData(PredictionOrderPageDataHolder inlandOrderPageUserDataModel);


    /**
     * 获取预测请求结果
     *
     * @param url      请求url
     * @param callback js回调回来的method
     */
    void getPredictionResult(JSONObject url, Callback callback);


    /**
     * 通知页面生命周期变化
     *
     * @param pageTag
     * @param cls
     * @param isResume
     */
    void notifyPageHiddenChanged(String pageTag, Class<?> cls, boolean isResume);


    /**
     * 页面onPause
     *
     * @param pageTag 页面标记
     * @param cls     自定义view的对应的class，如果没有需要区分多个view就传null
     */
    void notifyPagePause(String pageTag, Class<?> cls);


    /**
     * 页面onResume
     *
     * @param pageTag 页面标记
     * @param cls     自定义view的对应的class，如果没有需要区分多个view就传null
     */
    void notifyPageResume(String pageTag, Class<?> cls);
}
