/*
 * Describes one promotion attached to a fare: its category, ID, type, passenger type, name,
 * currency and price, plus a tour code, a usage count, free-form extension data and a list of date
 * windows. The date list uses the global.model FlightIntlPromotionDateInformationModel from the
 * import, which shadows the same-named class in this package. clone copies the fields with
 * super.clone and then replaces promotionDateList with BusinessListUtil.cloneList's result.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;

import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 优惠政策
 *
 *
 */
public class FlightIntlPromotionMainDetailInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "1=Normal=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	/**
	 * Per the format, -99 marks an exclusive offer. promotionExtensionInfo's format says such an
	 * offer also needs tourCode and canUseTimes sent.
	 */
	@SerializeField(format = "-99=广发专享", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int promotionID = 0;
	/**
	 * The type values run from 1 to 9. Per the format, 4 (meal) is not used for international
	 * flights, and 5 (package) is the case that promotionName's format refers to.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐;6=Coupon=首单立减;7=GiftPackage=礼盒;8=AirlineMarketing=航司直销;9=BusinessFirst=商务优选", index = 2, length = 0, require = false, serverType = "FlightIntlPromotionDetailType", type = SerializeType.Enum)
	public FlightIntlPromotionDetailTypeEnum promotionType = FlightIntlPromotionDetailTypeEnum.NULL;
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 3, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	@SerializeField(format = "promotype=5时：（套餐包含：机票）", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String promotionName = "";
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String tourCode = "";
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int canUseTimes = 0;
	/**
	 * Free-form text whose content the server controls, with JSON only suggested, so the client
	 * cannot rely on a fixed layout or on the text being non-empty.
	 */
	@SerializeField(format = "内容由服务端控制，建议用JSON格式;如广发专享，需要下发TourCode和CanUseTimes信息", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String promotionExtensionInfo = "";
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightIntlPromotionDateInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList = new ArrayList<FlightIntlPromotionDateInformationModel>();

	public FlightIntlPromotionMainDetailInformationModel() {
		realServiceCode = "11000802";
	}

	@Override
	public FlightIntlPromotionMainDetailInformationModel clone() {
		FlightIntlPromotionMainDetailInformationModel model = null;
		try {
			model = (FlightIntlPromotionMainDetailInformationModel) super.clone();
			model.promotionDateList = BusinessListUtil.cloneList(this.promotionDateList);
		} catch (Exception e) {
			// If super.clone throws, null is returned. If cloneList throws, the copy is returned
			// with promotionDateList still holding what super.clone gave it.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
