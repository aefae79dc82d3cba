/*
 * Holds one X-product extension entry: an integer type code and a parameter string whose meaning
 * depends on that code. clone() returns a copy or null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandXProductExtendInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInlandXProductExtendInformationModel()
	{
		super.realServiceCode = "13006501";
		
	}
	
   @SerializeField(format="1=PackageString客户端上传用户在中间页勾选的X产品的参数串，该字段在中间页服务和航班详情服务下发（6.16） 2=接送机券用户选择的购买数量（即买即用用户购买的数量）（6.21） 4=是否用户接受送接送机服务（7.03）",index=0,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
   @ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int extendType = 0;
   /**
    * The value is text even when it carries a flag. For extendType 4, compare it with the strings
    * "1" and "0", not with integers. The empty default matches neither.
    */
   @SerializeField(format="当4时:1标识需要，0：关闭",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
   @ProtoBufferField(tag=2, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String extendParams = "";
     
     
	@Override
	public FlightInlandXProductExtendInformationModel clone()
	{
		// Returned as null when super.clone() throws.
		FlightInlandXProductExtendInformationModel retModel = null;
		try {
			retModel = (FlightInlandXProductExtendInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
   

}
