/*
 * Builds the request for a travel approval document search from a required parameter string and an
 * optional list of passenger entries. The serializer orders the fields by SerializeField index, 0
 * and then 1, and tags them 1 and 2 in protobuf. The constructor sets the service code that
 * FlightTravelDocSearchResponse also uses. clone() copies the bean and rebuilds the passenger
 * list.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightPassengerDocSearchInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTravelDocSearchRequest extends CtripBusinessBean implements Cloneable
{
	/** 
	 审批单查询参数串
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String docParamString = "";
 
	/** 
	 乘客信息集合

	 @"FlightPassengerDocSearchInformation" 
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPassengerDocSearchInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightPassengerDocSearchInformationModel> passengerList = new ArrayList<FlightPassengerDocSearchInformationModel>();
	
	public FlightTravelDocSearchRequest()
	{
		// FlightTravelDocSearchResponse sets this same code, which ties the request to its
		// response.
		super.realServiceCode="13023401";
	}

	@Override
	public FlightTravelDocSearchRequest clone()
	{
		FlightTravelDocSearchRequest cloneModel = null;
		try{
		// If this call throws, the exception is printed and swallowed and the method returns null.
		cloneModel = (FlightTravelDocSearchRequest) super.clone();
        // docParamString is not reassigned; it keeps the value super.clone() gave it, and a Java
        // String cannot be changed in place.
        cloneModel.passengerList = BusinessListUtil.cloneList(passengerList); 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}

}
