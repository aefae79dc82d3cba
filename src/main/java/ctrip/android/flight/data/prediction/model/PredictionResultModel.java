/*
 * Holds one prediction result for a business configuration and writes it to trace logs. The
 * constructor derives sessionId from the client id, the current queue session id and, in Invoke
 * mode, a fresh GUID. logPredict and logSspvid each turn a configured LogType-to-name map into a
 * string map through resolveLogValue and send it under the configured key. logSspvid also asks the
 * session result manager to clear this configuration in Invoke mode. Exceptions in either logging
 * method are printed, not rethrown.
 */
package ctrip.android.flight.data.prediction.model;

import androidx.annotation.NonNull;

import ctrip.android.flight.data.prediction.data.PredictionConfig;
import ctrip.android.flight.data.prediction.data.PredictionQueue;
import ctrip.android.flight.data.prediction.data.PredictionResultManager;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.GUIDGenerator;
import ctrip.android.service.clientinfo.ClientID;

import java.util.HashMap;
import java.util.Map;

/**
 * 磐石预测结果基础Model
 */
public class PredictionResultModel {
    // 当前预测结果
    public boolean result = false;

    // 当前预测分数
    public double resultScore = -1;

    // 当前Session下的整体Json
    public String oneSessionJsonValue = "";

    // 当前最近5个Session的整体Json
    public String last5SessionJsonValue = "";

    public double offlineScore = 0;

    public String pageCode = "";


    private String sessionId = "";

    public PredictionConfig.BizModel bizModel;

    /**
     * bizModel must be set before initSessionId runs, because initSessionId reads sspvidType right
     * away.
     */
    public PredictionResultModel(@NonNull PredictionConfig.BizModel model) {
        bizModel = model;
        initSessionId();
    }

    private void initSessionId() {
        String clientId = ClientID.getClientID();
        String pageId = PredictionQueue.getInstance().getCurrentSessionID();
        // Session mode gives every model in the same queue session the same id, clientId + pageId.
        // Invoke mode appends a new GUID per model. The Null type matches neither case and leaves
        // sessionId empty.
        switch (bizModel.sspvidType) {
            case Invoke:
                sessionId = clientId + pageId + GUIDGenerator.generate();
                break;
            case Session:
                sessionId = clientId + pageId;
                break;
        }
    }

    public void logPredict() {
        try {
            // An empty map logs nothing. Each configured name becomes a key in the logged map, so
            // two LogTypes given the same name keep whichever entry is iterated last.
            if (bizModel.logPredictValueMap.size() > 0) {
                String key = bizModel.logPredictKey;
                HashMap<String, String> value = new HashMap<>();
                for (Map.Entry<LogType, String> entry : bizModel.logPredictValueMap.entrySet()) {
                    value.put(entry.getValue(), resolveLogValue(entry.getKey()));
                }
                FlightActionLogUtil.logTraceOld(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logSspvid() {
        try {
            if (bizModel.logSspvidValueMap.size() > 0) {
                String key = bizModel.logSspvidKey;
                HashMap<String, String> value = new HashMap<>();
                for (Map.Entry<LogType, String> entry : bizModel.logSspvidValueMap.entrySet()) {
                    value.put(entry.getValue(), resolveLogValue(entry.getKey()));
                }
                FlightActionLogUtil.logTraceOld(key, value);
                // Invoke mode gives each model its own id, so this branch asks the session result
                // manager to drop the model for this configuration once its id is logged.
                if (SspvidType.Invoke.equals(bizModel.sspvidType)) {
                    // 对于每次调用生成个sspvid的场景，清除model数据
                    PredictionResultManager.getSessionInstance().clearPredictionResultModel(bizModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every LogType constant has a case, and the "" default only covers an unmatched value.
     * Numbers use String.valueOf, so the default resultScore logs as "-1.0" and offlineScore 0
     * logs as "0.0". Predict logs "1" or "0".
     */
    private String resolveLogValue(LogType logType) {
        String value = "";
        switch (logType) {
            case PageCode: {
                value = pageCode;
                break;
            }
            case Score: {
                value = String.valueOf(resultScore);
                break;
            }
            case Predict: {
                value = result ? "1" : "0";
                break;
            }
            case Sspvid: {
                value = sessionId;
                break;
            }
            case OfflineScore: {
                value = String.valueOf(offlineScore);
                break;
            }
            case CurSession: {
                value = oneSessionJsonValue;
                break;
            }
            case Last5Session: {
                value = last5SessionJsonValue;
                break;
            }
        }
        return value;
    }

}
