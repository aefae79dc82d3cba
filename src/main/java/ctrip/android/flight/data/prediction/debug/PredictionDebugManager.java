/*
 * Debug tooling for the prediction data: public static flags switch the debug output on and select
 * how much node detail is shown, and can force a mock session ID that PredictionQueue then uses.
 * When a flag is on, showPanel4DebugEnable posts to the main thread a panel added to the bottom of
 * the current activity, with one button per queued node, a merged view, a show/hide toggle and a
 * refresh button. buildNodeInfo turns a node into the text shown, and log writes to Logcat only
 * while a flag is on.
 */
package ctrip.android.flight.data.prediction.debug;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.data.prediction.data.PredictionDataParser;
import ctrip.android.flight.data.prediction.data.PredictionNode;
import ctrip.android.flight.data.prediction.data.PredictionQueue;
import ctrip.android.flight.data.prediction.model.PageType;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.view.common.widget.FlowLayout;
import ctrip.base.component.CtripBaseApplication;

import java.util.List;

/**
 * Desc: 预热SDK Debug管理类
 */
public class PredictionDebugManager {

    private static PredictionDebugManager instance;

    public static final String DEBUG_PV_TAG = "prediction_pv";
    public static final String DEBUG_BACK_TAG = "prediction_back";
    public static final String DEBUG_SAVE_RECORD = "prediction_save_record";

    public static final String DEBUG_DURATION_TAG = "prediction_duration";

    /**
     * Either of these two flags makes the panel and the log output active; isShowAllData also adds
     * the parsed JSON and takes precedence in buildNodeInfo.
     */
    public static boolean isShowSimpleData = false;
    public static boolean isShowAllData = false;
    /**
     * When set, PredictionQueue.getCurrentSessionID returns mockSid instead of the analytics
     * page's "sid".
     */
    public static boolean isUseMockSid = false;
    public static String mockSid = "defaultSid";
    /**
     * Main-looper handler so the panel is always built on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static PredictionDebugManager getInstance() {
        if (instance == null) {
            instance = new PredictionDebugManager();
        }
        return instance;
    }

    private static boolean isDebugVisible() {
        return isShowSimpleData || isShowAllData;
    }

    public void showPanel4DebugEnable(PageType pageType) {
        // Nothing is shown when no flag is on or for the Null and Confirm page types.
        if (!isDebugVisible() || pageType == PageType.Null || pageType == PageType.Confirm) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                showDebugPanel();
            }
        });
    }

    private void showDebugPanel() {
        try {
            // View work must happen on the UI thread; called through the main handler this check
            // passes, and from any other thread the method returns quietly.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                return;
            }
            Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
            // If the current activity already contains a view with this fixed id, no second panel
            // is added.
            if (activity.findViewById(1510670844) != null) {
                return;
            }

            View panelView = LayoutInflater.from(activity).inflate(R.layout.dt_prediction_debug_lay, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            // Added over the existing content, full width, wrap-content height and pinned to the
            // bottom.
            activity.addContentView(panelView, layoutParams);

            final Button button = panelView.findViewById(R.id.btn_predictionDebug_showHide);
            final Button btnDetail = panelView.findViewById(R.id.btn_predictionDebug_showDetail);
            final View lay = panelView.findViewById(R.id.lay_predictionDebug_debugPanel);
            final FlowLayout nodeLay = panelView.findViewById(R.id.lay_predictionDebug_nodeList);
            final TextView tvInfo = panelView.findViewById(R.id.tv_predictionDebug_info);

            // Snapshot taken before getCurrentNode below, so a node that call creates for a new
            // session gets no button until the panel is built again.
            List<PredictionNode> nodes = PredictionQueue.getInstance().getAllNodeList();
            final int size = nodes.size();
            for (int i = 0; i < size; i++) {
                final PredictionNode node = nodes.get(i);
                Button btn = new Button(activity);
                btn.setText("SessionID:" + node.sessionID);
                ViewGroup.MarginLayoutParams btnParams = new ViewGroup.MarginLayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                btnParams.rightMargin = 10;
                nodeLay.addView(btn, btnParams);

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked node is kept as the TextView's tag so the detail button can
                        // rebuild text for the same node later.
                        tvInfo.setTag(node);
                        tvInfo.setText(buildNodeInfo(node));
                    }
                });
            }

            Button btnMerged = new Button(activity);
            btnMerged.setText("Merged");
            ViewGroup.MarginLayoutParams btnParams = new ViewGroup.MarginLayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            nodeLay.addView(btnMerged, btnParams);
            btnMerged.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the node PredictionDataParser merges from recent sessions rather than
                    // any single queued node.
                    PredictionNode node = PredictionDataParser.calcLatestSessionsPredictionNode();
                    tvInfo.setTag(node);
                    tvInfo.setText(buildNodeInfo(node));
                }
            });

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the data area between VISIBLE and GONE and flips the button label
                    // between open and close.
                    if (lay.getVisibility() == View.VISIBLE) {
                        lay.setVisibility(View.GONE);
                        button.setText("打开数据面板");
                    } else {
                        lay.setVisibility(View.VISIBLE);
                        button.setText("关闭数据面板");
                    }

                }
            });

            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds the text from the tagged node at click time, so it reflects the
                    // node's fields now and the current detail flags.
                    PredictionNode node = (PredictionNode) tvInfo.getTag();
                    tvInfo.setText(buildNodeInfo(node));
                }
            });

            // May append a new node to the queue when the session has changed; the panel opens on
            // this node.
            PredictionNode currentNode = PredictionQueue.getInstance().getCurrentNode();
            tvInfo.setTag(currentNode);
            tvInfo.setText(buildNodeInfo(currentNode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String buildNodeInfo(PredictionNode node) {
        String tvInfoStr = "";
        // A null node, or neither flag set, yields an empty string.
        if (node == null) {
            return tvInfoStr;
        }

        if (isShowAllData) {
            tvInfoStr += ("SessionID:" + node.sessionID + "\n");
            tvInfoStr += ("TimeStamp:" + node.timeStamp + "\n");

            tvInfoStr += "\n" + "******************* Inland Info ******************" + "\n";
            tvInfoStr += ("AheadDateInfo:\n" + FlightJsonParser.simpleObjectToJson(node.inlandAheadDateModel).toString() + "\n");
            tvInfoStr += ("AirlineInfo:\n" + FlightJsonParser.simpleObjectToJson(node.inlandAirlineModel).toString() + "\n");
            tvInfoStr += "\n" + "************************" + "\n";
            tvInfoStr += PredictionDataParser.parseInlandPreditonNode2Json(node).toString();

            tvInfoStr += "\n" + "******************** Intl Info *******************" + "\n";
            tvInfoStr += ("AheadDateInfo:\n" + FlightJsonParser.simpleObjectToJson(node.intlAheadDateModel).toString() + "\n");
            tvInfoStr += ("AirlineInfo:\n" + FlightJsonParser.simpleObjectToJson(node.intlAirlineModel).toString() + "\n");
            tvInfoStr += "\n" + "************************" + "\n";
            tvInfoStr += PredictionDataParser.parseIntlPreditonNode2Json(node).toString();

            // Every comma becomes a comma plus newline, including commas inside values, so the
            // long JSON wraps in the TextView.
            tvInfoStr = tvInfoStr.replaceAll(",", ",\n");

        } else if (isShowSimpleData) {
            tvInfoStr += ("SessionID:" + node.sessionID + "\n");
            tvInfoStr += ("TimeStamp:" + node.timeStamp + "\n");
            tvInfoStr += "\n" + "******************* Inland Info ******************" + "\n";
            tvInfoStr += ("AheadDateInfo:\n" + FlightJsonParser.simpleObjectToJson(node.inlandAheadDateModel).toString() + "\n");
            tvInfoStr += ("AirlineInfo:\n" + FlightJsonParser.simpleObjectToJson(node.inlandAirlineModel).toString() + "\n");
            tvInfoStr += "\n" + "******************** Intl Info *******************" + "\n";
            tvInfoStr += ("AheadDateInfo:\n" + FlightJsonParser.simpleObjectToJson(node.intlAheadDateModel).toString() + "\n");
            tvInfoStr += ("AirlineInfo:\n" + FlightJsonParser.simpleObjectToJson(node.intlAirlineModel).toString() + "\n");
        }
        return tvInfoStr;
    }

    public static void log(String logTag, String logStr) {
        // Debug logging is silent unless one of the two display flags is on.
        if (!isDebugVisible()) {
            return;
        }
        Log.d(logTag, logStr);
    }
}
