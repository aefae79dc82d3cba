/*
 * Sends one dev-trace event describing the prediction queue for a page: current session ID and
 * node date, plus the count and dates of recent earlier-session nodes. Any exception is reported
 * under EXCEPTION_TAG instead of propagating.
 */
package ctrip.android.flight.data.prediction.debug;

import ctrip.android.flight.data.prediction.data.PredictionNode;
import ctrip.android.flight.data.prediction.data.PredictionQueue;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Desc: 预测SDK中使用
 */
public class PredictionLogUtil {

    public static final String EXCEPTION_TAG = "prediction_exception";

    public static void logBaseInfo(String pageCode) {
        try {
            HashMap<String, Object> logMap = new HashMap<>();
            // Called before getLatestNodeList so the current session has a node; that list
            // excludes nodes of the current session, so this node is never counted in it.
            PredictionNode currentNode = PredictionQueue.getInstance().getCurrentNode();
            // Also prunes expired nodes from the queue as a side effect of reading it.
            List<PredictionNode> latestNodeList = PredictionQueue.getInstance().getLatestNodeList();
            StringBuilder builder = new StringBuilder();
            for (PredictionNode node : latestNodeList) {
                // Each date is followed by a semicolon, so two nodes dated A and B give "A;B;",
                // and an empty list gives an empty string.
                builder.append(node.timeStamp).append(";");
            }
            logMap.put("pageCode", pageCode);
            logMap.put("sessionID", currentNode.sessionID);
            logMap.put("currentNodeDate", currentNode.timeStamp);
            logMap.put("latestNodesSize", latestNodeList.size());
            logMap.put("latestNodesDate", builder.toString());
            FlightActionLogUtil.logDevTrace("prediction_base_info", logMap);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException(EXCEPTION_TAG, e);
        }
    }
}
