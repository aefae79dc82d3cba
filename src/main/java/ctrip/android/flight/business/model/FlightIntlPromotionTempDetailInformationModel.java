/*
 * Holds a shorter international promotion record of seven public fields, whose SerializeField
 * annotations use indices 0 to 6 in declaration order. Unlike the main detail model, it has no
 * protobuf annotations, and several serverType values are empty. The constructor creates the date
 * list and sets a service code that differs from the main model's. clone copies the bean through
 * the superclass, then reassigns the date list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightIntlPromotionMainDetailInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionTempTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * <p>国际特价营销活动信息</p>
 */
public class FlightIntlPromotionTempDetailInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 营销活动总类
	 */
	@SerializeField(serverType = "BasicPromotionCategory", type = SerializeType.Enum,format = "1=Normal=一般活动", index = 0, length = 0, require = false)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	/**
	 * 促销活动id
	 */
	@SerializeField(serverType = "", type = SerializeType.Int10,format = "", index = 1, length = 0, require = false)
	public int promotionID = 0;
	/**
	 * 促销活动类型
	 */
	@SerializeField(serverType = "FlightIntlPromotionTempType", type = SerializeType.Enum,format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐（国际不用）;6=Coupon=首单立减;7=GiftPackage=礼盒", index = 2, length = 0, require = false)
	public FlightIntlPromotionTempTypeEnum promotionType = FlightIntlPromotionTempTypeEnum.NULL;
	/**
	 * 旅客类型，成人、儿童
	 */
	@SerializeField(serverType = "BasicPassengerType", type = SerializeType.Enum,format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 3, length = 0, require = false)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	/**
	 * 金额币种
	 */
	@SerializeField(serverType = "", type = SerializeType.Code4,format = "", index = 4, length = 0, require = false)
	public String currency = "";
	/**
	 * 优惠金额
	 */
	@SerializeField(serverType = "", type = SerializeType.Price,format = "", index = 5, length = 0, require = false)
	public PriceType price = new PriceType();
	/**
	 * 活动适用日期信息
	 */
	@SerializeField(serverType = "FlightIntlPromotionDateInformation", type = SerializeType.List,format = "", index = 6, length = 0, require = false)
	public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList;

	/**
	 * Only the date list lacks a field initializer, so creating it here keeps every field of a new
	 * instance non-null.
	 */
	public FlightIntlPromotionTempDetailInformationModel() {
		promotionDateList = new ArrayList<FlightIntlPromotionDateInformationModel>();
		super.realServiceCode = "13001601";
	}

	@Override
	public FlightIntlPromotionTempDetailInformationModel clone() {

		FlightIntlPromotionTempDetailInformationModel cloneModel = null;
		try {

			// Fields other than the list, such as price, keep what the superclass clone produced.
			cloneModel = (FlightIntlPromotionTempDetailInformationModel) super.clone();
			// The list is reassigned from cloneList's result instead of keeping the value that
			// super.clone copied.
			cloneModel.promotionDateList = BusinessListUtil.cloneList(promotionDateList);
		} catch (Exception e) {
			// A failing super.clone leaves cloneModel null, and null is returned. A failing
			// cloneList returns the clone still holding the superclass-copied list.
			e.printStackTrace();
		}
		return cloneModel;

	}


}
