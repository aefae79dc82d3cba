/*
 * Describes one add-on product offered with an international flight booking. It records the page
 * it appears on, its switch state, a resource number and a package-type enum, a subtype, how its
 * switch relates to other items, and a remark shown in that related state. Every field is
 * annotated for the positional serializer and protobuf, with each tag one above its index. Only
 * packageTypeId and packageType are marked require = true. The constructor sets a fixed service
 * code, and clone relies on super.clone() alone.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Per their format strings, packageTypeId and packageType both list codes 1 to 6 for the same
 * kinds of product, while packageTypeId also lists 7 to 11, which packageType's format does not
 * name. packageSwitch uses 0 to 3, where 2 (forced on) ranks highest. packageSubType is 0 when
 * packageType is 5 or 6, and carries a product type when pageType is 1.
 */
public class FlightIntlRelateItemInformationModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 *	页面(类型)	/	0=订单填写页X产品 1=航班搜索详情页三选一套餐（至少需要选一个）	/
	 */
	@SerializeField(length = 0, format = "0=订单填写页X产品;1=航班搜索详情页三选一套餐（至少需要选一个）", index = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int pageType = 0;

	/**
	 * PackageSwitchStatus	产品开关状态	/	0=开（用户可以关闭）；包括选中  1=关（用户可以打开），包括不选中  2=强制打开（用户不能关闭，必须购买，优先级最高）  3=强制关闭（用户不能打开，有钱也不卖）
	 */
	@SerializeField(length = 0, format = "0=开（用户可以关闭），包括选中;1=关（用户可以打开），包括不选中;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）", index = 1, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
	public int packageSwitch = 0;

	/**
	 * 资源编号	/	Int32	/	1=保险;2=礼品卡;3=旅游优惠券;4=0=40航空意外险;5=wifi租用;6=国际旅行险;7=租车优惠券;8=酒店优惠券;9=玩乐券;10=签证券;11=接送机券
	 */
	@SerializeField(length = 0, format = "1=保险;2=礼品卡;3=旅游优惠券;4=0=40航空意外险;5=wifi租用;6=国际旅行险;7=租车优惠券;8=酒店优惠券;9=玩乐券;10=签证券;11=接送机券", index = 2, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
	public int packageTypeId = 0;
	
	/**
	 * 产品类型	FlightIntlPackageType	/	1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券;4=Insurance40=40航空意外险;5=Wifi=wifi租用（6.7）;6=IntlTravelInsurance=国际旅行险	/
	 */
	@SerializeField(length = 0, format = "1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券;4=Insurance40=40航空意外险;5=Wifi=wifi租用（6.7）;6=IntlTravelInsurance=国际旅行险", index = 3, require = true, serverType = "FlightIntlPackageType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.ENUM)
	public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;
	
	/**
	 * 资源子类型	/	Int32	/	当Packagetype=5时：0   当Packagetype=6时：0   当PageType=1，下发 ProductType
	 */
	@SerializeField(length = 0,  format = "当5时：0;当6时：0;当PageType=1，下发\uf06c ProductType", index = 4, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32)
	public int packageSubType = 0;

	/**
	 * 开关关联性	产品关联类型（6.9）	/	Int32	/	1=必须关；2=必须开；3=不影响；4=不显示
	 */
	@SerializeField(length = 0, format = "1=必须关;2=必须开;3=不影响;4=不显示（6.9）", index = 5, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.INT32)
	public int relatedType = 0;

	/**
	 * 关联开关备注（关联态文案）	/	Dynamic
	 */
	@SerializeField(length = 0, format = "", index = 6, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.STRING)
	public String relatedRemark = "";

	/**
	 * Sets the same constant service code on every instance.
	 */
	public FlightIntlRelateItemInformationModel(){
		super.realServiceCode = "11000802";
	}
	
	/**
	 * All fields are ints, a String and an enum constant, so no field needs its own copy step
	 * after super.clone(). Unlike the models holding lists or nested beans, this one never calls
	 * BusinessListUtil.
	 */
	@Override
	public FlightIntlRelateItemInformationModel clone() {
		FlightIntlRelateItemInformationModel clone = null;
		try {
			clone = (FlightIntlRelateItemInformationModel) super.clone();
		} catch (Exception e) {
			// Any exception is printed and swallowed, and the null set above is returned.
			e.printStackTrace();
		}
		return clone;
	}
}
