/*
 * Carries one discount applied to an order: category, id, type, passenger type, currency, unit
 * price, count, total and extra data. These map to SerializeField index 0 to 8 and protobuf tags 1
 * to 9. Its type uses FlightIntlOrderPromotionTypeEnum, whose numbering differs from the
 * product-level promotion type; for example, 7 is AdditionalCoupon here but GiftPackage there. It
 * has no nested list, so clone relies on super.clone alone and returns null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightIntlOrderPromotionTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 订单优惠设置信息
 */

public class FlightIntlPromotionSettingModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(type = SerializeType.Enum, require = false, format = "1=Normal=一般活动", serverType = "BasicPromotionCategory", index = 0, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;

    /**
     * promotionID, promotionType, price and count are all marked require = true, but that flag is
     * on SerializeField only. All their protobuf labels are OPTIONAL.
     */
    @SerializeField(type = SerializeType.Int10, require = true, format = "", index = 1, length = 0, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionID = 0;

    // 优惠类型
    @SerializeField(type = SerializeType.Enum, require = true, format = "1=Rebate=返现 2=Promote=促销 3=Gift=礼品 4=Meal=餐饮 5=Package=旅行套餐 " + "6=Coupon=首单立减 7=AdditionalCoupon=优惠券 8=GiftPackage=礼盒 9=AirlineMarketing=航司直销" + " 10=BusinessFirst=商务优选 12=WX10=微信首单减10元", serverType = "FlightIntlOrderPromotionType", index = 2, length = 0)
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlOrderPromotionTypeEnum promotionType = FlightIntlOrderPromotionTypeEnum.NULL;

    @SerializeField(type = SerializeType.Enum, require = false, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童" + " 3=Baby=婴儿 4=Old=老人", serverType = "BasicPassengerType", index = 3, length = 0)
    @ProtoBufferField(tag = 4, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @SerializeField(type = SerializeType.Code4, require = false, serverType = "String", format = "", index = 4, length = 0)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";

    @SerializeField(type = SerializeType.Price, require = true, format = "", index = 5, length = 0, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /**
     * No code here keeps amount equal to price times count. With price 10 and count 3, amount
     * still holds whatever was assigned, a fresh PriceType by default.
     */
    @SerializeField(type = SerializeType.Int4, require = true, serverType = "Int32", format = "", index = 6, length = 0)
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int count = 0;

    // 该优惠对应的总金额
    @SerializeField(type = SerializeType.Price, require = false, format = "", index = 7, length = 0, serverType = "")
    @ProtoBufferField(tag = 8, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();

    /**
     * For type 7 (AdditionalCoupon), the format says this carries the coupon code being uploaded.
     * Otherwise it stays an empty string.
     */
    @SerializeField(type = SerializeType.Dynamic, require = false, serverType = "String", format = "当7时：上传优惠券Code（7.07）", index = 8, length = 0)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendInformation = "";

    public FlightIntlPromotionSettingModel() {
        // Sets the inherited realServiceCode at construction, before any field is read.
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightIntlPromotionSettingModel clone() {
        // Returns null after printing the stack trace if super.clone throws.
        FlightIntlPromotionSettingModel clone = null;
        try {
            clone = (FlightIntlPromotionSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
}
