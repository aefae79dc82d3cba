// Stand-in for the host app's session state (ctrip.business.cache.ApplicationCache): the login status, read from
// CtripLoginManager.
package ctrip.business.cache;

import ctrip.business.login.CtripLoginManager;

public class ApplicationCache {

    public enum LoginStatusEnum {
        MemberLogin, NonMemberLogin, LogOUT
    }

    private static ApplicationCache instance;

    public static synchronized ApplicationCache getInstance() {
        if (instance == null) {
            instance = new ApplicationCache();
        }
        return instance;
    }

    public LoginStatusEnum getLoginStatus() {
        if (CtripLoginManager.isMemberLogin()) {
            return LoginStatusEnum.MemberLogin;
        }
        return CtripLoginManager.isNonMemberLogin() ? LoginStatusEnum.NonMemberLogin : LoginStatusEnum.LogOUT;
    }
}
