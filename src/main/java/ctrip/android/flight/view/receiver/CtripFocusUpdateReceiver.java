/*
 * Runs on a timed broadcast to refresh the user's focused flights and post the changes. onReceive
 * stops early when the refresh interval is -2 or no flight is focused for today. Otherwise it
 * reads the sound and vibration settings into fields and starts CtripFocusUpdateRefreshTask on a
 * new thread. That task's response reaches CtripFocusUpdateNotifyCallback, which calls
 * showNotifications here. showNotifications reads the flags on the callback's thread, so the flags
 * must be set before the thread starts.
 */
package ctrip.android.flight.view.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.flight.business.util.CtripFlightFocusUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAlarmController;
import ctrip.business.bus.Bus;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.util.DataReadThreadCallBack;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 已过时
 * 航班动态定时刷新接收器
 */
@Deprecated
public class CtripFocusUpdateReceiver extends BroadcastReceiver {

    /**
     * Set in onReceive and read later, per notification, in showNotifications.
     */
    private boolean soundEnabled = false;

    private boolean vibrateEnabled = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An interval of -2 cancels every alarm, which stops future refresh broadcasts as well as
        // this one.
        if(BusinessController.getRefreshInterval() == -2){
            CtripAlarmController.getInstance().cancleAllAlarm();
            return ;
        }

        // With no focus flights for today no request is sent and the settings are not read.
        if(getFocusUtil().getTodayFocusFlights() <= 0){
            return ;
        }

        // Only the exact value "T" enables an option; a missing or other value leaves it off.
        soundEnabled = "T".equals(OtherDBUtil.getUserSetting(OtherDBUtil.OPTION_MSG_ENABLE_SOUND_NOTIFY));
        vibrateEnabled = "T".equals(OtherDBUtil.getUserSetting(OtherDBUtil.OPTION_MSG_ENABLE_VIBRATE_NOTIFY));

        // The request and its response are handled on a separate thread, not on the thread that
        // called onReceive.
        new Thread(refreshTask).start();
    }

    // 动态刷新线程
    private Runnable refreshTask = new CtripFocusUpdateRefreshTask(this);

    // 数据更新回调
    DataReadThreadCallBack callback = new CtripFocusUpdateNotifyCallback(this);

    /**
     *
     * 航班动态更新到首页
     */
    final void showNotifications(ArrayList<String> alertStrs, ArrayList<FocusFlightModel> models, boolean forGate) {
        // If either list is empty, nothing is shown and no update broadcast is sent.
        if(alertStrs.size() <= 0 || models.size() <= 0){
            return;
        }

        // Walks the models and takes the message at the same index. alertStrs must therefore be at
        // least as long as models.
        for(int text_number=0;text_number< models.size();text_number++){
            CtripBaseApplication.getInstance().isHomeAlive = true;
            FocusFlightModel message = models.get(text_number);
            // A skipped model posts no notification, but it and its message remain in the lists
            // sent by the broadcast below.
            if(null == message || null == message.flightVarModel){
                continue;
            }

            //notifiation
            NotificationManager nm = (NotificationManager)CtripBaseApplication.getInstance().getSystemService(CtripBaseApplication.NOTIFICATION_SERVICE);
            // The target class comes from the bus. FlightBusObject maps this name to
            // FlightInquireActivity.
            Intent intent = new Intent(CtripBaseApplication.getInstance().getBaseContext(),(Class<?>)Bus.callData(null, "flight/GET_INQUIRE_CLASS", new Object[0]));
            intent.setAction("FOCUS_FLIGHT_TAG");
            intent.putExtra("message_showboard_model", message);  //传关注航班信息

            // 通知id由登机口标记、航班号、起降机场和日期生成
            String _id = String.valueOf(forGate);
            // Example key: "false" + "AB123" + "XXX" + "YYY" + the focus date string. A gate
            // update for the same flight starts with "true" and so gets a different id. A repeat
            // update of the same kind gets the same id.
            _id += message.flightVarModel.flightNo + message.flightVarModel.departAirportCode + message.flightVarModel.arriveAirportCode
                    + DateUtil.getCalendarStrBySimpleDateFormat(message.getFouceDate(), 6);
            // The id is both the notification id and the PendingIntent request code. A repeat for
            // the same flight and kind replaces the earlier notification, and FLAG_UPDATE_CURRENT
            // swaps in the new extras.
            int id = StringUtil.convertStringToIntOnlyForFocusFlight(_id);

            //PendingIntent
            PendingIntent pi=PendingIntent.getActivity(CtripBaseApplication.getInstance().getBaseContext(), id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Notification itemNFC= new Notification(2130838342, "\u822a\u73ed\u52a8\u6001", System.currentTimeMillis());
            // The LED blinks green, 300 ms on and 300 ms off.
            itemNFC.ledARGB = 0xff00ff00;
            itemNFC.ledOnMS = 300;
            itemNFC.ledOffMS = 300;
            itemNFC.flags |= Notification.FLAG_SHOW_LIGHTS;
            // Auto-cancel removes the notification once it is tapped.
            itemNFC.flags |= Notification.FLAG_AUTO_CANCEL;
            // the flight's message and the page a tap opens (what setLatestEventInfo set)
            itemNFC.extras.putCharSequence(Notification.EXTRA_TITLE, "\u822a\u73ed\u52a8\u6001");
            itemNFC.extras.putCharSequence(Notification.EXTRA_TEXT, alertStrs.get(text_number));
            itemNFC.contentIntent = pi;

            // Sound is added per notification, only when the setting was "T" at receive time.
            if(soundEnabled) {
                itemNFC.defaults |= Notification.DEFAULT_SOUND;
            }

            nm.notify(id, itemNFC);
        }

        // 判断震动
        if(vibrateEnabled) {
            // Vibrates once per call, after all notifications are posted, however many there were.
            // The pattern waits 100 ms and then buzzes 500 ms, three times over.
            Vibrator vib = (Vibrator) CtripBaseApplication.getInstance().getSystemService(CtripBaseApplication.VIBRATOR_SERVICE);
            vib.vibrate(new long[]{100,500,100,500,100,500}, -1);  //只震动一次，index设置为-1
            LogUtil.d("通知====震动zzzz");

        }


        //发送广播,更新界面
        Intent intentForUpdate = new Intent("FOCUS_FLIGHT_TAG");
        // Sends the full lists, including any skipped null entries, to in-process listeners only,
        // through LocalBroadcastManager.
        intentForUpdate.putExtra("message_list", alertStrs);
        intentForUpdate.putExtra("MESSAGE_TITLE", "\u822a\u73ed\u52a8\u6001");
        intentForUpdate.putExtra("message_model_list", models);
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance().getBaseContext()).sendBroadcast(intentForUpdate);

    }

    /**
     * Cached on first use of getFocusUtil, which the refresh task and the callback both call.
     */
    private CtripFlightFocusUtil focusUtil;
    public CtripFlightFocusUtil getFocusUtil(){
        if(focusUtil == null)
            focusUtil = CtripFlightFocusUtil.getInstance();
        return  focusUtil;
    }
}
