/*
 * Request bean for the home-page XProduct query. sourceType is 1 for domestic App, 2 for
 * international App, 3 for domestic H5 and 4 for international H5, per its format text. uid
 * identifies the user, and both fields are marked required. It uses service code 13013501, shared
 * with FlightHomePageXProductSearchResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightHomePageXProductSearchRequest extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 1=国内App;2=国际App;3=国内H5;4=国际H5
	 */
	@SerializeField(format = "1=国内App;2=国际App;3=国内H5;4=国际H5", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int sourceType = 0;

	/**
	 * 用户身份唯一标识
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String uid = "";

	public FlightHomePageXProductSearchRequest() {
		// Must match the service code in the paired response.
		super.realServiceCode = "13013501";
	}

	/**
	 * The int and String need no copying beyond super.clone. On an exception the trace is printed
	 * and null is returned.
	 */
	@Override
	public FlightHomePageXProductSearchRequest clone() {
		FlightHomePageXProductSearchRequest o = null;
		try {
			o = (FlightHomePageXProductSearchRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
