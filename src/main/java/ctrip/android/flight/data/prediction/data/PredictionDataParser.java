/*
 * Turns prediction nodes into JSON input for a script, either for the current session or for the
 * recent sessions merged into one node. Both paths walk the public instance fields of
 * PredictionNode by reflection, so a field added there is picked up here without new code, as long
 * as its type fits one of the handled cases. The inland JSON drops fields whose names start with
 * "intl" and the international JSON drops fields starting with "inland"; every other field, shared
 * ones included, is kept.
 */
package ctrip.android.flight.data.prediction.data;

import ctrip.android.flight.data.prediction.debug.PredictionLogUtil;
import ctrip.android.flight.data.prediction.model.PredictionAheadDateModel;
import ctrip.android.flight.data.prediction.model.PredictionAirlineModel;
import ctrip.android.flight.data.prediction.model.PredictionPageDurationModel;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.json.JSONObject;

/**
 * Desc: 预热结点转成脚本的输入数据
 * 当前 session 的结点和最近几个 session 合并后的结点，按国内/国际取各自的字段（inland/intl 前缀）和公共字段
 */
public class PredictionDataParser {

    /**
     * 当前 session 的数据
     */
    public static JSONObject getCurSessionJSON(boolean isInland) {
        // If the queue has no current node (null), the result is an empty JSON object rather than
        // null.
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        return isInland ? parseInlandPreditonNode2Json(node) : parseIntlPreditonNode2Json(node);
    }

    /**
     * 最近几个 session（不含当前）合并后的数据
     */
    public static JSONObject getLatestSessionsJSON(boolean isInland) {
        // Unlike the current-session path, this node is built fresh on each call rather than taken
        // from the queue.
        PredictionNode node = calcLatestSessionsPredictionNode();
        return isInland ? parseInlandPreditonNode2Json(node) : parseIntlPreditonNode2Json(node);
    }

    /**
     * 合并最近的结点：次数相加，流程深度取最大，是否类取或，停留时间相加，提前天数/航司合并统计，
     * 其余（枚举、比率、登录、离线状态）取最近一个结点的值
     */
    public static PredictionNode calcLatestSessionsPredictionNode() {
        // The new node's own initial field values are the base for every sum, maximum and OR
        // below; isMerged is set here and skipped in the loop, so it stays true.
        PredictionNode merged = new PredictionNode();
        merged.isMerged = true;
        List<PredictionNode> nodes = PredictionQueue.getInstance().getLatestNodeList();
        try {
            for (PredictionNode node : nodes) {
                for (Field f : PredictionNode.class.getFields()) {
                    String name = f.getName();
                    // sessionID, timeStamp and isMerged describe a single node rather than the
                    // user's behaviour, so they are not merged.
                    if (Modifier.isStatic(f.getModifiers()) || "sessionID".equals(name) || "timeStamp".equals(name) || "isMerged".equals(name)) {
                        continue;
                    }
                    Class<?> type = f.getType();
                    Object value = f.get(node);
                    // Int rule: a name ending in PageDepth takes the maximum, offlineDataState
                    // takes the last node's value, and every other int is summed. Example: a count
                    // of 3 in one node and 2 in another gives 5; depths of 4 and 6 give 6.
                    if (type == int.class) {
                        int v = f.getInt(node);
                        if (name.endsWith("PageDepth")) {
                            f.setInt(merged, Math.max(f.getInt(merged), v));
                        } else if (!"offlineDataState".equals(name)) {
                            f.setInt(merged, f.getInt(merged) + v);
                        } else {
                            f.setInt(merged, v);
                        }
                    } else if (type == boolean.class && !"isLogin".equals(name)) {
                        // Booleans are OR-ed, so a true in any node makes the merged value true;
                        // isLogin is excluded here and falls through to the last branch, taking
                        // the last node's value.
                        f.setBoolean(merged, f.getBoolean(merged) || f.getBoolean(node));
                    } else if (value instanceof PredictionPageDurationModel) {
                        ((PredictionPageDurationModel) f.get(merged)).sumDuration += ((PredictionPageDurationModel) value).sumDuration;
                    } else if (value instanceof PredictionAheadDateModel) {
                        ((PredictionAheadDateModel) f.get(merged)).update(((PredictionAheadDateModel) value).dateOriginList);
                    } else if (value instanceof PredictionAirlineModel) {
                        ((PredictionAirlineModel) f.get(merged)).update(((PredictionAirlineModel) value).airlineOriginList);
                    } else if (value != null) {
                        // Enums, isLogin and other remaining values are overwritten node by node,
                        // so the last node's value wins; a null in a later node keeps the earlier
                        // value.
                        f.set(merged, value);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null model field on the merged node, stops the whole merge,
            // and the node returned holds only what was merged before it.
            FlightExceptionLogUtil.logException(PredictionLogUtil.EXCEPTION_TAG, e);
        }
        return merged;
    }

    public static JSONObject parseInlandPreditonNode2Json(PredictionNode node) {
        // Inland keeps its own and the shared fields by dropping those with the international
        // prefix.
        return parseNode2Json(node, "intl");
    }

    public static JSONObject parseIntlPreditonNode2Json(PredictionNode node) {
        // International keeps its own and the shared fields by dropping those with the inland
        // prefix.
        return parseNode2Json(node, "inland");
    }

    /**
     * 结点的公共字段和本业务的字段；枚举取其 value，停留时间取总时长，统计模型转成 JSON
     */
    private static JSONObject parseNode2Json(PredictionNode node, String otherPrefix) {
        JSONObject json = new JSONObject();
        // A null node gives an empty object, so callers always get a JSON object back.
        if (node == null) {
            return json;
        }
        try {
            for (Field f : PredictionNode.class.getFields()) {
                String name = f.getName();
                // Static constants and the other business's prefixed fields are left out; any
                // field whose name merely begins with those letters is dropped too.
                if (Modifier.isStatic(f.getModifiers()) || name.startsWith(otherPrefix)) {
                    continue;
                }
                Object value = f.get(node);
                if (value instanceof Enum) {
                    // Enums are sent as the result of their getValue method, looked up by
                    // reflection; an enum without a public getValue throws and ends the walk,
                    // keeping only the fields put so far.
                    value = value.getClass().getMethod("getValue").invoke(value);
                } else if (value instanceof PredictionPageDurationModel) {
                    // Only the total duration of the page-duration model is sent.
                    value = ((PredictionPageDurationModel) value).sumDuration;
                } else if (value instanceof PredictionAheadDateModel || value instanceof PredictionAirlineModel) {
                    // The two statistics models become nested JSON objects.
                    value = FlightJsonParser.simpleObjectToJson(value);
                }
                // Each field's name becomes its JSON key.
                FlightJsonParser.putToJSON(json, name, value);
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException(PredictionLogUtil.EXCEPTION_TAG, e);
        }
        return json;
    }
}
