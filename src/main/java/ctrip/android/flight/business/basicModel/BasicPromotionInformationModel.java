/*
 * Describes one promotion: its category, id, type, currency, price and a list of date windows. It
 * uses the same service code 11000802 as BasicPromotionDateInformationModel, whose instances fill
 * promotionDateList. In clone, only the date list is reassigned; the other fields keep what
 * Object.clone gives them.
 */
package ctrip.android.flight.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.BasicPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class BasicPromotionInformationModel extends CtripBusinessBean implements
	Cloneable {
	/**
	 * Defaults to the enum's NULL constant rather than a null reference. The same holds for
	 * promotionType.
	 */
	@SerializeField(format = "Normal=1=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	/**
	 * Unlike most fields in these models, this annotation sets no serverType; the same is true of
	 * currency and price.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int10)
	public int promotionID = 0;
	@SerializeField(format = "Rebate=1=返现", index = 2, length = 0, require = false, serverType = "BasicPromotionType", type = SerializeType.Enum)
	public BasicPromotionTypeEnum promotionType = BasicPromotionTypeEnum.NULL;
	@SerializeField(index = 3, length = 0, require = false, type = SerializeType.Code4)
	public String currency = "";
	/**
	 * clone does not reassign this field. The copy and the original therefore refer to the same
	 * PriceType object.
	 */
	@SerializeField(index = 4, length = 0, require = false, type = SerializeType.Price)
	public PriceType price = new PriceType();
	@SerializeField(index = 5, length = 0, require = false, serverType = "BasicPromotionDateInformation", type = SerializeType.List)
	public ArrayList<BasicPromotionDateInformationModel> promotionDateList = new ArrayList<BasicPromotionDateInformationModel>();
	public BasicPromotionInformationModel() {
		super.realServiceCode = "11000802";
	}
	public BasicPromotionInformationModel clone() {
		BasicPromotionInformationModel newModel = null;
		try {
			newModel = (BasicPromotionInformationModel) super.clone();
			// Replaces the list reference that super.clone shared, so adding to the copy's list
			// does not touch the original's list object.
			newModel.promotionDateList = BusinessListUtil
				.cloneList(this.promotionDateList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
