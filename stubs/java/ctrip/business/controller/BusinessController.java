// Stand-in for the host's app-wide state (ctrip.business.controller.BusinessController): the application, the
// logged-in user's id and the client id, the list refresh interval setting and the first-search-focus flag.
package ctrip.business.controller;

import android.app.Application;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;

public class BusinessController {

    /** Minutes between list refreshes (user setting); 0 = the default. */
    private static int refreshInterval = 0;
    private static boolean firstSearchFocus = true;

    public static Application getApplication() {
        return CtripBaseApplication.getInstance();
    }

    public static String getAttribute(CacheKeyEnum key) {
        switch (key) {
            case user_id:
                return CtripLoginManager.isLoginOut() ? "" : CtripLoginManager.getUserModel().userID;
            case client_id:
                return ClientID.getClientID();
            default:
                return "";
        }
    }

    public static int getRefreshInterval() {
        return refreshInterval;
    }

    public static boolean isFirstSearchFocus() {
        return firstSearchFocus;
    }

    public static void setFirstSearchFocus(boolean focus) {
        firstSearchFocus = focus;
    }
}
