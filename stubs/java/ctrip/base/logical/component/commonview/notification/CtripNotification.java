// Stand-in for the host app's ctrip.base.logical.component.commonview.notification.CtripNotification: posts a
// ParamModel as a system notification (tap opens its intent).
package ctrip.base.logical.component.commonview.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class CtripNotification {

    private static final String CHANNEL_ID = "ctrip_push";
    private static int notificationId;
    private final Context context;

    public CtripNotification(Context context) {
        this.context = context;
    }

    public void execute(ParamModel model) {
        if (context == null || model == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(model.title).setContentText(model.content)
                .setAutoCancel(true);
        if (model.soundPath != null && model.soundPath.length() > 0) {
            builder.setSound(Uri.parse(model.soundPath));
        }
        int id = ++notificationId;
        if (model.intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, model.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }
}
