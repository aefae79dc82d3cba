/*
 * Holds the optional text content of a trip note as a business bean that can be serialized by
 * index or as protobuf tag 1, and copied through a shallow clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class TripNoteInfoModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Starts as an empty string, so a note that is never set gives "" and not null.
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, 
	            serverType = "String", format = "内容", require = false)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";
	
	public TripNoteInfoModel(){
   		// Each instance is tagged with this fixed service code in the superclass field.
   		super.realServiceCode = "13024501";
	}
   	
   	public TripNoteInfoModel clone(){
   		TripNoteInfoModel o = null;
   		try{
   			o = (TripNoteInfoModel)super.clone();
   		}catch(Exception e){
   			e.printStackTrace();
   		}
   		// If cloning throws, the exception is only printed and null is returned, so callers must
   		// expect a null copy.
   		return o;
   	}
}
