/*
 * Describes one sellable add-on inside a policy package. It carries a sub-type code, a short name,
 * a description, a clause name and key, a switch-type code, and a flag that chooses between the
 * server default and the client's remembered switch, plus lists of sale-price entries and notes.
 * The three int fields are codes whose meanings are listed in each annotation's format string.
 * Items of this class sit in FlightInlandMidPolicyPackageInformationModel.packageDetailInfoList,
 * and clone() continues the tree copy down into the note list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

/**
 * No code here enforces the switch rules on packageSwitchType or isUseDefaultSwitch. Codes outside
 * the listed sets are stored unchanged; for example, a packageSubType of 27, which falls in the
 * gap between 26 and 30, passes through as is.
 */
public class FlightInlandMidPolicyPackageDetailInformationModel extends CtripBusinessBean implements Cloneable {
	
	// X产品类型
	// CtripCodeIntName = 1=Insurance=保险(20元航意险) 2=Coupon=礼品卡（30元） 3=DelayInsurance=延误险（20元航延险） 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35）） 8=CouponH5=礼品卡（30元）（H5往返特惠专用） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用） 19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用） 20=Parking=停车场产品（6.11） 21=MenPiaoCoupon =门票优惠券  22=BindingZFPackage =助飞套餐 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发） 25=30元航延险 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19）  30=旅行券包（不带权益的，比如无免费配送） 31=旅行券包（带权益的，比如有免费配送）（7.8.2）
	@SerializeField(index = 0,type = SerializeType.Int4,serverType = "Int32",format = "1=Insurance=保险(20元航意险) 2=Coupon=礼品卡（30元） 3=DelayInsurance=延误险（20元航延险） 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35）） 8=CouponH5=礼品卡（30元）（H5往返特惠专用） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用） 19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用） 20=Parking=停车场产品（6.11） 21=MenPiaoCoupon =门票优惠券  22=BindingZFPackage =助飞套餐 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发） 25=30元航延险 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19）  30=旅行券包（不带权益的，比如无免费配送） 31=旅行券包（带权益的，比如有免费配送）（7.8.2）")
	@ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	public int packageSubType = 0;

	// X缩略标题
	@SerializeField(index = 1,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageShortName = "";

	// X描述（仅做记录使用）
	@SerializeField(index = 2,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=3,type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageDescription = "";

	// X提示名称
	@SerializeField(index = 3,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageClauseName = "";

	// X提示描述所需key
	@SerializeField(index = 4,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=5,type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageClauseKey = "";

	// 开关类型
	// CtripCodeIntName = 0=开（用户可以关闭） 1=关（用户可以打开） 2=强制打开（用户不能关闭，必须购买，优先级最高） 3=强制关闭（用户不能打开，有钱也不卖）
	@SerializeField(index = 5,type = SerializeType.Int4,serverType = "Int32",format = "0=开（用户可以关闭） 1=关（用户可以打开） 2=强制打开（用户不能关闭，必须购买，优先级最高） 3=强制关闭（用户不能打开，有钱也不卖）")
	@ProtoBufferField(tag=6,type = Datatype.INT32, label = Label.OPTIONAL)
	public int packageSwitchType = 0;

	// 政策包是否启用默认开关配置
	// CtripCodeIntName = 0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）
	@SerializeField(index = 6,type = SerializeType.Int4,serverType = "Int32",format = "0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）")
	@ProtoBufferField(tag=7,type = Datatype.INT32, label = Label.OPTIONAL)
	public int isUseDefaultSwitch = 0;

	// 新的X售卖价格信息（临时采集用）
	@SerializeField(index = 7,type = SerializeType.List,serverType = "FlightInlandMidPolicyPackageSaleInformation")
	@ProtoBufferField(tag=8,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightInlandMidPolicyPackageSaleInformationModel> packageSalePolicyInfoList = new java.util.ArrayList<FlightInlandMidPolicyPackageSaleInformationModel>();

	// 政策包提示信息
	@SerializeField(index = 8,type = SerializeType.List,serverType = "FlightInlandMidPolicyPackageNoteInformation")
	@ProtoBufferField(tag=9,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightInlandMidPolicyPackageNoteInformationModel> packageNoteList = new java.util.ArrayList<FlightInlandMidPolicyPackageNoteInformationModel>();

	public FlightInlandMidPolicyPackageDetailInformationModel(){
		// Sets the realServiceCode shared by every model in this package.
		super.realServiceCode = "10003202";

	}
	
    /**
     * Copies through super.clone() and then reassigns only the two lists. They are the only
     * reference fields here besides immutable Strings, so the ints and Strings can be shared as
     * they are.
     */
    @Override
    public FlightInlandMidPolicyPackageDetailInformationModel clone(){
        FlightInlandMidPolicyPackageDetailInformationModel cloneStart = null;
        try {
            cloneStart = (FlightInlandMidPolicyPackageDetailInformationModel)super.clone();
        	cloneStart.packageSalePolicyInfoList = BusinessListUtil.cloneList(this.packageSalePolicyInfoList);
        	cloneStart.packageNoteList = BusinessListUtil.cloneList(this.packageNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneStart;
    }
}
