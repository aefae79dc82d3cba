/*
 * Describes one promotion or rebate choice sent with an overseas order: which promotion it is by
 * category, ID and type, which passenger type it applies to, the currency, a unit price, how many
 * passengers chose it and a total amount. Unit price, count and total are separate fields and
 * nothing here derives one from the others, so whoever fills the bean must keep them consistent.
 * extendInformation carries extra data, such as a coupon code for one promotion type. clone copies
 * through super.clone only.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightIntlOrderPromotionTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

/**
 *  //返现设置
 */
public class FlightIntlPromotionSettingModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "1=Normal=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum)
	@ProtoBufferField(tag = 1, type = Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;  //返现活动类型
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int promotionID = 0;  //返现ID
	
	/**
	 * The only required enum in this class; codes include 1 rebate, 6 first-order discount and 7
	 * coupon, and the NULL default means unset.
	 */
	@SerializeField(format = "1=Rebate=返现 2=Promote=促销 3=Gift=礼品 4=Meal=餐饮 5=Package=旅行套餐 6=Coupon=首单立减 7=AdditionalCoupon=优惠券 8=GiftPackage=礼盒 9=AirlineMarketing=航司直销 10=BusinessFirst=商务优选 12=WX10=微信首单减10元", index = 2, length = 0, require = true, serverType = "FlightIntlOrderPromotionType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 3, type = Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public FlightIntlOrderPromotionTypeEnum promotionType = FlightIntlOrderPromotionTypeEnum.NULL;  //返现类型
	
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 3, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 4, type = Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;  //乘客类型
	
	/**
	 * The only field here using SerializeType.Code4 rather than Dynamic, so its serialized form
	 * follows Code4 rules, not those of the other strings.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Code4)
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String currency = "";  //币种
	
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
	@ProtoBufferField(tag = 6, type = Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType price = new PriceType();  //返现单价
	
	/**
	 * Required; nothing here computes amount from price and count, so a count of 3 at a unit price
	 * of 20 does not set amount to 60 by itself.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int count = 0;  //用户选中返款的人数
	
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
	@ProtoBufferField(tag = 8, type = Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType amount = new PriceType();  //返现总额
	
	/**
	 * Per the format note, for promotion type 7, the coupon type, this holds the coupon code to
	 * upload.
	 */
	@SerializeField(format = "弹7时：上传优惠券Code（7.07）", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String extendInformation = "";  //扩展消息
	
	public FlightIntlPromotionSettingModel() {
	   super.realServiceCode = "11000502";
	}

	/**
	 * price and amount are PriceType objects that clone does not reassign, so they stay as
	 * super.clone left them; a failure prints the trace and returns null.
	 */
	@Override
	public FlightIntlPromotionSettingModel clone() {
		FlightIntlPromotionSettingModel model = null;
		try {
			model = (FlightIntlPromotionSettingModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
