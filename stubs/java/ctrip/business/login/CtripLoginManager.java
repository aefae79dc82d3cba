// Stand-in for the host app's login (ctrip.business.login.CtripLoginManager): nobody is logged in unless the
// launcher or a test calls loginMember / loginNonMember. goLogin records the request (the host's login page is
// not part of this app) and leaves the state as it is.
package ctrip.business.login;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public class CtripLoginManager {

    public interface CountryCodeSelCallBack {
        void onItemClick(GetCountryCode.CountryCodeInfoModel countryCodeInfoModel);
    }

    private static UserInfoViewModel user;
    private static boolean member;
    public static final ArrayList<CtripLoginModel> loginRequests = new ArrayList<CtripLoginModel>();

    public static synchronized void loginMember(UserInfoViewModel userInfo) {
        user = userInfo;
        member = true;
    }

    public static synchronized void loginNonMember(UserInfoViewModel userInfo) {
        user = userInfo;
        member = false;
    }

    public static synchronized void logout() {
        user = null;
        member = false;
    }

    public static synchronized boolean isMemberLogin() {
        return user != null && member;
    }

    public static synchronized boolean isNonMemberLogin() {
        return user != null && !member;
    }

    public static synchronized boolean isLoginOut() {
        return user == null;
    }

    /** The logged-in user; an empty one when nobody is logged in. */
    public static synchronized UserInfoViewModel getUserModel() {
        return user != null ? user : new UserInfoViewModel();
    }

    public static void goLogin(CtripLoginModel model, Activity activity) {
        synchronized (CtripLoginManager.class) {
            loginRequests.add(model);
        }
        Log.i("CtripLoginManager", "login asked (type " + (model == null ? "-" : model.loginType) + ")");
    }
}
