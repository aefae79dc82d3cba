/*
 * Describes an add-on bundled with an international flight order: the page it belongs to, how its
 * on/off switch behaves, its type as both an id and an enum, a subtype, how it interacts with
 * related items and a hint text. packageTypeId and packageType are the only required fields.
 * Defaults are 0, the enum's NULL constant and an empty string, and clone returns the
 * super.clone() copy or null after logging.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 关联套餐
 */
public class FlightIntlRelateItemInformationModel extends CtripBusinessBean implements Cloneable{
	/**页面类型*/
	@SerializeField(format = "0=订单填写页X产品;1=航班搜索详情页三选一套餐（至少需要选一个）", index = 0, require = false, type = SerializeType.Int4)
	public int pageType;
	/**套餐控制*/
	@SerializeField(format = "0=开（用户可以关闭），包括选中;1=关（用户可以打开），包括不选中;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）", index = 1, require = false, type = SerializeType.Int4)
	public int packageSwitch;
	/**套餐类型ID*/
	@SerializeField(format = "1=保险;2=礼品卡;3=旅游优惠券;4=0=40航空意外险;5=wifi租用;6=国际旅行险;7=租车优惠券;8=酒店优惠券;9=玩乐券;10=签证券;11=接送机券", index = 2, require = true, type = SerializeType.Int4)
	public int packageTypeId;
	/**套餐类型*/
	@SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券;4=Insurance40=40航空意外险;5=Wifi=wifi租用（6.7）;6=IntlTravelInsurance=国际旅行险", index = 3, require = true, type = SerializeType.Enum,serverType = "FlightIntlPackageType")
	public FlightIntlPackageTypeEnum packageType;
	/**套餐描述子类型*/
	@SerializeField(format = "当5时：0;当6时：0;当PageType=1，下发\uf06c ProductType", index = 4, require = false, type = SerializeType.Int4)
	public int packageSubType;
	/**关联操作*/
	@SerializeField(format = "1=必须关;2=必须开;3=不影响;4=不显示（6.9）", index = 5, require = false, type = SerializeType.Int4)
	public int relatedType;
	/**提示文案*/
	@SerializeField(index = 6, require = false, type = SerializeType.Dynamic)
	public String relatedRemark;
	

	public FlightIntlRelateItemInformationModel() {
		super();
		pageType=0;
		// The default 0 is the format's "on, user may switch off". Code 1 is off but switchable, 2
		// is forced on with top priority and 3 is forced off.
		packageSwitch=0;
		// The id and the enum carry the package type separately, and their formats list different
		// code sets (1 to 11 against 1 to 6), so neither is derived from the other here.
		packageTypeId=0;
		packageType=FlightIntlPackageTypeEnum.NULL;
		packageSubType=0;
		// Per the format, 1 forces the related item off, 2 forces it on, 3 leaves it unaffected
		// and 4 hides it, so the default 0 is none of these.
		relatedType=0;
		relatedRemark="";
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightIntlRelateItemInformationModel clone() {
		FlightIntlRelateItemInformationModel model = null;
		
		try {
			model = (FlightIntlRelateItemInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
