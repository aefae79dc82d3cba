/*
 * Describes one piece of marketing applied to a domestic order: category, promotion id, the
 * promotion type as an enum and as an int, currency, unit discount, count used, total marketing
 * amount and a free-form extension string. The order-level code table differs from the
 * product-level one in the promotion detail model: here 6 is a first-order coupon and 7 a waiting
 * application, while there 7 is mobile-only and 9 the coupon, so codes cannot be copied between
 * the two models. promotionType, promotionNewType and amount are marked required, and the int form
 * also allows 26, the over-amount reduction. Nothing here derives amount from price and count, so
 * whoever fills the bean sets each of them.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内订单营销信息
 */
public class FlightInlandPromotionSettingModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1=Normal=一般活动
     */
    @SerializeField(format = "1=Normal=一般活动", index = 0, type = SerializeType.Enum, serverType = "BasicPromotionCategory", length = 0, require = false)
    public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;

    /**
     * 活动ID
     */
    @SerializeField(index = 1, type = SerializeType.Int10, format = "", length = 0, require = false, serverType = "")
    public int promotionID = 0;

    /**
     * 1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal= 餐饮;5=Package=旅行套餐;6=Coupon=首单立减;
     * 7=InWaiting=候补申请;8=AdditionalCoupon=优惠券;9=TravelVoucher=消费卷;10=DIYPackage=优选套餐;
     * 11=H5Only =往返特惠（H5专用，支持多金额）
     * 12=WX10=微信首单减10元
     */
    @SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;"
            + "6=Coupon=首单立减;7=InWaiting=候补申请;8=AdditionalCoupon=优惠券;9=TravelVoucher=消费卷;10=DIYPackage=优选套餐;"
            + "11=H5Only=往返特惠（H5专用，支持多金额）;12=WX10=微信首单减10元", index = 2, type = SerializeType.Enum, serverType = "FlightInlandOrderPromotionType", require = true, length = 0)
    public FlightInlandOrderPromotionTypeEnum promotionType = FlightInlandOrderPromotionTypeEnum.NULL;

    /**
     * 1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal= 餐饮;5=Package=旅行套餐;6=Coupon=首单立减;
     * 7=InWaiting=候补申请;8=AdditionalCoupon=优惠券;9=TravelVoucher=消费卷;10=DIYPackage=优选套餐;11=H5Only =往返特惠（H5专用，支持多金额）
     * 12=WX10=微信首单减10元
     * 26: OverPrice = 满金额立减活动（川航直连立减活动6.12）
     */
    @SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;"
            + "6=Coupon=首单立减;7=InWaiting=候补申请;8=AdditionalCoupon=优惠券;9=TravelVoucher=消费卷;"
            + "10=DIYPackage=优选套餐;11=H5Only=往返特惠（H5专用，支持多金额）;12=WX10=微信首单减10元;26=OverPrice=满金额立减活动（川航直连立减活动6.12）", index = 3, type = SerializeType.Int4, require = true, length = 0, serverType = "FlightInlandOrderPromotionType")
    public int promotionNewType = 0;

    /**
     * 币种代码
     */
    @SerializeField(index = 4, type = SerializeType.Code4, format = "", length = 0, require = false, serverType = "")
    public String currency = "";

    /**
     * 优惠金额
     */
    @SerializeField(index = 5, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType price = new PriceType();

    /**
     * 使用数量
     */
    @SerializeField(index = 6, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int count = 0;

    /**
     * 营销总金额
     */
    @SerializeField(index = 7, type = SerializeType.Price, require = true, format = "", length = 0, serverType = "")
    public PriceType amount = new PriceType();

    /**
     * 营销业务扩展信息
     */
    @SerializeField(index = 8, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String extendInformation = "";

    /**
     * This bean uses a service code string different from the promotion detail models'.
     */
    public FlightInlandPromotionSettingModel() {
        realServiceCode = "10401002";
    }

    @Override
    public FlightInlandPromotionSettingModel clone() {
        FlightInlandPromotionSettingModel model = null;
        try {
            // Every field is a value, a string or a PriceType reference, and none is rebuilt after
            // super.clone.
            model = (FlightInlandPromotionSettingModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is logged and the method returns null.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
