/*
 * Serializable bean that identifies one flight segment for a duplicate-order check. Its four
 * fields are segment number, flight index, flight number and class grade, all annotated as
 * required and ordered by index 0 to 3. The constructor sets a fixed service code. clone() copies
 * through super.clone() and yields null on failure.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDuplicateOrderCheckSegmentInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The format string defines codes 0, 1 and 2, and 0 is the default, so an unset field
	 * serialises the same as code 0.
	 */
	@SerializeField(
			format = "0=\u4e0d\u5206\u822a\u7a0b;1=\u7b2c\u4e00\u7a0b\uff08\u53bb\u7a0b\uff09;2=\u7b2c\u4e8c\u7a0b\uff08\u8fd4\u7a0b\uff09",
			type = SerializeType.Int4,
			require = true,
			serverType = "",
			index = 0,
			length = 0)
	public int segmentNo = 0;

	@SerializeField(
			format = "",
			type = SerializeType.Int4,
			require = true,
			serverType = "",
			index = 1,
			length = 0)
	public int flightIndex = 0;

	/**
	 * Code8 wire type; the same encoding is used for flightNo in
	 * FlightGradeDetailInformationModel.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Code8,
			require = true,
			serverType = "",
			index = 2,
			length = 0)
	public String flightNo = "";

	/**
	 * Defaults to the enum's NULL constant rather than a Java null, so serialization always has a
	 * value even though the field is required; serverType names the server-side enum it maps to.
	 */
	@SerializeField(
			format = "0=Y=\u7ecf\u6d4e\u8231;1=S=\u8d85\u7ea7\u7ecf\u6d4e\u8231;2=C=\u516c\u52a1\u8231;3=F=\u5934\u7b49\u8231;9=CF=\u516c\u52a1\u8231+\u5934\u7b49\u8231 ",
			type = SerializeType.Enum,
			require = true,
			serverType = "FlightClassGrade",
			index = 3,
			length = 0)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;


	public FlightDuplicateOrderCheckSegmentInfoModel(){
		super.realServiceCode = "13001201";
	}

	/**
	 * Enum constants and Strings are shared safely between original and copy; any exception from
	 * super.clone() is logged and null is returned.
	 */
	@Override
	public FlightDuplicateOrderCheckSegmentInfoModel clone() {
		FlightDuplicateOrderCheckSegmentInfoModel result = null;
		try{
			result = (FlightDuplicateOrderCheckSegmentInfoModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
