/*
 * Holds a delivery address for a booking: recipient, phone, province, city, zone, street address,
 * postcode, country code, a resource flag and an invoice email. The ten fields map to protobuf
 * tags 1 to 10, and only the flag is numeric.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightCarContactInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * flag is a long sent as INT64 and starts at 0, which the field comment describes as no flag set.
 * All string fields start empty.
 */
@SuppressWarnings("serial")
public class FlightBookingSendAddressModel extends CtripBusinessBean implements Cloneable {
	//收件人姓名
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String receiver = "";
	//手机号
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String mobilephone = "";
	//省份
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String provinceName = "";
	//城市名
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String cityName = "";
	//区域
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String zoneName = "";
	//收件人地址
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String address = "";
	//邮编
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String postCode = "";
	//国家二字码
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String countryCode = "";
	//资源标记:0无,1地址省名为true
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT64)
	public long flag = 0;
	//电子发票邮箱
	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
	public String invoiceEmail = "";

	public FlightBookingSendAddressModel() {
		// Uses the same realServiceCode string as FlightCarContactInformationModel.
		super.realServiceCode = "10401002";

	}

	/**
	 * 克隆
	 */
	public FlightBookingSendAddressModel clone() {
		FlightBookingSendAddressModel model = null;
		try {
			// A failure in super.clone() is printed and turns the result into null.
			model = (FlightBookingSendAddressModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
