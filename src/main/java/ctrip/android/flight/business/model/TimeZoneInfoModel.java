/*
 * Carries daylight-saving start and end times, the DST shift and the offset from UTC, all as
 * strings under protobuf tags 1 to 4. Parsing those times and offsets is left to callers. Fields
 * default to empty strings, and clone returns a copy, or null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class TimeZoneInfoModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
DST开始时间
	 * </pre> */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String dstStartTime = "";
		
	/** <pre>
DST截止时间
	 * </pre> */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String dstEndTime = "";
		
	/** <pre>
夏令时变化
	 * </pre> */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String dstVariation = "";
		
	/** <pre>
时区变化（相对于UTC的时区偏移）
	 * </pre> */
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String gmtUtcVariation = "";
	
	public TimeZoneInfoModel() {
		super();
		// Uses the same service code as ServiceResultModel and TopicInfoModel.
		realServiceCode = "13031201";
	}
	
	@Override
	public TimeZoneInfoModel clone() {
		TimeZoneInfoModel result = null;
		try {
			// On an exception the trace is printed and null is returned.
			result = (TimeZoneInfoModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
