/*
 * Builds the sale rules for one fare policy from a policy detail service model. These cover ticket
 * quantity limits, accepted ID card types, which passenger types have their own price, whether
 * children may take the adult or class-change price, and the texts shown in those cases.
 * setViewModelFromServiceModel fills the fields; the getters and getPassengerQuantityOverLimitType
 * then answer booking questions from them. Text fields start with built-in defaults and are
 * replaced only by non-empty server notes of a matching type.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightClassInlandNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPriceDetailInformationModel;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.idcard.IDCardDBUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightSalePolicyViewModel extends ViewModel {
    public FlightSalePolicyViewModel() {

    }

    /**
     * Default cap used by every quantity field until the server supplies values.
     */
    public static final int MAX_PASSENGER_NUM = 9;

    public String policySupportString;
    /**
     * Seats the fare can sell; compared directly with the passenger list size.
     */
    public int quantity = MAX_PASSENGER_NUM;
    public int quantityChildChange = MAX_PASSENGER_NUM;
    public int quantityBindedHotelRoom = MAX_PASSENGER_NUM;
    public int minTicketCount = 0;
    /**
     * Upper bound checked against the counted passengers; getMaxTicketCount combines it with
     * quantity.
     */
    public int maxTicketCount = MAX_PASSENGER_NUM;

    public String noGoTripSeatMsg = "";
    public String noReturnTripSeatMsg = "";

    public boolean goTripOWList = false;
    public boolean goTripRTList = false;

    /**
     * Filled with one card model per listed card type that the local lookup finds; IDs the lookup
     * does not find are skipped.
     */
    public List<IDCardChildModel> supportIDList = new ArrayList<>();
    public boolean isPackageBinding = false;

    public boolean isApplyAdult = false;
    public boolean isApplyChild = false;
    public boolean isApplyBaby = false;

    public boolean isChildCanBuyAdultTicket = false;
    public boolean isChildCanBuyChangeClassTicket = false;

    /**
     * setViewModelFromServiceModel never sets these two baby flags, so they stay false unless
     * other code assigns them.
     */
    public boolean isBabyCanBuyAdultTicket = false;
    public boolean isBabyCanBuyChildTicket = false;

    /**
     * 儿童可订成人票，且该退改优惠
     */
    public String childBuyAdultRefundTipString = "订成人票更便宜，但[退改费同成人]";

    /**
     * 儿童预定优惠价时的文案(在下单填写页退改政策规则项)
     */
    public String childBuyAdultPreChangeClassTipString = "可预订优惠价[ChildBookAdultPrice][退改政策有变动]";

    /**
     * 儿童已预定优惠价时的文案(在经济舱提示框、乘机人页退改政策项)
     */
    public String childBuyAdultChangedClassTipString = "已预订优惠价[ChildBookAdultPrice][退改政策有变动]";

    /**
     * 儿童改签在支付页刷新价格时提示文案
     */
    public String childBuyAdultChangeClassRecoverTipString = "已恢复原价[ChildPrice]";

    /**
     * 优惠价提示文案
     */
    public String childBuyAdultPrefPriceTipString = "(优惠价)";

    /**
     * 渠道未返回优惠库存的相关文案
     */
    //(价格类型(儿童优惠价) + 当前优惠舱位可预定儿童个数)
    public String childBuyAdultCheckClass1 = "当前仅支持为[ChildCanBookAdultCount]名儿童预订[ChildBookAdultPrice]优惠票，剩余[ChildCanntBookAdultCount]名儿童将恢复原价[ChildPrice]";
    //当前优惠舱位可预定儿童个数，备选项
    public String childBuyAdultCheckClass2 = "您预订的价格仅剩余[ChildCanBookAdultCount]张票，请重新选择其他价格，或者继续预订[ChildCanBookAdultCount]张票";
    /**
     * Default text for note type 23; the bracketed token is kept as written, because this class
     * does not substitute it.
     */
    public String childBuyAdultCheckClass3 = "仅剩[ChildCanBookAdultCount]张票供儿童预订，请重新选择其他价格，或者继续预订";
    public String childBuyAdultCheckClass4 = "仅剩[ChildCanBookAdultCount]张票供儿童预订，请重新选择";
    public String childBuyAdultCheckClass5 = "儿童仅可预订[ChildBookAdultPrice]的机票[查看退改政策]";

    /**
     * 升舱服务相关文案
     */
    //升舱服务暂时不支持多乘客预订
    public String upgradeClassToastFromOrder = "升舱服务暂不支持多乘客预订";
    //当乘客人数大于一人时，显示下面的文案，并取消该项服务
    public String upgradeClassToastFromPsgList = "升舱服务暂不支持多人预订，已为您取消该服务";
    //升舱费
    public String upgradeClassPriceTipString = "升舱费";

    //B端与酒店套餐相关文案
    //该房型已满房，请选择其他房型
    public String flightBindHotelRoomCheckOverBook = "很抱歉，酒店已满房，请选择其他价格";
    //该表型仅剩XX间可预订
    public String flightBindHotelRoomCheckExceedLimit = "抱歉，酒店仅剩[CanBookRoomCount]间房间供预订，请重新预定";

    //儿童需要成人陪伴
    public String childNeedAccompany = "";

    /**
     * Returns 1 when adults have their own price, otherwise 2 when children do, otherwise 3; a
     * baby-only price list and an empty list both give 3.
     */
    public int supportPolicyPriceType() {
        return isApplyAdult ? 1 : isApplyChild ? 2 : 3;
    }

    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        if (serviceModel instanceof FlightInlandPolicyDetailInformationModel) {
            FlightInlandPolicyDetailInformationModel model = (FlightInlandPolicyDetailInformationModel) serviceModel;
            // Without sale policy info, the quantities, card types and passenger flags keep their
            // defaults, but the notes below are still read.
            if (model.salePolicyInfoModel != null) {
                // quantity comes from the outer model, while the min and max counts come from the
                // sale policy info.
                this.quantity = model.quantity;
                this.minTicketCount = model.salePolicyInfoModel.minTicketCount;
                this.maxTicketCount = model.salePolicyInfoModel.maxTicketCount;
                if (!StringUtil.emptyOrNull(model.salePolicyInfoModel.cardTypes)) {
                    // A comma list such as "1,2" gives one lookup per ID. Integer.parseInt runs
                    // only when the lookup returned a card, and it throws on an ID that is not a
                    // plain number.
                    String[] ids = model.salePolicyInfoModel.cardTypes.split(",");
                    // The list is appended to, so a second fill adds the same cards again.
                    for (String id : ids) {
                        IDCardChildModel cardModel = IDCardDBUtil.getIdCardModelById(id);
                        if (cardModel != null) {
                            cardModel.iDCardType = Integer.parseInt(id);
                            supportIDList.add(cardModel);
                        }
                    }
                }
                isPackageBinding = model.salePolicyInfoModel.isBinding;

                // Each price entry marks its passenger type as having its own price; the adult
                // entry also decides child eligibility.
                for (FlightInlandPriceDetailInformationModel detail : model.priceList) {
                    switch (detail.passengerType) {
                        case Adult:
                            this.isApplyAdult = true;
                            // Bit 0 of the adult entry's flag marks the child class-change price,
                            // and in that case isChildCanBuyAdultTicket is left untouched. For
                            // example, flag 3 sets class change, while flag 2 copies isApplyChild
                            // instead.
                            if ((detail.flag & 1L) == 1L) {
                                this.isChildCanBuyChangeClassTicket = true;
                            } else {
                                this.isChildCanBuyAdultTicket = detail.isApplyChild;
                            }
                            break;
                        case Child:
                            this.isApplyChild = true;
                            break;
                        case Baby:
                            this.isApplyBaby = true;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Note types 14 and 17 to 25 fill the child price texts, 32 and 33 the upgrade texts,
            // and 34 and 35 the hotel bundle texts; other types are ignored.
            for (FlightClassInlandNoteInformationModel note : model.flightClassNoteList) {
                // Empty note content keeps the default text for that type.
                if(!StringUtil.isEmpty(note.noteContent)) {
                    switch (note.noteType) {
                        case 14:
                            this.childBuyAdultRefundTipString = note.noteContent;
                            break;
                        case 17:
                            this.childBuyAdultPreChangeClassTipString = note.noteContent;
                            break;
                        case 18:
                            this.childBuyAdultChangedClassTipString = note.noteContent;
                            break;
                        case 19:
                            this.childBuyAdultChangeClassRecoverTipString = note.noteContent;
                            break;
                        case 20:
                            this.childBuyAdultPrefPriceTipString = note.noteContent;
                            break;
                        case 21:
                            this.childBuyAdultCheckClass1 = note.noteContent;
                            break;
                        case 22:
                            this.childBuyAdultCheckClass2 = note.noteContent;
                            break;
                        case 23:
                            this.childBuyAdultCheckClass3 = note.noteContent;
                            break;
                        case 24:
                            this.childBuyAdultCheckClass4 = note.noteContent;
                            break;
                        case 25:
                            this.childBuyAdultCheckClass5 = note.noteContent;
                            break;
                        // Type 32 sets both upgrade toasts to the same server text.
                        case 32:
                            this.upgradeClassToastFromOrder = note.noteContent;
                            this.upgradeClassToastFromPsgList = note.noteContent;
                            break;
                        case 33:
                            this.upgradeClassPriceTipString = note.noteContent;
                            break;
                        case 34:
                            this.flightBindHotelRoomCheckOverBook = note.noteContent;
                            break;
                        case 35:
                            this.flightBindHotelRoomCheckExceedLimit = note.noteContent;
                            break;
                        default:
                            break;
                    }
                }
            }


        }
    }

    public boolean isAllowBabyTicket() {
        return isApplyBaby;
    }

    public boolean isAllowBabyBuyAdult() {
        return isBabyCanBuyAdultTicket;
    }

    public boolean isAllowChildTicket() {
        return isApplyChild;
    }

    public boolean isChildCanBuyChangeClassTicket() {
        return isChildCanBuyChangeClassTicket;
    }

    /**
     * Returns the flag for a child taking the adult price, not whether adults have their own
     * price.
     */
    public boolean isAllowAdultTicket() {
        return isChildCanBuyAdultTicket;
    }

    public boolean isAllowBabyBuyChild() {
        return isBabyCanBuyChildTicket;
    }

    /**
     * True when babies have their own price or may take the child or adult price.
     */
    public boolean isSupportBabyBuy() {
        return isApplyBaby || isBabyCanBuyChildTicket || isBabyCanBuyAdultTicket;
    }

    /**
     * The same rule for children: their own price, the adult price or the class-change price.
     */
    public boolean isSupportChildBuy() {
        return isApplyChild || isChildCanBuyAdultTicket || isChildCanBuyChangeClassTicket;
    }

    public int getMaxTicketCount() {
        // Takes the smaller of quantity and maxTicketCount, floored at 0; for example, quantity 3
        // and max 9 give 3, and a negative quantity gives 0.
        return Math.max(0, Math.min(this.quantity, maxTicketCount));
    }

    /**
     * 获取乘机人超出限制的类型
     * @param uniqueID
     * @param newPassengerList
     * @param oldIndex
     * @return
     */
    public int getPassengerQuantityOverLimitType(String uniqueID, ArrayList<CtripPassengerModel> newPassengerList, int oldIndex) {
        // Returns 0 when within limits or when the list is null, 1 when the list is longer than
        // quantity, and 2 when the session's passenger count exceeds maxTicketCount.
        int overTokenCount = 0;
        if (newPassengerList != null) {
            // The list size is checked first, so a list over quantity returns 1 without computing
            // the session count.
            if (newPassengerList.size() > this.quantity) {
                overTokenCount = 1;
            } else {
                // The count comes from the shared passenger session's verify model, using
                // uniqueID, the list and oldIndex, rather than from the list size.
                int count = FlightPassengerSession.getInstance().passengerVerifyViewModel.getPassengerQuantity(uniqueID, newPassengerList, oldIndex);
                if (count > maxTicketCount) {
                    overTokenCount = 2;
                }
            }
        }
        return overTokenCount;
    }
}
