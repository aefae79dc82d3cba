// Stands in for the host's ctrip.business.database.OtherDBUtil: reads and writes of the host's user-info
// database (user settings, users' saved page records, list versions; statements in /sql/ctripUserInfo.sql) and of
// the address data of the base-data database (provinces, cities, districts; /sql/ctripBusiness.sql).
package ctrip.business.database;

import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.idcard.IDCardDBUtil;
import ctrip.business.orm.DbManage;
import ctrip.business.other.model.OtherCantonDataSynchronizeModel;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;
import ctrip.business.viewmodel.CityCantonModel;
import ctrip.business.viewmodel.ProvinceCityModel;
import ctrip.business.viewmodel.ProvinceModel;
import ctrip.foundation.util.StringUtil;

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

    /** 1 when the list kept under the version key is to be loaded again (ListVersion.isNeedUpdate), else 0. */
    public static int getIsNeedUpdateByVersionKey(String versionKey) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("versionKey", versionKey);
        ArrayList<HashMap<String, String>> list = DbManage.getInstance(DbManage.DBType.ctripUserInfo)
                .selectListByBindsParams("getListVersionByKey", HashMap.class, param);
        return list.isEmpty() ? 0 : StringUtil.toInt(list.get(0).get("isNeedUpdate"));
    }

    /** The province of exactly this name, null when there is none. */
    public static ProvinceModel getProvinceByName(String provinceName) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("name", provinceName);
        return (ProvinceModel) address().getBeanByIds("getProvinceByName", ProvinceModel.class, param);
    }

    /** The first province whose name holds the given one or is held in it ("广东省" / "广东"), null when none. */
    public static ProvinceModel getProvinceModelLikeProName(String provinceName) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("name", provinceName);
        return (ProvinceModel) address().getBeanByIds("getProvinceModelLikeProName", ProvinceModel.class, param);
    }

    public static ArrayList<ProvinceModel> getProvinceList() {
        return address().selectListByBindsParams("getProvinceList", ProvinceModel.class, new HashMap<String, Object>());
    }

    public static ArrayList<ProvinceCityModel> getCitiesByProvinceId(String provinceId) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("provinceId", provinceId);
        return address().selectListByBindsParams("getCitiesByProvinceId", ProvinceCityModel.class, param);
    }

    public static ArrayList<CityCantonModel> getDistrictsByCityId(String cityId) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("cityId", cityId);
        return address().selectListByBindsParams("getDistrictsByCityId", CityCantonModel.class, param);
    }

    /** The city of this name in the province (cityId, provinceId set), null when there is none. */
    public static OtherCantonDataSynchronizeModel getAddressCityIDByNameAndProvinceID(String cityName, int provinceId) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("cityName", cityName);
        param.put("provinceId", String.valueOf(provinceId));
        return (OtherCantonDataSynchronizeModel) address().getBeanByIds("getAddressCityIDByNameAndProvinceID",
                OtherCantonDataSynchronizeModel.class, param);
    }

    /** The district of the city whose name holds the given one, null when there is none. */
    public static OtherCantonDataSynchronizeModel getCantonDataSyncModelLikeName(String cantonName, int provinceId, int cityId) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("cantonName", cantonName);
        param.put("provinceId", String.valueOf(provinceId));
        param.put("cityId", String.valueOf(cityId));
        return (OtherCantonDataSynchronizeModel) address().getBeanByIds("getCantonDataSyncModelLikeName",
                OtherCantonDataSynchronizeModel.class, param);
    }

    private static DbManage address() {
        return DbManage.getInstance(DbManage.DBType.ctripBusiness);
    }
}
