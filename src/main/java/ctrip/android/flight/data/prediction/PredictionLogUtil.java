/*
 * Sends two prediction trace events through CtripActionLogUtil.logTrace. logSaveRecordInfo stamps
 * the time on every call. When the passed count is a multiple of five, it uploads every queued
 * node as JSON together with the buffered timestamps and then empties the buffer. logBaseInfo
 * reports the current session id and the sizes of the full and latest node lists. Every failure is
 * caught and logged under EXCEPTION_TAG rather than thrown, and recentRecordTimes is static state
 * shared across calls.
 */
package ctrip.android.flight.data.prediction;

import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志工具类
 */

public class PredictionLogUtil {
    /**
     * 记录时间
     */
    private static ArrayList<String> recentRecordTimes = new ArrayList<>();

    /**
     * 异常记录
     */
    public final static String EXCEPTION_TAG = "prediction_exception";


    /**
     * 记录保存信息
     *
     * @param times : 记录次数
     */
    public static void logSaveRecordInfo(int times) {
        try {
            String recordTime = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 12);
            // The buffer grows on every call and is emptied only after a report is built, so it
            // holds all times since the last report, whatever their count.
            recentRecordTimes.add(recordTime);

            // 每5次上报一次
            if (times % 5 == 0) {

                List<PredictionNode> nodeList = PredictionQueue.getInstance().getAllNodeList();


                HashMap<String, Object> modelMap = new HashMap<>();

                modelMap.put("recordTimes", times);

                JSONArray jsonArray = new JSONArray();
                for (PredictionNode node : nodeList) {
                    JSONObject nodeInfo = nodeToJson(node);
                    jsonArray.put(nodeInfo);
                }
                // The node array is stored as a JSON string, not as a JSONArray object.
                modelMap.put("nodesInfo", jsonArray.toString());

                // 记录最近的记录时间
                StringBuilder builder = new StringBuilder();
                for (String time : recentRecordTimes) {
                    builder.append(time);
                    builder.append(" ");
                }
                // Timestamps are joined with a trailing space each, so the value ends in a space.
                modelMap.put("last5time", builder.toString());

                // If building the report throws earlier, this clear is skipped, and the old times
                // carry into the next report.
                recentRecordTimes.clear();

                CtripActionLogUtil.logTrace("prediction_record_times", modelMap);
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException(EXCEPTION_TAG, e);
        }

    }

    /**
     * 记录基本信息
     */
    public static void logBaseInfo(String pageCode) {
        try {
            HashMap<String, Object> modelMap = new HashMap<>();

            // The three values are read in separate queue calls, so they reflect the queue at
            // slightly different moments.
            String curSid = PredictionQueue.getInstance().getCurrentSessionID();

            int queueSize = PredictionQueue.getInstance().getAllNodeList().size();

            int sofaListSize = PredictionQueue.getInstance().getLatestNodeList().size();

            modelMap.put("pageCode", pageCode);
            modelMap.put("curSid", curSid);
            modelMap.put("queueSize", queueSize);
            modelMap.put("sofaListSize", sofaListSize);

            CtripActionLogUtil.logTrace("prediction_base_info", modelMap);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException(EXCEPTION_TAG, e);
        }
    }

    /**
     * 将nodeInfo转换为JSON
     */
    private static JSONObject nodeToJson(PredictionNode node) {
        // Domestic page keys have no prefix, and international ones start with "intl_"; the
        // inquiry page has a single shared entry. A null duration object throws here, and the
        // caller's catch handles it.
        JSONObject nodeJson = new JSONObject();
        // 大SID
        FlightJsonParser.putToJSON(nodeJson, "sid", node.sessionID);

        // 大PV[含国内外]
        FlightJsonParser.putToJSON(nodeJson, "pv", node.sumPV);

        // 各页面PV
        FlightJsonParser.putToJSON(nodeJson, "home_pv", node.inquirePagePV);
        FlightJsonParser.putToJSON(nodeJson, "searchlist_pv", node.inlandListPagePV);
        FlightJsonParser.putToJSON(nodeJson, "detail_pv", node.inlandMiddlePagePV);
        FlightJsonParser.putToJSON(nodeJson, "input_pv", node.inlandOrderPagePV);

        FlightJsonParser.putToJSON(nodeJson, "promotion_pv", node.inlandConfirmPagePV);
        FlightJsonParser.putToJSON(nodeJson, "result_pv", node.inlandCompletePagePV);

        FlightJsonParser.putToJSON(nodeJson, "intl_searchlist_pv", node.intlListPagePV);
        FlightJsonParser.putToJSON(nodeJson, "intl_detail_pv", node.intlMiddlePagePV);
        FlightJsonParser.putToJSON(nodeJson, "intl_input_pv", node.intlOrderPagePV);

        FlightJsonParser.putToJSON(nodeJson, "intl_promotion_pv", node.intlConfirmPagePV);
        FlightJsonParser.putToJSON(nodeJson, "intl_result_pv", node.intlCompletePagePV);

        // 跳转深度
        FlightJsonParser.putToJSON(nodeJson, "depth", node.inlandPageDepth);
        FlightJsonParser.putToJSON(nodeJson, "intl_depth", node.intlPageDepth);

        // 各页面停留时间
        FlightJsonParser.putToJSON(nodeJson, "home_duration",
                Math.round(node.inquirePageDuration.sumDuration / 1000.0));

        FlightJsonParser.putToJSON(nodeJson, "searchlist_duration",
                Math.round(node.inlandListPageDuration.sumDuration / 1000.0));

        FlightJsonParser.putToJSON(nodeJson, "detail_duration",
                Math.round(node.inlandMiddlePageDuration.sumDuration / 1000.0));
        FlightJsonParser.putToJSON(nodeJson, "input_duration",
                Math.round(node.inlandOrderPageDuration.sumDuration / 1000.0));

        FlightJsonParser.putToJSON(nodeJson, "promotion_duration",
                Math.round(node.inlandConfirmPageDuration.sumDuration / 1000.0));

        FlightJsonParser.putToJSON(nodeJson, "result_duration",
                Math.round(node.inlandCompletePageDuration.sumDuration / 1000.0));

        FlightJsonParser.putToJSON(nodeJson, "intl_searchlist_duration",
                Math.round(node.intlListPageDuration.sumDuration / 1000.0));

        FlightJsonParser.putToJSON(nodeJson, "intl_detail_duration",
                Math.round(node.intlMiddlePageDuration.sumDuration / 1000.0));
        FlightJsonParser.putToJSON(nodeJson, "intl_input_duration",
                Math.round(node.intlOrderPageDuration.sumDuration / 1000.0));

        FlightJsonParser.putToJSON(nodeJson, "intl_promotion_duration",
                Math.round(node.intlConfirmPageDuration.sumDuration / 1000.0));

        FlightJsonParser.putToJSON(nodeJson, "intl_result_duration",
                Math.round(node.intlCompletePageDuration.sumDuration / 1000.0));

        return nodeJson;
    }

}
