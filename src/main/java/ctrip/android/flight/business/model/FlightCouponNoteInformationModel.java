/*
 * Data bean for one coupon note: an int note type and its text, mapped by protobuf tag, with the
 * shared coupon service code and a plain clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCouponNoteInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 *	提示类型
	 */
    @ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
    public int noteType = 0;
    
    /**
     * 提示文案
     */
    @ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
    public String noteContent = "";
    
    
	
	public FlightCouponNoteInformationModel(){
		// Same fixed code as the other coupon beans here.
		super.realServiceCode = "13002301";
	}
	
	@Override
	public FlightCouponNoteInformationModel clone(){
		// Null is returned when super.clone() throws. The int and String fields need no rebuilding
		// after the copy.
		FlightCouponNoteInformationModel clone = null;
		try {
			clone = (FlightCouponNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return clone;
	}
}
