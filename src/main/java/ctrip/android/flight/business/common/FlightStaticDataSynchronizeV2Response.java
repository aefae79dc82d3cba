/*
 * Holds the reply to a static data sync call as a single optional list of sync entries, stored
 * under SerializeField index 0 and protobuf tag 1. The constructor sets the same service code as
 * FlightStaticDataSynchronizeV2Request, which pairs the two. clone() duplicates the bean and then
 * replaces its list with one built by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightStaticDataSyncInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightStaticDataSynchronizeV2Response extends CtripBusinessBean implements Cloneable
{
	/** 
	 静态数据同步信息列表

	 @"FlightStaticDataSyncInformation" 
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightStaticDataSyncInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightStaticDataSyncInformationModel> flightStaticDataSyncList = new ArrayList<FlightStaticDataSyncInformationModel>();
	
	public FlightStaticDataSynchronizeV2Response()
	{
		// This matches the code set in FlightStaticDataSynchronizeV2Request, so a change here
		// should be made in both classes.
		super.realServiceCode="13004402";
	}

	@Override
	public FlightStaticDataSynchronizeV2Response clone()
	{
		FlightStaticDataSynchronizeV2Response cloneModel = null;
		try{
		cloneModel = (FlightStaticDataSynchronizeV2Response) super.clone();
        // When super.clone() fails, this line is skipped and null is returned after the stack
        // trace is printed.
        cloneModel.flightStaticDataSyncList = BusinessListUtil.cloneList(flightStaticDataSyncList); 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}

}
