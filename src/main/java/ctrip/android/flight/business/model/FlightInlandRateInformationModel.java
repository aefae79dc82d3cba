/*
 * Holds a title and content string pair for inland flight rate information. Each field has a
 * protobuf tag and also a SerializeField index, 0 and 1, that gives its position in the Dynamic
 * serialization.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandRateInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField( tag = 1,  type = Datatype.STRING, label = Label.OPTIONAL)
	public String title ; 

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField( tag = 2,  type = Datatype.STRING, label = Label.OPTIONAL)
	public String content ; 

	public FlightInlandRateInformationModel(){
		super.realServiceCode = "10003401";
		// Both strings start empty rather than null, so a new instance can be displayed or
		// concatenated without checks.
		title = "";
		content = "";
	}

	@Override
	public FlightInlandRateInformationModel clone()
	{
		FlightInlandRateInformationModel cloneObject = null;
		try
		{
			// If super.clone() throws, the exception is printed and null is returned, so callers
			// must handle a null copy.
			cloneObject = (FlightInlandRateInformationModel)super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return cloneObject;
	}

}
