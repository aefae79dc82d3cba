/*
 * Holds one titled text entry, a title and its content, used as an element of remarkList in
 * FlightXProductPriceInfomationModel. Both strings default to "" and map to index 0 with tag 1 and
 * index 1 with tag 2.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightXProductRemarkItemInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightXProductRemarkItemInformationModel() {
		super.realServiceCode = "13006501";
	}

	/**
	 * 说明标题
	 */
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String title = "";

	/**
	 * 说明内容
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String content = "";

	@Override
	public FlightXProductRemarkItemInformationModel clone() {
		FlightXProductRemarkItemInformationModel model = null;
		try {
			// Two Strings need no further copying after super.clone(); if it throws, the stack
			// trace is printed and null is returned.
			model = (FlightXProductRemarkItemInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
