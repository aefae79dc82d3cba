/*
 * Holds a typed note attached to promotion pricing, shaped like
 * FlightPromotionBasicNoteInformationModel: an int type code and a text content, with each
 * protobuf tag equal to the serialize index plus one.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPromotionPriceBasicNoteInformationModel extends CtripBusinessBean implements Cloneable
{
	
	/**
	 * The format text maps codes 1 to 5 to the upstream field that supplied the content; the
	 * default of 0 is outside that range.
	 */
	@SerializeField(format = "1=202服务LimitCount下发的值 2=202和802服务ExtendInformation下发的值 3=802服务TourCode下发的值 4=802服务CanUseTimes下发的值 5=802PromotionExtensionInfo下发的值", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";
	
	public FlightPromotionPriceBasicNoteInformationModel()
	{
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightPromotionPriceBasicNoteInformationModel clone()
	{
		FlightPromotionPriceBasicNoteInformationModel result = null;
		try
		{
			// The inherited clone is enough for an int and a string; errors are printed and null
			// is returned.
			result = (FlightPromotionPriceBasicNoteInformationModel) super.clone();
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
}
