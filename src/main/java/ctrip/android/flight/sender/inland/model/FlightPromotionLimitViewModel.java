/*
 * Turns a server promotion rule into a view model that decides whether a count falls inside the
 * allowed ranges. fillViewModelWithServiceModel maps the rule type, appends the rule's one min/max
 * range, copies the alert text, passenger type and extra information, and replaces the price
 * setting list. getAlertMsg then checks a selected count against every stored range and returns
 * the alert text only when no range contains it.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.FlightPromotionLimitTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionPolicyInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionPriceinformationModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightPromotionLimitViewModel extends ViewModel {

    /**
     * 每一个promotionLimitModule的值有下面三种可能，
     * 1、订单数阈值订单数阈值
     * 2、年龄阈值
     * 3、乘机人数限制阈值
     * 举例：下单数量14单，单价200一个返5，超过14单，从15-19，单笔单价为190，20-25，单笔价格为185
     */
    public FlightPromotionLimitViewModel(){

    }
    /**
     * Stays Null until the object is filled from a promotion policy information model.
     */
    public FlightPromotionLimitTypeEnum flightPromotionLimitTypeEnum = FlightPromotionLimitTypeEnum.Null;
    //各个提示区间最小人数 可只是单个
    public ArrayList<Integer> minCounts = new ArrayList<>() ;
    //各个提示区间最大人数 可只是单个
    public ArrayList<Integer> maxCounts = new ArrayList<>() ;

    // 提示文字
    public String alertMsg = "";
    /**
     * 本次规则限制的乘机人类型
     */
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.Unknow;

    /**
     * 针对一些额外信息的备用字段
     */
    public String extendInformation = "";

    /**
     * 价格配置列表
     */
    public ArrayList<FlightInlandPromotionPriceinformationModel> promotionPolicyPriceSettingList = new ArrayList<>();



    public void fillViewModelWithServiceModel(CtripBusinessBean serviceModel) {
        if (serviceModel instanceof FlightInlandPromotionPolicyInformationModel) {
            FlightInlandPromotionPolicyInformationModel flightInlandPromotionPolicyInformationModel = (FlightInlandPromotionPolicyInformationModel) serviceModel;
            // Unit types 1, 2 and 3 map to order count, age and ticket count; any other value,
            // including 0, becomes the per-passenger-type limit.
            if (flightInlandPromotionPolicyInformationModel.promotionUnitType == 1) {
                this.flightPromotionLimitTypeEnum = FlightPromotionLimitTypeEnum.ByOrderNum;
            } else if (flightInlandPromotionPolicyInformationModel.promotionUnitType == 2) {
                this.flightPromotionLimitTypeEnum = FlightPromotionLimitTypeEnum.ByAge;
            } else if (flightInlandPromotionPolicyInformationModel.promotionUnitType == 3) {
                this.flightPromotionLimitTypeEnum = FlightPromotionLimitTypeEnum.ByTicketNum;
            } else {
                this.flightPromotionLimitTypeEnum = FlightPromotionLimitTypeEnum.ByPersonType;
            }
            // Ranges are appended, not replaced, so filling the same object twice keeps the
            // earlier range as well.
            this.addCountRange(flightInlandPromotionPolicyInformationModel.minCount, flightInlandPromotionPolicyInformationModel.maxCount);
            this.alertMsg = flightInlandPromotionPolicyInformationModel.alertMessage;
            this.passengerType = flightInlandPromotionPolicyInformationModel.passengerType;
            this.extendInformation = flightInlandPromotionPolicyInformationModel.extendInformation;

            // Unlike the ranges, the price settings are cleared before copying, so they reflect
            // only the latest fill.
            if(promotionPolicyPriceSettingList == null){
                promotionPolicyPriceSettingList = new ArrayList<>();
            }else {
                if(!promotionPolicyPriceSettingList.isEmpty()){
                    promotionPolicyPriceSettingList.clear();
                }
            }

            if(flightInlandPromotionPolicyInformationModel.priceSetingInforList != null && !flightInlandPromotionPolicyInformationModel.priceSetingInforList.isEmpty()){
                // addAll copies element references, so the price setting objects are shared with
                // the service model.
                promotionPolicyPriceSettingList.addAll(flightInlandPromotionPolicyInformationModel.priceSetingInforList);
            }
        }
    }

    /**
     * Keeps minCounts and maxCounts index-aligned; entry i of each list forms one inclusive range.
     */
    public void addCountRange(int min, int max) {
        minCounts.add(min);
        maxCounts.add(max);
    }

    public String getAlertMsg(int selectCount) {
        //选择的时候区间个数，区间个数与提示文案个数一致
        int rangeSize = Math.min(minCounts.size(), maxCounts.size());
        for (int i = 0; i < rangeSize; i++) {
            int min = minCounts.get(i);
            int max = maxCounts.get(i);
            // Bounds are inclusive: with the range 2..5, counts 2 and 5 return the empty string,
            // while 6 falls through to the alert. With no ranges at all, the alert is always
            // returned.
            if (selectCount >= min && selectCount <= max) {
                return "";
            }
        }
        return this.alertMsg;
    }
}
