/*
 * Describes one promotion entry inside an international policy;
 * FlightIntlPolicyDetailInformationModel.promotionList holds these. It matches
 * FlightIntlPromotionDetailInformationModel but adds a passengerType enum and a seventh type,
 * GiftPackage. Because passengerType takes index 3, currency, price and the date list sit at
 * indices 4, 5 and 6. Each of these is one higher than in the other promotion bean, so the two
 * layouts differ from index 3 on. clone() copies the bean and then rebuilds only the date list.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightIntlPromotionDetailInformationModel;

import ctrip.android.flight.business.common.model.FlightIntlPolicyDetailInformationModel;

import ctrip.android.flight.business.enumclass.FlightIntlPromotionTempTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlPromotionTempDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 条件类别，1.一般活动
     */
    @SerializeField(index = 0, type = SerializeType.Enum, serverType = "BasicPromotionCategory", format = "1=Normal=一般活动", require = false)
    public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
    /**
     * 条件Id
     */
    @SerializeField(index = 1, type = SerializeType.Int10)
    public int promotionID = 0;

    /**
     * 条件类型<br/>
     * 1.Rebate=返现<br/>
     * 2.Promote=促销<br/>
     * 3.Gift=礼品<br/>
     * 4.Meal=餐饮（国际不用）<br/>
     * 5.Package=旅行套餐（国际不用）<br/>
     * 6.Coupon=首单立减<br/>
     * 7.GiftPackage=礼盒
     */
    @SerializeField(index = 2, type = SerializeType.Enum, serverType = "FlightIntlPromotionTempType", format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐（国际不用）;6=Coupon=首单立减;7=GiftPackage=礼盒")
    public FlightIntlPromotionTempTypeEnum promotionType = FlightIntlPromotionTempTypeEnum.NULL;

    /**
     * 乘客类型（未知不使用）<br/>
     */
    @SerializeField(index = 3, type = SerializeType.Enum, serverType = "BasicPassengerType", format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * 货币类型<br/>
     * 人民币（￥）= RMB<br/>
     * 美金（$）=USD
     */
    @SerializeField(index = 4, type = SerializeType.Code4)
    public String currency = "";

    /**
     * 金额
     */
    @SerializeField(index = 5, type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * 返现的时间列表
     */
    @SerializeField(index = 6, type = SerializeType.List, serverType = "FlightIntlPromotionDateInformation")
    public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList = new ArrayList<>();

    /**
     * Same realServiceCode as the policy model whose promotionList holds these entries.
     */
    public FlightIntlPromotionTempDetailInformationModel () {
        super.realServiceCode = "13001601";
    }

    /**
     * Returns a copy, or null when super.clone() throws, since the exception is only logged.
     */
    @Override
    public FlightIntlPromotionTempDetailInformationModel clone() {
        FlightIntlPromotionTempDetailInformationModel cloneModel = null;
        try {
            // passengerType, promotionType, currency, promotionID and price stay as super.clone()
            // left them; price gets no separate copy step.
            cloneModel = (FlightIntlPromotionTempDetailInformationModel) super.clone();
            // The date list is the only field reassigned, via BusinessListUtil.cloneList.
            cloneModel.promotionDateList = BusinessListUtil.cloneList(promotionDateList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
