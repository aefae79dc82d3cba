/*
 * Static helpers shared by the domestic order, passenger and delivery pages. They cover resource
 * strings, dialog tags, passenger names and counts, airline-card merging, unsupported ID types,
 * service-fee totals, going back to the flight list and the H5 refresh broadcast. Nearly all
 * methods are stateless, and most treat null input as empty. The exceptions are the public static
 * dynamicStatus field and saveSelectedPassengers, which rewrites the passenger list held by
 * CtripPassengerManager.
 */
package ctrip.android.flight.view.inland.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.foundation.util.StringUtil;

/**
 * 国内下单、乘客、配送各页共用的按钮 tag 和小工具：取资源文字、乘客姓名与人数、航司卡、不可用证件、
 * 附加费用、回列表页和通知 H5 刷新。
 */
public class DispatchEditDialogButtons {

    public static final String CONFIRM = "CONFIRM";
    public static final String DIALOG_TYPE_ERROR = "DIALOG_TYPE_ERROR";
    public static final String DIALOG_TAG_NO_FINISH = "DIALOG_TAG_NO_FINISH";
    public static final String STAY_BUTTON_TAG = "STAY_BUTTON_TAG";
    /** 配送信息不全的提示框，点了回去改配送 */
    public static final String DIALOG_TAG = "DIALOG_TAG_DISPATCH_EDIT";
    /** H5 订单页收到后刷新 */
    public static final String H5_REFRESH_MESSAGE = "flight_order_refresh";

    /** 航班动态入口的状态（服务入口页取自 FlightDynamicStatusHelper） */
    public static int dynamicStatus;

    /**
     * All the resource-text getters below end here, reading through the application instance, so
     * they work without an Activity.
     */
    public static String getString(int resId) {
        return CtripBaseApplication.getInstance().getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static String getResourceString(int resId) {
        return getString(resId);
    }

    public static String getStringById(int resId) {
        return getString(resId);
    }

    public static String getText(int resId) {
        return getString(resId);
    }

    /**
     * resId 的文字里的 %s 换成 arg
     */
    public static String formatString(int resId, String arg) {
        // If the text has no %s the argument is silently ignored, as String.format ignores extra
        // arguments.
        return String.format(getString(resId), arg);
    }

    public static String[] getStringArray(int resId) {
        return CtripBaseApplication.getInstance().getResources().getStringArray(resId);
    }

    /**
     * 提示框的 tag：以提示文字为 tag，同一提示不重复弹
     */
    public static String getDialogTag(String message) {
        // Null becomes "", so every null message shares one tag.
        return message == null ? "" : message;
    }

    public static String getDialogTitle(String message) {
        return getDialogTag(message);
    }

    /**
     * 乘客姓名：有中文名用中文名，否则 "姓/名"
     */
    public static String getPassengerName(CtripPassengerModel passenger) {
        if (passenger == null) {
            return "";
        }
        // Order: Chinese name, then "last/first" if either part is set (a missing part prints as
        // null), then the English name, then "".
        if (!StringUtil.emptyOrNull(passenger.nameCN)) {
            return passenger.nameCN;
        }
        if (!StringUtil.emptyOrNull(passenger.lastName) || !StringUtil.emptyOrNull(passenger.firstName)) {
            return passenger.lastName + "/" + passenger.firstName;
        }
        return passenger.nameEN == null ? "" : passenger.nameEN;
    }

    /**
     * 发票抬头缺省为乘客姓名
     */
    public static String buildInvoiceTitle(CtripPassengerModel passenger) {
        return getPassengerName(passenger);
    }

    /**
     * 购 ticketType 票（0 成人票，1 儿童票，2 婴儿票 ...）的乘客数
     */
    public static int countPassengers(ArrayList<CtripPassengerModel> passengers, int ticketType) {
        int count = 0;
        if (passengers == null) {
            return count;
        }
        for (CtripPassengerModel passenger : passengers) {
            // Passengers with no passengerExtendModel are never counted, whatever their ticket
            // type.
            if (passenger != null && passenger.passengerExtendModel != null && passenger.passengerExtendModel.flightTicketType == ticketType) {
                count++;
            }
        }
        return count;
    }

    public static int getProductType(ArrayList<CtripPassengerModel> passengers, int ticketType) {
        return countPassengers(passengers, ticketType);
    }

    /**
     * 下过单的乘客排到常用乘客最前面
     */
    public static void saveSelectedPassengers(ArrayList<CtripPassengerModel> selected) {
        if (selected == null || selected.isEmpty()) {
            return;
        }
        CtripPassengerManager manager = CtripPassengerManager.getInstance();
        ArrayList<CtripPassengerModel> all = manager.getPassengerList();
        // Starts with the selected passengers in their own order, then appends every other stored
        // passenger in stored order. Matching is by inforID. Example: stored A, B, C with C
        // selected gives C, A, B.
        ArrayList<CtripPassengerModel> result = new ArrayList<CtripPassengerModel>(selected);
        if (all != null) {
            for (CtripPassengerModel passenger : all) {
                boolean isSelected = false;
                for (CtripPassengerModel model : selected) {
                    if (model != null && passenger != null && model.inforID == passenger.inforID) {
                        isSelected = true;
                        break;
                    }
                }
                if (!isSelected) {
                    result.add(passenger);
                }
            }
        }
        // This replaces the manager's whole list, so it changes what other pages see.
        manager.setPassengerList(result);
    }

    /**
     * 航司卡列表的副本（null 为空表）
     */
    public static ArrayList<CtripFFPModel> convertCardList(ArrayList<CtripFFPModel> cards) {
        // The result is a new list without null entries; the card objects themselves are shared,
        // not copied.
        ArrayList<CtripFFPModel> result = new ArrayList<CtripFFPModel>();
        if (cards != null) {
            for (CtripFFPModel card : cards) {
                if (card != null) {
                    result.add(card);
                }
            }
        }
        return result;
    }

    /**
     * 乘客的航司卡：去程、返程的卡并入乘客已有的卡，同航司（ticketAirlineCode）不重复
     */
    public static void fillPassengerCards(CtripPassengerModel passenger, ArrayList<CtripFFPModel> goCards, ArrayList<CtripFFPModel> returnCards) {
        if (passenger == null) {
            return;
        }
        if (passenger.airlinePassengerCardList == null) {
            passenger.airlinePassengerCardList = new ArrayList<CtripFFPModel>();
        }
        // Go cards come before return cards, so when both legs carry the same airline the go card
        // is the one kept.
        ArrayList<CtripFFPModel> all = new ArrayList<CtripFFPModel>();
        all.addAll(goCards == null ? new ArrayList<CtripFFPModel>() : goCards);
        all.addAll(returnCards == null ? new ArrayList<CtripFFPModel>() : returnCards);
        for (CtripFFPModel card : all) {
            boolean exists = false;
            // Cards added in earlier loops are checked too, so a duplicate airline among the new
            // cards is skipped. A card on the passenger whose code is null never blocks anything.
            for (CtripFFPModel own : passenger.airlinePassengerCardList) {
                if (own.ticketAirlineCode != null && own.ticketAirlineCode.equals(card.ticketAirlineCode)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                passenger.airlinePassengerCardList.add(card);
            }
        }
    }

    /**
     * 国内机票证件中，不在产品支持列表里的（乘客页据此排除）；支持列表为空时不排除
     */
    public static ArrayList<IDCardChildModel> getCantIdCardList(List<IDCardChildModel> supportList) {
        ArrayList<IDCardChildModel> result = new ArrayList<IDCardChildModel>();
        if (supportList == null || supportList.isEmpty()) {
            return result;
        }
        // The full type list for domestic flights comes from PersonUtil, and each unsupported
        // entry is turned into the business IDCardChildModel type.
        for (ctrip.android.personinfo.idcard.IDCardChildModel card : PersonUtil.getInstance().getIdCardTypeList(BusinessTypeEnum.InlandFlight.getValue())) {
            boolean supported = false;
            for (IDCardChildModel support : supportList) {
                if (support != null && support.iDCardType == card.iDCardType) {
                    supported = true;
                    break;
                }
            }
            if (!supported) {
                result.add(new IDCardChildModel(card.iDCardType, card.idCardName));
            }
        }
        return result;
    }

    /**
     * 票价、税、燃油以外的附加费（服务费）合计
     */
    public static int getExtraPrice(FlightPolicyInfoViewModel... policies) {
        // Sums the serviceCharge of each policy's adult price in a long, then narrows to int.
        // Nulls at any level are skipped. Example: charges of 30 and 20 give 50.
        long total = 0;
        if (policies == null) {
            return 0;
        }
        for (FlightPolicyInfoViewModel policy : policies) {
            FlightPriceViewModel price = adultPrice(policy);
            if (price != null && price.serviceCharge != null) {
                total += price.serviceCharge.priceValue;
            }
        }
        return (int) total;
    }

    /**
     * 附加费的说明文字，没有附加费时为空表
     */
    public static List<String> getExtraTexts(FlightPolicyInfoViewModel... policies) {
        List<String> texts = new ArrayList<String>();
        int extra = getExtraPrice(policies);
        // Zero or a negative total gives an empty list, so callers can test isEmpty.
        if (extra > 0) {
            texts.add("服务费¥" + StringUtil.toDecimalString(extra));
        }
        return texts;
    }

    private static FlightPriceViewModel adultPrice(FlightPolicyInfoViewModel policy) {
        if (policy == null || policy.flightPolicyPriceModel == null) {
            return null;
        }
        return policy.flightPolicyPriceModel.adultPriceModel;
    }

    /**
     * 回到航班列表（已有的列表页复用，其上的页面关掉）
     */
    public static void backToFlightList(FragmentActivity activity, boolean isNeedRefresh) {
        if (activity == null) {
            return;
        }
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing FlightListActivity
        // and hands it this intent instead of making a new one.
        Intent intent = new Intent(activity, FlightListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The list page reads this extra to decide whether to query again.
        intent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
        activity.startActivity(intent);
    }

    /**
     * 支付超时：回列表页重新查
     */
    public static void handleOrderTimeout(FragmentActivity activity, boolean isNeedRefresh) {
        backToFlightList(activity, isNeedRefresh);
    }

    /**
     * 通知 H5 订单页刷新
     */
    public static void notifyH5Refresh(Activity activity) {
        if (activity == null) {
            return;
        }
        // The activity only gates the send; the event carries an empty JSON object under
        // H5_REFRESH_MESSAGE.
        CtripEventCenter.getInstance().sendMessage(H5_REFRESH_MESSAGE, new JSONObject());
    }

    /**
     * 从 H5 进来的下单页回 H5：通知它刷新（页面由调用方关掉）
     */
    public static void returnToH5(Activity activity) {
        notifyH5Refresh(activity);
    }

    /**
     * 下单时带给服务端的客户端说明：系统版本与机型
     */
    public static String getCustomerInfoDesc() {
        // Example result: "Android", the OS release, then the device model, separated by spaces.
        return "Android " + android.os.Build.VERSION.RELEASE + " " + android.os.Build.MODEL;
    }

    /**
     * 乘客里有出发日不满成人年龄的（儿童、婴儿）时不能用优惠券
     */
    public static boolean isCouponRestricted(ArrayList<CtripPassengerModel> passengers, String departDate) {
        if (passengers == null) {
            return false;
        }
        for (CtripPassengerModel passenger : passengers) {
            // Returns on the first passenger who is not an adult on departDate; null entries are
            // skipped.
            if (passenger != null && !ctrip.android.flight.view.common.passenger.FlightPersonUtil.isAdultPerson(passenger, departDate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 带去结果页前去掉空的乘客
     */
    public static void preparePassengerList(ArrayList<CtripPassengerModel> passengers) {
        if (passengers == null) {
            return;
        }
        // Walks backward so that removing an entry does not shift the indices still to be checked.
        for (int i = passengers.size() - 1; i >= 0; i--) {
            if (passengers.get(i) == null) {
                passengers.remove(i);
            }
        }
    }

    /**
     * A page of the order's mask pager with the policy's rules (refund and change, kwei notes),
     * as FlightUtil.renderMaskView4Order draws them; pageIndex is the page's place in the pager.
     */
    public static View createPolicyPage(Context context, FlightPolicyInfoViewModel policy, int pageIndex) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        // Draws only the policy rules: null activity info and all three flags false.
        FlightUtil.renderMaskView4Order(page, policy, null, false, false, false);
        return page;
    }

    /**
     * The notice page of the order's mask pager: the policy's rules plus, for a member, the
     * cash-back and activity notes, and the gift notes when showGiftTip is set.
     */
    public static View createPolicyNoticePage(Context context, FlightPolicyInfoViewModel policy, BasicActivityInfoViewModel activityInfo,
                                              boolean showGiftTip, boolean isMemberLogin) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        // Same renderer as createPolicyPage, but activity info, member login and the gift flag are
        // passed through.
        FlightUtil.renderMaskView4Order(page, policy, activityInfo, isMemberLogin, showGiftTip, false);
        return page;
    }
}
