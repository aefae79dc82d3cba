/*
 * Models one segment of a flight and train list: segmentTag identifies the segment,
 * flightMutilSectionList and combineInfosList hold repeated main-information and combination
 * models, and muFlag is a 0/1 marker stored as a long. The fields, the SerializeField indexes 0 to
 * 3, the ProtoBufferField tags 1 to 4 and the service code all match
 * FlightTrainListResponseSegmentInformationModel, so the two types carry the same shape. clone
 * follows the same path: a base copy first, then both lists reassigned.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT64;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED;

/**
 * Model for [分段信息] 每一段可能有多个机票和高铁联票信息,所以是一个对象
 *
 */
public class FlightTrainListSegmentInformationModel extends CtripBusinessBean implements Cloneable {

	//服务段标识			[PS]服务段标识，区分每段航程	
	@SerializeField(format = "",index = 0, length = 0, require = false,serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1,type = INT32 ,label = OPTIONAL)
	public int segmentTag=0;
	
	//航班、高铁联票信息      [PS]航班信息	
	@SerializeField(format = "",index = 1, length = 0, require = false,serverType = "FlightTrainListMainInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 2,type = MESSAGE ,label = REPEATED)
	public ArrayList<FlightTrainListMainInformationModel> flightMutilSectionList=new ArrayList<FlightTrainListMainInformationModel>();
	
	//航班、高铁联票组合         [PS]航班、高铁联票组合信息	
	@SerializeField(format = "",index = 2, length = 0, require = false,serverType = "FlightTrainListCombineInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 3,type = MESSAGE ,label = REPEATED)
	public ArrayList<FlightTrainListCombineInformationModel> combineInfosList=new ArrayList<FlightTrainListCombineInformationModel>();
	
	//东航机铁特惠标签  			  1=东航机铁特惠标签（1：是，0：否）        
	@SerializeField(format = "1=东航机铁特惠标签（1：是，0：否）",index = 3, length = 0, require = false,serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(tag = 4,type = INT64 ,label = OPTIONAL)
	public long muFlag=0;
	
	public FlightTrainListSegmentInformationModel() {
		super();
		// Set after super() so the base bean ends up with this code regardless of what its own
		// constructor assigned.
		super.realServiceCode = "10003801";
	}
	
	/**
	 * Null is returned only when super.clone() throws; if a later list step fails, the base copy
	 * is still returned.
	 */
	@Override
	public FlightTrainListSegmentInformationModel clone(){
		FlightTrainListSegmentInformationModel model = null;
		try{
			model = (FlightTrainListSegmentInformationModel)super.clone();
			// Both lists are replaced in the copy because a field-by-field clone would leave them
			// pointing at this object's ArrayLists; segmentTag and muFlag are primitives and need
			// no extra step.
			model.flightMutilSectionList=BusinessListUtil.cloneList(this.flightMutilSectionList);
			model.combineInfosList=BusinessListUtil.cloneList(this.combineInfosList);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
