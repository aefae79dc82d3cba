// Part of the stand-ins for the host app's member-data senders (ctrip.sender.widget.*, ctrip.sender.system.*):
// these requests go to the host's member/push services, which need a logged-in member and can't be had here, so
// each call hands out a handle that may not be sent (canSender false) with the reason; CtripServerManager then
// tells the page the request failed.
package ctrip.sender.widget;

import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.LogUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

public class MemberServiceSender extends Sender {

    protected SenderResultModel notSent(String methodName) {
        SenderResultModel result = new SenderResultModel(createSenderResult(methodName).getToken());
        String reason = CtripLoginManager.isMemberLogin() ? "member service not available" : "not logged in";
        result.setCanSender(false);
        result.setSuccess(false);
        result.setErrorInfo(reason);
        result.errorMsg = reason;
        LogUtil.d(getClass().getSimpleName(), methodName + ": " + reason);
        return result;
    }
}
