/*
 * Records that a package was not bought. userSelecte separates a package left unbought by default
 * (1) from one the user turned off (2), packageString carries the package key, and pageType says
 * which of two pages the record comes from. Only pageType is marked require=true for the
 * serializer, though it still defaults to 0, which is neither 1 nor 2.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlPackageUnselectInformationModel extends CtripBusinessBean implements Cloneable{
	/**1=默认不购买 2=主动关闭购买*/
	@SerializeField(format="1=默认不购买 2=主动关闭购买",require=false,type=SerializeType.Int4,length=0,index=0,serverType="Int32")
	@ProtoBufferField(tag=1,type= ProtoBufferField.Datatype.INT32,label= ProtoBufferField.Label.OPTIONAL)
	public int userSelecte=0;
	/**套餐下发key值*/
	@SerializeField(format="",require=false,type=SerializeType.Dynamic,length=0,index=1,serverType="String")
	@ProtoBufferField(tag=2,type= ProtoBufferField.Datatype.STRING,label= ProtoBufferField.Label.OPTIONAL)
	public String packageString="";
	/**1=中间页 2=填写页*/
	@SerializeField(format="1=中间页 2=填写页",require=true,type=SerializeType.Int4,length=0,index=2,serverType="Int32")
	@ProtoBufferField(tag=3,type= ProtoBufferField.Datatype.INT32,label= ProtoBufferField.Label.OPTIONAL)
	public int pageType=0;
	
	
	public FlightIntlPackageUnselectInformationModel(){
		super.realServiceCode = "11000502";
	}	
	
	public FlightIntlPackageUnselectInformationModel clone()
    {
		FlightIntlPackageUnselectInformationModel result = null;
        try
        {
           // The fields are two ints and an immutable String, so super.clone() alone gives a
           // complete copy.
           result = (FlightIntlPackageUnselectInformationModel)super.clone();
          
        }
        catch(Exception ex)
        {
           // On failure the trace is printed and null is returned.
           ex.printStackTrace();

        }
        return result;
    }

}
