/*
 * Holds a short form of one flight segment: its order within the trip, its date, and its departure
 * and arrival airport codes. These are carried with protobuf tags 1 to 4 and SerializeField
 * indices 0 to 3. The constructor only sets the service code, and clone returns the superclass
 * copy, or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * <p>国际航班中航段信息，只含有部分信息</p>
 * 
 */
public class FlightIntlSearchSegmentInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**
	 *该航段在行程中的顺序
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, format = "", index = 0, length = 0, require = false)
	public int segno = 0;
	/**
	 * 航段日期
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, length = 0, require = false)
	public String ddate = "";
	/**
	 * 起飞机场代码
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, length = 0, require = false)
	public String dncode = "";
	/**
	 * 到达机场代码
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 3, length = 0, require = false)
	public String ancode = "";

	/**
	 * Sets the inherited realServiceCode. The four fields already default to 0 and empty strings.
	 */
	public FlightIntlSearchSegmentInformationShortModel() {
		super.realServiceCode = "11000105";
	}

	@Override
	public FlightIntlSearchSegmentInformationShortModel clone() {

		FlightIntlSearchSegmentInformationShortModel cloneModel = null;
		try {
			// A single superclass copy is enough because every field is an int or a String.
			cloneModel = (FlightIntlSearchSegmentInformationShortModel) super.clone();
		} catch (Exception e) {
			// On failure the trace is printed, cloneModel stays null, and null is returned.
			e.printStackTrace();
		}
		return cloneModel;

	}

}
