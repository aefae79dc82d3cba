/*
 * Describes a promotion setting as a serializable bean with fields at SerializeField indices 0 to
 * 6. Compared with the detail model, it adds count and a second PriceType named amount. Its
 * promotionType uses the order promotion enum, and both promotionType and amount are marked
 * require = true. It has no list or nested bean fields, so clone() is a single super.clone() call.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPromotionSettingModel extends
		CtripBusinessBean implements Cloneable{

	@SerializeField(format = "1=Normal=一般活动", index = 0, require = false,  length = 0,serverType = "BasicPromotionCategory", type = ctrip.business.handle.annotation.SerializeType.Enum)
	public ctrip.business.enumclass.BasicPromotionCategoryEnum promotionCategory = ctrip.business.enumclass.BasicPromotionCategoryEnum.NULL;

	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int10)
	public int promotionID = 0;

	/**
	 * This enum has six codes, with Coupon at 6. The inland detail type has Insurance at 6 and
	 * Coupon at 9, so the same number means different promotion types in the two models.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Coupon=首单立减", index = 2, require = true,  length = 0,serverType = "FlightOrderPromotionType", type = ctrip.business.handle.annotation.SerializeType.Enum)
	public ctrip.android.flight.business.enumclass.FlightOrderPromotionTypeEnum promotionType = ctrip.android.flight.business.enumclass.FlightOrderPromotionTypeEnum.NULL;

	@SerializeField(format = "", index = 3, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Code4)
	public String currency = "";

	@SerializeField(format = "", index = 4, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Price)
	public PriceType price = new PriceType();

	@SerializeField(format = "", index = 5, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int count = 0;

	/**
	 * Required like promotionType. It starts as a new PriceType, so it is non-null unless
	 * something reassigns it.
	 */
	@SerializeField(format = "", index = 6, require = true,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Price)
	public PriceType amount = new PriceType();

	@Override
	public FlightPromotionSettingModel clone(){
		FlightPromotionSettingModel model = null;
		try {
			// No field is re-copied after super.clone(), so both PriceType fields are whatever
			// that call produced.
			model = (FlightPromotionSettingModel) super.clone();
		} catch (Exception ex) {
			// On failure the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightPromotionSettingModel() {
		super();
		this.realServiceCode = "10401002";
	}
}
