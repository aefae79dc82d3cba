/*
 * Request bean for the history address call, carrying a query string and an operation code where 1
 * means query and 2 means delete. Each field's ProtoBufferField tag is its SerializeField index
 * plus one. It uses service code 13015501, the same as FlightCarHistoryAddressSearchResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCarHistoryAddressSearchRequest extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 查询参数字符串
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String searchParamString = "";

	/**
	 * 1=查询;2=删除
	 */
	@SerializeField(format = "1=查询;2=删除", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
	public int operatorType = 0;

	public FlightCarHistoryAddressSearchRequest() {
		// Keep this value equal to the one set in FlightCarHistoryAddressSearchResponse so the
		// request and response pair stays matched.
		super.realServiceCode = "13015501";
	}

	/**
	 * Both fields are a String and an int, so nothing needs copying after super.clone. An
	 * exception is only printed, and null is returned.
	 */
	@Override
	public FlightCarHistoryAddressSearchRequest clone() {
		FlightCarHistoryAddressSearchRequest o = null;
		try {
			o = (FlightCarHistoryAddressSearchRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
