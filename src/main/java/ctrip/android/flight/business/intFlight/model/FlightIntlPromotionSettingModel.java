/*
 * Holds one promotion setting of an international flight order as a serializable bean. Each public
 * field carries a SerializeField annotation giving its position index, whether it is required and
 * its wire type, and the enum fields also name a server type and a format listing their code
 * values. The constructor gives every field a non-null or zero default, and clone returns a
 * field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightIntlOrderPromotionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 优惠设置
 */
public class FlightIntlPromotionSettingModel extends CtripBusinessBean implements Cloneable{
	/**优惠类型分类*/
	@SerializeField(format = "1=Normal=一般活动", index = 0, require = false, type = SerializeType.Enum,serverType = "BasicPromotionCategory")
	public BasicPromotionCategoryEnum promotionCategory;
	/**优惠ID*/	
	@SerializeField(index = 1, require = true, type = SerializeType.Int10)
	public int promotionID;
	/**优惠类型*/
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Coupon=首单立减;7=AdditionalCoupon=优惠券;8=GiftPackage=礼盒;9=AirlineMarketing=航司直销;10=BusinessFirst=商务优选;12=WX10=微信首单减10元", index = 2, require = true, type = SerializeType.Enum,serverType = "FlightIntlOrderPromotionType")
	public FlightIntlOrderPromotionTypeEnum promotionType;
	/**乘客类型*/
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 3, require = false, type = SerializeType.Enum,serverType = "BasicPassengerType")
	public BasicPassengerTypeEnum passengerType;
	/**币种*/
	@SerializeField(index = 4, require = false, type = SerializeType.Code4)
	public String currency;
	/**返现金额*/
	@SerializeField(index = 5, require = true, type = SerializeType.Price)
	public PriceType price;
	/**总优惠数量*/
	@SerializeField(index = 6, require = true, type = SerializeType.Int4)
	public int count;
	/**币种数量总价*/
	@SerializeField(index = 7, require = false, type = SerializeType.Price)
	public PriceType amount;
	/**扩展信息*/
	@SerializeField(index = 8, require = false, type = SerializeType.Dynamic)
	public String extendInformation;
	

	/**
	 * Every reference field starts non-null: enums at their NULL constant, strings empty and both
	 * PriceType fields as fresh objects. The required promotionID and count start at 0 until they
	 * are filled.
	 */
	public FlightIntlPromotionSettingModel() {
		super();
		promotionCategory=BasicPromotionCategoryEnum.NULL;
		promotionID=0;
		promotionType=FlightIntlOrderPromotionTypeEnum.NULL;
		passengerType=BasicPassengerTypeEnum.NULL;
		currency="";
		price=new PriceType();
		count=0;
		amount=new PriceType();
		extendInformation="";
		// Sets the inherited realServiceCode to this model's fixed code, which differs from the
		// code used by the rebate and rebook models in this package.
		super.realServiceCode = "11000502";
	}

	/**
	 * Returns the copy from super.clone() cast to this type, with no field cloned again here. If
	 * cloning throws, the exception goes to BusinessLogUtil.d and null is returned, so callers
	 * must check the result.
	 */
	@Override
	public FlightIntlPromotionSettingModel clone() {
		FlightIntlPromotionSettingModel model = null;
		
		try {
			model = (FlightIntlPromotionSettingModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
