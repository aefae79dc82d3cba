/*
 * Holds the cabin rules for one flight segment: segment number, flight number, cabin grade enum,
 * sub-class, a grade index and three display strings. Fields are serialized in SerializeField
 * index order 0 to 7, with ProtoBufferField tags one higher. segmentNo, subClass and
 * classGradeIndex are marked require = true for SerializeField, while every ProtoBufferField label
 * stays OPTIONAL.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 【国内机票航班列表-行程舱位规则信息】
 */
public class FlightInlandGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightInlandGradeDetailInformationModel() {
		// classGrade starts as FlightClassGradeEnum.NULL rather than null, so an unset grade can
		// be compared without a null check. Its legend lists only 0, 1, 2, 3 and 9.
		this.realServiceCode = "10400202";
	}

	/**
	 * 1=第一程（去程） 2=第二程（返程）（必须有此字段）
	 */
	@SerializeField(format = "1=\u7b2c\u4e00\u7a0b\uff08\u53bb\u7a0b\uff09 2=\u7b2c\u4e8c\u7a0b\uff08\u8fd4\u7a0b\uff09", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int segmentNo = 0;

	/**
	 * 航班号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Code8)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String flightNo = "";

	/**
	 * 舱位的枚举类型
	 */
	@SerializeField(format = "0=Y=\u7ecf\u6d4e\u8231 1=S=\u8d85\u7ea7\u7ecf\u6d4e\u8231 2=C=\u516c\u52a1\u8231 3=F=\u5934\u7b49\u8231 9=CF=\u516c\u52a1\u8231+\u5934\u7b49\u8231", index = 2, length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

	/**
	 * 子舱位
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Code2)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String subClass = "";

	/**
	 * No legend documents classGradeIndex. It is one of the three required fields and starts at 0.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int classGradeIndex = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String displayClass = "";

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String saleType = "";

	/**
	 * displayClass, saleType and remark are free-form Dynamic strings with empty defaults.
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String remark = "";

	/**
	 * 深拷贝
	 */
	@Override
	public FlightInlandGradeDetailInformationModel clone() {
		FlightInlandGradeDetailInformationModel cloneModel = null;
		try {
			// Every field is an int, an enum constant or a String, so the superclass copy needs no
			// follow-up reassignment.
			cloneModel = (FlightInlandGradeDetailInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// null here means the superclass clone threw. The stack trace is printed and the exception
		// is swallowed.
		return cloneModel;
	}
}
