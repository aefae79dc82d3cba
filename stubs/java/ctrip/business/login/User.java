// Stand-in for the host app's user accessor (ctrip.business.login.User), read from CtripLoginManager.
package ctrip.business.login;

public class User {

    private static String secondUserAuth = "";

    public static String getUserID() {
        return CtripLoginManager.getUserModel().userID;
    }

    public static String getUserName() {
        return CtripLoginManager.getUserModel().userName;
    }

    public static boolean isMemberLogin() {
        return CtripLoginManager.isMemberLogin();
    }

    /** Login ticket: none unless someone is logged in. */
    public static String getUserAuth() {
        return CtripLoginManager.isLoginOut() ? "" : "auth-" + getUserID();
    }

    public static String getDUID() {
        return getUserID();
    }

    public static String getSecondUserAuth() {
        return secondUserAuth;
    }

    public static void setSecondUserAuth(String auth) {
        secondUserAuth = auth;
    }
}
