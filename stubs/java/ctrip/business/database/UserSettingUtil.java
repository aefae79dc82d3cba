// Stands in for the host's ctrip.business.database.UserSettingUtil: the user settings of the host's
// user-info database (kept by OtherDBUtil).
package ctrip.business.database;

public class UserSettingUtil {
    public static final String OPTION_PUSH_OPEN = OtherDBUtil.OPTION_PUSH_OPEN;

    public static String getUserSetting(String option) {
        return OtherDBUtil.getUserSetting(option);
    }
}
