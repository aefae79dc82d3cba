/*
 * Holds one prediction outcome, along with its scores, page code and session JSON strings, for
 * trace logging. The PredictionType passed in picks both the trace sent and whether a sspvid is
 * made. A PRE_SEARCH result gets a sspvid built from the client ID, the current session ID and a
 * GUID. logTrace sends the search-detail trace for PRE_SEARCH or the candy trace for CANDY, with
 * an international key when isInland is false. A NULL type sends nothing.
 */
package ctrip.android.flight.data.prediction;

import android.os.Handler;
import android.os.Looper;

import ctrip.android.flight.util.GUIDGenerator;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

public class PredictionResultModel {

    //预测类型
    public enum PredictionType{
        NULL,
        //candy样式
        PREDICTION_CANDY,
        //预搜状态
        PREDICTION_PRE_SEARCH
    }

    //预测类型
    private PredictionType type;

    //结果封装
    public boolean result = false;

    // 预测分数
    public double resultScore = 0;

    //本次预测的sspvid
    private String sspvid = "";

    //自行计算的score打log用
    public String oneSessionJsonValue = "";

    //自行计算的score打log用
    public String last5SessionJsonValue = "";

    //脱机模型的预测分
    public double offlineScore = 0;

    //当前的pageCode
    public String pageCode = "";

    //JS脚本预测成功
    public boolean runJsScriptSuccess = false;

    public PredictionResultModel(PredictionType type){
        this.type = type;
        // Other types keep the initial sspvid, which logPreSearchTraceForTransition would still
        // send.
        if (this.type == PredictionType.PREDICTION_PRE_SEARCH){
            //只在预搜状态下产生sspvid
            generateSspvid();
        }
    }

    private void generateSspvid(){
        // Plain string concatenation of the client ID, the session ID from PredictionQueue and a
        // new GUID, with no separators.
        sspvid = ClientID.getClientID()
                + (PredictionQueue.getInstance().getCurrentSessionID())
                + GUIDGenerator.generate();
    }

    public void logTraceWithDelay(final boolean isInland){
        // Fields are read when the runnable runs 300 ms later, so values set after this call but
        // within that delay are included.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logTrace(isInland);
            }
        },300);
    }

    public void logTrace(boolean isInland){
        if (type == PredictionType.PREDICTION_PRE_SEARCH){
            logSearchDetailTrace(isInland);
        }else if (type == PredictionType.PREDICTION_CANDY){
            logCandyTrace(isInland);
        }
    }

    /**
     * 收获了预搜状态下的结果值时，用此方法打log
     */
    private void logSearchDetailTrace(boolean isInland){
        // When isInland is false, the key takes the _intl suffix. score and predict are sent as
        // strings, with predict as "1" or "0".
        String traceKey = isInland ? "searchdetail_predict" : "searchdetail_predict_intl";
        Map<String, Object> extMap = new HashMap<>();
        extMap.put("pageCode", pageCode);
        extMap.put("score", String.valueOf(resultScore));
        extMap.put("predict", result ? "1" : "0");
        extMap.put("sspvid",sspvid); // sspvid只在预搜状态下生成
        extMap.put("offline_score",String.valueOf(offlineScore));
        extMap.put("curSession",oneSessionJsonValue);
        extMap.put("last5Session",last5SessionJsonValue);
        CtripActionLogUtil.logTrace(traceKey,extMap);
    }

    /**
     * 中间页过渡时，用此方法打log
     */
    public void logPreSearchTraceForTransition(){
        Map<String, Object> extMap = new HashMap<>();
        extMap.put("sspvid",sspvid);
        CtripActionLogUtil.logTrace("searchdetail_predict_middle", extMap);
    }

    /**
     * 收获了candy状态下的结果值时，用此方法打log
     */
    private void logCandyTrace(boolean isInland){
        // Unlike the search-detail trace, this one sends no score, predict flag or sspvid.
        String traceKey = isInland ? "candy_buywill" : "candy_buywill_intl";
        Map<String, Object> extMap = new HashMap<>();
        extMap.put("pageCode", pageCode);
        extMap.put("offline_score",String.valueOf(offlineScore));
        extMap.put("curSession",oneSessionJsonValue);
        extMap.put("last5Session",last5SessionJsonValue);
        CtripActionLogUtil.logTrace(traceKey,extMap);
    }

}
