/*
 * Turns an incoming push broadcast into a local in-app broadcast and, when allowed, a system
 * notification. The intent's action picks one of three cases. Each case relays the payload under
 * its own local action. When the body text is present, it also builds an intent that opens the
 * boot activity. A notification is shown only when the user's push setting is "T", the body is
 * non-empty and such an intent was built, so an unrecognised action produces neither a broadcast
 * nor a notification.
 */
package ctrip.android.flight.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.view.home.CtripBootActivity;
import ctrip.android.view.push.PushReceiver;
import ctrip.base.logical.component.commonview.notification.CtripNotification;
import ctrip.base.logical.component.commonview.notification.NotificationUtil;
import ctrip.base.logical.component.commonview.notification.ParamModel;
import ctrip.business.database.OtherDBUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class FlightMsgPushReceiver extends BroadcastReceiver
{
  public void onReceive(Context context, Intent intent)
  {
    if (intent != null)
    {
      intent.getStringExtra("PARAM_PUSH_MSG_MID");
      intent.getStringExtra("PARAM_PUSH_MSG_EXPIRED");
      String title = intent.getStringExtra("PARAM_PUSH_MSG_TITLE");
      String body = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
      String ext = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
      Intent notificationIntent = null;
      // Only the exact setting value "T" enables notifications; null, empty or any other value
      // leaves pushOpen false.
      boolean pushOpen = "T".equals(OtherDBUtil.getUserSetting(OtherDBUtil.OPTION_PUSH_OPEN));
      // The model starts from the JSON in the ext extra; its title, title colour and content are
      // then overwritten from the intent.
      ParamModel paramModel = NotificationUtil.getParamModelfromJson(ext);
      // An empty or null title falls back to the fixed app title and forces title colour "3"; a
      // non-empty title keeps whatever colour the ext JSON gave.
      paramModel.title = (StringUtil.emptyOrNull(title) ? "Example App" : title);
      paramModel.titleColor = (StringUtil.emptyOrNull(title) ? "3" : paramModel.titleColor);
      paramModel.content = body;
      String action = intent.getAction();
      if ("ctrip.android.view.push.receiver.1.4".equals(action))
      {
        Intent localBroadcast = new Intent("FOCUS_FLIGHT_TAG");
        // The ext payload is attached only when non-empty, so listeners must tolerate a missing
        // ADDITION extra.
        if (!StringUtil.emptyOrNull(ext))
          localBroadcast.putExtra(PushReceiver.ADDITION, ext);
        broadcastManager.sendBroadcast(localBroadcast);
        if (!StringUtil.emptyOrNull(body))
        {
          notificationIntent = new Intent(context, CtripBootActivity.class);
          // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
          notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          notificationIntent.setAction("FOCUS_FLIGHT_TAG");
          // FROMPUSHINTENT marks the launch as coming from a push so the boot activity can route
          // it.
          notificationIntent.putExtra(PushReceiver.FROMPUSHINTENT, true);
          if (!StringUtil.emptyOrNull(ext))
            notificationIntent.putExtra(PushReceiver.ADDITION, ext);
        }
        else
        {
          // Without a body there is no notification target, which later blocks the notification in
          // the final check.
          notificationIntent = null;
        }
        // raw sound resource of the app package
        paramModel.soundPath = "android.resource://" + context.getPackageName() + "/2131099687";
      }
      else if ("ctrip.android.view.push.receiver.1.8".equals(action))
      {
        Intent localBroadcast = new Intent("LOW_PRICE_TAG");
        if (!StringUtil.emptyOrNull(ext))
          localBroadcast.putExtra("message", body);
        broadcastManager.sendBroadcast(localBroadcast);
        if (!StringUtil.emptyOrNull(body))
        {
          // Unlike the focus-flight case, no launch flags are set here, so the default task
          // behaviour applies.
          notificationIntent = new Intent(context, CtripBootActivity.class);
          notificationIntent.setAction("LOW_PRICE_TAG");
          notificationIntent.putExtra(PushReceiver.FROMPUSHINTENT, true);
          if (!StringUtil.emptyOrNull(ext))
            notificationIntent.putExtra(PushReceiver.ADDITION, ext);
        }
      }
      else if ("ctrip.android.view.push.receiver.1.256".equals(action))
      {
        Intent localBroadcast = new Intent("FLIGHT_SEAT_SELECT_UPDATE");
        // The count extra is always sent as 0 for this action.
        localBroadcast.putExtra("message_count", 0);
        if (!StringUtil.emptyOrNull(ext))
          localBroadcast.putExtra(PushReceiver.ADDITION, ext);
        broadcastManager.sendBroadcast(localBroadcast);
        if (!StringUtil.emptyOrNull(body))
        {
          notificationIntent = new Intent(context, CtripBootActivity.class);
          notificationIntent.setAction("FLIGHT_SEAT_SELECT_UPDATE");
          notificationIntent.putExtra(PushReceiver.FROMPUSHINTENT, true);
          if (!StringUtil.emptyOrNull(ext))
            notificationIntent.putExtra(PushReceiver.ADDITION, ext);
        }
      }
      // All three must hold: the user allows push, there is text to show, and one of the
      // recognised actions built a target intent.
      if ((pushOpen) && (!StringUtil.emptyOrNull(body)) && (notificationIntent != null))
      {
        LogUtil.d("此推送将被弹出！ " + body);
        paramModel.intent = notificationIntent;
        // The notification is built with the application context rather than the receiver's
        // context.
        new CtripNotification(context.getApplicationContext()).execute(paramModel);
      }
    }
  }
}
