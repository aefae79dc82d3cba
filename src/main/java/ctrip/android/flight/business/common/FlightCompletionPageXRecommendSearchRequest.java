/*
 * Request bean for the completion-page XRecommend query, carrying one required paramString of
 * query text. It uses service code 13015801, shared with
 * FlightCompletionPageXRecommendSearchResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCompletionPageXRecommendSearchRequest extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 查询参数字符串
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String paramString = "";

	public FlightCompletionPageXRecommendSearchRequest() {
		// Must stay equal to the paired response's service code.
		super.realServiceCode = "13015801";
	}

	/**
	 * With a single String field, nothing follows super.clone. A failure is printed, and null is
	 * returned.
	 */
	@Override
	public FlightCompletionPageXRecommendSearchRequest clone() {
		FlightCompletionPageXRecommendSearchRequest o = null;
		try {
			o = (FlightCompletionPageXRecommendSearchRequest) super.clone();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
