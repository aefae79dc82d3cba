/*
 * Wraps a single string, xparameter, mapped only by ProtoBufferField tag 1. The constructor sets a
 * fixed service code, and clone returns null only if the superclass copy throws.
 */
package ctrip.android.flight.business.model;

public class XParameterInfoModel extends ctrip.business.CtripBusinessBean implements Cloneable{
	/**  <font color = 'orange'><b>可为空</b></font><br>  xparameter内容<br> ,默认=<br>*/
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=1,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String xparameter="";
	
	
	 public XParameterInfoModel() {
	  super.realServiceCode = "10400202";
	 }
	 
	 @Override
	 public XParameterInfoModel clone() {
		XParameterInfoModel oXParameterInfoModel = null;
	  try{
	  	oXParameterInfoModel = (XParameterInfoModel)(super.clone());

	  }catch(Exception e){
	   e.printStackTrace();
	  }
	  return oXParameterInfoModel;
	}
}
