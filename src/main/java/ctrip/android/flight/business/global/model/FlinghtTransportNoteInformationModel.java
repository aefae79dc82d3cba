/*
 * Holds one note returned for a transfer recommendation: an integer noteType and a noteContent
 * string. Both format strings are empty, so no codes are documented for these values. The
 * constructor records service code "11001901", unlike the flight list note models, which use
 * "11000102".
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 超飞推荐相关返回值
 */
public class FlinghtTransportNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/* 推荐相关说明文案 */
	@SerializeField(format = "", index = 0, length = 0 , require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int noteType = 0;
	
	/* 推荐相关说明文案 */
	@SerializeField(format = "", index = 1, length = 0 , require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 2)
	public String noteContent = "";

	/**
	 * Field defaults are 0 and the empty string, so an instance built here and never filled has no
	 * null fields.
	 */
	public FlinghtTransportNoteInformationModel(){
		super.realServiceCode ="11001901";
	}
	
    /**
     * 克隆对象
     */
    @Override
    public FlinghtTransportNoteInformationModel clone() {
        FlinghtTransportNoteInformationModel note = null;
        try {
            // super.clone() is the only copy step because the fields are a primitive and a String.
            // If it throws, null is returned.
            note = (FlinghtTransportNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }
}
