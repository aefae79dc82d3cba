/*
 * Groups the settings for one add-on package type: an integer type id, the same kind of type as an
 * enum, and a list of PackageSettingInformationModel details. clone first makes a field copy and
 * then replaces the detail list with the list that BusinessListUtil.cloneList returns for it.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.PackageSettingInformationModel;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class FlightPackageSettingModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * packageTypeId and packageType both carry the package kind, and both are required. Both
	 * formats number wifi rental as 5, for example.
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "1=保险;2=礼品卡;3=旅游优惠券;4=0=40航空意外险;5=wifi租用;6=国际旅行险;7=租车优惠券;8=酒店优惠券;9=玩乐券;10=签证券;11=接送机券", length = 0, serverType = "")
    public int packageTypeId = 0;
	
	@SerializeField(index = 1, type = SerializeType.Enum, require = true, serverType = "FlightIntlPackageType", format = "1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券;4=Insurance40=40航空意外险;5=Wifi=wifi租用（6.7）;6=IntlTravelInsurance=国际旅行险", length = 0)
    public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;
	
	@SerializeField(index = 2, type = SerializeType.List, require = true, serverType = "PackageSettingInformation", format = "", length = 0)
    public ArrayList<PackageSettingInformationModel> settingDetailList = new ArrayList<PackageSettingInformationModel>();
	
	public FlightPackageSettingModel()
	{
		super.realServiceCode = "11000502";
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public FlightPackageSettingModel clone()
	{
		FlightPackageSettingModel cloneModel = null;
		try
        {
            cloneModel = (FlightPackageSettingModel) super.clone();
            // The cast is unchecked because cloneList's return type is not an ArrayList of this
            // element type. An exception here is logged and the method returns null.
            cloneModel.settingDetailList = (ArrayList<PackageSettingInformationModel>) BusinessListUtil.cloneList(this.settingDetailList);
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
		return cloneModel;
	}
}
