/*
 * Holds the passenger contact used for car pickup: a name, a phone number and a pickup remark, on
 * protobuf tags 1 to 3.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Only protobuf annotations are present; passengerName carries both the Chinese and romanized name
 * in one string, separated by a space.
 */
@SuppressWarnings("serial")
public class FlightCarContactInformationModel extends CtripBusinessBean implements Cloneable {
	//乘客姓名，中文姓名与拼音姓名中间空格处理
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String passengerName = "";
	//联系人电话
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String phone = "";
	//接车备注，显示“XXX婴儿车”（数量取自乘客列表）
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String pickUpRemark = "";

	public FlightCarContactInformationModel() {
		// Uses the same realServiceCode string as FlightBookingSendAddressModel.
		super.realServiceCode = "10401002";

	}

	/**
	 * 克隆
	 */
	public FlightCarContactInformationModel clone() {
		FlightCarContactInformationModel model = null;
		try {
			// Returns the super.clone() copy, or null after an exception.
			model = (FlightCarContactInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
