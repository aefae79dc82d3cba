/*
 * Manages a developer overlay and debug logging for prediction data, both gated by the static
 * flags isShowSimpleData and isShowAllData. showPanel4DebugEnable adds a bottom panel to the
 * current activity, except on Null and Confirm pages. The panel has one button per queued
 * PredictionNode, a Merged button, a toggle that shows or hides the button area, and a refresh
 * button. The text view's tag always holds the node being shown, which lets refresh redraw that
 * same node. buildDebugText chooses between a full and a brief dump depending on the flags. log
 * forwards to Logcat only while either flag is on.
 */
package ctrip.android.flight.data.prediction;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.view.common.widget.FlowLayout;
import ctrip.base.component.CtripBaseApplication;

import java.util.List;

/**
 * 模型的Debug页面管理器
 */

public class PredictionDebugManager {

    /**
     * 返回数据
     */
    public final static String DEBUG_BACK_TAG = "prediction_back";

    /**
     * 耗时
     */
    public final static String DEBUG_DURATION_TAG = "prediction_duration";

    /**
     * PV
     */
    public final static String DEBUG_PV_TAG = "prediction_pv";

    /**
     * 布尔值：是否显示国内外信息
     */
    public static boolean isShowSimpleData = false;

    /**
     * 布尔值：是否显示详细信息
     */
    public static boolean isShowAllData = false;

    /**
     * 布尔值：是否使用mock sid
     */
    public static boolean isUseMockSid = false;

    /**
     * 设置mock sid
     */
    public static String mockSid = "defaultSid";

    /**
     * 单例
     */
    private static PredictionDebugManager instance;

    /**
     * Created lazily on first call. The class has no instance fields; all settings are static and
     * shared by every caller.
     */
    public static PredictionDebugManager getInstance() {
        if (instance == null) {
            instance = new PredictionDebugManager();
        }

        return instance;
    }

    /**
     * 是否开启调试数据展示
     */
    private static boolean isDebugEnabled() {
        // Either flag alone turns on both the panel and logging.
        return isShowSimpleData || isShowAllData;
    }


    /**
     * 展示调试按钮
     */
    public void showPanel4DebugEnable(PredictionUtil.PageType pageType) {
        // 调试开启时，非空页面且非确认页才展示
        boolean shouldShow = isDebugEnabled()
                && !(pageType == PredictionUtil.PageType.Null || pageType == PredictionUtil.PageType.Confirm);

        // The panel is shown only while debugging is on and the page is neither Null nor Confirm.
        if (shouldShow) {
            showDebugPanel();
        }
    }

    /**
     * 显示调试面板
     */
    private void showDebugPanel() {
        try {
            // If there is no current activity, the next call throws; the catch below only prints
            // it, and no panel appears.
            Activity act = CtripBaseApplication.getInstance().getCurrentActivity();

            // Building is skipped when a view with the panel id is already present, so repeated
            // calls on the same activity don't stack panels.
            if (act.findViewById(R.id.id_prediction_debug_panel) == null) {

                // The panel is inflated with no parent, so its placement comes only from the
                // params passed to addContentView.
                View developerPanel = LayoutInflater.from(act).inflate(R.layout.prediction_debug_panel, null);

                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                fl.gravity = Gravity.BOTTOM;

                // addContentView layers the panel over the activity's existing content instead of
                // replacing it.
                act.addContentView(developerPanel, fl);

                final Button panelButton = developerPanel.findViewById(R.id.id_prediction_debug_panel_switch_button);
                final Button refreshButton = developerPanel.findViewById(R.id.id_prediction_debug_panel_refresh_button);
                final View buttonPanel = developerPanel.findViewById(R.id.id_prediction_debug_buttons_panel);
                FlowLayout buttons = developerPanel.findViewById(R.id.id_prediction_debug_buttons_container);
                final TextView debugText = developerPanel.findViewById(R.id.id_prediction_debug_text);

                // 遍历节点信息，生成按钮
                List<PredictionNode> nodeList = PredictionQueue.getInstance().getAllNodeList();
                for (int i = 0, size = nodeList.size(); i < size; i++) {
                    final PredictionNode node = nodeList.get(i);
                    Button testButton = new Button(act);
                    testButton.setText("SessionID:" + node.sessionID);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = 10;
                    buttons.addView(testButton, params);
                    testButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Storing the node in the tag lets the refresh button re-render
                            // whichever node was picked last.
                            debugText.setTag(node);
                            String debugInfo = buildDebugText(node);
                            debugText.setText(debugInfo);
                        }
                    });
                }

                //合并状态的按钮
                Button allButton = new Button(act);
                allButton.setText("Merged");
                ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                buttons.addView(allButton, param);
                allButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Merged computes a new combined node on every click rather than reusing
                        // one built earlier.
                        PredictionNode node = PredictionDataParser.calcLatestSessionsPredictionNode();
                        debugText.setTag(node);
                        String debugInfo = buildDebugText(node);
                        debugText.setText(debugInfo);
                    }
                });

                // panel按钮
                panelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle hides or shows only the button area; the label switches
                        // between "open data panel" and "close data panel".
                        if (buttonPanel.getVisibility() == View.VISIBLE) {
                            buttonPanel.setVisibility(View.GONE);
                            panelButton.setText("打开数据面板");
                        } else {
                            buttonPanel.setVisibility(View.VISIBLE);
                            panelButton.setText("关闭数据面板");
                        }
                    }
                });

                // 刷新按钮
                refreshButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh re-renders the tagged node so the text shows its latest field
                        // values. A null tag gives empty text.
                        PredictionNode node = (PredictionNode) debugText.getTag();
                        String debugInfo = buildDebugText(node);
                        debugText.setText(debugInfo);
                    }
                });

                // 首次进入时，show当前页PredictionNode
                PredictionNode currentNode = PredictionQueue.getInstance().getCurrentNode();
                // On first build, the current session's node is shown and tagged so that refresh
                // works before any button is pressed.
                debugText.setTag(currentNode);
                String debugInfo = buildDebugText(currentNode);
                debugText.setText(debugInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建debugText
     */
    private String buildDebugText(PredictionNode node) {
        // The result stays empty when the node is null or when neither flag is set.
        String debugInfo = "";

        if (node != null) {
            // When both flags are set, the full dump wins, because isShowAllData is checked first.
            if (isShowAllData) {
                debugInfo = "SessionID:"
                        + node.sessionID + "\n";

                debugInfo += "\n******************* Inland Info ******************\n"
                        + "AheadDateInfo:\n"
                        + FlightJsonParser.simpleObjectToJson(node.inlandAheadDateModel).toString() + "\n"
                        + "AirlineInfo:\n"
                        + FlightJsonParser.simpleObjectToJson(node.inlandAirlineModel).toString() + "\n"
                        + "\n************************\n"
                        + PredictionDataParser.parseInlandPreditonNode2Json(node).toString()
                        + "\n******************** Intl Info *******************\n"
                        + "AheadDateInfo:\n"
                        + FlightJsonParser.simpleObjectToJson(node.intlAheadDateModel).toString() + "\n"
                        + "AirlineInfo:\n"
                        + FlightJsonParser.simpleObjectToJson(node.intlAirlineModel).toString() + "\n";
                debugInfo += "\n************************\n"
                        + PredictionDataParser.parseIntlPreditonNode2Json(node).toString();
                // Every comma becomes a comma plus a newline for readability, including commas
                // inside string values.
                debugInfo = debugInfo.replaceAll(",", ",\n");
            } else if (isShowSimpleData) {
                debugInfo = "SessionID:"
                        + node.sessionID + "\n";
                debugInfo += "\n******************* Inland Info ******************\n"
                        + "AheadDateInfo:\n"
                        + FlightJsonParser.simpleObjectToJson(node.inlandAheadDateModel).toString() + "\n"
                        + "AirlineInfo:\n"
                        + FlightJsonParser.simpleObjectToJson(node.inlandAirlineModel).toString() + "\n";
                debugInfo += "\n******************** Intl Info *******************\n"
                        + "AheadDateInfo:\n"
                        + FlightJsonParser.simpleObjectToJson(node.intlAheadDateModel).toString() + "\n"
                        + "AirlineInfo:\n"
                        + FlightJsonParser.simpleObjectToJson(node.intlAirlineModel).toString() + "\n";
            }
        }

        return debugInfo;
    }

    /**
     * 输出日志(自动处理是否为Debug环境)
     *
     * @param title   :标题
     * @param content :内容
     */
    public static void log(String title, String content) {
        // Logs go to Logcat only while either debug flag is on.
        if (isDebugEnabled()) {
            Log.d(title, content);
        }
    }
}
