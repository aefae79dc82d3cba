/*
 * Holds the reply to a car service address suggestion search. It has a required result flag, where
 * 0 is success and 1 is failure, a result text, and an optional list of address entries. The
 * constructor sets the same service code as FlightUseCarAddressSearchRequest. clone() copies the
 * bean and gives the copy a list built by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightUseCarAddressInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUseCarAddressSearchResponse extends CtripBusinessBean implements Cloneable
{
	/** 
	 结果状态

	 @"0=成功;1=失败" 
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;
 
	/** 
	 结果描述
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMsg = "";
 
	/** 
	 地址联想信息列表

	 @"FlightUseCarAddressInformation" 
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightUseCarAddressInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightUseCarAddressInformationModel> addressList = new ArrayList<FlightUseCarAddressInformationModel>();
	
	public FlightUseCarAddressSearchResponse()
	{
		// This is the same code as in FlightUseCarAddressSearchRequest, so the two must change
		// together.
		super.realServiceCode="13006701";
	}

	@Override
	public FlightUseCarAddressSearchResponse clone()
	{
		FlightUseCarAddressSearchResponse cloneModel = null;
		try{
		// When this throws, the catch prints the trace and null is returned to the caller.
		cloneModel = (FlightUseCarAddressSearchResponse) super.clone();
        // Only addressList is reassigned; result and resultMsg keep what super.clone() set.
        cloneModel.addressList = BusinessListUtil.cloneList(addressList); 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}

}
