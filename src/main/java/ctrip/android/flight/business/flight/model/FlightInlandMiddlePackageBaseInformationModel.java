/*
 * Holds one package option offered with a flight booking as a serializable bean. Fifteen annotated
 * fields carry the type code, promotion and default flags, the sale switch, identifiers, display
 * texts, a nested switch-settings model and a list of note items. Each SerializeField annotation
 * gives the field's index, wire type and, in format, what its numeric codes mean, so code reading
 * packageType or packageRelationType should decode values with those tables. The constructor
 * stamps the service code that the sibling models also use. clone builds a copy whose nested
 * switch model and note list are reassigned rather than left as the inherited copy set them.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageNoteItemInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageSwitchInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 套餐内基础信息
 */
public class FlightInlandMiddlePackageBaseInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * 套餐类别
	 */
	@SerializeField(format = "1=Insurance=保险(20元航意险);2=Coupon=礼品卡（30元）;3=DelayInsurance=延误险（20元航延险）;4=RentCarCoupons=租车优惠券（30元）;5=TravelCoupons=旅游优惠券;6=Insurance30=30元航意险;7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35））;8=CouponH5=礼品卡（30元）（H5往返特惠专用）;9=FastPass=快速安检通道（6.4）;10=VIPLounge=贵宾休息室（6.4）;11=FastPassAndVIPLounge=安检通道加休息室（6.4）;12=InsuranceAndDelay40=40元组合险（6.4）;13=HotelCoupon=酒店优惠券;14=TripCoupon=景酒优惠券;15=Insurance40=航空组合险;16=BindingCoupons=绑定卷（东航直减，机+酒6.6）;17=RefundInsurance=退票险（6.9）;18=UseCarBigPackage=用车大礼包（H5使用）;19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用）;20=Parking=停车场产品（6.11）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageType = 0;
	/**
	 * 
	 * 推广活动序号
	 */
	@SerializeField(format = "0=不属于任何活动（默认）", index = 1, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int promotionIndex = 0;
	/**
	 * 
	 * 默认项标记
	 */
	@SerializeField(format = "0=无默认;1=默认（活动中默认选中的项）", index = 2, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int packageDefault = 0;
	
	/**
	 * 
	 * 绑定关系
	 */
	@SerializeField(format = "0=推荐;1=绑定", index = 3, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int packageRelationType = 0;
	/**
	 * 
	 * 是否可售
	 */
	@SerializeField(format = "0=不售卖(在填写页不显示，相当于针对Package的一个开关);1=售卖", index = 4, length = 0, serverType = "", type = SerializeType.Boolean, require = false)
	public boolean isSale = false;
	/**
	 * 
	 * 唯一标识
	 */
	@SerializeField(format = "", index = 5, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String packageID = "";

	/**
	 * 
	 * 下单编码
	 */
	@SerializeField(format = "", index = 6, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	public String packageCode = "";

	/**
	 * 
	 * 套餐规则标识
	 */
	@SerializeField(format = "", index = 7, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String ruleID = "";

	/**
	 * 
	 * 套餐名称
	 */
	@SerializeField(format = "", index = 8, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String packageName = "";

	/**
	 * 
	 * 产品简称
	 */
	@SerializeField(format = "", index = 9, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String packageShortName = "";
	/**
	 * 
	 * 产品备注项
	 */
	@SerializeField(format = "", index = 10, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String packageRemark = "";
	/**
	 * 
	 * 产品名称条款
	 */
	@SerializeField(format = "", index = 11, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String packageClauseName = "";
	
	/**
	 * 
	 * 保险网址
	 */
	@SerializeField(format = "", index = 12, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String packageDescriptionURL = "";
	
	/**
	 * 
	 * 套餐开关设置
	 */
	@SerializeField(index = 13, format = "", length = 0, serverType = "FlightInlandMiddlePackageSwitchInformation", type = SerializeType.NullableClass, require = false)
	public FlightInlandMiddlePackageSwitchInformationModel packageSwitchInforModel = new FlightInlandMiddlePackageSwitchInformationModel();
	/**
	 * 
	 * 提示语
	 */
	@SerializeField(index = 14, format = "", length = 0, serverType = "FlightInlandMiddlePackageNoteItemInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightInlandMiddlePackageNoteItemInformationModel> noteList = new ArrayList<>();
	
	/**
	 * Field initializers have already run when this body executes, so a new bean starts with
	 * zeros, empty strings, an empty note list and a fresh switch model; only the inherited
	 * realServiceCode is set here, to the same literal every model in this document uses.
	 */
	public FlightInlandMiddlePackageBaseInformationModel() {
		super.realServiceCode = "10003201";
	}
	@Override
	public FlightInlandMiddlePackageBaseInformationModel clone() {
		// Stays null only when the inherited clone itself throws; a failure later in the try block
		// returns the partly copied object instead.
		FlightInlandMiddlePackageBaseInformationModel infoClone = null;
		try {
			infoClone = (FlightInlandMiddlePackageBaseInformationModel) super.clone();
			// The guard lets packageSwitchInforModel be null, as its NullableClass type allows; in
			// that case the copy keeps whatever the inherited clone assigned.
			if(this.packageSwitchInforModel != null){
				infoClone.packageSwitchInforModel = this.packageSwitchInforModel.clone();
			}
			// noteList is reassigned from BusinessListUtil.cloneList instead of keeping the
			// reference taken by the inherited copy, the same step the other list-holding models
			// in this document use.
			infoClone.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			// Exceptions from any copy step are logged through BusinessLogUtil and not rethrown,
			// so callers can receive null or a partly copied bean and must check the result.
			BusinessLogUtil.d("Exception", e);
		}
		return infoClone;
	}
}
