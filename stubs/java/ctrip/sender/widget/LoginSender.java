// Stand-in for the host app's login sender (ctrip.sender.widget.LoginSender): the non-member login goes to the
// host's login service (see MemberServiceSender), so no request goes out and the user stays not logged in.
package ctrip.sender.widget;

import ctrip.sender.SenderResultModel;

public class LoginSender extends MemberServiceSender {

    private static final LoginSender instance = new LoginSender();

    public static LoginSender getInstance() {
        return instance;
    }

    public SenderResultModel sendNotMemberLogin() {
        return notSent("sendNotMemberLogin");
    }
}
