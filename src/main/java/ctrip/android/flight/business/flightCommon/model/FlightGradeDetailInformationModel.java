/*
 * Serializable bean that describes a cabin grade offered on a flight, as flight number,
 * class-grade enum, display text and remark, all optional at indexes 0 to 3. The constructor sets
 * service code 13001601, shared with FlightFFPInformationModel and
 * FlightFareRemarkInformationModel. clone() copies through super.clone() and returns null if that
 * throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightFareRemarkInformationModel;

import ctrip.android.flight.business.global.model.FlightFFPInformationModel;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightGradeDetailInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			format = "",
			type = SerializeType.Code8,
			require = false,
			serverType = "",
			index = 0,
			length = 0)
	public String flightNo = "";

	/**
	 * Uses the same FlightClassGrade mapping as the duplicate-order segment bean but is optional
	 * here; the default is the enum's NULL constant.
	 */
	@SerializeField(
			format = "0=Y=\u7ecf\u6d4e\u8231;1=S=\u8d85\u7ea7\u7ecf\u6d4e\u8231;2=C=\u516c\u52a1\u8231;3=F=\u5934\u7b49\u8231;9=CF=\u516c\u52a1\u8231+\u5934\u7b49\u8231 ",
			type = SerializeType.Enum,
			require = false,
			serverType = "FlightClassGrade",
			index = 1,
			length = 0)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

	/**
	 * Dynamic text defaulting to "", like remark below.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 2,
			length = 0)
	public String displayClass = "";

	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 3,
			length = 0)
	public String remark = "";


	/**
	 * The fixed code is applied to every instance, so a bean built by a caller always carries it.
	 */
	public FlightGradeDetailInformationModel(){
		super.realServiceCode = "13001601";
	}

	/**
	 * Strings and the enum are immutable, so no field needs a separate copy; returns null after
	 * logging on failure.
	 */
	@Override
	public FlightGradeDetailInformationModel clone() {
		FlightGradeDetailInformationModel result = null;
		try{
			result = (FlightGradeDetailInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
