// Stand-in for the host app's ctrip.base.logical.component.commonview.notification.ParamModel: what a push
// notification shows (title, title colour, text, sound, the intent a tap opens, push id).
package ctrip.base.logical.component.commonview.notification;

import android.content.Intent;

public class ParamModel {

    public String title = "";
    public String titleColor = "";
    public String content = "";
    public String soundPath = "";
    public String pid = "";
    public Intent intent;
}
