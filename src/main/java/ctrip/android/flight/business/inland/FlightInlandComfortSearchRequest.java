/*
 * Request bean for the comfort search that carries one string in both serialize formats. It shares
 * service code 10003401 with FlightInlandComfortSearchResponse, and its clone is a shallow copy
 * that returns null if copying fails.
 */
package ctrip.android.flight.business.inland;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandComfortSearchRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0,  
					type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1 , type = Datatype.STRING , label = Label.OPTIONAL)	
	public  String   comfortRequestString = "";
				
	@Override
	public FlightInlandComfortSearchRequest clone() {
		FlightInlandComfortSearchRequest cloneValue = null;
		try {
			cloneValue = (FlightInlandComfortSearchRequest)super.clone();
			
		} catch (Exception e) {e.printStackTrace();}
		return cloneValue;
	}

	/**
	 * 初始化配置
	 */	
	 public FlightInlandComfortSearchRequest() {
		 super.realServiceCode = "10003401";

	} 
}
