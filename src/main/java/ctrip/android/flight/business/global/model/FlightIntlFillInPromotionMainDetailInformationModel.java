/*
 * Describes one promotion offered on an international flight: its category, ID, type, passenger
 * type, name, currency and price, an optional tour code and use count, a free-form extension
 * string, and a list of date windows. The serializers fill the fields from their annotations, with
 * SerializeField indexes 0 to 10 matching ProtoBufferField tags 1 to 11. Nested
 * FlightIntlFillInPromotionDateInformationModel objects sit in promotionDateList. In clone, that
 * list is rebuilt with BusinessListUtil.cloneList instead of keeping the field that super.clone
 * left on the copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlFillInPromotionMainDetailInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Enum fields start at their NULL constant, never a null reference. Each format string lists
	 * the server's code=Name pairs used to map wire values onto the enum.
	 */
	@SerializeField ( format = "1=Normal=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM )
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;

	@SerializeField ( format = "-99=广发专享", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10 )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32 )
	public int promotionID = 0;

	/**
	 * The format maps wire codes 1 to 10 to promotion types. Other fields' formats depend on this
	 * value: price and promotionExtensionInfo change meaning when it is 10, and promotionName when
	 * it is 5.
	 */
	@SerializeField ( format = "1=Rebate=返现;2=Promote=促销（国航特惠，其他航特惠等，比如直接减机票价格的活动，国航下单立减10元等（6.21.2））;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐;6=Coupon=首单立减;7=GiftPackage=礼盒;8=AirlineMarketing=航司直销;9=BusinessFirst=商务优选;10=PreXPackage=X产品前置活动（例如：旅行险前置）（7.02）", index = 2, length = 0, require = false, serverType = "FlightIntlPromotionDetailType", type = SerializeType.Enum )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM )
	public FlightIntlPromotionDetailTypeEnum promotionType = FlightIntlPromotionDetailTypeEnum.NULL;

	@SerializeField ( format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 3, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.ENUM )
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	@SerializeField ( format = "promotype=5时：（套餐包含：机票）", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING )
	public String promotionName = "";

	@SerializeField ( format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code4 )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING )
	public String currency = "";

	/**
	 * Built as a new PriceType, so a fresh model never has a null price. Its format notes that for
	 * type 10 it holds the promotion's discount amount.
	 */
	@SerializeField ( format = "当10时：活动优惠的金额（例如：旅行险前置机票的优惠金额取值SOAInsuranceDiscountPrice）", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.Price )
	public PriceType price = new PriceType();

	@SerializeField ( format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING )
	public String tourCode = "";

	/**
	 * This field and tourCode are plain values. The promotionExtensionInfo format says some
	 * promotions also send them within that string.
	 */
	@SerializeField ( format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int4 )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32 )
	public int canUseTimes = 0;

	/**
	 * The server controls the content, and the format suggests JSON. For type 10 it carries the ID
	 * of the bound extra product, which the client uses to choose the default selection on the
	 * fill-in page.
	 */
	@SerializeField ( format = "内容由服务端控制，建议用JSON格式;如广发专享，需要下发TourCode和CanUseTimes信息;当10时：服务端下发该政策绑定的X产品对应的ID（例如：旅行险PackageTypeId==6），客户端根据这个值判断在填写页默认勾选那个具体的X产品（针对该活动类型可以支持换X产品种类，创建订单上传给服务，服务端可以做校验用）（7.02）", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic )
	@ProtoBufferField ( label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING )
	public String promotionExtensionInfo = "";

	/**
	 * Repeated message field. It starts as an empty list, not null, so callers can iterate it
	 * without a check.
	 */
	@SerializeField ( format = "", index = 10, length = 0, require = false, serverType = "FlightIntlFillInPromotionDateInformation", type = SerializeType.List )
	@ProtoBufferField ( label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE )
	public ArrayList<FlightIntlFillInPromotionDateInformationModel> promotionDateList = new ArrayList<> ();

	/**
	 * Uses the same realServiceCode value as the nested date model and the sale-policy model.
	 */
	public FlightIntlFillInPromotionMainDetailInformationModel () {
		super.realServiceCode = "11001701";
	}

	@Override
	public FlightIntlFillInPromotionMainDetailInformationModel clone () {
		FlightIntlFillInPromotionMainDetailInformationModel model = null;
		try {
			model = (FlightIntlFillInPromotionMainDetailInformationModel) super.clone ();
			// Replaces the copy's list with the result of cloneList. If this call throws, model is
			// already set, so the catch still returns the copy holding whatever list super.clone
			// left. Only a failure in super.clone itself yields null.
			model.promotionDateList = BusinessListUtil.cloneList ( this.promotionDateList );
		} catch (Exception e) {
			e.printStackTrace ();
		}
		return model;
	}

}
