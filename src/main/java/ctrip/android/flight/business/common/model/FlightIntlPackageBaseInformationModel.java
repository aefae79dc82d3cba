/*
 * Describes one add-on product sold with an international flight: a type enum and integer subtype,
 * identifying and descriptive strings, a switch-information bean and a list of note items. Only
 * the field serializer is declared here (indexes 0 to 8), with no protobuf tags. clone copies the
 * bean through super.clone() and then swaps in its own copy of the switch bean and of the note
 * list; the scalar fields need no copying.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPackageNoteItemInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPackageSwitchInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * packageType starts as FlightIntlPackageTypeEnum.NULL and the other scalars as 0 or empty
 * strings, so a bean the server never filled reads as having no product type. Per its format,
 * extendParams carries the PickupAddrID value only when the type is 5, Wifi.
 */
public class FlightIntlPackageBaseInformationModel extends CtripBusinessBean implements Cloneable{

	/*** 产品类型英文,1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券;4=Insurance40=40航空意外险;5=Wifi=Wifi租用（6.7新增）*/
	@SerializeField(type = SerializeType.Enum, require = false, length = 0, format = "1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券;4=Insurance40=40航空意外险;5=Wifi=Wifi租用（6.7新增）", serverType = "FlightIntlPackageType", index = 0)
	public FlightIntlPackageTypeEnum  packageType = FlightIntlPackageTypeEnum.NULL;

	/*** 产品子类型 */
	@SerializeField(type = SerializeType.Int4, require = false, length = 0, format = "", serverType = "", index = 1)
	public int  packageSubType = 0;
	
	/*** 产品ID*/
	@SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 2)
	public String  packageID = "";
	
	/*** 产品属性（当5时为接口PickupAddrID字段值） */
	@SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "当5时：下发接口PickupAddrID字段值", serverType = "", index = 3)
	public String  extendParams = "";
	
	/*** 产品介绍标题*/
	@SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 4)
	public String  packageName = "";
	
	/*** 产品介绍 */
	@SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 5)
	public String  packageRemark = "";
	
	/*** 产品详情URL */
	@SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 6)
	public String  packageDescriptionURL = "";
	
	/*** 产品开关信息*/
	@SerializeField(type = SerializeType.NullableClass, require = false, length = 0, format = "", serverType = "FlightIntlPackageSwitchInformation", index = 7)
	public FlightIntlPackageSwitchInformationModel  packageSwitchInforModel = new FlightIntlPackageSwitchInformationModel();
	
	/*** 产品备注列表*/
	@SerializeField(type = SerializeType.List, require = false, length = 0, format = "", serverType = "FlightIntlPackageNoteItemInformation", index = 8)
	public ArrayList<FlightIntlPackageNoteItemInformationModel>  noteList = new ArrayList<FlightIntlPackageNoteItemInformationModel>();


    public FlightIntlPackageBaseInformationModel()
	{
		// This realServiceCode is shared with FlightIntlPackageInformationModel and
		// FlightIntlPolicyDetailInformationModel, which nest this bean.
		super.realServiceCode = "13001601";
	}
	@Override
	public FlightIntlPackageBaseInformationModel clone(){
		FlightIntlPackageBaseInformationModel result = null;
		try {
			result = (FlightIntlPackageBaseInformationModel) super.clone();
            // The field is public and may hold null, so it is cloned only when present; otherwise
            // the copy keeps what super.clone() set.
            if(this.packageSwitchInforModel != null){
                result.packageSwitchInforModel = this.packageSwitchInforModel.clone();
            }
			// noteList is passed to BusinessListUtil.cloneList as is, without a null check here.
			result.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			// Any exception is printed and swallowed. If super.clone() failed, null is returned;
			// if a later step failed, the partly copied result is returned.
			e.printStackTrace();
		}
		return result;
	}

}
