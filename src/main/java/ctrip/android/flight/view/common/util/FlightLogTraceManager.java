/*
 * Collects timing points for a flow, keyed by trace type, each as point name to the current time
 * in milliseconds stored as a string, plus extra info merged in. sendTrace logs one type's map
 * under the type's key and drops it, and removeTrace drops it without logging. A separate
 * page-level map gets points from the one-argument markTime overloads and is read as a copy
 * through getTraceData. Every method that touches either map synchronizes on the single instance,
 * so calls from several threads do not interleave.
 */
package ctrip.android.flight.view.common.util;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.flight.sender.inland.bean.FlightListAirlineTrainCacheBean;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * 性能埋点：按 FlightLogTranceTypeEnum 收集一次流程的时间点（key → 当前毫秒）和附加信息，
 * 结束时以类型的 key 发出（CtripActionLogUtil.logTrace）并清掉。页面级的时间点（markTime / recordPageTime）
 * 单独收集，由 getTraceData 取出。
 */
public class FlightLogTraceManager {

    /**
     * Created eagerly. The static getTraceData locks this same object, so it shares one monitor
     * with the synchronized instance methods.
     */
    private static final FlightLogTraceManager instance = new FlightLogTraceManager();

    private final Map<FlightLogTranceTypeEnum, Map<String, Object>> traceMap = new HashMap<FlightLogTranceTypeEnum, Map<String, Object>>();
    private final Map<String, Object> pageTraceData = new HashMap<String, Object>();

    public static FlightLogTraceManager getInstance() {
        return instance;
    }

    /**
     * 页面级时间点（一次确认-支付流程用的 pageResumeTime / pageStopTime 等）
     */
    public static Map<String, Object> getTraceData() {
        synchronized (instance) {
            // Returns a copy taken under the lock, so later markTime calls do not change what the
            // caller holds.
            return new HashMap<String, Object>(instance.pageTraceData);
        }
    }

    /**
     * 空铁列表的埋点附加信息
     */
    public static Map<String, Object> buildTraceInfo(FlightListAirlineTrainCacheBean cacheBean) {
        Map<String, Object> info = new HashMap<String, Object>();
        // A null bean gives an empty map rather than null, so addTraceInfo then merges nothing.
        if (cacheBean == null) {
            return info;
        }
        info.put("departDate", cacheBean.departDate);
        // City codes are only added when the city object exists, so the map may lack these keys.
        if (cacheBean.departCity != null) {
            info.put("departCity", cacheBean.departCity.cityCode);
        }
        if (cacheBean.arriveCity != null) {
            info.put("arriveCity", cacheBean.arriveCity.cityCode);
        }
        info.put("count", cacheBean.airlineTrainItemList == null ? 0 : cacheBean.airlineTrainItemList.size());
        return info;
    }

    /**
     * Creates the type's map on first use. Callers already hold the lock, which this re-enters.
     */
    private synchronized Map<String, Object> getTrace(FlightLogTranceTypeEnum type) {
        Map<String, Object> data = traceMap.get(type);
        if (data == null) {
            data = new HashMap<String, Object>();
            traceMap.put(type, data);
        }
        return data;
    }

    /**
     * 记下一个时间点
     */
    public synchronized void recordTime(FlightLogTranceTypeEnum type, String key) {
        // Points with no type or no name are dropped without notice.
        if (type == null || key == null) {
            return;
        }
        // Recording the same key twice keeps only the later time.
        getTrace(type).put(key, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Every alias method from here to appendLog only calls recordTime.
     */
    public void addTimePoint(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void addTracePoint(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void addTrace(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void mark(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    /**
     * This overload records into the type's trace. The one-argument markTime(String) records a
     * page-level point instead.
     */
    public void markTime(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void markEndTime(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void logTime(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void logTrace(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void logEvent(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void trace(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void recordTimePoint(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void recordTraceTime(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    public void appendLog(FlightLogTranceTypeEnum type, String key) {
        recordTime(type, key);
    }

    /**
     * 附加信息：Map 并入，其他当作时间点
     */
    @SuppressWarnings("unchecked")
    public synchronized void addTraceInfo(FlightLogTranceTypeEnum type, Object info) {
        // A map's entries overwrite time points of the same name. Any other non-null object's
        // toString becomes a time-point key, and a null info does nothing.
        if (info instanceof Map) {
            getTrace(type).putAll((Map<String, Object>) info);
        } else if (info != null) {
            recordTime(type, info.toString());
        }
    }

    /**
     * 页面级时间点
     */
    public synchronized void markTime(String key) {
        if (key != null) {
            pageTraceData.put(key, String.valueOf(System.currentTimeMillis()));
        }
    }

    public void recordPageTime(String key) {
        markTime(key);
    }

    public void recordTime(String key) {
        markTime(key);
    }

    /**
     * 发出并清掉一个类型的埋点
     */
    public synchronized void sendTrace(FlightLogTranceTypeEnum type) {
        // The map is removed before the checks, so an empty trace is discarded without being
        // logged.
        Map<String, Object> data = traceMap.remove(type);
        if (type == null || data == null || data.isEmpty()) {
            return;
        }
        CtripActionLogUtil.logTrace(type.getKey(), data);
    }

    public void endTrace(FlightLogTranceTypeEnum type) {
        sendTrace(type);
    }

    public void finishTrace(FlightLogTranceTypeEnum type) {
        sendTrace(type);
    }

    public void commit(FlightLogTranceTypeEnum type) {
        sendTrace(type);
    }

    /**
     * 丢掉一个类型的埋点，不发
     */
    public synchronized void removeTrace(FlightLogTranceTypeEnum type) {
        traceMap.remove(type);
    }
}
