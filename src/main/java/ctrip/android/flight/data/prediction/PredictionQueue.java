/*
 * Acts as a process-wide singleton that keeps up to six recent session nodes, oldest first, in a
 * LinkedList. The first getInstance call loads the stored record if its timeStamp equals today's
 * date string, then starts a save loop that runs every 10 s on the main looper. getCurrentNode
 * appends a node whenever the live session ID changes and drops the oldest node beyond six. Each
 * save overwrites one database record with a JSON object that holds the current date and every
 * queued node. Readers get either a copy of the list or a filtered copy, and the nodes in it are
 * the same objects the queue holds.
 */
package ctrip.android.flight.data.prediction;

import android.os.Handler;
import android.os.Looper;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.util.FlightUserRecordDbManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预测准备数据采集队列
 * 负责采集前n次Session的输入值并同步到本地数据库
 */
public class PredictionQueue {

    //队列
    private LinkedList<PredictionNode> nodeQueue = new LinkedList<>();

    /**
     * Created lazily by getInstance. Its constructor loads saved records from the database and
     * then schedules saving.
     */
    private static PredictionQueue instance;

    //Handler
    private Handler handler = new Handler(Looper.getMainLooper());

    //数据保存的计数
    private int saveCount = 0;


    public static PredictionQueue getInstance(){
        if (instance == null){
            instance = new PredictionQueue();
        }
        return instance;
    }

    private PredictionQueue(){
        init();
    }

    //初始化
    private void init(){
        // Loading first means the first timed save, 10 s later, writes the restored nodes back
        // along with any new ones.
        loadSavedRecords();
        scheduleSave();
    }

    //添加节点
    private void addNode(PredictionNode node){
        nodeQueue.offer(node);
    }

    /**
     * 获取队列最后一个节点，顺延创建新节点
     */
    public PredictionNode getCurrentNode(){
        // Compares the newest node's sessionID with the live session ID. A match returns that
        // node, so every caller during one session updates the same object.
        PredictionNode node = nodeQueue.peekLast();
        if (node == null || !node.sessionID.equals(this.getCurrentSessionID())){
            node = new PredictionNode(this.getCurrentSessionID());
            addNode(node);
            // For example, when six nodes are queued, a seventh session is appended and poll then
            // removes the head, which is the oldest node, leaving six.
            if (nodeQueue.size() > 6){
                //超过了6个，剔除一个最早的值
                nodeQueue.poll();
            }
        }
        return node;
    }

    /**
     * 获取最新的session列表
     * 限定时间戳是当天，且过滤掉当前所处的session
     */
    public List<PredictionNode> getLatestNodeList(){
        List<PredictionNode> nodeList = new ArrayList<>();
        for (PredictionNode n : nodeQueue){
            // Skips the current session and any node whose timeStamp string differs from today's,
            // including nodes created before midnight. Queue order, oldest first, is kept.
            if (n != null && !n.sessionID.equals(this.getCurrentSessionID())
                    && n.timeStamp.equals(DateUtil.getCurrentDate())){
                nodeList.add(n);
            }
        }
        return nodeList;
    }

    /**
     * 获取全部的session列表
     */
    public List<PredictionNode> getAllNodeList(){
        List<PredictionNode> nodeList = new ArrayList<>();
        // Returns a new list, so adding or removing items does not touch the queue, but the nodes
        // in it are shared.
        nodeList.addAll(nodeQueue);
        return nodeList;
    }

    /**
     * 获取传入节点的queue index
     */
    public int getNodeIndex(PredictionNode node){
        // Returns -1 when the node is not queued, and 0 for the oldest node. PredictionNode does
        // not override equals, so matching is by object identity.
        return nodeQueue.indexOf(node);
    }

    /**
     * 获取当前sessionID
     */
    public String getCurrentSessionID(){
        // The debug mock, when enabled, replaces the "sid" entry of UBTMobileAgent's current page
        // map.
        if (PredictionDebugManager.isUseMockSid){
            return PredictionDebugManager.mockSid;
        }else {
            return (String) UBTMobileAgent.getInstance().getCurrentPage().get("sid");
        }
    }

    /**
     * 定时保存
     */
    private void scheduleSave(){
        // Each run saves and then posts the next run 10 000 ms later, so saving repeats on the
        // main looper for as long as the process lives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //保存
                saveRecord();
                //再次调用
                scheduleSave();
            }
        },10*1000);
    }

    /**
     * 保存session信息数据
     */
    public void saveRecord(){
        try {
            // With an empty queue nothing is written, and the previously stored record is kept.
            if (nodeQueue.size() == 0){
                return;
            }
            PredictionNode[] nodeArray = new PredictionNode[nodeQueue.size()];
            nodeQueue.toArray(nodeArray);

            //再覆盖写入
            JSONArray cachedSessions = new JSONArray();
            for (PredictionNode node : nodeArray){
                cachedSessions.put(FlightJsonParser.simpleObjectToJson(node));
            }
            JSONObject sessionRecord = new JSONObject();
            // loadSavedRecords checks this date on the next start and ignores the whole record if
            // the date has changed.
            FlightJsonParser.putToJSON(sessionRecord, "timeStamp", DateUtil.getCurrentDate());
            FlightJsonParser.putToJSON(sessionRecord, "record", cachedSessions);

            //更新存储数据
            FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&Prediction%Record",
                    "PredictionCacheBean",
                    "PredictionRecordKey",
                    sessionRecord.toString());
            //保存次数计数
            saveCount++;
            // saveCount counts saves that reached this line since the instance was created.
            PredictionLogUtil.logSaveRecordInfo(saveCount);
        }catch (Exception e){
            // Any exception is logged and swallowed. The loop keeps going because scheduleSave
            // runs after saveRecord returns.
            FlightExceptionLogUtil.logException("prediction_exception", e);
        }
    }

    /**
     * 从数据库里读取已存储的成熟session
     */
    private void loadSavedRecords(){
        // Uses the same three keys as saveRecord, so it reads back the single record that each
        // save overwrites.
        UserSelectRecord record = FlightUserRecordDbManager.getInstance().getRecordByKey("Ctrip&Prediction%Record",
                "PredictionCacheBean",
                "PredictionRecordKey");
        if (record != null){
            try {
                String sessionRecord = record.getItem_value();
                if (!StringUtil.emptyOrNull(sessionRecord)){
                    JSONObject sessionRecordObj = new JSONObject(sessionRecord);
                    //timeStamp需要是当天的，否则不载入
                    String recordTimeStamp = FlightJsonParser.getFromJSON(sessionRecordObj,
                            "timeStamp",
                            String.class,
                            "");
                    if (recordTimeStamp.equals(DateUtil.getCurrentDate())){
                        JSONArray cachedSessions = FlightJsonParser.getFromJSON(sessionRecordObj,
                                "record",
                                JSONArray.class,
                                new JSONArray());
                        for (int i = 0;i < FlightJsonParser.getJArrayLength(cachedSessions);i++){
                            // Entries that fail to parse into a node come back null and are
                            // skipped. The rest are appended in their stored order.
                            PredictionNode node = FlightJsonParser.jsonToSimpleObject(FlightJsonParser.getFromJArray(cachedSessions, i), PredictionNode.class);
                            if (node != null){
                                addNode(node);
                            }
                        }
                    }
                }
            }catch (Exception e){
                FlightExceptionLogUtil.logException("prediction_exception", e);
            }
        }
    }

}
