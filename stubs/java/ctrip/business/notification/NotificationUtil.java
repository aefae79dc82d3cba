// Stand-in for the host app's push notification helper under its package ctrip.business.notification; the real
// stand-in is ctrip.base.logical.component.commonview.notification.NotificationUtil (reading a push's extra JSON).
// executeNotification posts the push as a system notification through CtripNotification.
package ctrip.business.notification;

import android.content.Context;
import android.content.Intent;

import ctrip.base.logical.component.commonview.notification.CtripNotification;
import ctrip.base.logical.component.commonview.notification.ParamModel;

public class NotificationUtil extends ctrip.base.logical.component.commonview.notification.NotificationUtil {

    /** Shows a push: title, title colour and text over the push's extra JSON; a tap opens intent (which already
     *  carries the business type). The last three arguments (passed as null by the module) are not used. */
    public static void executeNotification(Context context, String ext, String title, String titleColor, String content,
                                           Intent intent, int businessType, Object arg1, Object arg2, Object arg3) {
        ParamModel model = getParamModelfromJson(ext);
        model.title = title;
        model.titleColor = titleColor;
        model.content = content;
        model.intent = intent;
        new CtripNotification(context).execute(model);
    }
}
