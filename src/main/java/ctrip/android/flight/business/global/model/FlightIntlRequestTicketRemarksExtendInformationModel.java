/*
 * Holds one extension entry for a ticket-remarks request: an int type and a string payload. Per
 * the type-1 format, the server sends the payload on the first request while processing is still
 * under way, and the client passes it back unchanged on its next request. Both fields are
 * optional, and the constructor sets a fixed service code.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlRequestTicketRemarksExtendInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 类型	/	Int32	/	1=退改签查询SOA时，SOA处理中时，客户端继续请求服务，服务下发的参数串。（服务端在第一次请求时就下发，客户端第二次请求时透传）
	 */
	@SerializeField(length = 0, format = "1=退改签查询SOA时，SOA处理中时，客户端继续请求服务，服务下发的参数串。（服务端在第一次请求时就下发，客户端第二次请求时透传）", index = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int extentType = 0;
	
	/**
	 * 参数串	/	Dynamic	/	1=参数串（服务端下发）
	 */
	@SerializeField(length = 0, format = "1=参数串（服务端下发）", index = 1, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String extentContent = "";
	
	public FlightIntlRequestTicketRemarksExtendInformationModel(){
		super.realServiceCode = "11001601";
	}
	
	/**
	 * An int and a String need no copy step beyond super.clone(). If that call throws, the trace
	 * is printed and null is returned.
	 */
	@Override
	public FlightIntlRequestTicketRemarksExtendInformationModel clone() {
		FlightIntlRequestTicketRemarksExtendInformationModel clone = null;
		try {
			clone = (FlightIntlRequestTicketRemarksExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
