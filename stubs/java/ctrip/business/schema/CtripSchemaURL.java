// Stand-in for the host's scheme URL checks (ctrip.business.schema.CtripSchemaURL): a UserID carried in a
// ctrip:// URL is valid when it is empty or is the logged-in user's.
package ctrip.business.schema;

import ctrip.business.login.CtripLoginManager;

public class CtripSchemaURL {

    public static boolean isValidUserID(String userID) {
        if (userID == null || userID.length() == 0) {
            return true;
        }
        return !CtripLoginManager.isLoginOut() && userID.equalsIgnoreCase(CtripLoginManager.getUserModel().userID);
    }
}
