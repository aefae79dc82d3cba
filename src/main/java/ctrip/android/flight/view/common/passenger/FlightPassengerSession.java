/*
 * Holds one shared, app-wide session of flight passenger state. This state includes a cached
 * passenger list and a page index for the current user, three snapshot lists that are logged
 * together with an order ID, a set of passenger IDs exempt from the HK card change, and a pid
 * string. getPassengerList and putPassengerList route to the flight-owned cache or to
 * CtripPassengerManager, depending on isNewVersionPassenger. Both per-user maps hold at most one
 * entry. Each write clears the map and then stores under the current user ID, and a read for any
 * other user clears it. When the FlightUrls sharing flag is on, the list is also written as JSON
 * to the "flight" domain of CTStorage.
 */
package ctrip.android.flight.view.common.passenger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.sender.inland.model.FlightOrderPassengerVerifyViewModel;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.database.CTStorage;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FlightPassengerSession {
    private static FlightPassengerSession flightPassengerSession;
    /**
     * Public and replaced wholesale by cleanPassengerVerifyViewModel, so code holding the old
     * reference keeps reading the old object.
     */
    public FlightOrderPassengerVerifyViewModel passengerVerifyViewModel = new FlightOrderPassengerVerifyViewModel();
    /**
     * Keyed by getUserID(); putFlightPassengerList clears it before each put, so it never holds
     * more than one user's list.
     */
    private Map<String, ArrayList<CtripPassengerModel>> passengerModelMap = new HashMap();
    /**
     * Same single-entry rule as passengerModelMap, enforced by putPageIndex.
     */
    private Map<String, Integer> pageIndexMap = new HashMap();
    public static final String KEY_NON_MEMBER_LOGIN = "key_non_member_login";
    private String pid = "";
    /**
     * Only positive inforIDs are ever added, so a model with ID 0 or less can never be found here.
     */
    private Set<Integer> notChangeHKCardPassengerIDSet = new HashSet();
    /**
     * This list and the next two are filled only by their setters and read only by
     * logTracePassengerInfo.
     */
    private ArrayList<CtripPassengerModel> defaultPassengerListFromLastRecord = new ArrayList();
    private ArrayList<CtripPassengerModel> outsideDispalyPassengerList = new ArrayList();
    private ArrayList<CtripPassengerModel> seletedPassengerList = new ArrayList();

    /**
     * 是否使用机票自有的乘机人列表（true：使用机票缓存，false：使用 CtripPassengerManager 的乘机人列表）
     */
    private boolean isNewVersionPassenger = true;

    /**
     * Copies the elements into the field's own list, so later add or remove calls on the caller's
     * list do not change the snapshot; a null or empty argument just empties it.
     */
    public void setDefaultPassengerListFromLastRecord(ArrayList<CtripPassengerModel> arrayList) {
        defaultPassengerListFromLastRecord.clear();
        if (arrayList != null && arrayList.size() > 0) {
            defaultPassengerListFromLastRecord.addAll(arrayList);
        }
    }

    public void setOutsideDispalyPassengerList(ArrayList<CtripPassengerModel> arrayList) {
        outsideDispalyPassengerList.clear();
        if (arrayList != null && arrayList.size() > 0) {
            outsideDispalyPassengerList.addAll(arrayList);
        }
    }

    public void setSeletedPassengerList(ArrayList<CtripPassengerModel> arrayList) {
        seletedPassengerList.clear();
        if (arrayList != null && arrayList.size() > 0) {
            seletedPassengerList.addAll(arrayList);
        }
    }

    /**
     * Reduces each snapshot to infoid and upper-cased display name, then sends all three with the
     * order ID as one trace event.
     */
    public void logTracePassengerInfo(long orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("defaultPassengerList", getJsonArrayFromPassengerList(defaultPassengerListFromLastRecord));
        hashMap.put("outSidePassengerList", getJsonArrayFromPassengerList(outsideDispalyPassengerList));
        hashMap.put("orderSelectedPassengerList", getJsonArrayFromPassengerList(seletedPassengerList));
        hashMap.put("orderID", orderId);
        CtripActionLogUtil.logTrace("o_flt_orderPassengerInfo", hashMap);
    }

    /**
     * Used for all three snapshot lists, not only the default one; an empty list gives an empty
     * array.
     */
    private JSONArray getJsonArrayFromPassengerList(ArrayList<CtripPassengerModel> defaultPassengerList) {
        JSONArray result = new JSONArray();
        for (CtripPassengerModel passengerModel : defaultPassengerList) {
            JSONObject passengerJson = new JSONObject();
            passengerJson.put("infoid", passengerModel.inforID);
            passengerJson.put("name", FlightUtil.getInlandDispalyName(passengerModel).toUpperCase());
            result.add(passengerJson);
        }
        return result;
    }

    /**
     * Created lazily on the first call, with no locking; every later call returns that same
     * instance.
     */
    public static FlightPassengerSession getInstance() {
        if (flightPassengerSession == null) {
            flightPassengerSession = new FlightPassengerSession();
        }
        return flightPassengerSession;
    }

    private FlightPassengerSession() {
    }

    public void setIsNewVersionPassenger(boolean isUse) {
        isNewVersionPassenger = isUse;
    }

    public boolean isUseFlightPassenger() {
        return isNewVersionPassenger;
    }

    /**
     * In flight-cache mode this returns the list object held in the map itself, so changes the
     * caller makes to it change the cache directly.
     */
    public synchronized ArrayList<CtripPassengerModel> getPassengerList() {
        if (isNewVersionPassenger) {
            return getFlightPassengerList();
        } else {
            return CtripPassengerManager.getInstance().getPassengerList();
        }
    }

    /**
     * A null argument is stored as a new empty list, so the chosen backing store is never handed
     * null.
     */
    public synchronized void putPassengerList(ArrayList<CtripPassengerModel> passengerList) {
        if (passengerList != null) {
            if (isNewVersionPassenger) {
                putFlightPassengerList(passengerList);
            } else {
                CtripPassengerManager.getInstance().setPassengerList(passengerList);
            }
        } else {
            if (isNewVersionPassenger) {
                putFlightPassengerList(new ArrayList<>());
            } else {
                CtripPassengerManager.getInstance().setPassengerList(new ArrayList<>());
            }
        }
    }

    /**
     * Empties the whole in-memory map but removes the stored entry only for the current user's
     * key.
     */
    public synchronized void clearPassengerListCache() {
        passengerModelMap.clear();
        String userID = getUserID();
        CTStorage.getInstance().remove("flight", userID);
    }

    public synchronized void clearPassengerPageIndexCache() {
        pageIndexMap.clear();
    }

    public void cleanPassengerVerifyViewModel() {
        passengerVerifyViewModel = new FlightOrderPassengerVerifyViewModel();
    }

    /**
     * Clearing first keeps only the current user's index; an empty user ID leaves the map empty,
     * so a later getPageIndex returns -1.
     */
    public synchronized void putPageIndex(int pageIndex) {
        String userID = getUserID();
        pageIndexMap.clear();
        if (!StringUtil.emptyOrNull(userID)) {
            pageIndexMap.put(userID, pageIndex);
        }
    }

    /**
     * Returns -1 when nothing is stored for the current user. For example, if user A stored 3 and
     * user B is now logged in, this returns -1 and clears A's 3. A hit re-puts the same value,
     * which leaves the map unchanged.
     */
    public synchronized int getPageIndex() {
        String userID = getUserID();
        int pageIndex = -1;
        if (!StringUtil.emptyOrNull(userID) && pageIndexMap.containsKey(userID)) {
            pageIndex = pageIndexMap.get(userID);
            putPageIndex(pageIndex);
        } else {
            clearPassengerPageIndexCache();
        }
        return pageIndex;
    }

    /**
     * Add replaces the entry with the same inforID in place, or inserts at the front if none
     * matches; Update moves a matching entry to the front with the new data and stores nothing
     * when no ID matches. For example, with IDs [7,5,9], Add of 5 gives [7,5',9] and Update of 5
     * gives [5',7,9].
     */
    public void updatePassengerList(BasicOperateTypeEnum opType, CtripPassengerModel data) {
        ArrayList<CtripPassengerModel> passengerList = getPassengerList();
        switch (opType) {
            case Add:
                int index = -1;
                for (int i = 0; i < passengerList.size(); i++) {
                    if (passengerList.get(i).inforID == data.inforID) {
                        index = i;
                        passengerList.set(i, data);
                        break;
                    }

                }
                if (index == -1) {
                    // Only reached when the loop found no entry with this inforID, so a new
                    // passenger always goes first.
                    passengerList.add(0, data);
                }
                putPassengerList(passengerList);

                break;
            case Update:
                for (int i = 0; i < passengerList.size(); i++) {
                    if (passengerList.get(i).inforID == data.inforID) {
                        passengerList.remove(i);
                        passengerList.add(0, data);
                        // Saving happens inside the loop, so an Update with no matching passenger
                        // never rewrites the cache or storage.
                        putPassengerList(passengerList);
                        break;
                    }

                }

                break;
            default:
                // do nothing
                break;

        }
    }

    /**
     * Callers hold the instance lock through putPassengerList or getFlightPassengerList, which
     * keeps the clear-and-put pair together.
     */
    private void putFlightPassengerList(ArrayList<CtripPassengerModel> allPassengers) {
        String userID = getUserID();
        passengerModelMap.clear();
        if (!StringUtil.emptyOrNull(userID)) {
            passengerModelMap.put(userID, allPassengers);
        }
        // The stored entry is removed before the new JSON of the full list is written under the
        // same user key.
        if (FlightUrls.ENABLE_SHARE_RN_PASSENGER_DATA) {
            CTStorage.getInstance().remove("flight", userID);
            String passengerModelJson = JSON.toJSONString(allPassengers);
            CTStorage.getInstance().setAsync("flight", userID, passengerModelJson, -1);
        }
    }

    /**
     * On a hit, the cached list is rewritten, which also re-serializes it to storage when sharing
     * is on. On a miss, the memory map and the stored entry are cleared, and the new empty list
     * returned is not kept in the map, so edits to it are lost unless passed to putPassengerList.
     */
    private ArrayList<CtripPassengerModel> getFlightPassengerList() {
        ArrayList<CtripPassengerModel> list_result = null;
        String userID = getUserID();
        if (!StringUtil.emptyOrNull(userID) && passengerModelMap.containsKey(userID)) {
            list_result = passengerModelMap.get(userID);
            putFlightPassengerList(list_result);
        } else {
            clearPassengerListCache();
            list_result = new ArrayList<CtripPassengerModel>();
        }
        return list_result;
    }

    // 当前会员的用户ID，未登录时为非会员键
    private String getUserID() {
        // The member ID can still be empty, which is why every caller checks the result with
        // StringUtil.emptyOrNull.
        String userID = KEY_NON_MEMBER_LOGIN;
        if (CtripLoginManager.isMemberLogin()) {
            userID = CtripLoginManager.getUserModel().userID;
        }
        return userID;
    }

    public String getPid() {
        // Null and empty both come back as "", so callers never receive null.
        return StringUtil.emptyOrNull(pid) ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void addNotChangeHKCardPassengerID(CtripPassengerModel ctripPassengerModel) {
        // A null model or a non-positive ID is silently ignored.
        if (ctripPassengerModel != null && ctripPassengerModel.inforID > 0) {
            this.notChangeHKCardPassengerIDSet.add(ctripPassengerModel.inforID);
        }
    }

    /**
     * Returns false only for a model whose positive inforID is in the exempt set; null models and
     * IDs of 0 or less always get true. The loop has the same result as a contains check on the
     * set.
     */
    public boolean isPassengerNeedChangeToHKCard(CtripPassengerModel ctripPassengerModel) {
        if (ctripPassengerModel != null && ctripPassengerModel.inforID > 0) {
            for (int passengerID : this.notChangeHKCardPassengerIDSet) {
                if (ctripPassengerModel.inforID == passengerID) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public void clearNotChangeHKCardPassengerIDSet() {
        this.notChangeHKCardPassengerIDSet.clear();
    }
}
