/*
 * Caches prediction results for the current session, keyed by a business model's name and whether
 * it is inland or international. getSessionInstance replaces the singleton with an empty one once
 * the session ID from PredictionQueue differs from the one captured at construction, so results
 * from an earlier session are not returned.
 */
package ctrip.android.flight.data.prediction.data;

import androidx.annotation.NonNull;

import ctrip.android.flight.data.prediction.model.PredictionResultModel;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PredictionResultManager {
    private static volatile PredictionResultManager instance = null;
    /**
     * Keys come from buildKey; a later record for the same key replaces the earlier result.
     */
    private Map<String, PredictionResultModel> resultMap;
    private String sessionId;

    /**
     * The instance is rebuilt only when its captured session ID is non-empty and differs from the
     * current one; if it captured an empty ID it is kept across session changes.
     */
    public static PredictionResultManager getSessionInstance() {
        if (instance == null) {
            instance = new PredictionResultManager();
        } else if (StringUtil.isNotEmpty(instance.sessionId) && (!instance.sessionId.equals(PredictionQueue.getInstance().getCurrentSessionID()))) {
            instance = new PredictionResultManager();
        }
        return instance;
    }

    private PredictionResultManager() {
        resultMap = new HashMap<>();
        sessionId = PredictionQueue.getInstance().getCurrentSessionID();
    }

    public void recordPredictionResultModel(PredictionConfig.BizModel bizModel, PredictionResultModel predictionResultModel) {
        if (bizModel == null || predictionResultModel == null) {
            return;
        }
        // Null model or result is ignored, leaving any earlier value for that key in place.
        resultMap.put(buildKey(bizModel), predictionResultModel);
    }

    public PredictionResultModel getPredictionResultModel(PredictionConfig.BizModel bizModel) {
        if (bizModel == null) {
            return null;
        }
        // Returns null both for a null model and when no result was recorded for this key in the
        // current session.
        return resultMap.get(buildKey(bizModel));
    }

    public void clearPredictionResultModel(PredictionConfig.BizModel bizModel) {
        if (bizModel == null) {
            return;
        }
        String bizKey = buildKey(bizModel);
        if (resultMap.containsKey(bizKey)) {
            resultMap.remove(bizKey);
        }
    }

    private String buildKey(@NonNull PredictionConfig.BizModel bizModel) {
        // E.g. a model named "A" with isInland true gives "A_inland", and with isInland false
        // "A_intl".
        return bizModel.name + "_" + (bizModel.isInland ? "inland" : "intl");
    }
}
