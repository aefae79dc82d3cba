/*
 * Describes how one add-on package relates to a page. It records which page the package appears
 * on, its on/off switch rule, and its type as both a numeric id and an enum. It also holds a
 * subtype, a related-effect code and a remark. Fields carry protobuf tags 1 to 7 and
 * SerializeField indices 0 to 6, and only packageTypeId and packageType are marked require = true.
 * Every field is an int, a String or an enum constant, so clone just calls the superclass clone
 * with no list handling.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 国际关联信息
 */
public class FlightIntlRelateItemInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 页面类型：0：订单填写页X产品 1：航班搜索详情页三选一套餐（至少需要选一个）
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, format = "0=订单填写页X产品 1=航班搜索详情页三选一套餐（至少需要选一个）", index = 0, length = 0, require = false)
	public int pageType = 0;
	/**
	 * 套餐开关，0：开（用户可以关闭），包括选中1：关（用户可以打开），包括不选中2:强制打开（用户不能关闭，必须购买，优先级最高）3：强制关闭（用户不能打开，有钱也不卖）
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, format = "0=开（用户可以关闭）\uFF0C包括选中 1=关（用户可以打开）\uFF0C包括不选中 2=强制打开（用户不能关闭\uFF0C必须购买\uFF0C优先级最高） 3=强制关闭（用户不能打开\uFF0C有钱也不卖）", index = 1, length = 0, require = false)
	public int packageSwitch = 0;
	/**
	 * 套餐类型id 1：保险 2：礼品卡 3：旅游优惠券 4：0=40航空意外险 5：wifi租用 6：国际旅行险
	 * 7：租车优惠券 8：酒店优惠券 9：玩乐券 10：签证券 11：接送机券
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, format = "1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券 8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券", index = 2, length = 0, require = true)
	public int packageTypeId = 0;
	/**
	 * 套餐类型
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.ENUM)
	@SerializeField(serverType = "FlightIntlPackageType", type = SerializeType.Enum, format = "1=Insurance=保险 2=Coupon=礼品卡 3=TravelCoupons=旅游优惠券 4=Insurance40=40航空意外险 5=Wifi=wifi租用（6.7） 6=IntlTravelInsurance=国际旅行险", index = 3, length = 0, require = true)
	public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;
	/**
	 * <p>
	 * 套餐子类型
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, format = "当5时：0 当6时：0 当PageType=1，下发\uf06c ProductType", index = 4, length = 0, require = false)
	public int packageSubType = 0;

	/**
	 * 1：必须关、2：必须开、3：不影响、4：不显示
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, format = "1=必须关 2=必须开 3=不影响 4=不显示（6.9）", index = 5, length = 0, require = false)
	public int relatedType = 0;
	/**
	 * 关联描述
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 6, length = 0, require = false)
	public String relatedRemark = "";

	/**
	 * Sets the same realServiceCode as FlightIntlPromotionMainDetailInformationModel. Nothing else
	 * needs setting here because every field has an initializer.
	 */
	public FlightIntlRelateItemInformationModel() {
		super.realServiceCode = "11000802";
	}

	/**
	 * Returns null when cloning fails, so callers must check the result before use.
	 */
	@Override
	public FlightIntlRelateItemInformationModel clone() {

		FlightIntlRelateItemInformationModel cloneModel = null;
		try {
			// No field is reassigned after this copy, because ints, Strings and enum constants
			// need no separate copying.
			cloneModel = (FlightIntlRelateItemInformationModel) super.clone();
		} catch (Exception e) {
			// The exception is printed and swallowed, and cloneModel, still null at this point, is
			// returned as such.
			e.printStackTrace();
		}
		return cloneModel;

	}
}
