/*
 * Holds one international promotion record as public fields, each annotated twice: a protobuf
 * descriptor with tags 1 to 11 and a SerializeField descriptor with indices 0 to 10, in
 * declaration order. The format strings in these annotations list what the enum and code values
 * mean. Each field starts at a non-null default: NULL enum constants, 0, empty strings or a new
 * PriceType. The constructor adds the empty date list and the service code. clone copies the bean
 * through the superclass and then reassigns the date list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightIntlRelateItemInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;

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

/**
 * <p>
 * 国际特价营销活动信息
 */
public class FlightIntlPromotionMainDetailInformationModel extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 营销活动总类
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
	@SerializeField(serverType = "BasicPromotionCategory", type = SerializeType.Enum, format = "1=Normal=一般活动", index = 0, length = 0, require = false)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	/**
	 * 促销活动id
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	@SerializeField(serverType = "Int32", type = SerializeType.Int10, format = "-99=广发专享", index = 1, length = 0, require = false)
	public int promotionID = 0;
	/**
	 * 促销活动类型
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM)
	@SerializeField(serverType = "FlightIntlPromotionDetailType", type = SerializeType.Enum, format = "1=Rebate=返现 2=Promote=促销（国航特惠，其他航特惠等，比如直接减机票价格的活动，国航下单立减10元等（6.21.2）） 3=Gift=礼品 4=Meal=餐饮（国际不用） 5=Package=旅行套餐 6=Coupon=首单立减 7=GiftPackage=礼盒 8=AirlineMarketing=航司直销 9=BusinessFirst=商务优选 10=FlagShipStore=旗舰店 11=PreXPackage=X产品前置活动（例如：旅行险前置）（7.02）", index = 2, length = 0, require = false)
	public FlightIntlPromotionDetailTypeEnum promotionType = FlightIntlPromotionDetailTypeEnum.NULL;
	/**
	 * 旅客类型，成人、儿童
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.ENUM)
	@SerializeField(serverType = "BasicPassengerType", type = SerializeType.Enum, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 3, length = 0, require = false)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	/**
	 * 促销活动名称
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "promotype=5时：（套餐包含：机票）", index = 4, length = 0, require = false)
	public String promotionName = "";
	/**
	 * 金额币种
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 5, length = 0, require = false)
	public String currency = "";
	/**
	 * 当11时：活动优惠的金额（例如：旅行险前置机票的优惠金额取值SOAInsuranceDiscountPrice）
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.Price)
	@SerializeField(serverType = "Price", type = SerializeType.Price, format = "当11时：活动优惠的金额（例如：旅行险前置机票的优惠金额取值SOAInsuranceDiscountPrice）", index = 6, length = 0, require = false)
	public PriceType price = new PriceType();
	/**
	 * 团队号
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 7, length = 0, require = false)
	public String tourCode = "";
	/**
	 * 活动可以使用的次数
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, format = "", index = 8, length = 0, require = false)
	public int canUseTimes = 0;
	/**
	 * 活动扩展信息
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "内容由服务端控制，建议用JSON格式 如广发专享，需要下发TourCode和CanUseTimes信息 当11时：服务端下发该政策绑定的X产品对应的ID（例如：旅行险PackageTypeId==6），客户端根据这个值判断在填写页默认勾选那个具体的X产品（针对该活动类型可以支持换X产品种类，创建订单上传给服务，服务端可以做校验用）（7.02）", index = 9, length = 0, require = false)
	public String promotionExtensionInfo = "";
	/**
	 * 活动适用日期信息
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
	@SerializeField(serverType = "FlightIntlPromotionDateInformation", type = SerializeType.List, format = "", index = 10, length = 0, require = false)
	public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList;

	/**
	 * The date list is the only field without an initializer, so it is created here and a new
	 * instance reports an empty repeated tag-11 list rather than null.
	 */
	public FlightIntlPromotionMainDetailInformationModel() {
		promotionDateList = new ArrayList<FlightIntlPromotionDateInformationModel>();
		// Sets the inherited realServiceCode. FlightIntlRelateItemInformationModel's constructor
		// assigns the same value, while the temp detail model uses a different one.
		super.realServiceCode = "11000802";
	}

	/**
	 * Covariant override returning this type, so callers need no cast, but the result can be null
	 * when the superclass clone fails.
	 */
	@Override
	public FlightIntlPromotionMainDetailInformationModel clone() {

		FlightIntlPromotionMainDetailInformationModel cloneModel = null;
		try {

			// Fields that are not reassigned below, including the price object, keep whatever the
			// superclass clone gives them.
			cloneModel = (FlightIntlPromotionMainDetailInformationModel) super
					.clone();
			// The clone's list becomes whatever cloneList returns for promotionDateList, replacing
			// the value that super.clone copied into the field.
			cloneModel.promotionDateList = BusinessListUtil
					.cloneList(promotionDateList);
		} catch (Exception e) {
			// If super.clone throws, cloneModel stays null and null is returned. If cloneList
			// throws instead, the returned clone still holds the list reference from the
			// superclass copy.
			e.printStackTrace();
		}
		return cloneModel;

	}

}
