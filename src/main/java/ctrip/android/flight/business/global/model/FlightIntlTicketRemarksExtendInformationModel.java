/*
 * Carries one extension entry of ticket remarks as a type code and a string whose meaning depends
 * on that code. Cloning is shallow because both fields are an int and an immutable String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 备注扩展下发信息
 */
public class FlightIntlTicketRemarksExtendInformationModel extends CtripBusinessBean  implements Cloneable{

	@SerializeField(format="1=第二次请求的时间（单位ms）;2=请求的时，客户端需要透传的参数串。",serverType="",type=SerializeType.Int4,index=0,length=0,require=false)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int extentType = 0;
	/**
	 * Read according to extentType. For type 1 it is the delay before a second request in
	 * milliseconds, so "3000" means three seconds. For type 2 it is a parameter string from the
	 * server that the client passes back unchanged with its request.
	 */
	@SerializeField(format="1=请求间隔时间;2=参数串（服务端下发）",serverType="",type=SerializeType.Dynamic,index=1,length=0,require=false)
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String extentContent = "";

    public FlightIntlTicketRemarksExtendInformationModel() {
		super.realServiceCode = "11001601";
	}

	@Override
	public FlightIntlTicketRemarksExtendInformationModel clone() {
		FlightIntlTicketRemarksExtendInformationModel o = null;
		try {
			o = (FlightIntlTicketRemarksExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
