/*
 * Handles the low-price push response. On success it copies the message list from the login cache
 * bean and, for each message, posts a notification that opens CtripLowPriceTransitActivity. Sound
 * and vibration follow the receiver's flags, and a "LOW_PRICE_TAG" broadcast goes out through the
 * receiver's stored context. After all messages are posted the bean's list is replaced with an
 * empty one, so a later response does not repeat them.
 */
package ctrip.android.flight.view.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Vibrator;

import ctrip.android.flight.view.lowprice.CtripLowPriceTransitActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.system.model.CustomerMessageItemModel;
import ctrip.business.util.DataReadThreadCallBack;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.viewcache.login.LoginCacheBean;

import java.util.ArrayList;

class CtripLowPriceNotifyCallback extends DataReadThreadCallBack {

    /**
     * Supplies the context and the sound and vibration flags that CtripLowReceiver.onReceive set
     * before the request started.
     */
    final CtripLowReceiver receiver;

    CtripLowPriceNotifyCallback(CtripLowReceiver lowReceiver)
    {
        super();
        receiver = lowReceiver;
    }

    public void onBusinessFinish(ResponseModel responsemodel)
    {
        LogUtil.d("CtripLowReceiver==DataReadThreadCallBack");
        // On failure the bean's messages are kept and nothing is shown.
        if(responsemodel.isSuccess())
        {
            LogUtil.d("CtripLowReceiver==success");
            LoginCacheBean bean = LoginCacheBean.getInstance();
            ArrayList list_message = new ArrayList();
            // Iterates over a copy, so replacing bean.messageList afterward does not disturb the
            // loop.
            list_message.addAll(bean.messageList);
            if(list_message.size() > 0)
            {
                LogUtil.d("CtripLowReceiver==pass");
                for(CustomerMessageItemModel customerMessageItemModel : (ArrayList<CustomerMessageItemModel>) list_message)
                {
                    CtripBaseApplication.getInstance().isHomeAlive = true;
                    // indexOf returns the first element equal to this one. Two messages that
                    // compare equal share an index, so they share an id, and the later one
                    // replaces the earlier.
                    int messageIndex = list_message.indexOf(customerMessageItemModel);
                    NotificationManager nm = (NotificationManager)CtripBaseApplication.getInstance().getSystemService("notification");
                    Intent intent = new Intent(CtripBaseApplication.getInstance().getBaseContext(), CtripLowPriceTransitActivity.class);
                    // Position-based id. For example, the third message has index 2 and gets
                    // 90473254. The same number is the PendingIntent request code.
                    int id = messageIndex + 90473252;
                    PendingIntent pi = PendingIntent.getActivity(CtripBaseApplication.getInstance().getBaseContext(), id, intent, 0x10000000);
                    Notification itemNFC = new Notification(2130838342, customerMessageItemModel.title, System.currentTimeMillis());
                    // the message and the page a tap opens
                    itemNFC.extras.putCharSequence(Notification.EXTRA_TITLE, customerMessageItemModel.title);
                    itemNFC.extras.putCharSequence(Notification.EXTRA_TEXT, customerMessageItemModel.message);
                    itemNFC.contentIntent = pi;
                    itemNFC.ledARGB = 0xff00ff00;
                    itemNFC.ledOnMS = 300;
                    itemNFC.ledOffMS = 300;
                    itemNFC.flags |= 1;
                    itemNFC.flags |= 0x10;
                    // Sound is added per message when the receiver's flag is set.
                    if(receiver.soundEnabled)
                    {
                        itemNFC.defaults |= 1;
                    }
                    nm.notify(id, itemNFC);
                    // Vibrates once for each message, not once for the batch, so three messages
                    // give three vibrations.
                    if(receiver.vibrateEnabled)
                    {
                        ((Vibrator)CtripBaseApplication.getInstance().getSystemService("vibrator")).vibrate(new long[] {
                            100L, 500L, 100L, 500L, 100L, 500L
                        }, -1);
                        LogUtil.d("\u901A\u77E5====\u9707\u52A8zzzz");
                    }
                    // One broadcast per message with a count of 1. It goes through the receiver's
                    // stored context as an ordinary broadcast, not a local one.
                    Intent intent_broadcast = new Intent("LOW_PRICE_TAG");
                    intent_broadcast.putExtra("message", customerMessageItemModel.message);
                    intent_broadcast.putExtra("MESSAGE_TITLE", customerMessageItemModel.title);
                    intent_broadcast.putExtra("message_count", 1);
                    receiver.context.sendBroadcast(intent_broadcast);
                }

                // Cleared only on success and with a non-empty list, after every message has been
                // posted.
                bean.messageList = new ArrayList<>();
            }
        }
    }
}
