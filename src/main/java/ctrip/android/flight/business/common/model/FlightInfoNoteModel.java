/*
 * Carries one flight notice as a type code, an icon URL and a content string. Unlike the other
 * models here, its fields have only protobuf tags (1 to 3) and no SerializeField annotation.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @ClassName: FlightInfoNoteModel
 * @Description: 航班重要提示信息
 */
public class FlightInfoNoteModel extends CtripBusinessBean implements Cloneable {
    public FlightInfoNoteModel(){
		super.realServiceCode = "13017801";
	}

	/**
	 * Returns null on clone failure.
	 */
	@Override
	public FlightInfoNoteModel clone(){
		FlightInfoNoteModel model = null;
		try {
			model = (FlightInfoNoteModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String iconUrl = "";
	@ProtoBufferField (tag = 3,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String content = "";

}
