/*
 * Pairs a parameter type code with its value: paramterType 0 means no parameter is needed and 1
 * means an airport filter parameter, with paramterValue holding the value. Both fields are marked
 * require=true for the serializer, yet they still default to 0 and an empty string.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlParamterInformationModel extends CtripBusinessBean implements Cloneable{
	/**0=无需参数 1=机场筛选参数*/
	@SerializeField(format="0=无需参数 1=机场筛选参数",require=true,type=SerializeType.Int4,length=0,index=0,serverType="Int32")
	@ProtoBufferField(tag=1,type= ProtoBufferField.Datatype.INT32,label= ProtoBufferField.Label.OPTIONAL)
	public int paramterType=0;
	/**参数值*/
	@SerializeField(format="",require=true,type=SerializeType.Dynamic,length=0,index=1,serverType="String")
	@ProtoBufferField(tag=2,type= ProtoBufferField.Datatype.STRING,label= ProtoBufferField.Label.OPTIONAL)
	public String paramterValue="";
	
	
	public FlightIntlParamterInformationModel(){
		super.realServiceCode = "11000102";
	}	
	
	public FlightIntlParamterInformationModel clone()
    {
		FlightIntlParamterInformationModel result = null;
        try
        {
           // An int and a String are the only fields, so super.clone() copies everything; an
           // exception is printed and null is returned.
           result = (FlightIntlParamterInformationModel)super.clone();
          
        }
        catch(Exception ex)
        {
           ex.printStackTrace();

        }
        return result;
    }

}
