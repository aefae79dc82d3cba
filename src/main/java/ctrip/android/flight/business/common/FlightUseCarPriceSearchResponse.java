/*
 * Holds the reply to a car service price search. It has a required result flag, where 0 is success
 * and 1 is failure, a result text, one nullable query result model and an optional list of note
 * entries. The constructor sets the same service code as FlightUseCarPriceSearchRequest. clone()
 * copies the bean, clones the query result model when it is present, and then rebuilds the note
 * list.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCarQueryResultInformationModel;
import ctrip.android.flight.business.common.model.FlightVerifyPageNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUseCarPriceSearchResponse extends CtripBusinessBean implements Cloneable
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
	 车型查询结果model

	 @"FlightCarQueryResultInformation" 
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightCarQueryResultInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public FlightCarQueryResultInformationModel queryResultModel = new FlightCarQueryResultInformationModel();
 
	/** 
	 提示信息列表

	 @"FlightVerifyPageNoteInformation" 
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightVerifyPageNoteInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightVerifyPageNoteInformationModel> noteList = new ArrayList<FlightVerifyPageNoteInformationModel>();
	
	public FlightUseCarPriceSearchResponse()
	{
		// This is the same code that FlightUseCarPriceSearchRequest sets, so the pair must stay in
		// step.
		super.realServiceCode="13006601";
	}

	@Override
	public FlightUseCarPriceSearchResponse clone()
	{
		FlightUseCarPriceSearchResponse cloneModel = null;
		try{
		// If this throws, cloneModel stays null and the method returns null after printing the
		// trace.
		cloneModel = (FlightUseCarPriceSearchResponse) super.clone();
		// queryResultModel uses SerializeType.NullableClass and may be null. Without this check,
		// the clone() call would throw, the catch would swallow it, and noteList would never be
		// replaced.
		if (queryResultModel != null) {
			cloneModel.queryResultModel = queryResultModel.clone();
		}
        // noteList is replaced after the model, so a failure while cloning the model means the
        // copy is returned with the note list super.clone() left. result and resultMsg are never
        // reassigned.
        cloneModel.noteList = BusinessListUtil.cloneList(noteList); 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}

}
