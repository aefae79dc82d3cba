/*
 * Collects tracing entries into one buffer per FlightLogTrackerTypeEnum and uploads a buffer
 * through FlightActionLogUtil.logDevTrace when sendRecord is called for its type. addRecord and
 * addTimestampRecord create a buffer on first use, addViewStatusRecord stamps the current time
 * into every buffer that already exists, and clearRecord empties one. sendRecord reshapes some
 * types first, then a background thread sends a copy of the buffer's params and clears it. Every
 * add and send method does nothing while logTraceOpen is false; clearRecord still clears.
 */
package ctrip.android.flight.data.tracelog;

import android.text.TextUtils;

import ctrip.android.flight.util.FlightActionLogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class FlightLogTracker {

    private static class InstanceHolder {
        private static final FlightLogTracker instance = new FlightLogTracker();
    }

    /**
     * A ConcurrentHashMap, so keys and values must be non-null; clearRecord with a null type
     * throws NullPointerException on the lookup.
     */
    private Map<FlightLogTrackerTypeEnum, RecordBuffer> recordMap = new ConcurrentHashMap<>();
    private boolean logTraceOpen = true;

    private FlightLogTracker() {
    }

    public final static FlightLogTracker getInstance() {
        return InstanceHolder.instance;
    }

    public void addViewStatusRecord(String viewStatus) {
        if (!logTraceOpen) {
            return;
        }

        if (TextUtils.isEmpty(viewStatus)) {
            return;
        }

        // Only buffers that already exist are touched; no buffer is created for a view status.
        Set<Map.Entry<FlightLogTrackerTypeEnum, RecordBuffer>> recordSet = recordMap.entrySet();

        RecordBuffer buffer = null;
        Iterator<Map.Entry<FlightLogTrackerTypeEnum, RecordBuffer>> iterator = recordSet.iterator();
        while (iterator.hasNext()) {
            buffer = iterator.next().getValue();
            buffer.putEntry(viewStatus, FlightLogTrackerUtil.getCurrentTime());
        }
    }

    /**
     * 添加数据
     * @param type
     * @param entryKey
     */
    public void addTimestampRecord(FlightLogTrackerTypeEnum type, String entryKey) {
        if (!logTraceOpen) {
            return;
        }

        if (type == null) {
            return;
        }

        if (TextUtils.isEmpty(entryKey)) {
            return;
        }

        // The value is the Asia/Shanghai timestamp string from
        // FlightLogTrackerUtil.getCurrentTime.
        addRecord(type, entryKey, FlightLogTrackerUtil.getCurrentTime());
    }

    /**
     * 添加数据
     * @param type
     * @param entryKey
     * @param entryValue
     */
    public void addRecord(FlightLogTrackerTypeEnum type, String entryKey, String entryValue) {
        if (!logTraceOpen) {
            return;
        }

        if (type == null) {
            return;
        }

        if (TextUtils.isEmpty(entryKey)) {
            return;
        }

        if (TextUtils.isEmpty(entryValue)) {
            return;
        }

        RecordBuffer buffer = recordMap.get(type);
        if (buffer == null) {
            buffer = new RecordBuffer(type);
            recordMap.put(type, buffer);
        }

        buffer.putEntry(entryKey, entryValue);
    }

    /**
     * 添加数据
     * @param type
     * @param params
     */
    public void addRecord(FlightLogTrackerTypeEnum type, HashMap<String, Object> params) {
        if (!logTraceOpen) {
            return;
        }

        if (type == null) {
            return;
        }

        if (params == null) {
            return;
        }

        RecordBuffer buffer = recordMap.get(type);
        if (buffer == null) {
            buffer = new RecordBuffer(type);
            recordMap.put(type, buffer);
        }

        // A null value inside params makes the ConcurrentHashMap putAll in RecordBuffer throw
        // NullPointerException.
        buffer.addRecordMap(params);
    }

    /**
     * 清除数据
     * @param type
     */
    public void clearRecord(FlightLogTrackerTypeEnum type) {
        RecordBuffer buffer = recordMap.get(type);
        if (buffer != null) {
            buffer.clearAll();
        }
    }

    /**
     * 发送数据
     * @param type
     */
    public void sendRecord(FlightLogTrackerTypeEnum type) {
        if (recordMap == null) {
            return;
        }

        if (type == null) {
            return;
        }

        final RecordBuffer buffer = recordMap.get(type);

        if (!logTraceOpen
                || buffer == null
                || buffer.getParams().size() <= 0) {
            return;
        }

        switch (type) {
            case FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY:
            case FLIGHT_INTL_MID_TO_ORDER_LOG_KEY:
            case FLIGHT_INLAND_ORDER_TO_PAY_KEY:
            case FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY:
            case Flight_INLAND_CONFIRM_TO_PAY:
                // For these five order and pay types, the ordered history of entries is attached
                // under "record"; this putEntry also appends that entry to records.
                buffer.putEntry("record", buffer.records.clone());
                break;
            default:
                break;
        }

        if (type == FlightLogTrackerTypeEnum.FLIGHT_SOLD_OUT_DIALOG) {
            SimpleDateFormat format = new SimpleDateFormat(FlightLogTrackerUtil.LOG_TIMESTAMP_FORMAT);
            // Sold-out dialog buffers shrink to one "time" entry in milliseconds, e.g. a close
            // stamp parsed 2500 ms after the show stamp gives time = 2500; if either stamp is
            // missing or unparsable, the buffer is cleared and nothing is sent.
            if (buffer.getParams().get(FlightLogTrackerUtil.DIALOG_SOLD_OUT_SHOW_TIME) != null && buffer.getParams().get(FlightLogTrackerUtil.DIALOG_SOLD_OUT_CLOSE_TIME) != null) {
                try {
                    long showTime = format.parse(buffer.getParams().get(FlightLogTrackerUtil.DIALOG_SOLD_OUT_SHOW_TIME).toString()).getTime();
                    long closeTime = format.parse(buffer.getParams().get(FlightLogTrackerUtil.DIALOG_SOLD_OUT_CLOSE_TIME).toString()).getTime();
                    buffer.clearAll();
                    buffer.putEntry("time", closeTime - showTime);
                } catch (ParseException e) {
                    buffer.clearAll();
                    e.printStackTrace();
                }
            } else {
                buffer.clearAll();
            }
        }

        // Each send starts a new thread; the size check is repeated there, which is what skips an
        // emptied sold-out buffer or any buffer cleared before the thread runs.
        Thread sendRunnable = new Thread("sendRecord") {
            @Override
            public void run() {
                super.run();

                if (buffer.getParams().size() > 0) {
                    // The params are copied into a HashMap before clearAll, so clearing the buffer
                    // does not empty the map handed to the logger.
                    FlightActionLogUtil.logDevTrace(buffer.getType().getKey(), new HashMap<>(buffer.getParams()));
                    buffer.clearAll();
                }
            }
        };

        sendRunnable.start();
    }

    public boolean isLogTraceOpen() {
        return logTraceOpen;
    }

    public void setLogTraceOpen(boolean logTraceOpen) {
        this.logTraceOpen = logTraceOpen;
    }

    /**
     * params keeps only the latest value per key, because putAll overwrites, while records keeps
     * every entry in arrival order as its own cloned map.
     */
    private static class RecordBuffer {
        private FlightLogTrackerTypeEnum type;
        private Vector<Map<String, Object>> records = new Vector<>();
        private Map<String, Object> params = new ConcurrentHashMap<>();

        public RecordBuffer(FlightLogTrackerTypeEnum typeEnum) {
            this.type = typeEnum;
        }

        public void putEntry(String key, Object value) {
            HashMap<String, Object> record = new HashMap<>();
            record.put(key, value);
            addRecordMap(record);
        }

        public void addRecordMap(HashMap<String, Object> map) {
            params.putAll(map);
            records.add((Map<String, Object>) map.clone());
        }

        public void clearAll() {
            params.clear();
            records.clear();
        }

        public FlightLogTrackerTypeEnum getType() {
            return type;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }
}
