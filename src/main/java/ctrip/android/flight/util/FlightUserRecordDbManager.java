/*
 * Stores and reads per-user key/value selection records in the flight database, where each record
 * is addressed by a user id, a record type (the cache bean name) and an item key. Single-record
 * saves and deletes are wrapped in a Runnable and handed to
 * FlightThreadUtil.runOnBackgroundThread, while reads, bulk saves, card saves and the full clean
 * run directly on the caller's thread. The "DefaultUid" variants and saveRecord resolve the user
 * id through getUID, so a logged-in member gets their own records and every guest shares the one
 * non-member id. The class is used as a single instance obtained from getInstance.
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

public class FlightUserRecordDbManager {
	/***
	 * 用户未登录时记录历史所用的SpecialUserId
	 */
	public static final String SPEACIAL_ID_FOR_NONMEMBER_TO_RECORD = "Ctrip&NonMember%Record";
	/**
	 * CityList界面历史记录所用的SpecialUserId
	 */
	public static final String SPEACIAL_ID_FOR_CITYLIST_TO_RECORD = "Ctrip&CityList%Record";
	/***
	 * 表示来自XProduct的历史记录
	 */
	public static final String SPEACIAL_ID_FOR_XPRODUCT_TO_RECORD = "Ctrip&XProduct%Record";

	public static final String SPEACIAL_ID_FOR_PREDICTION_TO_RECORD = "Ctrip&Prediction%Record";

	public static final String SPEACIAL_ID_FOR_COUNTRY_OR_AREA_SEARCH = "CountryOrAreaSearch";

	/**
	 * Created lazily by getInstance; the private constructor keeps getInstance the only way to
	 * obtain an instance.
	 */
	private static FlightUserRecordDbManager instance = null;

	public static FlightUserRecordDbManager getInstance() {
		if (instance == null) {
			instance = new FlightUserRecordDbManager();
		}
		return instance;
	}

	private FlightUserRecordDbManager() {
	}

	/***
	 * 有ID登录用户存取登录用户UID
	 * 无ID登录用户存取Ctrip&NonMember%Record
	 * @param type
	 * @param key
	 * @param value
	 */
	public void saveRecordDefaultUid(final String type, final String key, final String value) {
		// The user id is resolved here on the calling thread, at the moment of the call, so a
		// login change after this call does not affect where the value is written.
		saveRecordWithUid(getUID(), type, key, value);
	}

	public void saveRecordWithUid(final String uid, final String type, final String key,
			final String value) {
		// The parameters are final because the anonymous Runnable captures them; the method itself
		// does not perform the write.
		FlightThreadUtil.runOnBackgroundThread(new Runnable() {
			@Override
			public void run() {
				FlightDBUtils.setUserInfo(uid, type, key, value);
			}
		});
	}

	public void saveRecord(UserSelectRecord record) {
		// Overwrites whatever user id the caller's record carried with the current one, so the
		// passed object is changed as a side effect.
		record.setUserid(getUID());
		saveRecordWithUid(record.getUserid(), record.getCacheBeanName(), record.getItem_key(), record.getItem_value());
	}

	public UserSelectRecord getRecordByKeyDefaultUid(String type, String key) {
		return getRecordByKey(getUID(), type, key);
	}

	/**
	 * Reads synchronously, unlike the save and delete methods, and returns whatever FlightDBUtils
	 * yields for this uid, type and key.
	 */
	public UserSelectRecord getRecordByKey(String uid, String type, String key) {
		return FlightDBUtils.getUserInfoByKey(uid, type, key);
	}

	public HashMap<String, String> getUserInfoPageMapDefaultUid(String cacheBeanName) {
		return getUserInfoPageMap(getUID(), cacheBeanName);
	}

	/***
	 * 根据用户ID和CacheBean名称取所有历史记录
	 */
	public HashMap<String, String> getUserInfoPageMap(String uid, String cacheBeanName) {
		// Starts as an empty map so the method returns an empty map, not null, when there are no
		// rows or the query throws.
		HashMap<String, String> resultMap = new HashMap<>();
		try {
			HashMap selectMap = new HashMap<String, String>();
			// The bind names "cachebean" and "user" must match the parameters of the named
			// statement "getFlightUserInfoPageMap".
			selectMap.put("cachebean", cacheBeanName);
			selectMap.put("user", uid);
			ArrayList<UserSelectRecord> result = DbManage.getInstance(DbManage.DBType.DB_Flight)
					.selectListByBindsParams("getFlightUserInfoPageMap", UserSelectRecord.class, selectMap);
			if (result != null && result.size() > 0) {
				resultMap = new HashMap<String, String>();
				// If two rows share an item key, the later row's value replaces the earlier one in
				// the map.
				for (UserSelectRecord record : result) {
					resultMap.put(record.getItem_key(), record.getItem_value());
				}
			}
		}
		catch (Exception e) {
			// Errors are only logged; an exception raised partway through the loop returns the
			// entries collected so far.
			LogUtil.d("Exception", e);
		}
		return resultMap;
	}

	public void deleteRecordItem(final String uid, final String cacheBeanName, final String itemKey) {
		FlightThreadUtil.runOnBackgroundThread(new Runnable() {
			@Override
			public void run() {
				FlightDBUtils.deleteUserInfoItem(uid, cacheBeanName, itemKey);
			}
		});
	}

    /**
     * Static so callers can get the record owner id without the singleton: a logged-in member
     * yields User.getUserID(), anyone else yields SPEACIAL_ID_FOR_NONMEMBER_TO_RECORD.
     */
    public static String getUID() {
        return CtripLoginManager.isMemberLogin() ?
                User.getUserID() : SPEACIAL_ID_FOR_NONMEMBER_TO_RECORD;
    }

	/**
	 * Runs on the caller's thread and keeps the user ids already set in each record, unlike
	 * saveRecord, which replaces them.
	 */
	public void saveAllRecordWithoutId(final ArrayList<UserSelectRecord> records) {
		FlightDBUtils.saveAllUserInfo(records);
	}

	public void savePassengerCardList(ArrayList<PassengerCardModel> cardList) {
		// A null list is a no-op; otherwise each card is saved with its own call, in list order.
		if (cardList != null) {
			for (PassengerCardModel cardModel : cardList) {
				FlightDBUtils.savePassengerAirlineCard(cardModel.passengerID, cardModel.cardType, cardModel.cardName, cardModel.cardNumber);
			}
		}
	}

	public void cleanAllUserInfo() {
		try {
			// Runs the named statement "cleanAllFlightUserInfo" in a transaction with no
			// parameters; any failure is printed and swallowed.
			DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("cleanAllFlightUserInfo", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
