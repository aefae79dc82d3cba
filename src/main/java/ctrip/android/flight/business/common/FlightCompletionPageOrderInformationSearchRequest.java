/*
 * Request bean for the completion-page order query. orderParamString is the required query text.
 * flagMap is a long whose value 1, per its format text, asks only for order status updates, while
 * 0 asks for the full order. It shares service code 13015701 with
 * FlightCompletionPageOrderInformationSearchResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCompletionPageOrderInformationSearchRequest extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 订单查询参数字符串
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String orderParamString = "";

	/**
	 * 1=仅更新订单状态查询（1：仅查询订单状态更新信息，0：查询订单全量信息）
	 */
	@SerializeField(format = "1=仅更新订单状态查询（1：仅查询订单状态更新信息，0：查询订单全量信息）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT64)
	public long flagMap = 0l;

	public FlightCompletionPageOrderInformationSearchRequest() {
		// Must match the code in the paired response class.
		super.realServiceCode = "13015701";
	}

	/**
	 * Only a String and a long are held, so the object from super.clone is returned as is. On an
	 * exception the trace is printed and the result is null.
	 */
	@Override
	public FlightCompletionPageOrderInformationSearchRequest clone() {
		FlightCompletionPageOrderInformationSearchRequest o = null;
		try {
			o = (FlightCompletionPageOrderInformationSearchRequest) super
					.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
