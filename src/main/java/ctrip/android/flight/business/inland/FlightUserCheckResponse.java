/*
 * Holds the reply for service code 10002901: a result code, a message, and two lists of nested
 * models. Each field carries both SerializeField and ProtoBufferField metadata. The constructor
 * sets realServiceCode on the base bean. clone takes the superclass copy and then reassigns both
 * lists from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightNoteInformationModel;
import ctrip.android.flight.business.inland.model.UserGovernmentCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUserCheckResponse extends CtripBusinessBean implements Cloneable{
	public FlightUserCheckResponse(){
		super.realServiceCode = "10002901";
	}

	/**
	 * Per the format text, 0 is success, 1 is failure and 2 is a successful call with no data, and
	 * resultMsg is read against this value. Each field here pairs SerializeField index n with
	 * protobuf tag n+1.
	 */
	@SerializeField(format="0=成功;1=失败;2=服务成功无数据",type=SerializeType.Int4,require = true,index = 0,length = 0,serverType = "")
	@ProtoBufferField(
		tag = 1,
		type = Datatype.INT32,
		label = Label.OPTIONAL
	)
	public int result = 0;
	@SerializeField(format="当0时：无;当1时：失败原因描述;当2时：无结果",type=SerializeType.Dynamic,require = false,index = 1,length = 0,serverType = "")
	@ProtoBufferField(
		tag = 2,
		type = Datatype.STRING,
		label = Label.OPTIONAL
	)
	public String resultMsg = "";
	/**
	 * Both lists start empty rather than null, so code that reads a response can iterate them
	 * without a null check.
	 */
	@SerializeField(format="",type=SerializeType.List,require = false,index = 2,length = 0,serverType = "UserGovernmentCheckInformation")
	@ProtoBufferField(
		tag = 3,
		type = Datatype.MESSAGE,
		label = Label.REPEATED
	)
	public ArrayList<UserGovernmentCheckInformationModel> flightGovernmentCheckList = new ArrayList<UserGovernmentCheckInformationModel>();
	@SerializeField(format="",type=SerializeType.List,require = false,index = 3,length = 0,serverType = "FlightNoteInformation")
	@ProtoBufferField(
		tag = 4,
		type = Datatype.MESSAGE,
		label = Label.REPEATED
	)
	public ArrayList<FlightNoteInformationModel> flightNoteList = new ArrayList<FlightNoteInformationModel>();

	@Override
	public FlightUserCheckResponse clone() {
		// This starts as null, so a failed superclass clone returns null. If cloneList throws
		// partway, the copy that is returned still shares any list not yet reassigned.
		FlightUserCheckResponse cloneObj = null;
		try {
			cloneObj = (FlightUserCheckResponse) super.clone();
			// Each list field is reassigned to the result of cloneList, so the clone's list
			// references come from that helper rather than from the superclass copy.
			cloneObj.flightGovernmentCheckList = BusinessListUtil.cloneList(flightGovernmentCheckList);
			cloneObj.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}
}
