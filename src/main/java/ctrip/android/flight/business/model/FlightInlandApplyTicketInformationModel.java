/*
 * Describes a ticket application option: the chosen policy package, how the deadline window is
 * measured, the deadline and a success-ratio text, at serializer indexes 0 to 3 and protobuf tags
 * 1 to 4.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandApplyTicketInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Per the format text: 1 is a standby policy package, 2 a Y+ policy package and 3 means no
	 * package is chosen; each selects which success ratio the server sends.
	 */
	@SerializeField(format = "1=选择候补政策对应的Package（下发优先抢票对应的成功率） 2=选择Y+政策对应的Package（下发Y+优先抢票对应的成功率） 3=未选择Package时（下发候补申请对应的成功率）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int policyType = 0;
	
	/**
	 * Per the format text: 1 is 24 hours from booking and 2 is 72 hours from booking, both rounded
	 * to the hour by the server; 3 is X hours before departure.
	 */
	@SerializeField(format = "1=24H（从当前预订向后推24小时，服务端下发时间取整到小时） 2=72H（从当前预订时间向后推72小时，服务端下发时间取整到小时） 3=起飞前X小时（从起飞时间往前推X小时）", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int dateType = 0;
	
	/**
	 * Declared DateTime for the serializer but STRING for protobuf, so the value stays text here.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.DateTime, serverType = "DateTime")
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String dateRange = "";
	
	@SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String successRatio = "";
	
    public FlightInlandApplyTicketInformationModel() {
        super();
        super.realServiceCode = "10003202";
    }

    public FlightInlandApplyTicketInformationModel clone()
    {
    	FlightInlandApplyTicketInformationModel o = null;
        try {
            o = (FlightInlandApplyTicketInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }

}
