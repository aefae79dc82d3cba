/*
 * Data bean pairing an int type code with a string content value, mapped by protobuf tag only. It
 * uses the same fixed service code as the other coupon beans in this package, and clone() is
 * plain.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightCouponExtentInfomationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCouponExtendInformationModel extends CtripBusinessBean implements Cloneable {
	/*
	 * 扩展信息类型
	 */
    @ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int type = 0;
    
    /*
     * 扩展信息内容（字符串值）
     */
    @ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
	public String content = "";

    public FlightCouponExtendInformationModel(){
    	// Shares this code string with FlightCouponExtentInfomationModel,
    	// FlightCouponNoteInformationModel and FlightCouponPassengerInformationModel.
    	super.realServiceCode = "13002301";
    }
    
    @Override
    public FlightCouponExtendInformationModel clone(){
		// Null comes back if super.clone() throws. Both fields are immutable values, so nothing is
		// rebuilt after the copy.
		FlightCouponExtendInformationModel clone = null;
		try {
			clone = (FlightCouponExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
    }
}
