/*
 * Holds the reply to a search for similar or nearby airports. It carries a result flag, a record
 * count, a list of airport entries and a message shown when the service answers but finds no data.
 * The framework's serializer reads and writes the fields through their annotations, where each
 * SerializeField index is one below its protobuf tag; for cityInfoList, index 2 pairs with tag 3.
 * clone() copies the bean and gives the copy its own list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightPublicAirportInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightSimilarNearAirportSearchResponse extends CtripBusinessBean implements Cloneable
{
	/** 
	 结果状态

	 @"0=成功;1=失败" 
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;
 
	/** 
	 返回结果数
	 */
	@SerializeField(format = "返回结果数", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int recordCount = 0;
 
	/** 
	 相似机场信息列表

	 @"FlightPublicAirportInformation" 
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightPublicAirportInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightPublicAirportInformationModel> cityInfoList = new ArrayList<FlightPublicAirportInformationModel>();
 
	/** 
	 服务通畅，无数据时提示文案：抱歉，查询未成功，请重新尝试一下
	 */
	@SerializeField(format = "服务通畅，无数据时提示文案：抱歉，查询未成功，请重新尝试一下", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
	
	public FlightSimilarNearAirportSearchResponse()
	{
		// Every new instance is tagged with this service code through the field it inherits from
		// CtripBusinessBean.
		super.realServiceCode="13002501";
	}

	@Override
	public FlightSimilarNearAirportSearchResponse clone()
	{
		FlightSimilarNearAirportSearchResponse cloneModel = null;
		try{
		// If this call throws, the catch prints the stack trace and the method returns null, so
		// callers should check the result.
		cloneModel = (FlightSimilarNearAirportSearchResponse) super.clone();
        // Only the list is reassigned here; result, recordCount and resultMessage keep whatever
        // values super.clone() gave the copy.
        cloneModel.cityInfoList = BusinessListUtil.cloneList(cityInfoList); 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}

}
