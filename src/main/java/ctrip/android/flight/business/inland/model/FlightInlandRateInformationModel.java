/*
 * Carries one fee explanation as a title and a content string, each tagged one above its
 * SerializeField index and defaulting to empty.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
* 费用说明信息
*/
public class FlightInlandRateInformationModel extends CtripBusinessBean implements
        Cloneable {
    @ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=0,type=SerializeType.Dynamic,serverType = "",require=false)
    public String title= "";
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=1,type=SerializeType.Dynamic,serverType = "",require=false)
    public String content= "";



  public FlightInlandRateInformationModel()
  {
	  super.realServiceCode = "10003401";
  }
/**
 * super.clone() alone is enough because both fields are immutable Strings. On failure the
 * exception is printed and null is returned.
 */
@Override
public FlightInlandRateInformationModel clone()
{
	FlightInlandRateInformationModel model = null;
	try
	{
		model = (FlightInlandRateInformationModel) super.clone();
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	return model;
}
}
