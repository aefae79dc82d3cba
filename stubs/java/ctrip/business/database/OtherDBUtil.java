// Stands in for the host's ctrip.business.database.OtherDBUtil: reads and writes of the host's user-info
// database (user settings, users' saved page records); statements in /sql/ctripUserInfo.sql.
package ctrip.business.database;

import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.idcard.IDCardDBUtil;
import ctrip.business.orm.DbManage;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OtherDBUtil {
    public static final String OPTION_PUSH_OPEN = "PushOpen";
    public static final String OPTION_MSG_ENABLE_SOUND_NOTIFY = "MsgEnableSoundNotify";
    public static final String OPTION_MSG_ENABLE_VIBRATE_NOTIFY = "MsgEnableVibrateNotify";
    public static final String OPTION_IS_FIRST_SHOWBOARD_ATTEND = "IsFirstShowboardAttend";

    /** The stored value of the setting, "" when it was never set. */
    public static String getUserSetting(String option) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("optionKey", option);
        ArrayList<HashMap<String, String>> list = DbManage.getInstance(DbManage.DBType.ctripUserInfo)
                .selectListByBindsParams("getUserSetting", HashMap.class, param);
        return list.isEmpty() || list.get(0).get("optionValue") == null ? "" : list.get(0).get("optionValue");
    }

    public static void setUserSetting(String option, String value) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("optionKey", option);
        param.put("optionValue", value);
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("setUserSetting", param);
    }

    /** The records a user saved for a page (cache bean), key to value. */
    public static HashMap<String, String> getUserInfoPageMap(String user, String cachebean) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("user", user);
        param.put("cachebean", cachebean);
        ArrayList<HashMap<String, String>> list = DbManage.getInstance(DbManage.DBType.ctripUserInfo)
                .selectListByBindsParams("getUserInfoPageMap", HashMap.class, param);
        HashMap<String, String> map = new HashMap<String, String>();
        for (HashMap<String, String> row : list) {
            map.put(row.get("item_key"), row.get("item_value"));
        }
        return map;
    }

    /** Old place of the nation lookup: see NationDBUtil. */
    public static OtherNationDataSynchronizeModel getNationsModelByNationality(String nationality) {
        return NationDBUtil.getNationsModelByNationality(nationality);
    }

    /** Old place of the card type lookup: see IDCardDBUtil. */
    public static IDCardChildModel getIdCardTypeById(String id) {
        return IDCardDBUtil.getIdCardTypeById(id);
    }

    /** Old place of the card lookup: see IDCardDBUtil. */
    public static IDCardChildModel getIdCardModelById(String id) {
        return IDCardDBUtil.getIdCardModelById(id);
    }
}
