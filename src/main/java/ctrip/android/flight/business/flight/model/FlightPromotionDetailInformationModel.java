/*
 * Holds one promotion's details as a serializable bean. Each public field's SerializeField
 * annotation gives its wire index, serialize type and required flag, and for enum fields the
 * code-to-name mapping. The nested promotionDateList holds FlightPromotionDateInformationModel
 * entries. clone() takes the list from BusinessListUtil.cloneList instead of keeping the
 * original's list reference.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightPromotionDetailInformationModel extends
		CtripBusinessBean implements Cloneable{

	@SerializeField(format = "1=Normal=一般活动", index = 0, require = false,  length = 0,serverType = "BasicPromotionCategory", type = ctrip.business.handle.annotation.SerializeType.Enum)
	public ctrip.business.enumclass.BasicPromotionCategoryEnum promotionCategory = ctrip.business.enumclass.BasicPromotionCategoryEnum.NULL;

	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int10)
	public int promotionID = 0;

	/**
	 * The format lists 11 codes, from 1 Rebate to 11 InWaiting. The field starts at the enum's
	 * NULL constant, which is none of the listed codes.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Insurance=惠飞宝;7=Mobileonly=手机专享;8=BusinessFirst=商务优先;9=Coupon=首单立减;10=FlashSale=限时抢购;11=InWaiting=候补申请", index = 2, require = false,  length = 0,serverType = "FlightInlandPromotionType", type = ctrip.business.handle.annotation.SerializeType.Enum)
	public ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum promotionType = ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum.NULL;

	@SerializeField(format = "", index = 3, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Code4)
	public String currency = "";

	@SerializeField(format = "", index = 4, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Price)
	public PriceType price = new PriceType();

	@SerializeField(format = "", index = 5, require = false,  length = 0,serverType = "FlightPromotionDateInformation", type = ctrip.business.handle.annotation.SerializeType.List)
	public ArrayList<FlightPromotionDateInformationModel> promotionDateList = new ArrayList<FlightPromotionDateInformationModel>();

	@Override
	public FlightPromotionDetailInformationModel clone(){
		FlightPromotionDetailInformationModel model = null;
		try {
			model = (FlightPromotionDetailInformationModel) super.clone();
			// Reassigned after super.clone() so the copy holds the list returned by cloneList, not
			// the list reference carried over from this object.
			model.promotionDateList = BusinessListUtil.cloneList(this.promotionDateList);
		} catch (Exception ex) {
			// Any exception is only logged. The method returns null if super.clone() failed, or
			// the partly copied model if cloneList failed, so callers must handle a null result.
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightPromotionDetailInformationModel() {
		super();
		// Set after super(), so this value replaces whatever the base constructor left in the
		// inherited realServiceCode. The setting model in this package uses a different code.
		this.realServiceCode = "10400202";
	}
}
