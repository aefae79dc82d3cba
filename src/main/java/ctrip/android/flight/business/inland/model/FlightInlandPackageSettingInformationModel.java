/*
 * Describes one package setting: a type id and its list of detail settings, both marked required
 * in their serialization descriptors. It follows the same constructor and clone pattern as the
 * other package models here but tags itself with a different service code.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageSettingInformationModel extends CtripBusinessBean implements Cloneable
{

	/**
	 * packageTypeId is a plain code, not a bit mask: its descriptor lists the discrete values 3,
	 * 6, 12 and 17, and the default 0 matches none of them.
	 */
	@SerializeField(format = "3=DelayInsurance=延误险（20元航延险） 6=Insurance30=30元航意险 12=InsuranceAndDelay40=40元组合险（6.4） 17=RefundInsurance=退票险（6.9）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int packageTypeId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightInlandPackageDetailSettingInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightInlandPackageDetailSettingInformationModel> settingDetailList = new ArrayList<FlightInlandPackageDetailSettingInformationModel>();


	public FlightInlandPackageSettingInformationModel() {
		super();
		super.realServiceCode = "10401002";
	}

	@Override
	public FlightInlandPackageSettingInformationModel clone()
	{
		FlightInlandPackageSettingInformationModel cloneObj = null;
		// On failure the stack trace is printed, and either null or a partly copied bean is
		// returned, depending on whether super.clone or cloneList threw.
		try
		{
			cloneObj = (FlightInlandPackageSettingInformationModel) super.clone();
			cloneObj.settingDetailList = BusinessListUtil
					.cloneList(settingDetailList);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return cloneObj;
	}

}
