/*
 * Serializable note made of an int type code and a text content, used with flight promotion data;
 * each protobuf tag is the serialize index plus one.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPromotionBasicNoteInformationModel extends CtripBusinessBean implements Cloneable
{
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";
	
	public FlightPromotionBasicNoteInformationModel()
	{
		// All promotion beans in this package use this service code except
		// FlightPromotionTinyInformationModel.
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightPromotionBasicNoteInformationModel clone()
	{
		FlightPromotionBasicNoteInformationModel result = null;
		try
		{
			// The fields are a primitive and an immutable string, so the inherited clone alone is
			// enough; on failure the exception is printed and null is returned.
			result = (FlightPromotionBasicNoteInformationModel) super.clone();
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
}
