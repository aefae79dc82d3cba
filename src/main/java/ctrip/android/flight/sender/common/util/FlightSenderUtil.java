/*
 * Booking helpers for ticket selection. getRebateAmount sums Rebate and AddRebate promotions
 * across policies and scales the total by a passenger count. processAvailableTicket decides which
 * adult, child and infant ticket types are sellable for a passenger-quantity flag, setting
 * isAvailable and unAvailableTip on the map's objects in place. Smaller helpers split a
 * recommended class code, return to the inquiry activity, and map craft-kind and class-grade enums
 * to Chinese labels.
 */
package ctrip.android.flight.sender.common.util;

import android.content.Context;
import android.content.Intent;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightTicketTypeViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlightSenderUtil {

    /**
     * Each Rebate or AddRebate promotionPrice on each non-null policy is added up, then multiplied
     * by passengerQuantityProject. For example, rebates of 20 and 30 with a count of 3 give 150.
     */
    public static PriceType getRebateAmount(int passengerQuantityProject, FlightPolicyInfoViewModel... policyInfos) {
        PriceType rebatePrice = new PriceType();
        for (int i = 0; i < policyInfos.length; i++) {
            FlightPolicyInfoViewModel policyInfo = policyInfos[i];
            if (policyInfo != null && policyInfo.flightPromotionList != null && policyInfo.flightPromotionList.size() > 0) {
                for (FlightInlandPromotionViewModel promotionobj : policyInfo.flightPromotionList) {
                    if (promotionobj.promotionType == FlightInlandPromotionTypeEnum.Rebate.getValue() || promotionobj.promotionType == FlightInlandPromotionTypeEnum.AddRebate.getValue()) {
                        rebatePrice.priceValue += promotionobj.promotionPrice.priceValue;
                    }
                }
            }
        }
        // A zero count returns an empty PriceType whatever the sum, so scalePriceType's zero
        // branch is not reached from here.
        if (passengerQuantityProject == 0) {
            return new PriceType();
        } else {
            return scalePriceType(rebatePrice, passengerQuantityProject);
        }
    }

    /**
     * A new PriceType is built, so the input is not modified; a times of 0 keeps the value
     * unscaled.
     */
    private static PriceType scalePriceType(PriceType price, int times)
    {
        PriceType priceType = new PriceType();
        if (times == 0)
            priceType.priceValue = price.priceValue;
        else
            priceType.priceValue = price.priceValue * times;
        return priceType;
    }

    /**
     * 处理可售票种列表
     *
     * @param passengerTypeListResDict 可选乘客列表 成人，儿童，婴幼儿
     * @param passengerQuantityType    乘客标识
     * @return
     */
    public static List<FlightTicketTypeViewModel> processAvailableTicket(Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> passengerTypeListResDict, int passengerQuantityType) {
        List<FlightTicketTypeViewModel> availableList = new ArrayList<>();
        // Flag 0 gives an empty list, flag 1 checks the adult and child entries, and flag 2 checks
        // only the infant entry. Any other value adds nothing and ends empty. For flags 1 and 2
        // the map must be non-null.
        if (passengerQuantityType == 0) {
            availableList.clear();
            return availableList;
        }

        if (passengerQuantityType == 1) {
            //儿童
            FlightTicketTypeViewModel adultType = passengerTypeListResDict.get(BasicPassengerTypeEnum.Adult);
            if (adultType != null) {
                // With flag 1, canBuyTicket reads isChildCanBuy on the adult entry, meaning
                // whether a child may take the adult fare; that is why the tip comes from
                // unavailableReason.
                if (canBuyTicket(adultType, passengerQuantityType)) {
                    adultType.isAvailable = true;
                } else {
                    adultType.unAvailableTip = unavailableReason(adultType, passengerQuantityType);
                    adultType.isAvailable = false;
                }
                availableList.add(adultType);
            }

            FlightTicketTypeViewModel childType = passengerTypeListResDict.get(BasicPassengerTypeEnum.Child);
            if (childType != null) {
                if (canBuyTicket(childType, passengerQuantityType)) {
                    childType.isAvailable = true;
                } else {
                    childType.unAvailableTip = "该舱位不支持购买儿童票";
                    childType.isAvailable = false;
                }
                availableList.add(childType);
            }
        }

        if (passengerQuantityType == 2) {
            FlightTicketTypeViewModel infantObj = passengerTypeListResDict.get(BasicPassengerTypeEnum.Baby);
            if (infantObj != null) {
                // The infant entry relies only on its own isBabyCanBuy, with no adult check.
                if (infantObj.isBabyCanBuy) {
                    infantObj.isAvailable = true;
                } else {
                    infantObj.unAvailableTip = "该舱位不支持购买婴儿票";
                    infantObj.isAvailable = false;
                }
                availableList.add(infantObj);
            }
        }
        //全部不可售时清空列表
        boolean anyOneUnVaild = true;
        for (FlightTicketTypeViewModel model : availableList) {
            if (model.isAvailable) {
                anyOneUnVaild = false;
                break;
            }
        }
        if (anyOneUnVaild) {
            availableList.clear();
        }
        return availableList;
    }

    private static boolean canBuyTicket(FlightTicketTypeViewModel obj, int countPassenger) {
        // 1 selects isChildCanBuy; any other count selects isBabyCanBuy.
        return countPassenger == 1 ? obj.isChildCanBuy : obj.isBabyCanBuy;
    }

    private static String unavailableReason(FlightTicketTypeViewModel obj, int countPassenger) {
        return countPassenger == 1 ? "该舱位不支持儿童购买成人票" : "该舱位不支持婴儿购买成人票";
    }

    public static String[] getRecommendClass(String recommendClassCode) {
        String[] codeArr = null;
        if (recommendClassCode == null || StringUtil.emptyOrNull(recommendClassCode))
            return codeArr;
        // Limit -1 keeps trailing empty fields. At least three fields are required, and fields 1
        // and 2 are returned, so "a;b;c" gives {"b","c"} and "a;b;" gives {"b",""}. Null, empty or
        // shorter input returns null.
        String[] tempArr = recommendClassCode.split(";", -1);
        if (tempArr.length >= 3) {
            codeArr = new String[2];
            codeArr[0] = tempArr[1];//cabin
            codeArr[1] = tempArr[2];//yprice
        }

        return codeArr;

    }
    /**
     * 跳转首页
     *
     * @param activity
     */
    public static void goFlightHome(Context activity) {

        Intent intent = new Intent(activity, FlightInquireActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing
        // FlightInquireActivity and hands it the intent instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);

    }


    /**
     * 机型大小简称：L 大，M 中，S 小，其余为空
     */
    public static String getCraftKindSName(FlightCraftKindTypeEnum craftKind) {
        // A null or unlisted craft kind falls through to the empty string.
        if (craftKind == FlightCraftKindTypeEnum.L) {
            return "大";
        } else if (craftKind == FlightCraftKindTypeEnum.M) {
            return "中";
        } else if (craftKind == FlightCraftKindTypeEnum.S) {
            return "小";
        }
        return "";
    }

    /**
     * 舱等名称：Y、S、C、F 对应经济舱、超级经济舱、公务舱、头等舱，其余为空
     */
    public static String getClassGradeName(FlightClassGradeEnum classGrade) {
        // Only these four grades are passed, by enum name such as "Y", to FlightCommUtil; null or
        // any other grade returns "".
        if (classGrade == FlightClassGradeEnum.Y || classGrade == FlightClassGradeEnum.S
                || classGrade == FlightClassGradeEnum.C || classGrade == FlightClassGradeEnum.F) {
            return FlightCommUtil.getClassGradeFromFlightClass(classGrade.name());
        }
        return "";
    }
}
