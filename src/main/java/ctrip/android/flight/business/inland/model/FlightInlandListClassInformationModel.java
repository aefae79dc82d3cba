package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Same layout as FlightClassInformationModel, except that index 0 is indexNo instead of segmentNo.
 * This class adds protobuf tags (index plus one) and uses service code 10400102. Keep the value
 * lists of the two classes in step.
 */
public class FlightInlandListClassInformationModel extends CtripBusinessBean implements Cloneable{
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.Int4, format = "" , serverType = "")
 	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int indexNo = 0;
 	/**
 	 * The format text lists 0 as economy, 2 as business and 3 as first. Value 1 is not listed.
 	 */
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.Int4, format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)" , serverType = "")
 	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int classGrade = 0;
 	@SerializeField(index = 2, require = false, length = 0, type = SerializeType.Int4, format = "" , serverType = "")
 	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int classGradeIndex = 0;
 	/**
 	 * The format text marks values 4 to 6 as retired, leaving 1, 2, 3 and 7 in use.
 	 */
 	@SerializeField(index = 3, require = false, length = 0, type = SerializeType.Int4, format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;" , serverType = "")
 	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int classForDisplay = 0;
 	@SerializeField(index = 4, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String subClass = "";
	public FlightInlandListClassInformationModel() {
		super.realServiceCode = "10400102";
	}
	@Override
	public FlightInlandListClassInformationModel clone() {
		FlightInlandListClassInformationModel clone = null;
		try {
			clone = (FlightInlandListClassInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
