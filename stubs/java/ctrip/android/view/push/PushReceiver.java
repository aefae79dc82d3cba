// Stand-in for the host app's ctrip.android.view.push.PushReceiver: the push receiver; the module uses its extra
// names on notification intents.
package ctrip.android.view.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    public static final String FROMPUSHINTENT = "fromPushIntent";
    public static final String ADDITION = "addition";

    @Override
    public void onReceive(Context context, Intent intent) {
        ctrip.foundation.util.LogUtil.d("PushReceiver", "push " + (intent == null ? null : intent.getStringExtra(ADDITION)));
    }
}
