/*
 * Stores and reads per-user flight selection records, each made of a cache-bean name, a key and a
 * value, through FlightDBUtils and the flight database. Records are keyed by the logged-in
 * member's ID, or by one fixed non-member ID when nobody is logged in, so all guest choices share
 * a single bucket. Single saves and deletes run on new background threads and return at once.
 * Reads, bulk saves, card saves and the full clean run on the caller's thread.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.model.db.PassengerCardModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightSaveRecordUtil {
    public static final String SPEACIAL_ID_FOR_NONMEMBER_TO_RECORD = "Ctrip&NonMember%Record";

    public static void saveRecordDefaultUid(final String cachebean, final String item_key, final String item_value) {
        final String Uid = getUID();
        saveRecordWithUid(Uid, cachebean, item_key, item_value);
    }

    /**
     * Each call starts its own thread and returns before the write happens, so a read made right
     * afterwards may not see the value yet. Separate calls are not ordered with one another.
     */
    public static void saveRecordWithUid(final String Uid, final String cachebean, final String item_key, final String item_value) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FlightDBUtils.setUserInfo(Uid, cachebean, item_key, item_value);
            }
        }).start();
    }

    /**
     * Replaces whatever user ID the record holds with the current one before saving.
     */
    public static void saveRecord(UserSelectRecord record) {
        String id = getUID();
        record.setUserid(id);
        saveRecordWithUid(record.getUserid(), record.getCacheBeanName(), record.getItem_key(), record.getItem_value());
    }

    public static UserSelectRecord getRecordByKey(String cacheBeanName, String key) {
        String Uid = getUID();
        return FlightDBUtils.getUserInfoByKey(Uid, cacheBeanName, key);
    }

    public static HashMap<String, String> getUserInfoPageMapDefaultUid(String cachebeanName) {
        String Uid = getUID();
        return FlightSaveRecordUtil.getUserInfoPageMap(Uid, cachebeanName);
    }

    /**
     * Returns an empty map, not null, when the query finds nothing or throws. If several records
     * share a key, the last one in query order wins.
     */
    public static HashMap<String, String> getUserInfoPageMap(String Uid, String cachebeanName) {
        HashMap<String, String> retMap = new HashMap<>();
        try {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("cachebean", cachebeanName);
            param.put("user", Uid);
            ArrayList<UserSelectRecord> userinfoList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightUserInfoPageMap", UserSelectRecord.class, param);
            if (userinfoList != null && userinfoList.size() > 0) {
                retMap = new HashMap<>();
                for (UserSelectRecord temp : userinfoList) {
                    retMap.put(temp.getItem_key(), temp.getItem_value());
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return retMap;
    }

    /**
     * 删除某个用户信息
     */
    public static void deleteRecordItem(final String Uid, final String cachebean, final String item_key) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FlightDBUtils.deleteUserInfoItem(Uid, cachebean, item_key);
            }
        }).start();
    }

    /**
     * Uses the member's user ID only while a member is logged in; otherwise it returns the fixed
     * non-member ID.
     */
    public static String getUID() {
        String uid = SPEACIAL_ID_FOR_NONMEMBER_TO_RECORD;
        if (CtripLoginManager.isMemberLogin()) {
            uid = User.getUserID();
        }
        return uid;
    }

    /**
     * Saves the records synchronously as given, without setting any user ID on them.
     */
    public static void saveAllRecordWithoutId(ArrayList<UserSelectRecord> records) {
        FlightDBUtils.saveAllUserInfo(records);
    }

    /**
     * A null list is ignored. Otherwise each card is saved with a separate call.
     */
    public static void savePassengerCardList(ArrayList<PassengerCardModel> pcardlist) {
        if (pcardlist != null) {
            for (PassengerCardModel temp : pcardlist) {
                FlightDBUtils.savePassengerAirlineCard(temp.passengerID, temp.cardType, temp.cardName, temp.cardNumber);
            }
        }
    }

    /**
     * 清除所有缓存信息
     */
    public static void cleanAllUserInfo() {
        try {
            // Runs the named statement in a transaction with no parameters. Any failure is only
            // printed.
            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("cleanAllFlightUserInfo", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Flattens the top level of one JSON object into a string map. Each value is read through
     * optString, so nested objects and arrays become their JSON text. A null or invalid string
     * yields an empty map.
     */
    public static HashMap<String, String> jsonStringToHashMap(String json) {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject != null) {
                JSONArray names = jsonObject.names();
                if (names != null && names.length() > 0) {
                    for (int i = 0; i < names.length(); i++) {
                        String key = names.getString(i);

                        if (key != null) {
                            String value = jsonObject.optString(key);
                            if (value != null) {
                                hashMap.put(key, value);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hashMap;
    }
}
