/*
 * Builds the request for a static data sync call. Its only payload is a list of data request
 * entries, and that list is marked require = true for the serializer. The constructor sets a
 * service code, and the response class for this call sets the same one. clone() copies the bean
 * and its list.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightDataRequestInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightStaticDataSynchronizeV2Request extends CtripBusinessBean implements Cloneable
{
	/** 
	 信息列表

	 @"FlightDataRequestInformation" 
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightDataRequestInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightDataRequestInformationModel> dataRequestList = new ArrayList<FlightDataRequestInformationModel>();
	
	public FlightStaticDataSynchronizeV2Request()
	{
		// FlightStaticDataSynchronizeV2Response sets this same value, so the request and the
		// response of this call share one service code.
		super.realServiceCode="13004402";
	}

	@Override
	public FlightStaticDataSynchronizeV2Request clone()
	{
		FlightStaticDataSynchronizeV2Request cloneModel = null;
		try{
		cloneModel = (FlightStaticDataSynchronizeV2Request) super.clone();
        // If super.clone() throws, cloneModel stays null and null is returned. If this line
        // throws, the copy is returned with the list super.clone() left on it.
        cloneModel.dataRequestList = BusinessListUtil.cloneList(dataRequestList); 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}

}
