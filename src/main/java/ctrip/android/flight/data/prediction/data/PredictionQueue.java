/*
 * Keeps an in-memory, size-limited history of prediction nodes, one per analytics session, and
 * persists it as JSON through the flight user-record database. getCurrentNode appends a node
 * whenever the session ID from getCurrentSessionID changes and drops the oldest past six, while
 * getLatestNodeList returns earlier sessions from today or yesterday and prunes the rest. A
 * main-thread handler reposts a task that calls saveRecord every 20 seconds between
 * startRecordTimer and destroyRecordTimer. saveRecord and loadRecordsFromDb hand their work to
 * PredictionExecutor and touch the list only while holding this instance's lock.
 */
package ctrip.android.flight.data.prediction.data;

import android.os.Handler;
import android.os.Looper;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.data.prediction.debug.PredictionDebugManager;
import ctrip.android.flight.data.prediction.debug.PredictionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.util.FlightUserRecordDbManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Desc: 预热数据队列
 */
public class PredictionQueue {
    /**
     * Ordered oldest at the head to newest at the tail; every read or write happens under this
     * object's monitor, either in a synchronized method or a synchronized (PredictionQueue.this)
     * block.
     */
    private LinkedList<PredictionNode> nodes = new LinkedList<>();
    private static volatile PredictionQueue instance;
    /** 记录数据计时器 */
    private Runnable recordTask;
    /**
     * Bound to the main looper, so recordTask and each save it triggers are started on the UI
     * thread.
     */
    private Handler handler;

    /**
     * Double-checked locking; the volatile field lets other threads see a fully constructed
     * instance without always taking the class lock.
     */
    public static PredictionQueue getInstance() {
        if (instance == null) {
            synchronized (PredictionQueue.class) {
                if (instance == null) {
                    instance = new PredictionQueue();
                }
            }
        }
        return instance;
    }

    private PredictionQueue() {
        handler = new Handler(Looper.getMainLooper());
        // Stored nodes are inserted ahead of any node already queued, and the oldest are dropped
        // beyond six.
        loadRecordsFromDb();
    }

    /**
     * Appends at the tail; only getCurrentNode calls it, and it already holds the lock.
     */
    private synchronized void addNode(PredictionNode node) {
        nodes.offer(node);
    }

    /**
     * Reuses the tail node while its session ID matches the current one, otherwise appends a fresh
     * node for this session; e.g. with six stored nodes a new session makes seven and the head
     * node is polled, leaving six.
     */
    public synchronized PredictionNode getCurrentNode() {
        PredictionNode last = nodes.peekLast();
        if (last == null || !last.sessionID.equals(getCurrentSessionID())) {//create
            last = new PredictionNode(getCurrentSessionID());
            addNode(last);
            if (nodes.size() > 6) {
                nodes.poll();
            }
        }
        return last;
    }

    /**
     * 最近session的结点列表，过期结点会被移除
     *
     * @return 列表
     */
    public synchronized List<PredictionNode> getLatestNodeList() {
        List<PredictionNode> result = new ArrayList<>();
        List<PredictionNode> removeList = new ArrayList<>();
        try {
            String currentDate = DateUtil.getCurrentDate();
            String lastDate = DateUtil.getLastDate();
            // Formatting now and parsing it back with an HH:mm:ss pattern removes the date part,
            // so now and threshold are compared purely by time of day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date now = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            Date threshold = simpleDateFormat.parse(PredictionConfig.getInstance().getLatestSessionsTimeoutThreshold());

            // 只保留今天或昨天的结点，昨天的结点在超过阈值时间后失效
            for (PredictionNode node : nodes) {
                if (node == null) continue;
                if (node.timeStamp.equals(currentDate)) {
                    if (!node.sessionID.equals(getCurrentSessionID())) {
                        result.add(node);
                    }
                } else if (node.timeStamp.equals(lastDate)) {
                    // Yesterday's nodes survive only until today's clock passes the configured
                    // threshold; e.g. with threshold 04:00:00 they are still returned at 03:30:00
                    // and removed at 05:00:00.
                    if (now.after(threshold)) {
                        removeList.add(node);
                    } else if (!node.sessionID.equals(getCurrentSessionID())) {
                        result.add(node);
                    }
                } else {
                    // Nodes older than yesterday, or whose timeStamp does not match either date
                    // string, are always pruned.
                    removeList.add(node);
                }
            }
            // Removal is deferred until after the for-each loop because removing from the
            // LinkedList while iterating it would throw ConcurrentModificationException.
            if (removeList.size() > 0) {
                nodes.removeAll(removeList);
            }

        } catch (Exception e) {
            // If the threshold cannot be parsed the exception comes before the loop, so an empty
            // list is returned and nothing is pruned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a new list holding the same node objects, so callers can iterate it without the lock
     * and later queue changes do not alter it.
     */
    public synchronized List<PredictionNode> getAllNodeList() {
        List<PredictionNode> result = new ArrayList<>();
        result.addAll(this.nodes);
        return result;
    }

    public synchronized int getNodeIndex(PredictionNode node) {
        // Index from the head (oldest is 0), or -1 when the node is no longer queued.
        return nodes.indexOf(node);
    }

    public synchronized String getCurrentSessionID() {
        // With the debug mock flag on, every caller sees the fixed mock ID, which makes
        // getCurrentNode and getLatestNodeList treat it as one session.
        return PredictionDebugManager.isUseMockSid
                ? PredictionDebugManager.mockSid
                : (String) UBTMobileAgent.getInstance().getCurrentPage().get("sid");
    }

    /* 启动记录计时器 */
    public void startRecordTimer() {
        try {
            // Removing the pending task first keeps a single self-rescheduling chain; calling this
            // twice without it would start two chains and double the saves.
            handler.removeCallbacks(recordTask);
            scheduleRecordTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 创建记录计时器 */
    private void scheduleRecordTimer() {
        try {
            // A new Runnable is created on every cycle and stored in recordTask, so
            // destroyRecordTimer always removes the one currently pending.
            recordTask = new Runnable() {
                @Override
                public void run() {
                    saveRecord();
                    scheduleRecordTimer();
                }
            };
            // Delay is 20 * 1000 ms, i.e. one save every 20 seconds.
            handler.postDelayed(recordTask, 20 * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroyRecordTimer() {
        try {
            handler.removeCallbacks(recordTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存数据
     */
    public synchronized void saveRecord() {
        // Serialization and the database write run inside the runnable given to
        // PredictionExecutor, not in this method's own body.
        try {
            PredictionExecutor.getInstance().runTask(new Runnable() {
                @Override
                public void run() {
                    String jsonStr;
                    PredictionNode[] tempArray;
                    // Copies the nodes to an array while holding the lock, then builds JSON
                    // outside it so other queue calls are not blocked during serialization.
                    synchronized (PredictionQueue.this) {
                        // With no nodes nothing is written, so any previously stored record stays
                        // as it was.
                        if (nodes.size() == 0) {
                            return;
                        }
                        tempArray = new PredictionNode[nodes.size()];
                        nodes.toArray(tempArray);
                    }
                    JSONArray records = new JSONArray();
                    for (PredictionNode node : tempArray) {
                        records.put(FlightJsonParser.simpleObjectToJson(node));
                    }
                    JSONObject jsonObject = new JSONObject();
                    FlightJsonParser.putToJSON(jsonObject, "record", records);
                    jsonStr = jsonObject.toString();
                    // Stored as {"record":[node, ...]} in head-to-tail order under the same three
                    // keys that loadRecordsFromDb reads back.
                    FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&Prediction%Record", "PredictionCacheBean", "PredictionRecordKey", jsonStr);
                    PredictionDebugManager.getInstance();
                    PredictionDebugManager.log(PredictionDebugManager.DEBUG_SAVE_RECORD, "saveRecord");
                }
            });
        } catch (Exception e) {
            FlightExceptionLogUtil.logException(PredictionLogUtil.EXCEPTION_TAG, e);
        }
    }

    /**
     * 本地数据加载到内存数据
     */
    private synchronized void loadRecordsFromDb() {
        PredictionExecutor.getInstance().runTask(new Runnable() {
            @Override
            public void run() {
                // A missing record or an empty value means nothing was saved before, and the queue
                // starts with only whatever getCurrentNode adds.
                UserSelectRecord selectRecord = FlightUserRecordDbManager.getInstance().getRecordByKey("Ctrip&Prediction%Record", "PredictionCacheBean", "PredictionRecordKey");
                if (selectRecord == null) {
                    return;
                }
                try {
                    String jsonStr = selectRecord.getItem_value();
                    if (StringUtil.emptyOrNull(jsonStr)) {
                        return;
                    }
                    JSONObject json = new JSONObject(jsonStr);
                    JSONArray records = FlightJsonParser.getFromJSON(json, "record", JSONArray.class, new JSONArray());
                    List<PredictionNode> loaded = new ArrayList<>();
                    for (int i = 0; i < FlightJsonParser.getJArrayLength(records); i++) {
                        // Entries that fail to convert come back null and are skipped, so one bad
                        // entry does not discard the others.
                        PredictionNode node = FlightJsonParser.jsonToSimpleObject(FlightJsonParser.getFromJArray(records, i), PredictionNode.class);
                        if (node != null) {
                            loaded.add(node);
                        }
                    }
                    synchronized (PredictionQueue.this) {
                        // Loaded nodes keep their stored oldest-to-newest order and end up before
                        // nodes created in this process, so trimming from the head discards stored
                        // ones first.
                        nodes.addAll(0, loaded);
                        while (nodes.size() > 6) {
                            nodes.poll();
                        }
                    }
                } catch (Exception e) {
                    FlightExceptionLogUtil.logException(PredictionLogUtil.EXCEPTION_TAG, e);
                }
            }
        });
    }
}
