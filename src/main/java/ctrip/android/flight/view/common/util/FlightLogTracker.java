/*
 * Collects trace entries per FlightLogTranceTypeEnum in one process-wide instance and sends each
 * trace's collected map as a single event. The add methods create a trace's TraceData on first
 * use. addViewStatusRecord stamps a view name into every trace that already exists. sendRecord
 * post-processes some types, then logs a copy of the entries on a new thread and clears the trace.
 * isLogTraceOpen gates adding and sending, but clearRecord works regardless.
 */
package ctrip.android.flight.view.common.util;

import android.text.TextUtils;

import ctrip.business.ubt.CtripActionLogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class FlightLogTracker {
    private boolean isLogTraceOpen = true;
    /**
     * TraceData objects are never removed, only cleared, so a type that has been used once keeps
     * receiving view-status records.
     */
    private Map<FlightLogTranceTypeEnum, TraceData> logTranceData = new ConcurrentHashMap<>();

    private FlightLogTracker() {

    }

    public final static FlightLogTracker getInstance() {
        // The holder class is initialised on first access, and class initialisation guarantees
        // that only one instance is ever built.
        return InstanceHolder.instance;
    }


    /**
     * Only traces already in the map get the entry. A repeated view name overwrites its value in
     * entries but appends a new map to records.
     */
    public void addViewStatusRecord(String viewname) {
        if (!isLogTraceOpen || TextUtils.isEmpty(viewname)) {
            return;
        }
        Iterator<Map.Entry<FlightLogTranceTypeEnum, TraceData>> iterator = logTranceData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<FlightLogTranceTypeEnum, TraceData> next = iterator.next();
            next.getValue().addEntry(viewname, FlightLogTraceUtil.getCurrentTime());
        }
    }

    public void addTimestampRecord(FlightLogTranceTypeEnum type, String key) {
        if (!isLogTraceOpen || type == null || TextUtils.isEmpty(key)) {
            return;
        }
        addRecord(type, key, FlightLogTraceUtil.getCurrentTime());
    }

    public void addRecord(FlightLogTranceTypeEnum type, String key, String value) {
        // A closed flag, a null type, or an empty key or value drops the record without notice.
        if (!isLogTraceOpen || type == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        TraceData data = logTranceData.get(type);
        if (data == null) {
            data = new TraceData(type);
            logTranceData.put(type, data);
        }
        data.addEntry(key, value);
    }

    public void addRecord(FlightLogTranceTypeEnum type, HashMap<String, Object> paramentries) {
        if (!isLogTraceOpen || type == null || paramentries == null) {
            return;
        }
        TraceData data = logTranceData.get(type);
        if (data == null) {
            data = new TraceData(type);
            logTranceData.put(type, data);
        }
        // The caller's map is shallow-copied into records, so the caller can reuse or change it
        // afterwards without affecting the history.
        data.addAll(paramentries);

    }


    public void clearRecord(FlightLogTranceTypeEnum type) {
        TraceData logData = logTranceData.get(type);
        if (logData != null) {
            logData.clear();
        }
    }


    public void sendRecord(FlightLogTranceTypeEnum type) {
        if (logTranceData == null || type == null) {
            return;
        }
        final TraceData traceData = logTranceData.get(type);
        if (isLogTraceOpen && traceData != null && traceData.getEntries().size() > 0) {
            switch (type) {
                case FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY:
                case FLIGHT_INTL_MID_TO_ORDER_LOG_KEY:
                case FLIGHT_INLAND_ORDER_TO_PAY_KEY:
                case FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY:
                case Flight_INLAND_CONFIRM_TO_PAY:
                    // These five types also carry "record", a copy of every addition in call
                    // order, taken before "record" itself is added.
                    traceData.addEntry("record", traceData.records.clone());
                    break;
                default:
                    break;
            }
            if (type == FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG) {
                SimpleDateFormat format = new SimpleDateFormat(FlightLogTraceUtil.LOG_TIMESTAMP_FORMAT);
                // If either dialog time is missing, the trace is cleared and the size check in the
                // thread then sends nothing.
                if (traceData.getEntries().get(FlightLogTraceUtil.DIALOG_SOLD_OUT_SHOW_TIME) == null || traceData.getEntries().get(FlightLogTraceUtil.DIALOG_SOLD_OUT_CLOSE_TIME) == null) {
                    traceData.clear();
                } else {
                    try {
                        long st = format.parse(traceData.getEntries().get(FlightLogTraceUtil.DIALOG_SOLD_OUT_SHOW_TIME).toString()).getTime();
                        long et = format.parse(traceData.getEntries().get(FlightLogTraceUtil.DIALOG_SOLD_OUT_CLOSE_TIME).toString()).getTime();
                        traceData.clear();
                        // Replaces every entry with the elapsed milliseconds: a close 2.5 seconds
                        // after the show gives time 2500.
                        traceData.addEntry("time", et - st);
                    } catch (ParseException e) {
                        traceData.clear();
                        e.printStackTrace();
                    }
                }
            }

            // Sending runs off the caller's thread. Size is checked again because the trace may
            // have been cleared in between, and entries are copied into a HashMap before they are
            // logged.
            new Thread("sendRecord") {
                @Override
                public void run() {
                    super.run();
                    if (traceData.getEntries().size() > 0) {
                        CtripActionLogUtil.logTrace(traceData.getType().getKey(), new HashMap<String, Object>(traceData.getEntries()));
                        traceData.clear();
                    }

                }
            }.start();

        }
    }

    public boolean isLogTraceOpen() {
        return isLogTraceOpen;
    }

    public void setLogTraceOpen(boolean logTraceOpen) {
        isLogTraceOpen = logTraceOpen;
    }


    /**
     * entries holds the latest value for each key, while records keeps every addition as its own
     * map in call order.
     */
    private static class TraceData {
        private FlightLogTranceTypeEnum type;
        private Map<String, Object> entries = new ConcurrentHashMap<>();
        private Vector<Map<String, Object>> records = new Vector<>();

        public TraceData(FlightLogTranceTypeEnum type) {
            this.type = type;
        }

        public void addEntry(String k, Object v) {
            HashMap<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put(k, v);
            addAll(stringObjectMap);

        }

        public void addAll(HashMap<String, Object> v) {
            entries.putAll(v);
            records.add((Map<String, Object>) v.clone());
        }

        public void clear() {
            entries.clear();
            records.clear();
        }

        public FlightLogTranceTypeEnum getType() {
            return type;
        }


        public Map<String, Object> getEntries() {
            return entries;
        }
    }


    private static class InstanceHolder {
        private static final FlightLogTracker instance = new FlightLogTracker();
    }
}
