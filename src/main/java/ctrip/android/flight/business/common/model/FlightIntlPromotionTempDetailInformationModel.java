/*
 * Carries the same promotion data as the non-temp detail model, plus a passenger type. It has
 * SerializeField annotations only, so it maps to the positional serialized form and not to
 * protobuf. The constructor sets each enum to its NULL member and starts an empty date list. clone
 * copies the object and reassigns the date list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionTempTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlPromotionTempDetailInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "1=Normal=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum)
    public BasicPromotionCategoryEnum promotionCategory;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int promotionID;
    /**
     * The format lists codes 1 to 7, one more (7=GiftPackage) than the non-temp model's list. This
     * field uses FlightIntlPromotionTempTypeEnum rather than FlightIntlPromotionTypeEnum.
     */
    @SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐（国际不用）;6=Coupon=首单立减;7=GiftPackage=礼盒", index = 2, length = 0, require = false, serverType = "FlightIntlPromotionTempType", type = SerializeType.Enum)
    public FlightIntlPromotionTempTypeEnum promotionType;
    /**
     * Inserting passengerType at index 3 shifts currency, price and the date list to indexes 4 to
     * 6, one above their positions in the non-temp model.
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 3, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightIntlPromotionDateInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList;

    public FlightIntlPromotionTempDetailInformationModel() {
        this.promotionCategory = BasicPromotionCategoryEnum.NULL;
        this.promotionID = 0;
        this.promotionType = FlightIntlPromotionTempTypeEnum.NULL;
        this.passengerType = BasicPassengerTypeEnum.NULL;
        this.promotionDateList = new ArrayList<>();
        this.realServiceCode = "13001601";
    }

    public FlightIntlPromotionTempDetailInformationModel clone() {
        FlightIntlPromotionTempDetailInformationModel o = null;
        try {
            o = (FlightIntlPromotionTempDetailInformationModel) super.clone();
            // Only the date list is replaced. If the base clone fails, its stack trace is printed
            // and the result stays null.
            o.promotionDateList = BusinessListUtil.cloneList(this.promotionDateList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }
}
