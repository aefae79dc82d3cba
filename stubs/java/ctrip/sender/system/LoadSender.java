// Stand-in for the host app's system-data sender (ctrip.sender.system.LoadSender): push-message clearing and the
// canton (district) download go to host services (see ctrip.sender.widget.MemberServiceSender), so no request
// goes out.
package ctrip.sender.system;

import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.MemberServiceSender;

public class LoadSender extends MemberServiceSender {

    private static final LoadSender instance = new LoadSender();

    public static LoadSender getInstance() {
        return instance;
    }

    public SenderResultModel sendPushMessageClear(int bizType, int messageType, String messageId, int clearType) {
        return notSent("sendPushMessageClear");
    }

    public SenderResultModel sendGetCantonData(int dataType) {
        return notSent("sendGetCantonData");
    }
}
