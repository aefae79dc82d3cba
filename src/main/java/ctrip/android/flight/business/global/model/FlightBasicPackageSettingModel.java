/*
 * Describes one add-on package a passenger buys with a flight, such as insurance or a coupon, as
 * sent back to the server. It records where the package was offered, its numeric type id and enum
 * type, its sub-type and the passenger type, the identifiers and name taken from the flight
 * details, its currency, unit price, the count bought, the total amount, and whether the user
 * ticked it. Several fields are marked required for the SerializeField encoding, while every
 * protobuf label stays OPTIONAL. pageType separates the order-filling page (0) from the
 * three-choice package on the flight detail page (1). userSelecte records 1 for an active tick and
 * 2 for a passive one, and stays 0 when never set.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The two enum fields start at their NULL constants rather than null references. The numeric type
 * id's format lists codes up to 21, while the enum's format lists only 1 to 6, so for codes above
 * 6 only packageTypeId has a documented value.
 */
public class FlightBasicPackageSettingModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 套餐所在页面类型
	 */
	@SerializeField(format = "0=订单填写页X产品 1=航班搜索详情页三选一套餐", type = SerializeType.Int4, index = 0, require = false, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int pageType = 0;
	/**
	 * 套餐类型id
	 */
	@SerializeField(format = "1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券 8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券 12=休息室 15=国际购物券大礼包（6.22） 16=外币兑换券（7.01） 17=旅游券礼包 （7.01） 18=国际接送机抵用券（7.02） 21=值机服务（7.04）", type = SerializeType.Int4, index = 1, require = true, serverType = "Int32")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int packageTypeId = 0;
	/**
	 * 套餐类型
	 */
	@SerializeField(format = "1=Insurance=保险 2=Coupon=礼品卡 3=TravelCoupons=旅游优惠券 4=Insurance40=40航空意外险 5=Wifi=wifi租用（6.7） 6=IntlTravelInsurance=国际旅行险", type = SerializeType.Enum, index = 2, require = true, serverType = "FlightIntlPackageType")
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;
	/**
	 * 套餐的子类型
	 */
	@SerializeField(format = "上传航班详情下发的PackageSubType", type = SerializeType.Int4, index = 3, require = false, serverType = "Int32")
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int packageSubType = 0;
	/**
	 *
	 * 乘机人类型，成人，儿童，婴儿，老人等
	 */
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", type = SerializeType.Enum, index = 4, require = true, serverType = "BasicPassengerType")
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * 套餐的packageid
     */
    @SerializeField(format = "上传航班详情下发的PackageID", type = SerializeType.Dynamic, index = 5, require = true, serverType = "String")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageID = "";
	/**
	 * 套餐code
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 6, require = true, serverType = "String")
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String packageCode = "";
	/**
	 * 扩展参数
	 */
	@SerializeField(format = "上传航班详情下发的ExtendParams 当15时，购物券礼包需要的参数通过该字段下发由客户端带入", type = SerializeType.Dynamic, index = 7, require = false, serverType = "String")
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String extendParams = "";
	/**
	 * 套餐的名字
	 */
	@SerializeField(format = "上传航班详情下发的PackageName", type = SerializeType.Dynamic, index = 8, require = true, serverType = "String")
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String packageName = "";
	/**
	 * 货币类型
	 */
	@SerializeField(format = "上传航班详情下发的Currency", type = SerializeType.Code4, index = 9, require = false, serverType = "String")
	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String currency = "";
	/**
	 * 单份价格
	 */
    @SerializeField(format="上传航班详情下发的Price", type = SerializeType.Price, index = 10,require = true)
	@ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType price = new PriceType();
	/**
	 * 用户购买的份数
	 */
	@SerializeField(format = "上传用户购买份数", type = SerializeType.Int4, index = 11, require = true, serverType = "Int32")
	@ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int count = 0;
	/**
	 * 总金额
	 */
	@SerializeField(format = "上传总金额", type = SerializeType.Price, index = 12, require = false)
	@ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType amount = new PriceType();
	/**
	 * 选择套餐时用户是否主动勾选
	 */
	@SerializeField(format = "1=主动勾选购买 2=被动勾选购买", type = SerializeType.Int4, index = 13, require = false, serverType = "Int32")
	@ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int userSelecte = 0;

	/**
	 * 构造函数
	 */
	public FlightBasicPackageSettingModel() {
		// Shares its realServiceCode value with the invoice model.
		super.realServiceCode = "11000502";
	}
    /**
     * Unlike the car-ship model, this clone reassigns no reference field, so price and amount in
     * the copy are whatever super.clone() leaves there.
     */
    @Override
    public FlightBasicPackageSettingModel clone() {
        try {
            return (FlightBasicPackageSettingModel) super.clone();
        } catch (Exception e) {
            // Any exception is printed and turned into a null result.
            e.printStackTrace();
            return null;
        }
    }
}
