/*
 * Picks and reads multi-document ("multi-card") rules for international flights. A policy is
 * chosen for each passenger by nationality, with "*" as the fallback. Its multipleCardListMap
 * holds groups of accepted card types, and a policy counts as multi-card only when it has two or
 * more groups. The first group is the main choice and the other groups are paired cards, told
 * apart by puindex. Cards a passenger picks are kept in a LinkedHashMap keyed by puindex, and
 * prompt texts come from static JSON data, with built-in defaults behind them.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.viewmodel.global.FlightIntlAvailableCardItemViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlAvailableCardViewModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.idcard.IDCardDBUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightIntlMulCardUtil {

    /**
     * Token inside the type-8 prompt text, which getOptimalCardPoupMsg replaces with the name of
     * the default card type. The field is not final, so any assignment changes the token that is
     * searched for.
     */
    public static String PLACEHOLDER_FOR_CARD_NAME = "[cardName]";
    /**
     * Nationality value that marks a policy usable by any nationality. It is taken when no policy
     * matches the passenger's nationality exactly.
     */
    public static String MULTIPLE_CARD_COMMON_NATIONALITY = "*";

    /**
     * Returns null for a null or empty list or an empty nationality. An exact match on
     * nationality, ignoring case, wins and stops the scan. Otherwise the scan runs through the
     * whole list and the last "*" policy seen is used. Example: nationalities [US, *, CN] with
     * "cn" give the CN policy, and with "JP" give the "*" one; [US, CN] with "JP" give null.
     */
    public static FlightIntlAvailableCardViewModel getMulCardViewModelByNationality(ArrayList<FlightIntlAvailableCardViewModel> mulCardList, String nationality) {
        if (mulCardList == null || mulCardList.isEmpty() || StringUtil.isEmpty(nationality)) {
            return null;
        }
        FlightIntlAvailableCardViewModel result = null;
        FlightIntlAvailableCardViewModel commonCardPolicyModel = null;
        for (FlightIntlAvailableCardViewModel model : mulCardList) {
            if (StringUtil.equalsIgnoreCase(model.nationality, nationality)) {// 优先匹配国籍
                result = model;
                break;
            } else if (StringUtil.equalsIgnoreCase(model.nationality, MULTIPLE_CARD_COMMON_NATIONALITY)) {// 找公适用的policy
                // Overwritten on each "*" entry met before a match, so the later one is kept.
                commonCardPolicyModel = model;
            }
        }
        if (result == null) {
            result = commonCardPolicyModel;
        }
        if (result == null) {// 再次查找公适用的policy
            for (FlightIntlAvailableCardViewModel model : mulCardList) {
                if (StringUtil.equalsIgnoreCase(model.nationality, MULTIPLE_CARD_COMMON_NATIONALITY)) {
                    result = model;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断特殊乘机人身上是否包含可使用的支持的证件
     *
     * @param supportCardList 支持的证件
     * @param passenger       乘机人
     */
    public static boolean isHasSupportCardItemInPassenger(ArrayList<FlightIntlAvailableCardItemViewModel> supportCardList, CtripPassengerModel passenger) {
        // True once any supported type appears among the passenger's cards. Example: supported
        // types [1, 2] and passenger cards of type [2] give true.
        if (supportCardList == null || supportCardList.isEmpty() || passenger == null) {
            return false;
        }

        boolean isHasCardType = false;
        for (FlightIntlAvailableCardItemViewModel supportCardItem : supportCardList) {
            // A match found while scanning the previous item returns here; a match on the last
            // item is returned by the final line instead.
            if (isHasCardType) {
                return true;
            }
            // 是否包含证件类型
            for (IDCardChildModel passengerCard : (ArrayList<IDCardChildModel>) (ArrayList) passenger.iDCardOperateItemList) {
                if (supportCardItem.cardType == passengerCard.iDCardType) {
                    isHasCardType = true;
                    break;
                }
            }
        }
        return isHasCardType;
    }

    /**
     * 根据证件类型从列表中获取指定的证件viewModel
     *
     * @param supportCardList 证件列表
     * @param cardType        指定的证件类型
     */
    public static FlightIntlAvailableCardItemViewModel getCardItemByCardType(ArrayList<FlightIntlAvailableCardItemViewModel> supportCardList, int cardType) {
        // Returns the first item whose cardType equals the given type, or null when the list is
        // null, empty or has no such type.
        if (supportCardList == null || supportCardList.isEmpty()) {
            return null;
        }
        for (FlightIntlAvailableCardItemViewModel supportCardItem : supportCardList) {
            if (supportCardItem.cardType == cardType) {
                return supportCardItem;
            }
        }
        return null;
    }

    /**
     * 判断CardType 是否为默认的选择
     *
     * @param cardToCheck 需要检查的证件列表
     * @param cardType    选定的证件类型
     */
    public static boolean isDefaultCardItemVieModel(ArrayList<FlightIntlAvailableCardItemViewModel> cardToCheck, int cardType) {
        // A null or empty list counts as no rule, so any type is reported as the default.
        if (cardToCheck == null || cardToCheck.isEmpty()) {
            return true;
        }
        // With needReturnNull false, this is the last item flagged isDefault, or the first item if
        // none is flagged.
        FlightIntlAvailableCardItemViewModel defaultCard = FlightIntlMulCardUtil.getDefaultCardItemViewModelFromList(cardToCheck, false);
        if (defaultCard == null) {
            return false;
        } else if (defaultCard.cardType != cardType) {
            return false;
        }

        // True only when the chosen card's type equals cardType. Example: types [1, 2] with 2
        // flagged as default give true for 2 and false for 1.
        return true;
    }

    /**
     * 指定的证件类型是否在证件列表中
     *
     * @param cardToCheck 需要检查的证件列表
     * @param cardType    选定的证件类型
     */
    public static boolean isSupportCardItem(ArrayList<FlightIntlAvailableCardItemViewModel> cardToCheck, int cardType) {
        // As in isDefaultCardItemVieModel, a missing or empty list means every type is accepted.
        if (cardToCheck == null || cardToCheck.isEmpty()) {
            return true;
        }
        return getCardItemByCardType(cardToCheck, cardType) != null;
    }

    /**
     * 返回全优适用证件的弹框文案
     *
     * @param supportCardList 全优的证件列表
     * @param currentCard     当前证件
     */
    public static String getOptimalCardPoupMsg(ArrayList<FlightIntlAvailableCardItemViewModel> supportCardList, IDCardChildModel currentCard, String nationality) {
        // Returns "" when the list or card is missing or nationality is empty; nationality is only
        // checked for emptiness.
        String popMsg = "";
        if (supportCardList == null || supportCardList.isEmpty() || currentCard == null || StringUtil.isEmpty(nationality)) {
            return popMsg;
        }

        // A card's own messageInfo takes priority over the shared text.
        FlightIntlAvailableCardItemViewModel currentCardItem = getCardItemByCardType(supportCardList, currentCard.iDCardType);
        // 优先取当前证件弹框文案
        if (currentCardItem != null && StringUtil.isNotEmpty(currentCardItem.messageInfo)) {
            popMsg = currentCardItem.messageInfo;
        } else {
            // Passing false means a non-empty list falls back to its first item when none is
            // flagged as default.
            FlightIntlAvailableCardItemViewModel defaultCardItem = getDefaultCardItemViewModelFromList(supportCardList, false);
            if (defaultCardItem == null) {
                return popMsg;
            }
            // Type 8 is the best-card-type prompt, whose text carries the [cardName] token.
            popMsg = FlightIntlMulCardUtil.getMulCardRemarkSettingByType(8);
            // The card type number is turned into a string id to look up that type's display name.
            IDCardChildModel iDCardChildModel = IDCardDBUtil.getIdCardTypeById(String.valueOf(defaultCardItem.cardType));
            // If the lookup finds no name, the token stays in the returned text.
            if (iDCardChildModel != null && !StringUtil.emptyOrNull(iDCardChildModel.idCardName)) {
                popMsg = popMsg.replace(PLACEHOLDER_FOR_CARD_NAME, iDCardChildModel.idCardName);
            }
        }
        return popMsg;
    }

    /**
     * 从静态数据获取多证件文案，取不到时使用默认文案
     *
     * @param type 文案类型
     */
    public static String getMulCardRemarkSettingByType(int type) {
        // Reads the JSON stored under this key in the flight static data table; the keys below
        // must match that data exactly.
        String mulCardRemarkSetting = IncrementDBUtil.getTableFlightStaticDataByKey("MutilCardRemarkSetting");
        JSONObject mulCardRemarkSettingJson = null;
        try {
            mulCardRemarkSettingJson = new JSONObject(mulCardRemarkSetting);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String remark = "";
        // Types 1 to 12 each map to one key; any other type leaves remark empty.
        switch (type) {
            case 1:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "MissCardRmk", String.class);
                break;
            case 2:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "FiilPageRmk", String.class);
                break;
            case 3:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "CNnameRequird", String.class);
                break;
            case 4:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "HintCNnameRmk", String.class);
                break;
            case 5:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "CardNoRequird", String.class);
                break;
            case 6:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "PassportRequird", String.class);
                break;
            case 7:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "HintCardNoRmk", String.class);
                break;
            case 8:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "BestCardTypeRmk", String.class);
                break;
            case 9:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "SecondCardRmk", String.class);
                break;
            case 10:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "ConfirmButtonName", String.class);
                break;
            case 11:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "CancelButtonName", String.class);
                break;
            case 12:
                remark = FlightCommUtil.getFromJSON(mulCardRemarkSettingJson, "PopTitle", String.class);
                break;
        }
        // An empty or missing value falls back to the built-in text for the same type.
        if (StringUtil.isEmpty(remark)) {
            remark = getDefaultMulCardRemarkSettingByType(type);
        }
        return remark;
    }

    /**
     * Built-in Chinese texts for the same type numbers as getMulCardRemarkSettingByType; an
     * unknown type gives "".
     */
    public static String getDefaultMulCardRemarkSettingByType(int type) {
        String remark = "";
        switch (type) {
            case 1:
                remark = "该行程需要多证件出行，请补充相关证件信息";
                break;
            case 2:
                remark = "建议预订中国境内段航班的大陆乘客，请携带身份证出行";
                break;
            case 3:
                remark = "请填写中文姓名";
                break;
            case 4:
                remark = "必填";
                break;
            case 5:
                remark = "请填写身份证号";
                break;
            case 6:
                remark = "请填写护照号码";
                break;
            case 7:
                remark = "请输入证件号";
                break;
            case 8:
                // The [cardName] token here must stay equal to PLACEHOLDER_FOR_CARD_NAME for the
                // replacement to work.
                remark = "该行程建议优先使用[cardName]证件。";
                break;
            case 9:
                remark = "用于乘坐中国境内段航班时的登机证件";
                break;
            case 10:
                remark = "补全信息";
                break;
            case 11:
                remark = "取消";
                break;
            case 12:
                // There is no built-in title, so type 12 stays empty unless the static data sets
                // PopTitle.
                remark = "";
                break;
        }
        return remark;
    }

    /**
     * 根据policy的多证件规则判读是否展示证件区
     */
    public static boolean isMulCardPolicy4View(FlightIntlAvailableCardViewModel mulCard) {
        // The policy counts as multi-card only when it has two or more card groups. Example: a map
        // with one group gives false, and a map with two groups gives true.
        boolean isMul = true;
        if (mulCard == null || mulCard.multipleCardListMap == null || mulCard.multipleCardListMap.isEmpty()) {
            isMul = false;
        } else if (mulCard.multipleCardListMap.size() <= 1) {
            isMul = false;
        }
        return isMul;
    }

    /**
     * 获取使用Policy组织的第一层证件类型
     */
    public static ArrayList<FlightIntlAvailableCardItemViewModel> getFirstCardItemList(FlightIntlAvailableCardViewModel multipleCard) {
        // Returns null for a missing policy or an empty map. Otherwise it returns a new list
        // holding the items of the map's first entry in iteration order; that list is empty if the
        // first group is null or empty.
        if (multipleCard == null || multipleCard.multipleCardListMap == null || multipleCard.multipleCardListMap.isEmpty()) {
            return null;
        }
        ArrayList<FlightIntlAvailableCardItemViewModel> cardList = new ArrayList<>();
        Map<String, ArrayList<FlightIntlAvailableCardItemViewModel>> multipleCardListMap = multipleCard.multipleCardListMap;
        Iterator<Map.Entry<String, ArrayList<FlightIntlAvailableCardItemViewModel>>> iterator = multipleCardListMap.entrySet().iterator();
        // This is an if rather than a while, so only the first entry is read.
        if (iterator.hasNext()) {
            Map.Entry<String, ArrayList<FlightIntlAvailableCardItemViewModel>> item = iterator.next();
            ArrayList<FlightIntlAvailableCardItemViewModel> value = item.getValue();
            if (value != null && !value.isEmpty()) {
                cardList.addAll(value);
            }
        }
        return cardList;
    }

    /**
     * 获取使用Policy组织的其他证件搭配类型
     */
    public static ArrayList<ArrayList<FlightIntlAvailableCardItemViewModel>> getOtherCardItemList(FlightIntlAvailableCardViewModel multipleCard) {
        // Needs at least two groups. It returns, in map order, every group whose key differs,
        // ignoring case, from the puindex of the first group's first item. The lists themselves
        // are added, not copies.
        if (multipleCard == null || multipleCard.multipleCardListMap == null || multipleCard.multipleCardListMap.size() < 2) {
            return null;
        }
        ArrayList<FlightIntlAvailableCardItemViewModel> firstCardItemList = getFirstCardItemList(multipleCard);
        // Keys are matched against item puindex, so the first group is left out only when its key
        // equals that puindex. Example: keys "1", "2" and "3", with the first group's items at
        // puindex "1", give groups "2" and "3".
        String puindexFromCardItemList = getPuindexFromCardItemList(firstCardItemList);
        ArrayList<ArrayList<FlightIntlAvailableCardItemViewModel>> otherCardList = new ArrayList<>();
        Map<String, ArrayList<FlightIntlAvailableCardItemViewModel>> multipleCardListMap = multipleCard.multipleCardListMap;
        Iterator<Map.Entry<String, ArrayList<FlightIntlAvailableCardItemViewModel>>> iterator = multipleCardListMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<FlightIntlAvailableCardItemViewModel>> item = iterator.next();
            if (!StringUtil.equalsIgnoreCase(puindexFromCardItemList, item.getKey())) {
                ArrayList<FlightIntlAvailableCardItemViewModel> value = item.getValue();
                // Null or empty groups are dropped.
                if (value != null && !value.isEmpty()) {
                    otherCardList.add(value);
                }
            }

        }
        return otherCardList;
    }

    /**
     * 获取使用Policy组织的全部证件搭配类型
     */
    public static ArrayList<ArrayList<FlightIntlAvailableCardItemViewModel>> getAllCardItemList(FlightIntlAvailableCardViewModel multipleCard) {
        // Returns every non-empty group in map iteration order, with the map's own lists included
        // as they are.
        if (multipleCard == null || multipleCard.multipleCardListMap == null || multipleCard.multipleCardListMap.isEmpty()) {
            return null;
        }
        ArrayList<ArrayList<FlightIntlAvailableCardItemViewModel>> allCardList = new ArrayList<>();
        Map<String, ArrayList<FlightIntlAvailableCardItemViewModel>> multipleCardListMap = multipleCard.multipleCardListMap;
        Iterator<Map.Entry<String, ArrayList<FlightIntlAvailableCardItemViewModel>>> iterator = multipleCardListMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<FlightIntlAvailableCardItemViewModel>> item = iterator.next();
            ArrayList<FlightIntlAvailableCardItemViewModel> value = item.getValue();
            if (value != null && !value.isEmpty()) {
                allCardList.add(value);
            }
        }
        return allCardList;
    }

    /**
     * 过滤掉当前证件
     */
    public static ArrayList<FlightIntlAvailableCardItemViewModel> filterCardInCardItemList(ArrayList<FlightIntlAvailableCardItemViewModel> sourceList, IDCardChildModel currentCard) {
        // Returns null on missing input. Otherwise it returns a shallow copy with every item of
        // the current card's type removed, and the source list keeps its items. Example: types [1,
        // 2, 1] filtered by 1 give [2].
        if (sourceList == null || sourceList.isEmpty() || currentCard == null) {
            return null;
        }
        ArrayList<FlightIntlAvailableCardItemViewModel> filterList = (ArrayList) sourceList.clone();
        Iterator<FlightIntlAvailableCardItemViewModel> iterator = filterList.iterator();
        while (iterator.hasNext()) {
            FlightIntlAvailableCardItemViewModel item = iterator.next();
            if (item.cardType == currentCard.iDCardType) {
                iterator.remove();
            }
        }
        return filterList;
    }

    /**
     * 获取Policy多证件组织中的puindex值
     */
    public static String getPuindexFromCardItemList(ArrayList<FlightIntlAvailableCardItemViewModel> firstCardItemModel) {
        // Returns the puindex of the first item, or "" for a null or empty list;
        // getOtherCardItemList uses it to name the first group.
        return firstCardItemModel == null || firstCardItemModel.isEmpty() ? "" : firstCardItemModel.get(0).puindex;
    }

    /**
     * 获取默认的证件viewModel
     */
    public static FlightIntlAvailableCardItemViewModel getDefaultCardItemViewModelFromList(ArrayList<FlightIntlAvailableCardItemViewModel> cardItemList, boolean needReturnNull) {
        // The loop does not stop at the first match, so the last item flagged isDefault wins. With
        // none flagged, needReturnNull true gives null and false gives the first item. Example:
        // flags [false, true, true] pick index 2, while [false, false] pick index 0, or null.
        FlightIntlAvailableCardItemViewModel defaultCardItem = null;
        if (cardItemList != null && !cardItemList.isEmpty()) {
            for (FlightIntlAvailableCardItemViewModel cardItem : cardItemList) {
                if (cardItem.isDefault) {
                    defaultCardItem = cardItem;
                }
            }
            if (defaultCardItem == null && !needReturnNull) {
                defaultCardItem = cardItemList.get(0);
            }
        }
        return defaultCardItem;
    }

    /**
     * 重置多证件对象
     */
    public static void resetMultipleCard(LinkedHashMap<String, IDCardChildModel> cardList) {
        if (cardList == null) {
            cardList = new LinkedHashMap<>();
        } else if (!cardList.isEmpty()) {
            // The map is cleared in place, so any other holder of it, such as a passenger's extend
            // model, sees it empty.
            cardList.clear();
        }
    }

    /**
     * 保存多证件
     */
    public static LinkedHashMap<String, IDCardChildModel> saveMultipleCard(LinkedHashMap<String, IDCardChildModel> cardList, String puindex, IDCardChildModel cardItem) {
        // Gives the map back unchanged for an empty puindex or a null card. A null map is replaced
        // by a new one, which the caller keeps from the result. Entries are keyed by puindex, so a
        // second card for the same puindex replaces the first. LinkedHashMap keeps the key's
        // original position when it is replaced.
        if (StringUtil.isEmpty(puindex) || cardItem == null) {
            return cardList;
        }
        if (cardList == null) {
            cardList = new LinkedHashMap<>();
        }
        cardList.put(puindex, cardItem);
        return cardList;
    }

    /**
     * 获取除选用证件外的其他证件信息
     */
    public static String getMultipleOtherCardInforStr(CtripPassengerModel passenger) {
        // Needs non-null passengerExtendModel and idCardChildModel on a non-null passenger, since
        // both are read without checks.
        String result = "";
        if (passenger != null && passenger.passengerExtendModel.multipleCardListMap != null && !passenger.passengerExtendModel.multipleCardListMap.isEmpty()) {
            StringBuilder buffer = new StringBuilder();
            Map<String, IDCardChildModel> multipleCardListMap = passenger.passengerExtendModel.multipleCardListMap;
            Iterator<Map.Entry<String, IDCardChildModel>> iterator = multipleCardListMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, IDCardChildModel> item = iterator.next();
                IDCardChildModel value = item.getValue();
                // Skips cards of the same type as the passenger's selected card.
                if (value != null && value.iDCardType != passenger.idCardChildModel.iDCardType) {
                    // Each entry adds a name, a space and a number, with nothing between entries.
                    // Example: a stored ID card and a passport, with the passport selected, give
                    // only the ID card's name and number.
                    buffer.append(value.idCardName).append(" ").append(value.iDCardNo);
                }
            }
            result = buffer.toString();
        }
        return result;
    }

    /**
     * 判断多证件是否使用了身份证
     */
    public static boolean isMultipleCardContainIDCard(LinkedHashMap<String, IDCardChildModel> multipleCardList) {
        if (multipleCardList == null || multipleCardList.isEmpty()) {
            return false;
        }
        Iterator<Map.Entry<String, IDCardChildModel>> iterator = multipleCardList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, IDCardChildModel> item = iterator.next();
            IDCardChildModel cardModel = item.getValue();
            // An identity card is recognised by the type value of
            // PassengerParam.CardTypeEnum.IDCard.
            if (cardModel != null && cardModel.iDCardType == PassengerParam.CardTypeEnum.IDCard.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从乘机人证件列表中 获取指定证件对象，乘机人为空时返回新的证件对象
     */
    public static IDCardChildModel getCardModelFromPassengerCardList(CtripPassengerModel passenger, int targetCardType) {
        // A null passenger gets a new empty card, and a passenger without a card of the target
        // type gets null; otherwise the first card of that type is returned.
        IDCardChildModel cardChildModel;
        if (passenger != null) {
            for (IDCardChildModel card : (ArrayList<IDCardChildModel>) (ArrayList) passenger.iDCardOperateItemList) {
                if (card.iDCardType == targetCardType) {
                    return card;
                }
            }
        } else {
            cardChildModel = new IDCardChildModel();
            return cardChildModel;
        }
        return null;
    }

    /**
     * 多证件是否出现在支持的证件列表中。
     */
    public static boolean isMulCardInSupportCard(ArrayList<FlightIntlAvailableCardViewModel> cardList) {
        // True when any policy in the list has two or more groups, whatever its nationality.
        if (cardList == null || cardList.isEmpty()) {
            return false;
        }
        for (FlightIntlAvailableCardViewModel cardItem : cardList) {
            if (isMulCardPolicy4View(cardItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断所选的乘机人在证件列表中 是有有多证件。
     */
    public static boolean isMulCard4Passenger(ArrayList<FlightIntlAvailableCardViewModel> cardList, CtripPassengerModel... passengers) {
        // Each passenger's policy is chosen by nationality, exact match first and "*" next, and
        // the answer is true once one such policy has two or more groups. A passenger with an
        // empty nationality gets no policy and counts as false.
        if (cardList == null || cardList.isEmpty() || passengers == null || passengers.length == 0) {
            return false;
        }
        for (CtripPassengerModel passenger : passengers) {
            FlightIntlAvailableCardViewModel mulCardViewModelByNationality = getMulCardViewModelByNationality(cardList, passenger.nationality);
            boolean mulCardPolicy4View = isMulCardPolicy4View(mulCardViewModelByNationality);
            if (mulCardPolicy4View) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重制乘机人身上的多证件
     */
    public static void resetMultipleCard4Passenger(CtripPassengerModel... passengers) {
        // Clears each passenger's stored multi-card map in place; passengers without an extend
        // model are skipped.
        if (passengers == null || passengers.length == 0) {
            return;
        }
        for (CtripPassengerModel passenger : passengers) {
            if (passenger.passengerExtendModel != null) {
                resetMultipleCard(passenger.passengerExtendModel.multipleCardListMap);
            }
        }
    }
}
