/*
 * Holds the descriptive data of one domestic bundled add-on product as a serializable bean. It
 * carries two type codes, a sub-type, a sale switch, several text fields, a nested
 * switch-information object and a list of note items. The SerializeField annotations give each
 * field a wire index from 0 to 12 in declaration order, and none is marked required. The
 * constructor stamps a fixed service code on the bean. clone produces a copy whose nested object
 * and note list are reassigned rather than left as the source's references.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightPackageNoteItemInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageSwitchInformationModel;

import ctrip.android.flight.business.enumclass.FlightInlandDetailPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国内打包产品详细信息
 */
public class FlightInlandPackageBaseInformationModel extends
		CtripBusinessBean implements Cloneable {
	/**
	 * Typed enum form of the package code; the format maps codes 1 to 18 to enum names, and the
	 * field starts as NULL until a value is assigned.
	 */
	@SerializeField(format = "1=Insurance=保险(20元航意险);2=Coupon=礼品卡（30元）;3=DelayInsurance=延误险（20元航延险）"
			+ ";4=RentCarCoupons=租车优惠券（30元）;5=TravelCoupons=旅游优惠券;6=Insurance30=30元航意险;"
			+ "7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35））;8=CouponH5=礼品卡（30元）（H5往返特惠专用）;"
			+ "9=FastPass=快速安检通道（6.4）;10=VIPLounge=贵宾休息室（6.4）;11=FastPassAndVIPLounge=安检通道加休息室（6.4）;"
			+ "12=InsuranceAndDelay40=40元组合险（6.4）;13=HotelCoupon=酒店优惠券;14=TripCoupon=景酒优惠券;15=Insurance40=航空组合险;"
			+ "16=BindingCoupons=绑定卷（东航直减，机+卷6.6）;17=RefundInsurance=退票险（6.9）;"
			+ "18=UseCarBigPackage=用车大礼包（H5使用）", index = 0, length = 0, require = false, serverType = "FlightInlandDetailPackageType", type = SerializeType.Enum)
	public FlightInlandDetailPackageTypeEnum packageType = FlightInlandDetailPackageTypeEnum.NULL;

	/**
	 * Uses the same code table as packageType but is sent as a plain Int4 and adds code 19, so a
	 * code the enum field's format does not list can still travel here; 0 is the unset default.
	 */
	@SerializeField(format = "1=Insurance=保险(20元航意险);2=Coupon=礼品卡（30元）;3=DelayInsurance=延误险（20元航延险）"
			+ ";4=RentCarCoupons=租车优惠券（30元）;5=TravelCoupons=旅游优惠券;6=Insurance30=30元航意险;"
			+ "7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35））;8=CouponH5=礼品卡（30元）（H5往返特惠专用）;"
			+ "9=FastPass=快速安检通道（6.4）;10=VIPLounge=贵宾休息室（6.4）;11=FastPassAndVIPLounge=安检通道加休息室（6.4）;"
			+ "12=InsuranceAndDelay40=40元组合险（6.4）;13=HotelCoupon=酒店优惠券;14=TripCoupon=景酒优惠券;15=Insurance40=航空组合险;"
			+ "16=BindingCoupons=绑定卷（东航直减，机+卷6.6）;17=RefundInsurance=退票险（6.9）;"
			+ "18=UseCarBigPackage=用车大礼包（H5使用）;" 
			+ "19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageNewType = 0;

	/**
	 * Per the format, 0 is the default and 1 marks a bound package.
	 */
	@SerializeField(format = "0=默认值;1=绑定", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageSubType = 0;

	/**
	 * Per the format, false keeps the package off the fill-in page, acting as an on/off switch for
	 * the whole package.
	 */
	@SerializeField(format = "0=不售卖(在填写页不显示，相当于针对Package的一个开关);1=售卖", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isSale = false;

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageID = "";
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String ruleID = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageName = "";
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageShortName = "";
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageRemark = "";
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageClauseName = "";
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageDescriptionURL = "";
	/**
	 * Declared NullableClass, so it may hold null; clone checks for that before copying it.
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightInlandPackageSwitchInformation", type = SerializeType.NullableClass)
	public FlightInlandPackageSwitchInformationModel packageSwitchInforModel = new FlightInlandPackageSwitchInformationModel();
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightPackageNoteItemInformation", type = SerializeType.List)
	public ArrayList<FlightPackageNoteItemInformationModel> noteList = new ArrayList<FlightPackageNoteItemInformationModel>();

	public FlightInlandPackageBaseInformationModel() {
		super();
		// Assigned after super() so the parent constructor cannot replace it; the same code is set
		// by the package-information and sale-information beans here.
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandPackageBaseInformationModel clone() {
		FlightInlandPackageBaseInformationModel model = null;
		try {
			// Casts the parent's clone result; the following steps reassign the two reference
			// fields so the copy does not keep the values carried over by this call.
			model = (FlightInlandPackageBaseInformationModel) super.clone();
			// When the nested object is null, the copy keeps the null from the parent clone
			// instead of throwing.
			if (this.packageSwitchInforModel != null) {
				model.packageSwitchInforModel = this.packageSwitchInforModel
						.clone();
			}
			// Replaces the copied list reference with the list returned by
			// BusinessListUtil.cloneList.
			model.noteList = BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			// Exceptions are only logged: if the parent clone threw, model is still null and null
			// is returned, while a failure in a later step still returns the partly copied model.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
