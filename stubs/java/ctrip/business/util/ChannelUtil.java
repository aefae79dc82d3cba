// Stand-in for the host's ctrip.business.util.ChannelUtil: the install channel (alliance) of the app, sent with
// orders. An app installed with no alliance has empty ids.
package ctrip.business.util;

import android.content.Context;

public class ChannelUtil {

    public static class ChannelInfo {
        public String alianceId = "";
        public String ouId = "";
        public String sId = "";
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return new ChannelInfo();
    }
}
