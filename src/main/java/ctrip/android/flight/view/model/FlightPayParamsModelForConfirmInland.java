/*
 * Collects the values the inland confirm page hands to payment: trip type, first-order flag,
 * custom titles, reminders, traveler info, price detail rows, cash bonus text and additional order
 * info. Each setter returns this so the builder can chain calls. Setting the price rows also
 * derives memberTotalPrice from the first member-right row, which has no setter of its own.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.business.enumclass.XproductOrderPriceDetailTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.pay.bus.model.PayCustomTitleModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.business.pay.bus.model.PayRemindModel;
import ctrip.business.pay.bus.model.TravelerInfoModel;

import java.util.ArrayList;
import java.util.List;

public class FlightPayParamsModelForConfirmInland extends ViewModel {
    /**支付交易类型*/
    private String payTripType = "";

    /**是否是首单*/
    private boolean isFirstOrder = false;

    /**支付自定义标题*/
    private ArrayList<PayCustomTitleModel> payCustomTitleModels = new ArrayList<>();
    /**支付过程中顶部提示信息*/
    private ArrayList<PayRemindModel> payRemindModels = new ArrayList<>();

    /**
     * Starts as an empty list, like the titles and reminders above, so the getter returns non-null
     * until null is set.
     */
    private ArrayList<TravelerInfoModel> travelerInfoModels = new ArrayList<>();
    private List<FlightOrderPriceDetailModelV2> orderDetailModelV2List = new ArrayList<>();
    /**
     * Written only by setOrderDetailModelV2ListForConfirmPage; it keeps its previous value (0 at
     * first) when a new list has no member-right row.
     */
    private long memberTotalPrice;//会员总价
    private String cashBonusStr;//返现文案
    /**
     * Starts as a fresh instance, so the getter returns non-null unless a caller sets null.
     */
    private PayOrderAdditionalInfoModel payOrderAdditionalInfoModel = new PayOrderAdditionalInfoModel();//支付订单附加信息

    public FlightPayParamsModelForConfirmInland() {
    }

    public String getPayTripType() {
        return payTripType;
    }

    public long getMemberTotalPrice() {
        return memberTotalPrice;
    }

    public FlightPayParamsModelForConfirmInland setPayTripType(String payTripType) {
        this.payTripType = payTripType;
        return this;
    }

    public boolean isFirstOrder() {
        return isFirstOrder;
    }

    public FlightPayParamsModelForConfirmInland setIsFirstOrder(boolean firstOrder) {
        isFirstOrder = firstOrder;
        return this;
    }

    public ArrayList<PayCustomTitleModel> getPayCustomTitleModels() {
        return payCustomTitleModels;
    }

    public FlightPayParamsModelForConfirmInland setPayCustomTitleModels(ArrayList<PayCustomTitleModel> payCustomTitleModels) {
        this.payCustomTitleModels = payCustomTitleModels;
        return this;
    }

    public ArrayList<PayRemindModel> getPayRemindModels() {
        return payRemindModels;
    }

    public FlightPayParamsModelForConfirmInland setPayRemindModels(ArrayList<PayRemindModel> payRemindModels) {
        this.payRemindModels = payRemindModels;
        return this;
    }

    public ArrayList<TravelerInfoModel> getTravelerInfoModels() {
        return travelerInfoModels;
    }

    public FlightPayParamsModelForConfirmInland setTravelerInfoModels(ArrayList<TravelerInfoModel> travelerInfoModels) {
        this.travelerInfoModels = travelerInfoModels;
        return this;
    }

    public List<FlightOrderPriceDetailModelV2> getOrderDetailModelV2ListForConfirmPage() {
        return orderDetailModelV2List;
    }

    /**
     * Stores the list first, then scans it; a null list is stored as is and leaves
     * memberTotalPrice unchanged.
     */
    public FlightPayParamsModelForConfirmInland setOrderDetailModelV2ListForConfirmPage(List<FlightOrderPriceDetailModelV2> orderDetailModelV2List) {
        this.orderDetailModelV2List = orderDetailModelV2List;
        if (orderDetailModelV2List != null) {
            for (int i = 0; i < orderDetailModelV2List.size(); i++) {
                // Null rows are passed over and the first MEMBERRIGHT row wins: rows of other,
                // MEMBERRIGHT 3000 and MEMBERRIGHT 500 set the total to 3000.
                if (orderDetailModelV2List.get(i) != null && orderDetailModelV2List.get(i).typeEnum == XproductOrderPriceDetailTypeEnum.MEMBERRIGHT) {
                    memberTotalPrice = orderDetailModelV2List.get(i).getValue();
                    break;
                }
            }
        }
        return this;
    }

    public String getCashBonusStr() {
        return cashBonusStr;
    }

    public FlightPayParamsModelForConfirmInland setCashBonusStr(String cashBonusStr) {
        this.cashBonusStr = cashBonusStr;
        return this;
    }

    public PayOrderAdditionalInfoModel getPayOrderAdditionalInfoModel() {
        return payOrderAdditionalInfoModel;
    }

    public FlightPayParamsModelForConfirmInland setPayOrderAdditionalInfoModel(PayOrderAdditionalInfoModel payOrderAdditionalInfoModel) {
        this.payOrderAdditionalInfoModel = payOrderAdditionalInfoModel;
        return this;
    }
}
