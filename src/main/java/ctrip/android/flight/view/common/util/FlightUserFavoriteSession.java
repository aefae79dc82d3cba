/*
 * Holds, as one shared singleton, the logged-in member's saved flight favorites and a second copy
 * built from a booking cache bean, and reports whether the two differ. resetUserFavoriteViewModel
 * replaces the saved model and stamps it with the current user ID, which isDiffUserID later checks
 * against the login. initCurrentLocalUserFavoriteInfo has to run before isUserFavoriteDataModify,
 * because the comparison reads the local copy it builds. The static helpers turn a time string
 * into a six-hour band label or band number, and map an item type to its display title.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.viewmodel.inland.model.FlightUserFavoriteDetailItemViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightUserFavoriteDetailSubItemViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightUserFavoriteDetailViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlightUserFavoriteSession {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the two model fields below.
     */
    private static FlightUserFavoriteSession ourInstance = new FlightUserFavoriteSession();

    private FlightUserFavoriteSession() {
    }

    public static FlightUserFavoriteSession getInstance() {
        return ourInstance;
    }

    /**
     * Public and reassigned by resetUserFavoriteViewModel, so a reference captured before a reset
     * keeps pointing at the old object.
     */
    public FlightUserFavoriteDetailViewModel userFavoriteViewModel = new FlightUserFavoriteDetailViewModel();
    public FlightUserFavoriteDetailViewModel localUserFavoriteViewModel = new FlightUserFavoriteDetailViewModel();

    /**
     * True only when the favorites switch check passes, with isDefaultValue handed to it, and a
     * member is logged in.
     */
    public boolean isShowUserFavoriteInfo(boolean isDefaultValue) {
        return FlightSwitchUtil.isUserFavoriteSwitchOn(isDefaultValue) && CtripLoginManager.isMemberLogin();
    }

    public boolean isUserFavoriteInfoValid() {
        return userFavoriteViewModel.getNumOfItem() > 0;
    }

    /**
     * Compares the login's user ID with the ID stamped by resetUserFavoriteViewModel, so this is
     * false right after a reset until the login changes.
     */
    public boolean isDiffUserID() {
        return !CtripLoginManager.getUserModel().userID.equals(userFavoriteViewModel.userID);
    }

    public void resetUserFavoriteViewModel() {
        userFavoriteViewModel = new FlightUserFavoriteDetailViewModel();
        userFavoriteViewModel.userID = CtripLoginManager.getUserModel().userID;
    }

    public void resetHasUsedState() {
        userFavoriteViewModel.resetHasUsedState();
    }

    /**
     * Sets hasBeenUsed to true on the entry under key 5, and only when favorites are in use and
     * that key exists.
     */
    public void resetPassengerHasUsedState() {
        if (this.userFavoriteViewModel.isUseUserFavoriteInfo && this.userFavoriteViewModel.detailItemModelMap.containsKey(5)) {
            this.userFavoriteViewModel.detailItemModelMap.get(5).hasBeenUsed = true;
        }
    }

    /**
     * True when favorites would be shown, with the switch default false, but the saved model has
     * no items.
     */
    public boolean isFirstSaveUserFavoriteInfo() {
        return isShowUserFavoriteInfo(false) && !isUserFavoriteInfoValid();
    }

    /**
     * Rebuilt from scratch on each call, so entries from an earlier cache bean never carry over.
     */
    public void initCurrentLocalUserFavoriteInfo(FlightDetailBaseCacheBean cacheBean) {
        localUserFavoriteViewModel = new FlightUserFavoriteDetailViewModel();
        localUserFavoriteViewModel.setDetailItemModel(cacheBean);
    }

    /**
     * A difference in map size counts as modified before any key is read; after that only keys 1
     * through 8 are compared.
     */
    public boolean isUserFavoriteDataModify() {
        if (this.userFavoriteViewModel.detailItemModelMap.size() != this.localUserFavoriteViewModel.detailItemModelMap.size()) {
            return true;
        }
        for (int j = 1; j <= 8; j++) {
            FlightUserFavoriteDetailItemViewModel calcFav = this.userFavoriteViewModel.detailItemModelMap.get(j);
            FlightUserFavoriteDetailItemViewModel locFav = this.localUserFavoriteViewModel.detailItemModelMap.get(j);
            if (calcFav == null && locFav != null) {
                return true;
            }
            if (calcFav != null && locFav == null) {
                return true;
            }
            // Within one key the content lists are compared as multisets: order is ignored, but
            // each repeated string must appear the same number of times on both sides.
            if (calcFav != null && locFav != null) {
                if (calcFav.contentList.size() != locFav.contentList.size()) {
                    return true;
                }
                List<String> calfavflight = new ArrayList<>();
                List<String> locflight = new ArrayList<>();
                for (FlightUserFavoriteDetailSubItemViewModel calcsubItemViewModel : calcFav.contentList) {
                    if (isCompareValue(j)) {
                        calfavflight.add(calcsubItemViewModel.value);
                    } else {
                        calfavflight.add(calcsubItemViewModel.displayContent);
                    }
                }
                for (FlightUserFavoriteDetailSubItemViewModel calcsubItemViewModel : locFav.contentList) {
                    if (isCompareValue(j)) {
                        locflight.add(calcsubItemViewModel.value);
                    } else {
                        locflight.add(calcsubItemViewModel.displayContent);
                    }
                }
                // Each saved string removes one matching local string, and a miss or a leftover
                // means modified. Example: saved [A, B, A] and local [A, B, B] pass the size
                // check, but after A and B are removed the second A finds only [B], so the method
                // returns true.
                for (String cc : calfavflight) {
                    if (locflight.size() == 0) {
                        return true;
                    }
                    if (!locflight.contains(cc)) {
                        return true;
                    } else {
                        locflight.remove(cc);
                    }
                }
                if (locflight.size() != 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true for types 1, 2, 3, 4, 5 and 7, whose entries are compared by value; any other
     * type, such as 6 or 8, is compared by displayContent. The repeated 1 in the array does not
     * change the result.
     */
    static public boolean isCompareValue(int type) {
        int[][] timeArray = {
                {1, 1, 2, 3, 5, 4, 7}
        };
        List<int[]> timeArrayList = Arrays.asList(timeArray);
        for (int value : timeArrayList.get(0)) {
            if (value == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the characters at positions 8 and 9 as the hour and returns its six-hour band label.
     * If the string has fewer than 10 characters, or the hour is 24 or more, the result is an
     * empty string. For example, "14" at those positions is at least 12 but below 18, so the
     * result is the 12:00～18:00 label.
     */
    public static String getTimeRange(String time) {
        int hour = -1;
        if (time.length() >= 10) {
            hour = StringUtil.toInt(time.substring(8, 10));
        }
        return hour == -1 ? "" : hour < 6 ? "00:00～06:00出行" : hour < 12 ? "06:00～12:00出行" : hour < 18 ? "12:00～18:00出行" : hour < 24 ? "18:00～24:00出行" : "";
    }


    /**
     * Uses the same hour parsing and band limits as getTimeRange but returns the band number
     * instead of its label, so the two stay in step; hour 5 gives "1" and hour 23 gives "4".
     */
    public static String getTimeRangeType(String time) {
        int hour = -1;
        if (time.length() >= 10) {
            hour = StringUtil.toInt(time.substring(8, 10));
        }
        return hour == -1 ? "" : hour < 6 ? "1" : hour < 12 ? "2" : hour < 18 ? "3" : hour < 24 ? "4" : "";
    }

    /**
     * Type 2 and any value outside 1 to 8 have no case and return an empty string.
     */
    public static String getUserFavoriteTitle(int type) {
        String retTitle = "";
        switch (type) {
            case 1:
                retTitle = "偏好机场";
                break;
            case 3:
                retTitle = "航司";
                break;
            case 4:
                retTitle = "起飞时间";
                break;
            case 5:
                retTitle = "乘机人";
                break;
            case 6:
                retTitle = "联系手机";
                break;
            case 7:
                retTitle = "发票抬头";
                break;
            case 8:
                retTitle = "快递地址";
                break;
        }
        return retTitle;
    }
}
