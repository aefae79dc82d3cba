/*
 * Special note for domestic fares: an int type plus title and detail strings on protobuf tags 1 to
 * 3, starting at 0 or empty.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国内机票特殊备注信息结构
 */
public class FlightClassInlandNoteInformationModel extends CtripBusinessBean implements Cloneable {
	
	//备注类型
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int noteType=0;
	
	//备注显示标题
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String noteTitle ="";
	
	//备注明细
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String noteContent = "";
	
	  public FlightClassInlandNoteInformationModel(){
	        // FlightComfortInformationModel and FlightComfortDetailInformationModel set this same
	        // realServiceCode too.
	        super.realServiceCode="10400202";
	    }

	@Override
	public FlightClassInlandNoteInformationModel clone() {
		// cloneObject stays null when super.clone() throws, because the catch only prints the
		// trace.
		FlightClassInlandNoteInformationModel cloneObject = null;
		try {
			cloneObject = (FlightClassInlandNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
			return cloneObject;
	}

}
