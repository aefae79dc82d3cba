/*
 * Carries one flight's timing figures: departure, arrival and planned departure dates kept as
 * strings, a flying flag, journey time, day count, punctuality rate and a status code. Every field
 * has a SerializeField index from 0 to 7 and a ProtoBufferField tag equal to that index plus one,
 * and the pattern runs through every field. The constructor sets realServiceCode, and clone gives
 * a copy of the bean.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 返回 航班的属性 对象
 */
public class FlightDateTimeInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The dates are typed DateTime for SerializeField but STRING for protobuf, so they are held as
	 * text here and stay empty until set.
	 */
	@SerializeField(format = "",
	        index = 0,
	        length = 0,
	        require = false,
	        serverType = "",
	        type = SerializeType.DateTime)
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String departDate = "";

	@SerializeField(format = "",
	        index = 1,
	        length = 0,
	        require = false,
	        serverType = "",
	        type = SerializeType.DateTime)
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String arriveDate = "";

	/**
	 * isFly is the only field in this class marked require = true. Its default of false is also
	 * what an unset value reads as.
	 */
	@SerializeField(format = "",
	        index = 2,
	        length = 0,
	        require = true,
	        serverType = "",
	        type = SerializeType.Boolean)
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isFly = false;

	@SerializeField(format = "",
	        index = 3,
	        length = 0,
	        require = false,
	        serverType = "",
	        type = SerializeType.Int4)
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int journeyTime = 0;

	@SerializeField(format = "",
	        index = 4,
	        length = 0,
	        require = false,
	        serverType = "",
	        type = SerializeType.Int4)
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int dayCount = 0;

	/**
	 * The rate is declared Decimal1 for SerializeField but STRING for protobuf, so it is held as
	 * text and is empty until set.
	 */
	@SerializeField(format = "",
	        index = 5,
	        length = 0,
	        require = false,
	        serverType = "",
	        type = SerializeType.Decimal1)
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String punctualityRate = "";

	/**
	 * Per its format note, 1 means delayed. The default of 0 applies when nothing is set.
	 */
	@SerializeField(format = "1=延误",
	        index = 6,
	        length = 0,
	        require = false,
	        serverType = "",
	        type = SerializeType.Int4)
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int flightStatus = 0;

	@SerializeField(format = "",
	        index = 7,
	        length = 0,
	        require = false,
	        serverType = "",
	        type = SerializeType.DateTime)
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String planDepartTime = "";

	public FlightDateTimeInformationModel() {
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightDateTimeInformationModel clone() {
		FlightDateTimeInformationModel model = null;
		try {
			model = (FlightDateTimeInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null if super.clone throws, after printing the stack trace.
		return model;
	}

}
