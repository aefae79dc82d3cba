/*
 * Turns a broadcast push message into a system notification, and for one push action also adds or
 * removes a calendar reminder and writes a trace log. onReceive reads the title, body and JSON
 * extras from the intent. For the matching action it parses the extras and builds, through
 * buildLoadUrlIntent, a "load url" intent for the boot activity. A notification is shown only when
 * four things hold: the stored push setting is on, the body is non-empty, that intent was built
 * and a business type was read.
 */
package ctrip.android.flight.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.flight.util.FlightSysCalendarUtil;
import ctrip.android.view.view.CtripBootActivity;
import ctrip.business.database.UserSettingUtil;
import ctrip.business.notification.NotificationUtil;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightMsgPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String title = intent.getStringExtra("PARAM_PUSH_MSG_TITLE");
            String content = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
            String ext = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
            String titleDefault = "云途出游";
            // An empty or null title falls back to a fixed default, and the title colour is then
            // forced to "3" instead of the colour from the extras.
            String displayTitle = StringUtil.emptyOrNull(title) ? titleDefault : title;
            String titleColor = NotificationUtil.getParamModelfromJson(ext).titleColor;
            if (StringUtil.emptyOrNull(title))
                titleColor = "3";
            // Pushes count as allowed only when the stored setting is exactly "T". Any other
            // value, including a missing one, suppresses the notification, but the calendar and
            // trace steps below still run.
            String pushopen = UserSettingUtil.getUserSetting(UserSettingUtil.OPTION_PUSH_OPEN);
            boolean pushAllowed = "T".equals(pushopen);

            Intent innerIntent = null;
            String pushAction = intent.getAction();

            // -1 marks that no type was read. It stays -1 for any other action, for empty extras
            // and after a parse failure before the type is read.
            int bussinessType = -1;
            try {
                if (!TextUtils.isEmpty(ext)) {
                    JSONObject jsonObject = new JSONObject(ext);
                    if ("ctrip.business.push.receiver.1.150273".equals(pushAction)) {
                        HashMap<String, String> msgToLog = new HashMap<>();
                        msgToLog.put("PARAM_PUSH_MSG_TITLE", title);
                        msgToLog.put("PARAM_PUSH_MSG_BODY", content);
                        // getString throws JSONException on a missing key, which skips the rest of
                        // this block. For example, without "EndTime" no reminder, intent or type
                        // is set, so nothing is shown.
                        msgToLog.put("CalendarTitle", jsonObject.getString("CalendarTitle"));
                        msgToLog.put("CalendarRemark", jsonObject.getString("CalendarRemark"));
                        msgToLog.put("CalendarAddr", jsonObject.getString("CalendarAddr"));
                        msgToLog.put("MsgType", jsonObject.getString("MsgType"));
                        msgToLog.put("startTime", jsonObject.getString("StartTime"));
                        msgToLog.put("endTime", jsonObject.getString("EndTime"));
                        msgToLog.put("token", jsonObject.getString("ProductOrderID") + jsonObject.getString("SequenceID"));
                        String stringUserAllowed1 = jsonObject.getString("UserAllowed");
                        // parseBoolean is true only for "true" in any letter case, so "TRUE" adds
                        // the reminder while "1" or "yes" does not.
                        if (!StringUtil.emptyOrNull(stringUserAllowed1) && Boolean.parseBoolean(stringUserAllowed1)) {
                            FlightSysCalendarUtil utils = new FlightSysCalendarUtil(context);
                            utils.addOrDeleteReminder(msgToLog);
                        }
                        // buildLoadUrlIntent parses the same extras again. It returns null on its
                        // own failure, and that alone blocks the notification.
                        innerIntent = buildLoadUrlIntent(context, ext);
                        bussinessType = jsonObject.getInt("type");
                        // These keys are put after the reminder call, for the trace log. A missing
                        // key here throws after the intent and type are already set, so the
                        // notification can still show while no trace is logged.
                        msgToLog.put("SequenceID", jsonObject.getString("SequenceID"));
                        msgToLog.put("FlightOrderId", jsonObject.getString("FlightOrderId"));
                        msgToLog.put("ProductOrderID", jsonObject.getString("ProductOrderID"));
                        msgToLog.put("UserAllowed", jsonObject.getString("UserAllowed"));

                        CtripActionLogUtil.logTrace("o_CTFlightSysCalendar_content", msgToLog);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (pushAllowed && !StringUtil.emptyOrNull(content) && null != innerIntent && bussinessType != -1) {
                LogUtil.d("此推送将被弹出！ " + content);
                // Passes the application context rather than the context given to onReceive.
                NotificationUtil.executeNotification(context.getApplicationContext(), ext, displayTitle, titleColor, content, innerIntent,
                        bussinessType, null, null, null);
            }
        }
    }

    /**
     * Builds the intent that opens the push's URL in the boot activity, or returns null for empty
     * extras or any JSON error. "Jurl" is used in preference to "jurl", and one of the two plus an
     * integer "typ" must be present. A missing "__xyz__" becomes "".
     */
    private Intent buildLoadUrlIntent(Context context, String jsonContent) {
        if (!TextUtils.isEmpty(jsonContent)) {
            try {
                JSONObject jsonRoot = new JSONObject((jsonContent));
                String jUrl = jsonRoot.has("Jurl") ? jsonRoot.getString("Jurl") : jsonRoot.getString("jurl");
                String xyz = jsonRoot.optString("__xyz__");
                int bussinessType = jsonRoot.getInt("typ");
                Intent intent = new Intent(context, CtripBootActivity.class);
                intent.setData(Uri.parse(jUrl));
                intent.setAction("load url");
                intent.putExtra("businessType", bussinessType);
                intent.putExtra("pid", NotificationUtil.getParamModelfromJson(jsonContent).pid);
                intent.putExtra("__xyz__", xyz);
                return intent;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
