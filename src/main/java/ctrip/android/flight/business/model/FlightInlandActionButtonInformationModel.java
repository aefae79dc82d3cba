/*
 * Describes a button by its label and a target code telling the client where a tap leads. Each
 * field is carried by both a serializer index and a protobuf tag. The service code 10003202 is
 * shared with the apply-ticket model.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandActionButtonInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String buttonName = "";
	
	/**
	 * Per the format text: 1 goes to the outbound list, 2 to the return list, 3 stays on the
	 * current page, 4 continues booking and 5 opens a new page; 0 is the unset default.
	 */
	@SerializeField(format = "1=跳转到去程列表 2=跳转到返程列表 3=停留到当前页面（例如：当前舱位不符合预订，需要提示用户换其他舱位预订） 4=继续预订（例如：跳转到填写页） 5=跳转到新的页面（例如个人商旅政策点击预订进入活动页面）（7.04））", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int buttonDirect = 0;
	
    public FlightInlandActionButtonInformationModel() {
        super();
        super.realServiceCode = "10003202";
    }

    public FlightInlandActionButtonInformationModel clone()
    {
    	FlightInlandActionButtonInformationModel o = null;
        try {
            o = (FlightInlandActionButtonInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }


}
