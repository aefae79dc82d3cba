/*
 * Describes one promotion attached to an international fare: category, id, type, currency, amount
 * and a list of related dates. The SerializeField annotations set each field's index and wire
 * type. clone() copies the bean and then rebuilds only the date list.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FlightIntlPromotionTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlPromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {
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
     * 6.Coupon=首单立减
     */
    @SerializeField(index = 2, type = SerializeType.Enum, serverType = "FlightIntlPromotionType", format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐（国际不用）;6=Coupon=首单立减")
    public FlightIntlPromotionTypeEnum promotionType = FlightIntlPromotionTypeEnum.NULL;

    /**
     * 货币类型<br/>
     * 人民币（￥）= RMB<br/>
     * 美金（$）=USD
     */
    @SerializeField(index = 3, type = SerializeType.Code4)
    public String currency = "";

    /**
     * 金额
     */
    @SerializeField(index = 4, type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * 返现的时间列表
     */
    @SerializeField(index = 5, type = SerializeType.List, serverType = "FlightIntlPromotionDateInformation")
    public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList = new ArrayList<>();

    /**
     * Uses the same realServiceCode as the international policy model.
     */
    public FlightIntlPromotionDetailInformationModel () {
        super.realServiceCode = "13001601";
    }

    /**
     * Returns the copy, or null when super.clone() throws, because the exception is caught and
     * logged rather than rethrown.
     */
    @Override
    public FlightIntlPromotionDetailInformationModel clone() {
        FlightIntlPromotionDetailInformationModel cloneModel = null;
        try {
            // The enums, currency, promotionID and the PriceType price are not reassigned
            // afterwards. The price field is not copied separately, so it holds whatever
            // super.clone() gave it.
            cloneModel = (FlightIntlPromotionDetailInformationModel) super.clone();
            // Only promotionDateList is reassigned, through BusinessListUtil.cloneList.
            cloneModel.promotionDateList = BusinessListUtil.cloneList(promotionDateList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
