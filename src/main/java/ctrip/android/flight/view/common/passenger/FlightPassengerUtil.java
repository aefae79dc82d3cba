/*
 * Static helpers over passenger models for the passenger list and order pages. Most age, name and
 * sorting checks are handed to FlightPersonUtil, and getPassengerName is handed to
 * DispatchEditDialogButtons. The list helpers written here match passengers by inforID and change
 * the given lists instead of returning new ones. They return early on a null list, except that
 * copyList clears to when from is null, and isAddPartPassenger treats a null selected list as
 * empty.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 乘机人列表页、订单页用的乘机人小工具：年龄、排序、重复校验；年龄与名字规则见 FlightPersonUtil
 */
public class FlightPassengerUtil {

    /**
     * 国际机票（业务类型 152）按英文名排序，其他按拼音首字母；本人始终在最前
     */
    public static void sortList(ArrayList<CtripPassengerModel> list, int businessType, int cardLimit) {
        FlightPersonUtil.sortPersonList(list, businessType == 152);
    }

    /**
     * 用 from 的内容替换 to 的内容
     */
    public static void copyList(ArrayList<CtripPassengerModel> from, ArrayList<CtripPassengerModel> to) {
        if (to == null) {
            return;
        }
        // to is emptied first, so a null from leaves to empty rather than unchanged.
        to.clear();
        if (from != null) {
            to.addAll(from);
        }
    }

    /**
     * 列表中与已选乘机人同一 inforID 的项换成已选的那一个（带着它的校验结果）
     */
    public static void syncSelectedState(ArrayList<CtripPassengerModel> all, ArrayList<CtripPassengerModel> selected) {
        if (all == null || selected == null) {
            return;
        }
        for (CtripPassengerModel model : selected) {
            for (int i = 0; i < all.size(); i++) {
                // Only the first entry with the same inforID is replaced, because the break stops
                // the search. A duplicate later in all keeps its old object.
                if (all.get(i).inforID == model.inforID) {
                    all.set(i, model);
                    break;
                }
            }
        }
    }

    /**
     * 出发日 2 至 11 周岁
     */
    public static boolean isChild(CtripPassengerModel passenger, String departDate) {
        return FlightPersonUtil.isChildPerson(passenger, departDate);
    }

    /**
     * 出发日满 12 周岁
     */
    public static boolean isAdult(CtripPassengerModel passenger, String departDate) {
        return FlightPersonUtil.isAdultPerson(passenger, departDate);
    }

    /**
     * 出发日不满 2 周岁（至少 14 天）
     */
    public static boolean isInfant(CtripPassengerModel passenger, String departDate) {
        return FlightPersonUtil.isBabyPerson(passenger, departDate);
    }

    /**
     * 姓名校验（中文名、英文名、乘机人类型）：不合规时返回提示，合规返回 ""
     */
    public static String checkName(String cnName, String enName, int personType) {
        return FlightPersonUtil.verifyPersonCNName(cnName, enName, personType);
    }

    /**
     * 两位乘机人的拼音（不分大小写）相同即为重复；没有拼音的不比
     */
    public static boolean hasDuplicatePinyin(ArrayList<CtripPassengerModel> passengers) {
        if (passengers == null) {
            return false;
        }
        // Example: the pinyins "zhangsan" and "ZhangSan" both become "ZHANGSAN". The second add
        // returns false, so the method returns true at the first repeat.
        Set<String> pinyins = new HashSet<String>();
        for (CtripPassengerModel passenger : passengers) {
            if (!StringUtil.emptyOrNull(passenger.pinYin) && !pinyins.add(passenger.pinYin.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 国内票比较出票用的名字（中文名或英文名），国际票比较英文名
     */
    public static boolean hasDuplicateName(boolean isDomestic, ArrayList<CtripPassengerModel> passengers) {
        if (passengers == null) {
            return false;
        }
        if (isDomestic) {
            // A domestic list counts as duplicate when either the inland pinyin check or the
            // English name check with flag false finds a repeat.
            return FlightPersonUtil.containDuplicatePinyinInland(passengers) || FlightPersonUtil.containDuplicateENName(false, passengers);
        }
        return FlightPersonUtil.containDuplicateENName(true, passengers);
    }

    /**
     * 订单页的重名校验，同 hasDuplicateName
     */
    public static boolean hasDuplicatePassenger(boolean isDomestic, ArrayList<CtripPassengerModel> passengers) {
        return hasDuplicateName(isDomestic, passengers);
    }

    /**
     * 两位乘机人所用证件的类型和号码（不分大小写）都相同即为重复；没有证件号的不比
     */
    public static boolean hasDuplicateIdCard(ArrayList<CtripPassengerModel> passengers, String departDate) {
        if (passengers == null) {
            return false;
        }
        Set<String> cards = new HashSet<String>();
        for (CtripPassengerModel passenger : passengers) {
            // Passengers without an ID card model or number are skipped, so two such passengers
            // never count as duplicates.
            if (passenger.idCardChildModel == null || StringUtil.emptyOrNull(passenger.idCardChildModel.iDCardNo)) {
                continue;
            }
            // The key joins the card type with the upper-cased number. Example: type 1 with
            // "11010x" and type 1 with "11010X" both give "1:11010X" and count as duplicates, but
            // the same number under two different types does not.
            if (!cards.add(passenger.idCardChildModel.iDCardType + ":" + passenger.idCardChildModel.iDCardNo.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 出发日的周岁，按年龄段校验用；没有生日时为 -1
     */
    public static int getPassengerType(CtripPassengerModel passenger, String departDate) {
        return FlightPersonUtil.getAge(passenger, departDate);
    }

    /**
     * Gives the same result as getPassengerType and getPassengerAge, because all three call
     * FlightPersonUtil.getAge.
     */
    public static int calculateAge(CtripPassengerModel passenger, String departDate) {
        return FlightPersonUtil.getAge(passenger, departDate);
    }

    public static int getPassengerAge(CtripPassengerModel passenger, String departDate) {
        return FlightPersonUtil.getAge(passenger, departDate);
    }

    /**
     * 生日：身份证等证件取证件号里的生日，其他取填写的生日
     */
    public static String getBirthday(CtripPassengerModel passenger) {
        return FlightPersonUtil.getPersonBirthDay(passenger);
    }

    /**
     * 乘客姓名：有中文名用中文名，否则 "姓/名"
     */
    public static String getPassengerName(CtripPassengerModel passenger) {
        return DispatchEditDialogButtons.getPassengerName(passenger);
    }

    /**
     * 英文名里的名（不含姓）：有 firstName 用 firstName，否则取 "姓/名" 中 "/" 后的部分
     */
    public static String formatPassengerName(CtripPassengerModel passenger) {
        if (passenger == null) {
            return "";
        }
        if (!StringUtil.emptyOrNull(passenger.firstName)) {
            return passenger.firstName;
        }
        // Example: "ZHANG/SAN" gives "SAN". A name with no "/", or a null nameEN, gives "". Only
        // the first "/" splits the name, and the rest is trimmed.
        String nameEN = passenger.nameEN == null ? "" : passenger.nameEN;
        int index = nameEN.indexOf('/');
        return index >= 0 ? nameEN.substring(index + 1).trim() : "";
    }

    /**
     * 已删除的乘机人（按 inforID）从已选列表中去掉
     */
    public static void setDeletePassenger(ArrayList<CtripPassengerModel> selected, ArrayList<CtripPassengerModel> deleted) {
        if (selected == null || deleted == null) {
            return;
        }
        // Removal goes through the iterator, because removing from selected inside its own
        // for-each loop would throw ConcurrentModificationException.
        Iterator<CtripPassengerModel> iterator = selected.iterator();
        while (iterator.hasNext()) {
            CtripPassengerModel passenger = iterator.next();
            for (CtripPassengerModel deletedPassenger : deleted) {
                // Null entries in deleted are skipped.
                if (deletedPassenger != null && deletedPassenger.inforID == passenger.inforID) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 原先带进来的乘机人是否只剩一部分还在已选列表里（按 inforID）
     */
    public static boolean isAddPartPassenger(ArrayList<CtripPassengerModel> selected, ArrayList<CtripPassengerModel> original) {
        // With nothing brought in originally, nothing can be missing, so the answer is false.
        if (original == null || original.size() == 0) {
            return false;
        }
        for (CtripPassengerModel originalPassenger : original) {
            boolean found = false;
            if (selected != null) {
                for (CtripPassengerModel passenger : selected) {
                    if (passenger.inforID == originalPassenger.inforID) {
                        found = true;
                        break;
                    }
                }
            }
            // One missing original is enough. Example: originals with ids 1 and 2 and a selected
            // list holding only 1 give true. A null selected list gives true for any non-empty
            // original list.
            if (!found) {
                return true;
            }
        }
        return false;
    }

    /**
     * 去掉出不了票的乘机人：国内票没有可用姓名的，国际票没有英文名的
     */
    public static void filterByDomestic(ArrayList<CtripPassengerModel> passengers, boolean isDomestic) {
        if (passengers == null) {
            return;
        }
        Iterator<CtripPassengerModel> iterator = passengers.iterator();
        while (iterator.hasNext()) {
            CtripPassengerModel passenger = iterator.next();
            // Domestic tickets keep passengers that have a usable inland name from
            // FlightPersonUtil, and international tickets keep only those with nameEN set. Removed
            // passengers are gone from the caller's list.
            String name = isDomestic ? FlightPersonUtil.getPassengerUseNameForInland(passenger) : passenger.nameEN;
            if (StringUtil.emptyOrNull(name)) {
                iterator.remove();
            }
        }
    }
}
