/*
 * Holds a title and a content string for one remark item. Both default to empty strings rather
 * than null, and clone() returns a copy or null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMutilProductRemarkItemInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInlandMutilProductRemarkItemInformationModel()
	{
		super.realServiceCode = "13006501";
		
	}
	
   /**
    * Both strings use the Dynamic positional type and the protobuf STRING type: title is index 0
    * and tag 1, content is index 1 and tag 2.
    */
   @SerializeField(format="",index=0,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
   @ProtoBufferField(tag=1, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String title = "";
   @SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
   @ProtoBufferField(tag=2, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String content = "";
     
     
	@Override
	public FlightInlandMutilProductRemarkItemInformationModel clone()
	{
		// Null is returned when super.clone() throws.
		FlightInlandMutilProductRemarkItemInformationModel retModel = null;
		try {
			retModel = (FlightInlandMutilProductRemarkItemInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
   

}
