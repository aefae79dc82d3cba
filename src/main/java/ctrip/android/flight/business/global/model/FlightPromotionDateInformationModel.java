/*
 * Carries a promotion's start and end dates and a count of applicable days. The dates are declared
 * DateTime for the serializer and STRING for protobuf, so they are held as raw strings and no date
 * parsing happens here. Each protobuf tag is the serialize index plus one.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPromotionDateInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * Defaults to an empty string rather than null, so reading an unset date gives empty text.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String startDate = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String endDate = "";
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int applyDayCount = 0;
	
	public FlightPromotionDateInformationModel()
	{
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightPromotionDateInformationModel clone()
	{
		FlightPromotionDateInformationModel result = null;
		try
		{
			// No field needs a deeper copy; a failed clone is printed and yields null.
			result = (FlightPromotionDateInformationModel) super.clone();
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
}
