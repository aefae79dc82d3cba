// Stand-in for the host app's ctrip.base.logical.component.commonview.notification.NotificationUtil: reads a push's
// extra JSON (title, titleColor, content, pid) into a ParamModel.
package ctrip.base.logical.component.commonview.notification;

import org.json.JSONObject;

public class NotificationUtil {

    public static ParamModel getParamModelfromJson(String json) {
        ParamModel model = new ParamModel();
        if (json == null || json.length() == 0) {
            return model;
        }
        try {
            JSONObject object = new JSONObject(json);
            model.title = object.optString("title", "");
            model.titleColor = object.optString("titleColor", "");
            model.content = object.optString("content", "");
            model.pid = object.optString("pid", "");
        } catch (Exception e) {
            ctrip.foundation.util.LogUtil.e("NotificationUtil", "bad push extra " + json);
        }
        return model;
    }
}
