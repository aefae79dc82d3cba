/*
 * Holds up to four prediction results, a primary and a secondary slot each for presearch and for
 * candy, tied to the session ID that PredictionQueue reports when the instance is built.
 * getSessionInstance returns one shared instance and builds a fresh, empty one once the queue's
 * current session ID differs from the captured one. Results stored under an earlier session are
 * therefore not returned after the session changes.
 */
package ctrip.android.flight.data.prediction;

import ctrip.foundation.util.StringUtil;

public class PredictionResultManager {
    private static volatile PredictionResultManager sessionInstance = null;
    private PredictionResultModel presearchPrimaryResult = null, presearchSecondaryResult = null;
    private PredictionResultModel candyPrimaryResult = null, candySecondaryResult = null;
    private String sessionId = "";

    private PredictionResultManager() {
        sessionId = PredictionQueue.getInstance().getCurrentSessionID();
    }

    public static PredictionResultManager getSessionInstance() {
        if (sessionInstance == null) {
            sessionInstance = new PredictionResultManager();
        } else if (StringUtil.isNotEmpty(sessionInstance.sessionId) && !sessionInstance.sessionId.equals(PredictionQueue.getInstance().getCurrentSessionID())) {
            sessionInstance = new PredictionResultManager();
        }
        return sessionInstance;
    }

    public void setPresearchPredictionResult(PredictionResultModel result, boolean isPrimary) {
        if (isPrimary) {
            this.presearchPrimaryResult = result;
        } else {
            this.presearchSecondaryResult = result;
        }
    }

    public PredictionResultModel getPresearchPredictionResult(boolean isPrimary) {
        if (isPrimary) {
            return this.presearchPrimaryResult;
        } else {
            return this.presearchSecondaryResult;
        }
    }

    public void setCandyPredictionResult(PredictionResultModel result, boolean isPrimary) {
        if (isPrimary) {
            this.candyPrimaryResult = result;
        } else {
            this.candySecondaryResult = result;
        }
    }

    public PredictionResultModel getCandyPredictionResult(boolean isPrimary) {
        if (isPrimary) {
            return this.candyPrimaryResult;
        } else {
            return this.candySecondaryResult;
        }
    }
}
